/*
 * Native ad handle: a suspending load returns an AdResult, and show puts the ad into a ViewGroup
 * container rather than an Activity.
 */
package com.drarevel.admanager.core.provider

import android.view.ViewGroup
import com.drarevel.admanager.core.callback.NativeAdCallback
import com.drarevel.admanager.core.model.AdResult

interface INativeAd {
    suspend fun load(): AdResult
    fun show(container: ViewGroup, callback: NativeAdCallback)
    fun isReady(): Boolean
    fun destroy()
}
