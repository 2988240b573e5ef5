/*
 * Holds the preference key strings that the Context preference helpers read and write.
 */
package com.solderio.hearth.monitor.helpers

object SharedPreferencesConstants {

    // Keys
    const val KEY_FIRST_TIME_IN_APP = "KEY_FIRST_TIME_IN_APP"
    const val KEY_NUMBER_OF_SAVES = "KEY_NUMBER_OF_SAVES"

    const val KEY_HOW_APP_WORKS_FIRST_SHOW = "KEY_HOW_APP_WORKS_FIRST_SHOW"
}
