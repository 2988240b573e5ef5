/*
 * Sends Firebase Analytics events for main page choices, save and share choices, saved sounds and
 * sound counts. Each function builds one event with the logEvent builder, using event and
 * parameter names from the constant objects beside it, and logs nothing when the analytics
 * instance is null.
 */
package com.drarevel.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.ktx.Firebase

object EventFunctions {
    private val firebaseAnalytics: FirebaseAnalytics? =
        Firebase.analytics

    fun logMainPageEvent(
        firstTime: Boolean,
        optionSelected: String
    ) {
        firebaseAnalytics?.logEvent(MainPage.event_name) {
            // The boolean is sent as the text "true" or "false", not as a number.
            param(MainPage.param_name_first_time, firstTime.toString())
            param(MainPage.param_name_option, optionSelected)
        }
    }
    fun logSaveShareEvent(
        optionSelected: String
    ) {
        firebaseAnalytics?.logEvent(SaveSharePage.event_name) {
            // Uses the MainPage option key, which has the same text as SaveSharePage's option key.
            param(MainPage.param_name_option, optionSelected)
        }
    }
    fun logSaveSoundEvent(
        location: String,
        name: String,
        length: Long
    ) {
        firebaseAnalytics?.logEvent(SaveSound.event_name) {
            param(SaveSound.param_save_sound_location, location)
            param(SaveSound.param_save_sound_name, name)
            // Length and the sound number below are passed as Long, so they are logged as numeric
            // parameters.
            param(SaveSound.param_save_sound_length, length)
        }
    }
    fun logSoundNumberEvent(
        number: Long
    ) {
        firebaseAnalytics?.logEvent(SoundNumber.event_name) {
            param(SoundNumber.param_save_sound_number, number)
        }
    }
}
