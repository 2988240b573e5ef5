/*
 * Lists the banner formats a caller can pass when loading a banner.
 */
package com.drarevel.admanager.core.provider

enum class BannerSize {
    BANNER, LARGE_BANNER, MEDIUM_RECTANGLE, FULL_BANNER, LEADERBOARD, ADAPTIVE
}
