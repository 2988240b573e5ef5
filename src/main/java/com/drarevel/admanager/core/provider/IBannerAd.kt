/*
 * Banner handle whose load places the ad in a container and reports through a callback instead of
 * returning a result.
 */
package com.drarevel.admanager.core.provider

import android.view.ViewGroup
import com.drarevel.admanager.core.callback.BannerAdCallback

interface IBannerAd {
    fun load(container: ViewGroup, size: BannerSize, callback: BannerAdCallback)
    fun pause()
    fun resume()
    fun destroy()
}
