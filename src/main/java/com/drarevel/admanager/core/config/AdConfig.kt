package com.drarevel.admanager.core.config

/**
 * Placement ids that AdManager asks the provider's ad objects for, one per format it runs.
 */
data class AdConfig(
    val bannerPlacementId: String,
    val interstitialPlacementId: String,
    val rewardedPlacementId: String
)
