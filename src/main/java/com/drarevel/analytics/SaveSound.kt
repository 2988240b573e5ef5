/*
 * Holds the save sound event name and parameter keys, plus the two save destinations that callers
 * can send as location.
 */
package com.drarevel.analytics

object SaveSound {
    const val event_name = "save_sound"
    const val param_save_sound_location = "sound_location"
    const val param_save_sound_length = "sound_length"
    const val param_save_sound_name = "sound_name"
    const val param_option_save_to_my_recordings = "save_to_my_recordings"
    const val param_option_save_to_phone = "save_to_phone"

}
