/*
 * Reads and writes app settings through Context extensions that all open the same private
 * preferences file, named after the package. Writes use apply, so they reach disk asynchronously
 * while later reads of that file see them at once.
 */
package com.solderio.hearth.monitor.helpers

import android.content.Context

fun Context.getPreferencesBoolean(key: String, defaultValue: Boolean): Boolean {
    val preferences = getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
    return preferences.getBoolean(key, defaultValue)
}

fun Context.setPreferencesBoolean(key: String, value: Boolean) {
    val preferences = getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
    preferences.edit().putBoolean(key, value).apply()
}

fun Context.getPreferencesInteger(key: String, defaultValue: Int): Int {
    val preferences = getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
    return preferences.getInt(key, defaultValue)
}

fun Context.setPreferencesInteger(key: String, value: Int) {
    val preferences = getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
    preferences.edit().putInt(key, value).apply()
}

/**
 * Only the key's presence matters: the first call stores it and returns true, and every later call
 * returns false, so the first call consumes the flag.
 */
fun Context.isFirstTimeInApp(): Boolean {
    val preferences = getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
    return if (preferences.contains(SharedPreferencesConstants.KEY_FIRST_TIME_IN_APP)) {
        false
    } else {
        preferences.edit().putBoolean(SharedPreferencesConstants.KEY_FIRST_TIME_IN_APP, false).apply()
        true
    }
}

fun Context.getNumberOfSounds(): Int {
    val preferences = getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
    return preferences.getInt(SharedPreferencesConstants.KEY_NUMBER_OF_SAVES, 0)
}

/**
 * A missing count reads as 0, so the first call stores and returns 1; a stored 2 becomes 3, and 3
 * is returned.
 */
fun Context.increaseNumberOfSounds(): Int {
    val currentNumber = getNumberOfSounds()
    val newNumber = currentNumber + 1
    val preferences = getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
    preferences.edit().putInt(SharedPreferencesConstants.KEY_NUMBER_OF_SAVES, newNumber).apply()
    return newNumber
}
