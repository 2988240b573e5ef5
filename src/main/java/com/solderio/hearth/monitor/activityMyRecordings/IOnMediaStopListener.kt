/*
 * Single-method callback that is invoked when playback of a recording stops.
 */
package com.solderio.hearth.monitor.activityMyRecordings

interface IOnMediaStopListener{
    fun onMediaStop()
}
