package com.drarevel.admanager.core.callback

import com.drarevel.admanager.core.model.AdError

/**
 * Exactly one of the two is called for each show.
 */
interface InterstitialAdCallback {
    fun onAdDismissed()
    fun onAdFailedToShow(error: AdError)
}
