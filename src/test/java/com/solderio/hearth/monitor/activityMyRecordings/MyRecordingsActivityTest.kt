/*
 * Robolectric tests for the recordings list, each run over real WAV files written into the app's
 * saved folder before the activity is built. open installs a counting ad provider, writes the
 * named files, makes every media source report a 100-second duration, then builds the activity and
 * drains the main looper. The tests check row titles and dates, which row shows the stop icon,
 * deleting, sharing, renaming behind a rewarded ad, and the back path through an interstitial.
 * Rows are found by title among the children the RecyclerView has laid out.
 */
package com.solderio.hearth.monitor.activityMyRecordings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.solderio.hearth.monitor.CountingAdProvider
import com.solderio.hearth.monitor.R
import com.solderio.hearth.monitor.activityMain.MainActivity
import com.solderio.hearth.monitor.forgetFileProviderRoots
import com.solderio.hearth.monitor.tone
import com.solderio.hearth.monitor.writeWav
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MyRecordingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val saved = File(app.filesDir, "saved")
    /**
     * Set by open, which a test may call more than once. Files from an earlier call stay in the
     * saved folder.
     */
    private lateinit var activity: MyRecordingsActivity

    /**
     * The ads provider is returned, so a test can read which formats were shown.
     */
    private fun open(vararg names: String, ads: CountingAdProvider = CountingAdProvider()) = ads.install().also {
        names.forEach { writeWav(File(saved, it), tone(4410)) }
        // MediaInfo is given a duration of 100000 ms and no preparation delay, so any file
        // prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100_000, 0) }
        activity = Robolectric.buildActivity(MyRecordingsActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun list() = activity.findViewById<RecyclerView>(R.id.recycler_my_recordings)

    /**
     * Only rows currently attached as children are read, not every item in the adapter.
     */
    private fun titles() = (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.recording_title).text.toString() }

    /**
     * single fails the test if no row, or more than one row, has the title.
     */
    private fun row(title: String) = (0 until list().childCount).map { list().getChildAt(it) }
        .single { it.findViewById<TextView>(R.id.recording_title).text == title }

    private fun click(title: String, id: Int) {
        row(title).findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Gives the drawable resource the play button was last set from, so a test can tell the play
     * and stop icons apart.
     */
    private fun icon(title: String) = shadowOf(row(title).findViewById<ImageView>(R.id.recording_play).drawable).createdFromResId

    /**
     * The provider is scoped to the activity, so this returns the same view model, and player,
     * that the activity uses.
     */
    private fun player() = ViewModelProvider(activity)[MyRecordingsViewModel::class.java].mediaPlayer

    @Test
    fun listsEachSavedFileWithTitleAndDateOrTheEmptyText() {
        open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.my_recordings_empty_list).visibility)
        assertEquals(View.GONE, list().visibility)

        open("My Little One_1700000000000.wav", "Night_owl_1700003600000.wav")
        // The title is the part before the last underscore, so Night_owl_1700003600000.wav shows
        // as Night_owl. The sort makes the check independent of list order.
        assertEquals(listOf("My Little One", "Night_owl"), titles().sorted())
        // The digits after the last underscore are read as epoch milliseconds and formatted with
        // this pattern in the default locale.
        assertEquals(SimpleDateFormat("dd MMM yyyy - h:mm:ss a").format(Date(1700000000000)),
            row("My Little One").findViewById<TextView>(R.id.recording_date_time).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.my_recordings_empty_list).visibility)
        assertEquals(1, activity.findViewById<FrameLayout>(R.id.ad_view_container).childCount)
    }

    @Test
    fun playMarksOnlyThePlayingRowWithStop() {
        open("A_1.wav", "B_2.wav")
        click("A", R.id.recording_play)
        assertTrue(player()!!.isPlaying)
        assertEquals(listOf(R.drawable.stop_24px, R.drawable.play_arrow_24px), listOf(icon("A"), icon("B")))

        click("B", R.id.recording_play)
        assertEquals(listOf(R.drawable.play_arrow_24px, R.drawable.stop_24px), listOf(icon("A"), icon("B")))
        assertTrue(player()!!.isPlaying)

        // A second click on the playing row stops it and drops the player entirely.
        click("B", R.id.recording_play)
        assertEquals(listOf(R.drawable.play_arrow_24px, R.drawable.play_arrow_24px), listOf(icon("A"), icon("B")))
        assertNull(player())

        // A recording that plays to its end clears its mark too.
        click("A", R.id.recording_play)
        // Simulates the file playing to its end.
        shadowOf(player()).invokeCompletionListener()
        idle()
        assertEquals(R.drawable.play_arrow_24px, icon("A"))
        assertNull(player())
    }

    @Test
    fun deleteRemovesTheFileAndItsRowAndShareOpensAChooser() {
        open("A_1.wav", "B_2.wav")
        click("A", R.id.recording_delete)
        assertFalse(File(saved, "A_1.wav").exists())
        // Deleting removes both the file on disk and its row.
        assertEquals(listOf("B"), titles())

        forgetFileProviderRoots()
        click("B", R.id.recording_share)
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI maps the saved folder to the path segment saved under the app's provider
        // authority.
        assertEquals("content://com.solderio.hearth.monitor.provider/saved/B_2.wav", uri.toString())
    }

    @Test
    fun renameShowsTheRewardedAdThenKeepsTheTimestampOfAValidName() {
        val ads = open("A_1700000000000.wav")
        click("A", R.id.recording_edit)
        assertEquals(listOf("rewarded"), ads.shows)
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.edit_sound_name)
        assertEquals("A", name.text.toString())

        // A blank name, a slash, a question mark and a 41-character name are each refused: the
        // field shows the error and the dialog stays open.
        for (invalid in listOf("  ", "a/b", "what?", "x".repeat(41))) {
            name.setText(invalid)
            dialog.findViewById<View>(R.id.btn_save).performClick()
            assertEquals(app.getString(R.string.edit_sound_invalid_name), name.error)
            assertTrue(dialog.isShowing)
        }

        // Surrounding spaces are trimmed, and the original timestamp stays in the new file name.
        name.setText(" Sunday ")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(File(saved, "Sunday_1700000000000.wav").exists())
        assertEquals(listOf("Sunday"), titles())
    }

    @Test
    fun renameIsHiddenWithoutARewardedAd() {
        open("A_1.wav", ads = CountingAdProvider(fills = false))
        // When the provider fills no rewarded ad, the rename button is hidden.
        assertEquals(View.GONE, row("A").findViewById<View>(R.id.recording_edit).visibility)
    }

    @Test
    fun backShowsAnInterstitialThenTheMainScreen() {
        val ads = open()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("interstitial"), ads.shows)
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The flags must be exactly CLEAR_TOP, with no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.flags)
        assertTrue(activity.isFinishing)
    }
}
