/*
 * Interface with one method, onAdDismissed, taking and returning nothing.
 */
package com.drarevel.admanager.core.callback

interface AppOpenAdCallback {
    fun onAdDismissed()
}
