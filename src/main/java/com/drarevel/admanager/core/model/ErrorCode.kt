/*
 * Lists the failure categories that an AdError can carry.
 */
package com.drarevel.admanager.core.model

enum class ErrorCode {
    NOT_INITIALIZED,
    NO_INTERNET,
    NO_FILL,
    AD_ALREADY_LOADED,
    AD_NOT_READY,
    SHOW_FAILED,
    PROVIDER_ERROR,
    TIMEOUT
}
