/*
 * Bundles an ad failure's code, message and optional raw provider error.
 */
package com.drarevel.admanager.core.model

data class AdError(
    val code: ErrorCode,
    val message: String,
    val providerError: Any? = null
)
