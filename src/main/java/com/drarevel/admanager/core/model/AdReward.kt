/*
 * Holds a reward's type label and its integer amount.
 */
package com.drarevel.admanager.core.model

data class AdReward(val type: String, val amount: Int)
