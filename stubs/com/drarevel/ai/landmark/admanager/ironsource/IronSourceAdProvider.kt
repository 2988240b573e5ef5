// Stand-in for the app's ironSource ad provider module: the ad network is not rebuilt. Every
// format is filled at once, every show calls back at once (a rewarded ad grants its reward), and
// a banner is a plain grey placeholder view in its container.
package com.drarevel.ai.landmark.admanager.ironsource

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.drarevel.admanager.core.callback.AppOpenAdCallback
import com.drarevel.admanager.core.callback.BannerAdCallback
import com.drarevel.admanager.core.callback.InterstitialAdCallback
import com.drarevel.admanager.core.callback.NativeAdCallback
import com.drarevel.admanager.core.callback.RewardedAdCallback
import com.drarevel.admanager.core.config.AdConfig
import com.drarevel.admanager.core.model.AdResult
import com.drarevel.admanager.core.model.AdReward
import com.drarevel.admanager.core.provider.BannerSize
import com.drarevel.admanager.core.provider.IAdProvider
import com.drarevel.admanager.core.provider.IAppOpenAd
import com.drarevel.admanager.core.provider.IBannerAd
import com.drarevel.admanager.core.provider.IInterstitialAd
import com.drarevel.admanager.core.provider.INativeAd
import com.drarevel.admanager.core.provider.IRewardedAd

class IronSourceAdProvider : IAdProvider {
    private var initialized = false

    override suspend fun initialize(config: AdConfig): AdResult {
        initialized = true
        return AdResult.Success("stand-in ad network")
    }

    override fun isInitialized() = initialized

    override fun destroy() {
        initialized = false
    }

    override fun getBannerAd(placementId: String): IBannerAd = Banner(placementId)
    override fun getInterstitialAd(placementId: String): IInterstitialAd = Interstitial()
    override fun getRewardedAd(placementId: String): IRewardedAd = Rewarded(placementId)
    override fun getNativeAd(placementId: String): INativeAd = Native()
    override fun getAppOpenAd(placementId: String): IAppOpenAd = AppOpen()

    private class Banner(private val placementId: String) : IBannerAd {
        private var view: TextView? = null

        // The banner is a local grey TextView and onAdLoaded is called before load returns,
        // whereas an ironSource banner is fetched over the network and reports its load later.
        override fun load(container: ViewGroup, size: BannerSize, callback: BannerAdCallback) {
            val heightDp = when (size) {
                BannerSize.LARGE_BANNER -> 100
                BannerSize.MEDIUM_RECTANGLE -> 250
                BannerSize.LEADERBOARD -> 90
                else -> 50
            }
            val placeholder = TextView(container.context).apply {
                text = "Ad: $placementId"
                gravity = Gravity.CENTER
                setBackgroundColor(Color.LTGRAY)
                setTextColor(Color.BLACK)
                minHeight = (heightDp * resources.displayMetrics.density).toInt()
            }
            container.removeAllViews()
            container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view = placeholder
            callback.onAdLoaded()
        }

        override fun pause() {}

        override fun resume() {}

        override fun destroy() {
            view?.let { (it.parent as? ViewGroup)?.removeView(it) }
            view = null
        }
    }

    /** Loads, readiness and destroy, shared by the formats that are loaded before they show. */
    private open class Filled {
        protected var ready = false

        suspend fun load(): AdResult {
            ready = true
            return AdResult.Success()
        }

        fun isReady() = ready

        fun destroy() {
            ready = false
        }
    }

    private class Interstitial : Filled(), IInterstitialAd {
        override fun show(activity: Activity, callback: InterstitialAdCallback) {
            ready = false
            callback.onAdDismissed()
        }
    }

    private class Rewarded(private val placementId: String) : Filled(), IRewardedAd {
        /**
         * The reward is granted at once, with no ad played, and its amount is always 1.
         */
        override fun show(activity: Activity, callback: RewardedAdCallback) {
            ready = false
            callback.onUserRewarded(AdReward(placementId, 1))
            callback.onAdDismissed()
        }
    }

    private class Native : Filled(), INativeAd {
        override fun show(container: ViewGroup, callback: NativeAdCallback) {
            callback.onAdShown()
        }
    }

    private class AppOpen : Filled(), IAppOpenAd {
        override fun show(activity: Activity, callback: AppOpenAdCallback) {
            ready = false
            callback.onAdDismissed()
        }
    }
}
