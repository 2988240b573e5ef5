/*
 * Interface with a single method, onAdShown, taking and returning nothing.
 */
package com.drarevel.admanager.core.callback

interface NativeAdCallback {
    fun onAdShown()
}
