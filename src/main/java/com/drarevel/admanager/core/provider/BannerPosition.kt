/*
 * Lists the two banner placements, top and bottom.
 */
package com.drarevel.admanager.core.provider

enum class BannerPosition {
    TOP, BOTTOM
}
