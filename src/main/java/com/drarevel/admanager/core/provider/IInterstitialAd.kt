/*
 * Interstitial ad handle: a suspending load returns an AdResult, isReady checks availability, and
 * show displays the ad over an Activity.
 */
package com.drarevel.admanager.core.provider

import android.app.Activity
import com.drarevel.admanager.core.callback.InterstitialAdCallback
import com.drarevel.admanager.core.model.AdResult

interface IInterstitialAd {
    suspend fun load(): AdResult
    fun show(activity: Activity, callback: InterstitialAdCallback)
    fun isReady(): Boolean
    fun destroy()
}
