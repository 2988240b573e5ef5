/*
 * Rewarded ad handle: a suspending load returns an AdResult, and show displays the ad in an
 * Activity, reporting to a RewardedAdCallback.
 */
package com.drarevel.admanager.core.provider

import android.app.Activity
import com.drarevel.admanager.core.callback.RewardedAdCallback
import com.drarevel.admanager.core.model.AdResult

interface IRewardedAd {
    suspend fun load(): AdResult
    fun show(activity: Activity, callback: RewardedAdCallback)
    fun isReady(): Boolean
    fun destroy()
}
