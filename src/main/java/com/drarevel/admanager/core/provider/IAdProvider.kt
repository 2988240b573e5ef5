/*
 * Contract for an ad network: a suspending initialize that returns an AdResult, an isInitialized
 * check, destroy, and one getter per ad format that returns a handle for a placement ID.
 */
package com.drarevel.admanager.core.provider

import com.drarevel.admanager.core.config.AdConfig
import com.drarevel.admanager.core.model.AdResult

interface IAdProvider {
    suspend fun initialize(config: AdConfig): AdResult
    fun isInitialized(): Boolean
    fun destroy()

    fun getBannerAd(placementId: String): IBannerAd
    fun getInterstitialAd(placementId: String): IInterstitialAd
    fun getRewardedAd(placementId: String): IRewardedAd
    fun getNativeAd(placementId: String): INativeAd
    fun getAppOpenAd(placementId: String): IAppOpenAd
}
