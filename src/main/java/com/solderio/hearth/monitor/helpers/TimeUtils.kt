/*
 * Both functions format a duration as zero-padded minutes and seconds, e.g. 125 seconds or 125000
 * ms gives "02:05"; minutes are not capped at 59.
 */
package com.solderio.hearth.monitor.helpers

fun setTimeMinuteAndSecondsFormat(seconds: Long): String {
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    return "%02d:%02d".format(minutes, remainingSeconds)
}

fun setTimeMinuteAndSecondsFormatFromMilliseconds(milliseconds: Long): String {
    val totalSeconds = milliseconds / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return "%02d:%02d".format(minutes, seconds)
}
