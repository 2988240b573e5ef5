/*
 * Robolectric tests that drive MainActivity only through its buttons and dialogs, then check the
 * shown text, the intents it starts, the WAV file a recording leaves behind, the logged analytics
 * events and the network helper. JUnit makes a new instance for each test, so every test gets its
 * own activity, created and resumed by the field initializer. The record test depends on call
 * order: permission rationale, permission result, the first-run dialog, a fake microphone fed
 * before recording starts, then a stop. The microphone source is static in the shadow, so it is
 * cleared after every test.
 */
package com.solderio.hearth.monitor.activityMain

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.solderio.hearth.monitor.R
import com.solderio.hearth.monitor.activityEdit.EditJavaActivity
import com.solderio.hearth.monitor.activityMyRecordings.MyRecordingsActivity
import com.solderio.hearth.monitor.analyticsEvents
import com.solderio.hearth.monitor.helpers.checkNetworkStatus
import com.solderio.hearth.monitor.int32At
import com.solderio.hearth.monitor.pcm
import com.solderio.hearth.monitor.tone
import com.solderio.hearth.monitor.waitUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * setup() takes the activity through create, start and resume, so its views and banner exist
     * before any test body runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * ShadowAudioRecord keeps its source in static state, so without this a later test would read
     * whatever audio an earlier one left behind.
     */
    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    private fun click(id: Int) = activity.findViewById<android.view.View>(id).performClick()

    /**
     * The main looper is idled after the click so work posted by the dialog runs before the caller
     * asserts on it.
     */
    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The microphone hears samples once, then silence. */
    private fun feedMicrophone(samples: ShortArray): () -> Boolean {
        // The buffer's position moves forward with every read, so the samples are delivered only
        // once.
        val audio = ByteBuffer.wrap(pcm(samples))
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                // Each read hands back at most the bytes left: with 1000 bytes left and a
                // 4096-byte request it returns 1000, then 0 on every later call. The 1 ms sleep on
                // 0 keeps the recording loop from spinning while it hears silence.
                val count = minOf(size, audio.remaining())
                if (count == 0) Thread.sleep(1)
                audio.get(audioData, offset, count)
                return count
            }
        })
        // The returned check turns true once every byte has been read, which lets the test wait
        // until the recorder has heard all of it.
        return { !audio.hasRemaining() }
    }

    @Test
    fun startShowsTheMainScreenWithABanner() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        assertEquals("Tap to record", activity.findViewById<TextView>(R.id.btn_record_text).text)
        // The banner is the first child of the ad container, and its text shows the placement id
        // the activity asked for.
        val banner = activity.findViewById<FrameLayout>(R.id.ad_view_container).getChildAt(0) as TextView
        assertEquals("Ad: DefaultBanner", banner.text)
    }

    @Test
    fun recordAsksForTheMicrophoneThenRecordsAWavAndOpensTheEditor() {
        click(R.id.btn_record)
        val rationale = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.record_audio_permission_rationale),
            rationale.findViewById<TextView>(R.id.dialog_message).text)
        // Cancelling the rationale closes it without ever asking the system for the permission.
        dialogClick(R.id.btn_cancel)
        assertFalse(rationale.isShowing)
        assertNull(shadowOf(activity).lastRequestedPermission)

        click(R.id.btn_record)
        dialogClick(R.id.btn_ok)
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions)

        // A denied result must leave the button in its idle state.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Tap to record", activity.findViewById<TextView>(R.id.btn_record_text).text)

        // The grant is set before the result is delivered, so any permission check the activity
        // makes while handling it sees it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The first time, the how-the-app-works dialog comes first; recording starts as it closes.
        val howItWorks = ShadowDialog.getLatestDialog()
        assertTrue(howItWorks.findViewById<TextView>(R.id.tutorial_text_1).text.isNotEmpty())
        assertEquals("Tap to record", activity.findViewById<TextView>(R.id.btn_record_text).text)

        val samples = tone(30_000)
        // The source is installed before the dialog closes, because closing it is what starts the
        // recording.
        val heard = feedMicrophone(samples)
        dialogClick(R.id.btn_close)
        assertEquals("Tap to stop", activity.findViewById<TextView>(R.id.btn_record_text).text)
        // The timer must reach one second and the whole tone must be consumed before the stop. The
        // short sleep gives the recorder a margin to write its last chunk.
        waitUntil { activity.findViewById<TextView>(R.id.text_record_timer).text == "00:01" }
        waitUntil(heard)
        Thread.sleep(50)

        click(R.id.btn_record)
        assertEquals("Tap to record", activity.findViewById<TextView>(R.id.btn_record_text).text)
        val wav = File(app.filesDir, "heartbeat/temp_audio_file.wav")
        val bytes = wav.readBytes()
        // These checks read the 44-byte WAV header. The RIFF size is the file size minus 8, byte
        // 22 holds the channel count (1), offset 24 holds the rate, and offset 40 holds the data
        // size, two bytes per 16-bit sample. For example, 30000 samples give 60000 data bytes in a
        // 60044-byte file.
        assertEquals("RIFF", String(bytes, 0, 4))
        assertEquals(bytes.size - 8, int32At(bytes, 4))
        assertEquals(1, bytes[22].toInt())
        assertEquals(44100, int32At(bytes, 24))
        assertEquals(samples.size * 2, int32At(bytes, 40))
        assertArrayEquals(pcm(samples), bytes.copyOfRange(44, bytes.size))

        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(EditJavaActivity::class.java.name, editor.component!!.className)
        assertEquals(wav.absolutePath, editor.getStringExtra("INTENT_PATH_KEY"))
    }

    @Test
    fun afterTheFirstTimeRecordingStartsAtOnce() {
        // The preference file is named after the package, and a false flag marks the first-run
        // dialog as already seen.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("KEY_HOW_APP_WORKS_FIRST_SHOW", false).commit()
        feedMicrophone(tone(100))

        click(R.id.btn_record)
        // With permission granted and the flag false, no dialog at all appears before recording
        // starts.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("Tap to stop", activity.findViewById<TextView>(R.id.btn_record_text).text)
        click(R.id.btn_record)
        // Stopping clears the timer text.
        assertEquals("", activity.findViewById<TextView>(R.id.text_record_timer).text)
    }

    @Test
    fun tutorialDialogsCloseAndMyRecordingsOpensEachLogged() {
        click(R.id.btn_how_to_record)
        val tutorial = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.tutorial_1), tutorial.findViewById<TextView>(R.id.tutorial_text_1).text)
        dialogClick(R.id.btn_close)
        assertFalse(tutorial.isShowing)

        click(R.id.btn_how_app_works)
        val howItWorks = ShadowDialog.getLatestDialog()
        assertTrue(howItWorks !== tutorial && howItWorks.isShowing)
        dialogClick(R.id.btn_close)
        assertFalse(howItWorks.isShowing)
        // Read on its own, the dialog starts no recording.
        assertEquals("Tap to record", activity.findViewById<TextView>(R.id.btn_record_text).text)

        click(R.id.btn_my_recordings)
        assertEquals(MyRecordingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // first_time is true only for the first event logged on this screen. Record logs its event
        // even though this test grants no permission.
        click(R.id.btn_record)
        assertEquals(
            listOf(
                "main_page {first_time=true, option_selected=how_to_record}",
                "main_page {first_time=false, option_selected=how_the_app_works}",
                "main_page {first_time=false, option_selected=my_recordings}",
                "main_page {first_time=false, option_selected=start_recording}"
            ),
            analyticsEvents()
        )
    }

    @Test
    fun networkStatusFollowsTheActiveNetwork() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With no capabilities set on the active network, the helper reports no connection.
        assertFalse(checkNetworkStatus(app))
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        assertTrue(checkNetworkStatus(app))
        // Clearing the active network info makes the helper report no connection again, even
        // though the capabilities object was set earlier.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(checkNetworkStatus(app))
    }
}
