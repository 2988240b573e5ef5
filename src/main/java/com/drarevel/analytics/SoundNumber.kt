/*
 * Holds the event name and parameter key for logging a sound count.
 */
package com.drarevel.analytics

object SoundNumber {
    const val event_name = "sound_number"
    const val param_save_sound_number = "sound_number"

}
