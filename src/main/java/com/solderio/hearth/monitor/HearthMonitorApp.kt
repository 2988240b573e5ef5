package com.solderio.hearth.monitor

import android.app.Application
import com.drarevel.admanager.core.AdManager
import com.drarevel.admanager.core.config.AdConfig
import com.drarevel.ai.landmark.admanager.ironsource.IronSourceAdProvider

/**
 * Starts the ads before the first screen asks for a banner.
 */
class HearthMonitorApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AdManager.initialize(
            IronSourceAdProvider(),
            AdConfig("DefaultBanner", "DefaultInterstitial", "DefaultRewardedVideo")
        )
    }
}
