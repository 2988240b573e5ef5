/*
 * Backs the share screen with the shared file's path and name, trim range percentages, a
 * saved-sound counter guard and a looping playback countdown. soundDuration must be set before
 * startTimer runs, because the CountDownTimer is built from it. The countdown ticks every second,
 * moving a slider to the elapsed time and a label to the remaining time. When it finishes it
 * restarts, so the display loops until stopTimer cancels it and resets both views.
 */
package com.solderio.hearth.monitor.activityShare

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drarevel.analytics.EventFunctions
import com.solderio.hearth.monitor.helpers.FileHelper
import com.solderio.hearth.monitor.helpers.showRateDialogIfNeeded
import com.solderio.hearth.monitor.helpers.getNumberOfSounds
import com.solderio.hearth.monitor.helpers.increaseNumberOfSounds
import com.solderio.hearth.monitor.helpers.setTimeMinuteAndSecondsFormatFromMilliseconds
import com.google.android.material.slider.Slider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareViewModel : ViewModel() {
    var resumeFromShare = false
    var filePath = ""
    var fileName = ""
    var minRangePercent = 0
    var maxRangePercent = 100
    private var soundSaved = false
    var timer : CountDownTimer? = null
    var soundDuration = 0L
    var onStopCalled = false
    var recordingStartTime: Long = 0L
    var _isPlaying = MutableLiveData(false)
    val isPlaying : LiveData<Boolean> = _isPlaying

    var _soundDurationObservable = MutableLiveData(0L)
    val soundDurationObservable : LiveData<Long> = _soundDurationObservable

    fun shareAll(context: Context){
        // Records that a share intent was launched. Nothing in this class resets the flag.
        resumeFromShare = true
        FileHelper.shareIntentAll(filePath, context)
    }

    fun checkForRateDialog(activity: Activity) {
        if (activity.getNumberOfSounds() >= 1) {
            showRateDialogIfNeeded(activity)
        }
    }

    fun increaseNumberOfSavedSounds(context: Context) {
        // The guard means repeated calls on the same ViewModel increase the stored count and log
        // the event only once.
        if(!soundSaved){
            soundSaved = true
            val numberOfSounds = context.increaseNumberOfSounds()
            EventFunctions.logSoundNumberEvent(numberOfSounds.toLong())
        }

    }

    fun startTimer(timerText : TextView, slider : Slider) {
        recordingStartTime = soundDuration

        // With a duration of 0 the slider keeps its previous range, and the countdown has zero
        // length.
        if (soundDuration > 0) {
            slider.valueTo = soundDuration.toFloat()
            slider.valueFrom = 0f
        }
        val updateInterval: Long = 1000

        timer = object : CountDownTimer(recordingStartTime, updateInterval) {

            override fun onTick(millisUntilFinished: Long) {
                // The label shows the remaining time, while the slider below shows the elapsed
                // time.
                val text = setTimeMinuteAndSecondsFormatFromMilliseconds(millisUntilFinished)
                CoroutineScope(Dispatchers.Main).launch {
                    // The elapsed time is the start time minus the time left. For example, a 5000
                    // ms sound with 3000 ms left sets the slider to 2000.
                    slider.value = (recordingStartTime - millisUntilFinished).toFloat()
                    timerText.text = text
                }
            }

            // Restart the countdown so the timer loops
            override fun onFinish() {
                // timer holds this same object, so start() runs the countdown again from
                // recordingStartTime.
                timer?.start()
            }

        }.start()

    }

    fun stopTimer(timerText : TextView, timerSlider: Slider) {
        Log.v("TIMER_TICK", "stop timer")
        timer?.cancel()
        timer = null
        // Resets the label and slider to their starting positions, because the cancelled timer no
        // longer updates them.
        timerText.text = "00:00"
        timerSlider.value = 0f
    }
}
