/*
 * AdManager's banner loader implements this and only logs either outcome.
 */
package com.drarevel.admanager.core.callback

import com.drarevel.admanager.core.model.AdError

interface BannerAdCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdError)
}
