/*
 * Holds the main screen's recording state: the recorder reference, an observable recording flag,
 * elapsed seconds, audio permission data and network status. startTimer and stopTimer drive a
 * one-second label from a background Timer. showHowTheAppWorksFirstTime uses a stored preference
 * to send the first call to a help dialog and every later call straight to recording.
 */
package com.solderio.hearth.monitor.activityMain

import android.Manifest
import android.content.Context
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solderio.hearth.monitor.helpers.SharedPreferencesConstants
import com.solderio.hearth.monitor.helpers.checkNetworkStatus
import com.solderio.hearth.monitor.helpers.getPreferencesBoolean
import com.solderio.hearth.monitor.helpers.setPreferencesBoolean
import com.solderio.hearth.monitor.helpers.setTimeMinuteAndSecondsFormat
import com.solderio.hearth.monitor.recorder.ExtAudioRecorderJava

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    var javaExtAudioRecorder: ExtAudioRecorderJava? = null
    var _isRecording: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Read-only view of _isRecording for observers; it starts as false.
     */
    val isRecording: LiveData<Boolean> = _isRecording
    var recordingSeconds: Long = 0

    var recordAfterHowAppWorks: Boolean = false

    var audioPermissionGranted: Boolean = false
    val AUDIO_PERMISSION_REQUEST: Int = 1001
    val audioPermissionList = arrayOf(
        Manifest.permission.RECORD_AUDIO,
    )
    var timer = Timer()

    var path = ""

    var isOnline = true

    fun startTimer(timerText: TextView) {
        // Reset so each run counts from zero instead of continuing the previous total.
        recordingSeconds = 0

        // A cancelled Timer cannot schedule new tasks, and stopTimer cancels it, so each start
        // needs a fresh instance.
        timer = Timer()

        // Counts elapsed seconds and posts the formatted time to the main thread
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The first tick runs at once, so the label shows 1 second right away and 75
                // seconds after 75 ticks.
                recordingSeconds++
                val timeString = setTimeMinuteAndSecondsFormat(recordingSeconds)
                CoroutineScope(Dispatchers.Main).launch {
                    timerText.text = timeString
                }
            }
        }, 0, 1000)
    }

    fun stopTimer(timerText: TextView) {
        timerText.text = ""
        timer.cancel()
    }

    fun checkInternetConnection(context: Context) {
        // isOnline stays true until this is called, and it holds only the status at the time of
        // the call.
        isOnline = checkNetworkStatus(context)
    }

    fun showHowTheAppWorksFirstTime(context: Context, showDialog: () -> Unit, startRecording: () -> Unit){

        // A missing key defaults to true, so a fresh install counts as the first time.
        val isHowAppWorksFirstTime =
            context.getPreferencesBoolean(SharedPreferencesConstants.KEY_HOW_APP_WORKS_FIRST_SHOW, true)

        if (isHowAppWorksFirstTime){
            // The flag is cleared before the dialog shows, so the next call goes straight to
            // startRecording even if the dialog is dismissed.
            context.setPreferencesBoolean(SharedPreferencesConstants.KEY_HOW_APP_WORKS_FIRST_SHOW, false)
            showDialog.invoke()
        }
        else {
            startRecording.invoke()
        }
    }

}
