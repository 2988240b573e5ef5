/*
 * The outcome of an ad operation: success with an optional message, or failure with an AdError.
 */
package com.drarevel.admanager.core.model

sealed class AdResult {
    data class Success(val message: String = "") : AdResult()
    data class Failure(val error: AdError) : AdResult()
}
