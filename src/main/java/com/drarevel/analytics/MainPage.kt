/*
 * Holds the main page event name, its parameter keys, and the option values that callers pass as
 * optionSelected.
 */
package com.drarevel.analytics

object MainPage {
    const val event_name = "main_page"
    const val param_name_first_time = "first_time"
    const val param_name_option = "option_selected"
    const val param_option_start_recording = "start_recording"
    const val param_option_how_to_record = "how_to_record"
    const val param_option_how_the_app_works = "how_the_app_works"
    const val param_option_my_recordings = "my_recordings"
}
