package com.drarevel.admanager.core

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import com.drarevel.admanager.core.callback.BannerAdCallback
import com.drarevel.admanager.core.callback.InterstitialAdCallback
import com.drarevel.admanager.core.callback.RewardedAdCallback
import com.drarevel.admanager.core.config.AdConfig
import com.drarevel.admanager.core.model.AdError
import com.drarevel.admanager.core.model.AdResult
import com.drarevel.admanager.core.model.AdReward
import com.drarevel.admanager.core.model.ErrorCode
import com.drarevel.admanager.core.model.InitializationResult
import com.drarevel.admanager.core.provider.BannerSize
import com.drarevel.admanager.core.provider.IAdProvider
import com.drarevel.admanager.core.provider.IBannerAd
import com.drarevel.admanager.core.provider.IInterstitialAd
import com.drarevel.admanager.core.provider.IRewardedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The one entry point that the screens use for ads. Every format runs through the IAdProvider
 * handed to initialize. When an ad can't be shown, the caller's completion runs at once, so
 * navigation never waits for an ad.
 */
object AdManager {
    private const val TAG = "AdManager"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var provider: IAdProvider? = null
    private var config: AdConfig? = null
    private var interstitial: IInterstitialAd? = null
    private var rewarded: IRewardedAd? = null
    private val banners = mutableMapOf<ViewGroup, IBannerAd>()

    /**
     * Initializes the provider, then loads the first interstitial and rewarded ad.
     */
    fun initialize(provider: IAdProvider, config: AdConfig) {
        this.provider = provider
        this.config = config
        interstitial = null
        rewarded = null
        scope.launch {
            val started = SystemClock.elapsedRealtime()
            val result = when (val outcome = provider.initialize(config)) {
                is AdResult.Success ->
                    InitializationResult.Success(SystemClock.elapsedRealtime() - started, false)
                is AdResult.Failure -> InitializationResult.Failed(outcome.error, false)
            }
            Log.i(TAG, "initialize: $result")
            if (result is InitializationResult.Success) {
                interstitial = provider.getInterstitialAd(config.interstitialPlacementId).also { load(it::load) }
                rewarded = provider.getRewardedAd(config.rewardedPlacementId).also { load(it::load) }
            }
        }
    }

    private fun load(load: suspend () -> AdResult) {
        scope.launch {
            val result = load()
            if (result is AdResult.Failure) Log.w(TAG, "load: ${result.error}")
        }
    }

    private fun initializedProvider(): IAdProvider? = provider?.takeIf { it.isInitialized() }

    /**
     * Logs why an ad is skipped, loads the next one when the ad exists but isn't ready, and runs
     * the caller's completion.
     */
    private fun skip(format: String, reload: (suspend () -> AdResult)?, onDone: () -> Unit) {
        val code = if (initializedProvider() == null) ErrorCode.NOT_INITIALIZED else ErrorCode.AD_NOT_READY
        Log.w(TAG, AdError(code, "$format skipped").toString())
        if (reload != null && code == ErrorCode.AD_NOT_READY) load(reload)
        onDone()
    }

    /**
     * A shown ad has closed, or failed to show: the caller goes on and the next ad loads.
     */
    private fun closed(format: String, error: AdError?, reload: suspend () -> AdResult, onDone: () -> Unit) {
        if (error != null) Log.w(TAG, "$format: $error")
        onDone()
        load(reload)
    }

    fun loadBanner(container: ViewGroup, size: BannerSize) {
        val provider = initializedProvider()
        val config = config
        if (provider == null || config == null) {
            Log.w(TAG, AdError(ErrorCode.NOT_INITIALIZED, "banner skipped").toString())
            return
        }
        val banner = provider.getBannerAd(config.bannerPlacementId)
        banners.remove(container)?.destroy()
        banners[container] = banner
        banner.load(container, size, object : BannerAdCallback {
            override fun onAdLoaded() {
                Log.d(TAG, "banner loaded")
            }

            override fun onAdFailedToLoad(error: AdError) {
                Log.w(TAG, "banner: $error")
            }
        })
    }

    fun pauseBanner() {
        banners.values.forEach { it.pause() }
    }

    fun resumeBanner() {
        banners.values.forEach { it.resume() }
    }

    fun removeBanner(container: ViewGroup) {
        banners.remove(container)?.destroy()
    }

    /**
     * onDone runs once the ad is closed, or at once when no ad can be shown.
     */
    fun showInterstitial(activity: Activity, onDone: () -> Unit) {
        val ad = interstitial
        if (initializedProvider() == null || ad == null || !ad.isReady()) {
            skip("interstitial", ad?.let { it::load }, onDone)
            return
        }
        ad.show(activity, object : InterstitialAdCallback {
            override fun onAdDismissed() = closed("interstitial", null, ad::load, onDone)

            override fun onAdFailedToShow(error: AdError) = closed("interstitial", error, ad::load, onDone)
        })
    }

    fun isRewardedReady(): Boolean = initializedProvider() != null && rewarded?.isReady() == true

    /**
     * onReward runs when the user earns the reward; onDismiss runs once the ad is closed, or at
     * once when no ad can be shown.
     */
    fun showRewarded(activity: Activity, onReward: (AdReward) -> Unit, onDismiss: () -> Unit) {
        val ad = rewarded
        if (!isRewardedReady() || ad == null) {
            skip("rewarded", ad?.let { it::load }, onDismiss)
            return
        }
        ad.show(activity, object : RewardedAdCallback {
            override fun onUserRewarded(reward: AdReward) {
                onReward(reward)
            }

            override fun onAdDismissed() = closed("rewarded", null, ad::load, onDismiss)

            override fun onAdFailedToShow(error: AdError) = closed("rewarded", error, ad::load, onDismiss)
        })
    }
}
