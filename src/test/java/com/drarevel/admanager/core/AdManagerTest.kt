/*
 * Exercises AdManager through the counting provider and through a provider whose initialization
 * fails, checking which ads show, how many completions run, the reward passed on and whether a
 * banner view is added.
 */
package com.drarevel.admanager.core

import android.app.Activity
import android.widget.FrameLayout
import com.drarevel.admanager.core.config.AdConfig
import com.drarevel.admanager.core.model.AdError
import com.drarevel.admanager.core.model.AdResult
import com.drarevel.admanager.core.model.AdReward
import com.drarevel.admanager.core.model.ErrorCode
import com.drarevel.admanager.core.provider.BannerSize
import com.drarevel.admanager.core.provider.IAdProvider
import com.drarevel.ai.landmark.admanager.ironsource.IronSourceAdProvider
import com.solderio.hearth.monitor.CountingAdProvider
import com.solderio.hearth.monitor.adConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var done = 0
    private var reward: AdReward? = null

    /**
     * done grows once per completion, whether the ad showed or was skipped.
     */
    private fun showBoth() {
        AdManager.showInterstitial(activity) { done++ }
        AdManager.showRewarded(activity, { reward = it }, { done++ })
    }

    @Test
    fun readyAdsShowAndTheNextOnesLoad() {
        val ads = CountingAdProvider().install()
        showBoth()
        // The second round shows again only because each close reloads the next ad.
        showBoth()
        assertEquals(listOf("interstitial", "rewarded", "interstitial", "rewarded"), ads.shows)
        assertEquals(4, done)
        assertEquals(AdReward("DefaultRewardedVideo", 1), reward)
        assertTrue(AdManager.isRewardedReady())
    }

    @Test
    fun adsThatAreNotReadyCompleteAtOnce() {
        // With fills = false every load fails, so both ads exist but aren't ready: each show is
        // skipped, its completion runs and a reload starts.
        val ads = CountingAdProvider(fills = false).install()
        assertFalse(AdManager.isRewardedReady())
        showBoth()
        assertEquals(emptyList<String>(), ads.shows)
        assertEquals(2, done)
        assertNull(reward)
    }

    @Test
    fun withoutInitializationNothingShowsAndNoBannerLoads() {
        // Delegates everything to the app's provider except initialize, which fails, so AdManager
        // never fetches interstitial or rewarded ads.
        val refusing = object : IAdProvider by IronSourceAdProvider() {
            override suspend fun initialize(config: AdConfig) = AdResult.Failure(AdError(ErrorCode.NO_INTERNET, "offline"))
        }
        AdManager.initialize(refusing, adConfig)
        showBoth()
        assertEquals(2, done)
        assertFalse(AdManager.isRewardedReady())
        val container = FrameLayout(activity)
        AdManager.loadBanner(container, BannerSize.BANNER)
        assertEquals(0, container.childCount)
    }

    @Test
    fun aBannerFillsItsContainerUntilRemoved() {
        // No provider is installed here; the banner relies on the initialization the application
        // runs at startup.
        val container = FrameLayout(activity)
        AdManager.loadBanner(container, BannerSize.BANNER)
        assertEquals(1, container.childCount)
        AdManager.removeBanner(container)
        assertEquals(0, container.childCount)
    }
}
