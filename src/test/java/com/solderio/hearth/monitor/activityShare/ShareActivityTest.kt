/*
 * Robolectric tests for the screen shown after an edit, built with an intent that carries the path
 * and display name of a one-second result file. The field initializers run in order: ads are
 * installed, the WAV is written, its duration is registered with the media shadows, and only then
 * is the activity built. The tests cover looping playback, sharing through a content URI with an
 * interstitial on return, saving to MediaStore and to My Recordings with a single count, and
 * leaving through new recording or back. Analytics events are checked as whole ordered lists.
 */
package com.solderio.hearth.monitor.activityShare

import android.content.ContentUris
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.FrameLayout
import com.google.android.material.slider.Slider
import com.solderio.hearth.monitor.CountingAdProvider
import com.solderio.hearth.monitor.R
import com.solderio.hearth.monitor.activityMain.MainActivity
import com.solderio.hearth.monitor.activityMyRecordings.MyRecordingsActivity
import com.solderio.hearth.monitor.analyticsEvents
import com.solderio.hearth.monitor.forgetFileProviderRoots
import com.solderio.hearth.monitor.helpers.getNumberOfSounds
import com.solderio.hearth.monitor.tone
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Installed before the activity is built, so the activity picks up this counting provider.
     */
    private val ads = CountingAdProvider().install()
    /**
     * 44100 samples, written where the screen expects its result file.
     */
    private val result = writeWav(File(app.filesDir, "heartbeat/temp_file_with_effect.wav"), tone(44_100))
    private val name = "My Little One_1700000000000.wav"

    /**
     * Both shadows need the data source registered: the player to prepare it with a 1000 ms
     * duration, and the retriever to report the same duration as text.
     */
    private val controller = run {
        val source = DataSource.toDataSource(result.absolutePath)
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(1000, 0))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        val intent = Intent(app, ShareActivity::class.java)
            .putExtra("INTENT_FINAL_FILE_PATH_KEY", result.absolutePath)
            .putExtra("INTENT_FINAL_FILE_NAME_KEY", name)
        Robolectric.buildActivity(ShareActivity::class.java, intent).setup()
    }
    private val activity = controller.get()

    private fun click(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the activity's private player field through reflection.
     */
    private fun player() = ShareActivity::class.java.getDeclaredField("mediaPlayer")
        .apply { isAccessible = true }.get(activity) as MediaPlayer

    @Test
    fun playsTheResultInALoopWithTimerAndSlider() {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player().isPlaying && player().isLooping)
        // The slider's maximum equals the file duration in milliseconds.
        assertEquals(1000f, activity.findViewById<Slider>(R.id.sound_animation_slider).valueTo)
        assertEquals(1, activity.findViewById<FrameLayout>(R.id.ad_view_container).childCount)
    }

    @Test
    fun shareOpensAChooserWithAContentUriThenAnInterstitialOnReturn() {
        forgetFileProviderRoots()
        click(R.id.share_all)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("audio/*", send.type)
        assertEquals(app.getString(R.string.share_audio_extra_text), send.getStringExtra(Intent.EXTRA_TEXT))
        // The send intent must grant read access, or the receiving app could not open the content
        // URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.solderio.hearth.monitor.provider", uri.authority)
        // Reading through the content resolver must give back exactly the file's bytes.
        assertArrayEquals(result.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })

        // No interstitial shows while the chooser is opening.
        assertEquals(emptyList<String>(), ads.shows)
        // Two pause/resume cycles produce a single interstitial, so returning from the chooser
        // shows it only once.
        controller.pause().resume()
        controller.pause().resume()
        assertEquals(listOf("interstitial"), ads.shows)
        assertEquals(listOf("save_share_page {option_selected=share}"), analyticsEvents())
    }

    @Test
    fun saveToPhoneCopiesThroughMediaStoreAndCountsTheSaveOnce() {
        click(R.id.save_to_phone)
        val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // The saved row is looked up by display name, and single requires exactly one match.
        val ids = app.contentResolver.query(audio, arrayOf(MediaStore.MediaColumns._ID),
            "${MediaStore.MediaColumns.DISPLAY_NAME} = ?", arrayOf(name), null)!!
            .use { rows -> generateSequence { if (rows.moveToNext()) rows.getLong(0) else null }.toList() }
        val stored = app.contentResolver.openInputStream(ContentUris.withAppendedId(audio, ids.single()))!!
        assertArrayEquals(result.readBytes(), stored.use { it.readBytes() })
        assertEquals(listOf("interstitial"), ads.shows)
        assertEquals(app.getString(R.string.save_finished_phone), ShadowToast.getTextOfLatestToast())
        // The first save raises the saved-sound count to 1 and logs sound_number once.
        assertEquals(1, app.getNumberOfSounds())

        // The second save asks for a rating (nothing shows without the Play Store) and is not counted again.
        click(R.id.save_to_phone)
        // A second save logs save_sound again but neither raises the count nor logs sound_number.
        assertEquals(1, app.getNumberOfSounds())
        assertEquals(
            listOf(
                "save_share_page {option_selected=save_to_phone}",
                "sound_number {sound_number=1}",
                "save_sound {sound_length=1000, sound_location=save_to_phone, sound_name=$name}",
                "save_share_page {option_selected=save_to_phone}",
                "save_sound {sound_length=1000, sound_location=save_to_phone, sound_name=$name}"
            ),
            analyticsEvents()
        )
    }

    @Test
    fun saveToMyRecordingsCopiesTheFileAndOpensTheListWithTheRateRequest() {
        click(R.id.save_to_recordings)
        assertArrayEquals(result.readBytes(), File(app.filesDir, "saved/$name").readBytes())
        assertEquals(app.getString(R.string.save_finished_my_recordings), ShadowToast.getTextOfLatestToast())
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(MyRecordingsActivity::class.java.name, list.component!!.className)
        // The list screen is told to ask for a rating.
        assertTrue(list.getBooleanExtra("INTENT_OPEN_RATE_KEY", false))
        // Both flags start the list as a new task in place of the current one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, list.flags)
    }

    @Test
    fun newRecordingClearsTheTaskAndBackShowsAnInterstitialAndCloses() {
        click(R.id.new_recording)
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)

        click(R.id.btn_back)
        assertEquals(listOf("interstitial"), ads.shows)
        // Back shows one interstitial and then finishes the activity.
        assertTrue(activity.isFinishing)
        assertEquals(listOf("save_share_page {option_selected=new_recording}", "save_share_page {option_selected=back}"),
            analyticsEvents())
    }
}
