/*
 * Holds the save and share page event name, its option key, and the option values a caller can
 * log.
 */
package com.drarevel.analytics

object SaveSharePage {
    const val event_name = "save_share_page"
    const val param_name_option = "option_selected"
    const val param_option_back = "back"
    const val param_option_save_to_my_recordings = "save_to_my_recordings"
    const val param_option_save_to_phone = "save_to_phone"
    const val param_option_share = "share"
    const val param_option_new_recording = "new_recording"
}
