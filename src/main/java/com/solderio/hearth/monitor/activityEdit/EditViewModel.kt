/*
 * Holds the edit screen's state across configuration changes: file paths, save and share flags,
 * effect values, and LiveData flags that the screen observes to save or navigate. startTimer runs
 * a repeating countdown over soundDuration that moves a slider and a time label forward. stopTimer
 * cancels the countdown and resets both views. Set soundDuration before calling startTimer. The
 * helpers convert between whole-number seek bar progress and float effect values in fixed steps.
 */
package com.solderio.hearth.monitor.activityEdit

import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solderio.hearth.monitor.effects.Amplify
import com.solderio.hearth.monitor.effects.Crystallize
import com.solderio.hearth.monitor.effects.Depth
import com.solderio.hearth.monitor.effects.Extraction
import com.solderio.hearth.monitor.helpers.setTimeMinuteAndSecondsFormatFromMilliseconds
import com.google.android.material.slider.Slider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditViewModel : ViewModel() {

    var filePath = ""
    var finalFilePath = ""
    var finalFileName = ""
    var onStopCalled = false
    var timer: CountDownTimer? = null
    var recordingStartTime: Long = 0
    var soundDuration: Long = 0
    var isSaving : Boolean = false
    var wentToShare : Boolean = false

    /**
     * Each underscored MutableLiveData is written here, and the read-only LiveData paired with it
     * is what observers watch.
     */
    var _soundDurationObservable = MutableLiveData<Long>(0)
    val soundDurationObservable: LiveData<Long> = _soundDurationObservable

    var _isPlaying = MutableLiveData<Boolean>(false)
    val isPlaying : LiveData<Boolean> = _isPlaying

    fun startTimer(timerText: TextView, slider: Slider) {
        // The countdown length and the elapsed-position math both use this copy of the total.
        recordingStartTime = soundDuration
        // With a zero duration the slider range is left as it is, which avoids an empty range from
        // 0 to 0.
        if(soundDuration > 0) {
            slider.valueTo = soundDuration.toFloat()
            slider.valueFrom = 0f
        }

        timer = object : CountDownTimer(recordingStartTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeString = setTimeMinuteAndSecondsFormatFromMilliseconds(millisUntilFinished)
                CoroutineScope(Dispatchers.Main).launch {
                    // Elapsed time is the total minus the time remaining. For example, a 10000 ms
                    // sound with 7000 ms left puts the slider at 3000.
                    slider.value = (recordingStartTime - millisUntilFinished).toFloat()
                    timerText.text = timeString
                }
            }

            // Restarts the countdown once it reaches the end
            override fun onFinish() {
                // This is the same timer object, so start() runs the whole countdown again. Once
                // stopTimer has set timer to null, nothing restarts.
                timer?.start()
            }
        }.start()
    }

    fun stopTimer(timerText: TextView, timerSlider: Slider) {
        Log.v("TIMER_TICK","stop timer")

        timer?.cancel()
        // Clearing the reference stops the onFinish restart and lets the next startTimer create a
        // new timer.
        timer = null
        timerText.text = "00:00"
        timerSlider.value = 0f
    }

    /**
     * Each effect value starts at that effect's default, and resetFilterValues restores all four.
     */
    var crystallizeValue = Crystallize.defaultValue
    var extractionValue = Extraction.defaultValue
    var amplifyValue = Amplify.defaultValue
    var depthValue = Depth.defaultValue

    var _shouldSave = MutableLiveData<Boolean>(false)
    val shouldSave: LiveData<Boolean> = _shouldSave

    val _goToSaveShare = MutableLiveData<Boolean>(false)
    val goToSaveShare: LiveData<Boolean> = _goToSaveShare

    var _shouldGoBack = MutableLiveData<Boolean>(false)
    val shouldGoBack: LiveData<Boolean> = _shouldGoBack

    var _goToMyRecordings = MutableLiveData<Boolean>(false)
    val goToMyRecordings: LiveData<Boolean> = _goToMyRecordings

    fun resetFilterValues() {
        crystallizeValue = Crystallize.defaultValue
        extractionValue = Extraction.defaultValue
        amplifyValue = Amplify.defaultValue
        depthValue = Depth.defaultValue
    }


    fun decimalFormat(originalValue: Float): Float {
        // Locale.US makes the decimal separator a dot so that toFloat can parse the result. For
        // example, 1.23456 becomes "1.23" and then 1.23f, and 2.5 stays "2.5" because "#.##" drops
        // trailing zeros.
        val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        return decimalFormat.format(originalValue).toFloat()
    }

    fun calculateSeekBarMaximum(minValue: Float, maxValue: Float, step: Float): Int {
        // Gives the number of steps in the range. For example, a minimum of 0, a maximum of 10 and
        // a step of 0.5 give 20.
        return ((maxValue - minValue) / step).toInt()
    }

    fun calculateValue(progress: Int, minValue: Float, step: Float): Float {
        // Turns progress back into a value. For example, progress 4 with a step of 0.5 and a
        // minimum of 1 gives 3.0.
        return progress * step + minValue
    }


}
