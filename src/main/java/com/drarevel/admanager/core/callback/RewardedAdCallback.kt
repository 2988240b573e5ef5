package com.drarevel.admanager.core.callback

import com.drarevel.admanager.core.model.AdError
import com.drarevel.admanager.core.model.AdReward

/**
 * onUserRewarded comes before onAdDismissed when the user earned the reward. Each show ends with
 * either onAdDismissed or onAdFailedToShow.
 */
interface RewardedAdCallback {
    fun onUserRewarded(reward: AdReward)
    fun onAdDismissed()
    fun onAdFailedToShow(error: AdError)
}
