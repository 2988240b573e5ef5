/*
 * The outcome of ad initialization: success, failure or timeout.
 */
package com.drarevel.admanager.core.model

sealed class InitializationResult {
    data class Success(val actualInitTime: Long, val wasDelayed: Boolean) : InitializationResult()
    data class Failed(val error: AdError, val wasDelayed: Boolean) : InitializationResult()
    /**
     * Timeout carries only an optional AdError, while Success and Failed also record wasDelayed.
     */
    data class Timeout(val partialError: AdError?) : InitializationResult()
}
