/*
 * Opens EditJavaActivity on a generated two-second WAV with the counting ad provider installed,
 * then checks playback timing, the sliders' mapping to engine values, the interstitial on back and
 * the saved file handed to ShareActivity. Properties initialize in order, so the provider and the
 * file exist before the activity is built.
 */
package com.solderio.hearth.monitor.activityEdit

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.solderio.hearth.monitor.CountingAdProvider
import com.solderio.hearth.monitor.R
import com.solderio.hearth.monitor.activityShare.ShareActivity
import com.solderio.hearth.monitor.helpers.setTimeMinuteAndSecondsFormatFromMilliseconds
import com.solderio.hearth.monitor.tone
import com.solderio.hearth.monitor.waitUntil
import com.solderio.hearth.monitor.writeWav
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditJavaActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val ads = CountingAdProvider().install()
    /**
     * 88_200 samples at 44100 Hz mono is 2 s, matching the 2000 ms duration registered below for
     * the metadata retriever.
     */
    private val recording = writeWav(File(app.filesDir, "heartbeat/temp_audio_file.wav"), tone(88_200))

    private val activity = run {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(recording.absolutePath),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        val intent = Intent(app, EditJavaActivity::class.java).putExtra("INTENT_PATH_KEY", recording.absolutePath)
        Robolectric.buildActivity(EditJavaActivity::class.java, intent).setup().get()
    }

    private val slider get() = activity.findViewById<Slider>(R.id.sound_animation_slider)

    private fun seek(id: Int) = activity.findViewById<SeekBar>(id)

    private fun engineLog() = ShadowLog.getLogsForTag("FMOD_TEST_A").map { it.msg }

    @Test
    fun playsTheRecordingWithTimerAndSliderFollowingItsDuration() {
        // waitUntil runs the main looper, so work handed back from other threads completes before
        // the slider's range is read.
        waitUntil { slider.valueTo == 2000f }
        assertEquals(1, activity.findViewById<FrameLayout>(R.id.ad_view_container).childCount)
        // The first play logs the effects' defaults: crystallize 5, extraction 2.5, amplify 2,
        // depth 50.
        assertEquals(listOf("message: play 44100 Hz 1 ch, crystallize 5.00 extraction 2.50 amplify 2.00 depth 50.00"),
            engineLog())
        val start = slider.value
        // Advancing the looper clock by 1000 ms moves the slider by the same amount; the timer
        // then shows 2000 minus the slider value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(start + 1000f, slider.value)
        val left = (2000f - slider.value).toLong()
        assertEquals(setTimeMinuteAndSecondsFormatFromMilliseconds(left), activity.findViewById<TextView>(R.id.timer_text).text)
    }

    @Test
    fun slidersStoreTheirValuesForTheEngineAndResetRestoresTheDefaults() {
        // Value is minValue + progress × sliderStep: crystallize 0 + 3×0.5 = 1.5, extraction 0 +
        // 20×0.5 = 10, amplify 1 + 1×0.25 = 1.25, depth 0 + 7×5 = 35; indices 0 to 3 follow this
        // order.
        seek(R.id.seek_crystallize).progress = 3
        seek(R.id.seek_extraction).progress = 20
        seek(R.id.seek_amplify).progress = 1
        seek(R.id.seek_depth).progress = 7
        assertEquals(listOf(1.5f, 10f, 1.25f, 35f), (0..3).map { activity.fmodGetPropertyValue(it) })
        // Each max is (maxValue − minValue) / sliderStep, e.g. amplify (5 − 1) / 0.25 = 16.
        assertEquals(listOf(20, 20, 16, 20), listOf(R.id.seek_crystallize, R.id.seek_extraction,
            R.id.seek_amplify, R.id.seek_depth).map { seek(it).max })

        activity.findViewById<TextView>(R.id.btn_reset).performClick()
        // Reset sets progress to (defaultValue − minValue) / sliderStep, e.g. amplify (2 − 1) /
        // 0.25 = 4, depth 50 / 5 = 10.
        assertEquals(listOf(10, 5, 4, 10), listOf(R.id.seek_crystallize, R.id.seek_extraction,
            R.id.seek_amplify, R.id.seek_depth).map { seek(it).progress })
        assertEquals(listOf(5f, 2.5f, 2f, 50f), (0..3).map { activity.fmodGetPropertyValue(it) })
    }

    @Test
    fun backShowsAnInterstitialAndCloses() {
        activity.findViewById<android.view.View>(R.id.btn_back).performClick()
        assertEquals(listOf("interstitial"), ads.shows)
        // The activity finishes after an interstitial show, which the counting provider records.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun saveWritesTheResultAndOpensTheShareScreenAgainAndAgain() {
        // A second save runs the same way, overwriting temp_file_with_effect.wav and starting
        // ShareActivity again.
        repeat(2) {
            activity.findViewById<TextView>(R.id.btn_save).performClick()
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val share = shadowOf(activity).nextStartedActivity
            assertEquals(ShareActivity::class.java.name, share.component!!.className)
            val result = File(app.filesDir, "heartbeat/temp_file_with_effect.wav")
            assertEquals(result.absolutePath, share.getStringExtra("INTENT_FINAL_FILE_PATH_KEY"))
            assertTrue(share.getStringExtra("INTENT_FINAL_FILE_NAME_KEY")!!.matches(Regex("My Little One_\\d+\\.wav")))
            // With the default effects, the test expects the saved file to equal the recording
            // byte for byte.
            assertArrayEquals(recording.readBytes(), result.readBytes())
        }
    }
}
