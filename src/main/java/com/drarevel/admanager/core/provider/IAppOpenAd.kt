/*
 * App-open ad handle: a suspending load returns an AdResult, and show displays the ad in an
 * Activity, reporting to a callback.
 */
package com.drarevel.admanager.core.provider

import android.app.Activity
import com.drarevel.admanager.core.callback.AppOpenAdCallback
import com.drarevel.admanager.core.model.AdResult

interface IAppOpenAd {
    suspend fun load(): AdResult
    fun show(activity: Activity, callback: AppOpenAdCallback)
    fun isReady(): Boolean
    fun destroy()
}
