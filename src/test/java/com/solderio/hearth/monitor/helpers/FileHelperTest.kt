/*
 * Tests renaming a saved recording and rounding slider values. Each rename call passes the path of
 * the original file, so the results depend on order: a rename onto a name already taken is
 * refused, a valid rename succeeds, and a later rename from the old path finds nothing.
 */
package com.solderio.hearth.monitor.helpers

import com.solderio.hearth.monitor.activityEdit.EditViewModel
import com.solderio.hearth.monitor.tone
import com.solderio.hearth.monitor.writeWav
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FileHelperTest {

    private val saved = File(RuntimeEnvironment.getApplication().filesDir, "saved")

    @Test
    fun renameKeepsTheTimestampAndNeverOverwrites() {
        val first = writeWav(File(saved, "A_100.wav"), tone(10))
        val other = writeWav(File(saved, "B_100.wav"), tone(20))
        val otherBytes = other.readBytes()

        // B_100.wav already exists, so the rename returns null and the other file keeps its bytes.
        assertNull(FileHelper.renameRecording(first.path, "B"))
        assertArrayEquals(otherBytes, other.readBytes())
        // On success, the new absolute path is returned, keeping the _100 timestamp.
        assertEquals(File(saved, "C_100.wav").absolutePath, FileHelper.renameRecording(first.path, "C"))
        // The file at the first path has already been renamed, so a second rename from that path
        // returns null.
        assertNull(FileHelper.renameRecording(first.path, "D"))
    }

    @Test
    fun sliderValuesRoundToTwoDecimalsWhateverTheLocale() {
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma, yet the rounded value must still come
        // out as 1.23.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(1.23f, EditViewModel().decimalFormat(1.2345f))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
