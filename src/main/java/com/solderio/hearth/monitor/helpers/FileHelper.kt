/*
 * Manages the app's recording files in the private filesDir. A "heartbeat" folder holds the
 * working recording and its effect version, and a "saved" folder holds kept recordings. Saved
 * names follow "<name>_<epoch millis>.wav": generateFinalSoundNameWithTimestamp creates them, and
 * timestampToDateTime, getDisplayName and renameRecording parse them back. Copies stream in
 * 1024-byte chunks and call the given toastDone callback only after a copy completes; when an
 * exception is caught, it is logged or printed and the callback is skipped. Duration lookups run
 * on one background thread and report through a CompletableFuture, while sharing goes through a
 * FileProvider content URI.
 */
package com.solderio.hearth.monitor.helpers

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import com.solderio.hearth.monitor.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object FileHelper {

    /**
     * Returns heartbeat/temp_audio_file.wav inside filesDir, creating the folder and file when
     * missing. createNewFile returns false for a file that already exists, so a leftover file is
     * returned as it is, not emptied, and only the log line differs.
     */
    fun createBaseSoundFileName(context: Context): File {
        val recordingFolderTemp = File(context.filesDir, "heartbeat")
        try {
            if (!recordingFolderTemp.exists()) {
                if (!recordingFolderTemp.mkdirs()) {
                    Log.e("MEDIA_TEST", "Directory creation failed")
                }
            }

            val tempFile = File(recordingFolderTemp, "temp_audio_file.wav")
            if (tempFile.createNewFile()) {
                Log.d("MEDIA_TEST", "File created successfully")
            } else {
                Log.e("MEDIA_TEST", "File creation failed")
            }
            return tempFile
        } catch (e: Exception) {
            Log.e("MEDIA_TEST", "An error occurred: " + e.message)
        }
        // Reached only when an exception escapes the block above; the error.txt File is not
        // created here, so the returned path may not exist.
        return File(context.filesDir, "error.txt")
    }

    fun generateFinalSoundNameWithTimestamp(): String {
        // The epoch milliseconds after the last underscore are what the parsing helpers read back,
        // e.g. "My Little One_1700000000000.wav" yields 1700000000000.
        return "My Little One_" + Date().time + ".wav"
    }

    fun copyFileToMyCollections(context: Context, sourceFile: String, fileName: String, toastDone: () -> Unit) {
        try {
            val inFile = File(sourceFile)
            // This is the folder listFilesInSavedFolder lists; an existing file with the same name
            // is overwritten, because FileOutputStream truncates it.
            val outsFolder = File(context.filesDir.toString() + File.separator + "saved")
            val outFile = File(outsFolder, fileName)
            if (!outsFolder.exists()) {
                if (!outsFolder.mkdirs()) {
                    Log.e("MY_RECORDINGS_TEST", "Directory creation failed")
                }
            }

            FileInputStream(inFile).use { ins ->
                FileOutputStream(outFile).use { outs ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, which ends the loop; writing only length
                    // bytes keeps the last, possibly short, chunk from carrying stale buffer
                    // bytes.
                    while (ins.read(buffer).also { length = it } > 0) {
                        outs.write(buffer, 0, length)
                    }
                }
            }
            // Runs only after use has closed both streams, so the callback sees a complete file;
            // any exception skips it.
            toastDone()
        } catch (e: Exception) {
            Log.e("MY_RECORDINGS_TEST", e.message.toString())
            e.printStackTrace()
        }
    }

    fun tempFilePathWithEffect(mContext: Context): String {
        // Resolves to the same heartbeat folder as createBaseSoundFileName, so the raw and effect
        // files sit side by side.
        val dir = File(mContext.filesDir, File.separator + "heartbeat")
        return fileForTempSaveWithEffect(dir)
    }

    private fun fileForTempSaveWithEffect(dir: File): String {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "temp_file_with_effect.wav")
        // An existing file is kept as it is, not truncated; the path is returned even if creation
        // fails, with only a stack trace printed.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file.absolutePath
    }

    /**
     * A single worker thread, so duration lookups run one at a time in submission order and never
     * on the caller's thread.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun getRecordDuration(filePath: String): CompletableFuture<Long> {
        val future = CompletableFuture<Long>()

        executor.execute {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(filePath)
                val durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // The duration is in milliseconds; a missing key yields -1, while a non-numeric
                // value throws inside the try and fails the future.
                val duration = durationStr?.toLong() ?: -1L
                future.complete(duration)
            } catch (e: Exception) {
                Log.e("DURATION_ERROR", "Error retrieving audio duration", e)
                future.completeExceptionally(e)
            } finally {
                // Runs in finally, so the retriever is released on both success and failure.
                mediaMetadataRetriever.release()
            }
        }

        return future
    }

    fun listFilesInSavedFolder(context: Context): ArrayList<String> {
        val directory = File(context.filesDir.toString() + File.separator + "saved")
        // listFiles returns null when the folder does not exist yet, giving an empty list; entries
        // keep whatever order listFiles returns.
        val files = directory.listFiles()
        val filesFullName = arrayListOf<String>()
        if (files != null) {
            for (file in files) {
                filesFullName.add(file.absolutePath)
            }
        }

        return filesFullName
    }

    fun shareIntentAll(filePath: String, context: Context) {
        try {
            val fileWithinMyDir = File(filePath)
            // The authority packageName + ".provider" must match a FileProvider declared for the
            // app, and the file must lie within its configured paths, or getUriForFile throws and
            // the catch logs it.
            val myFileUri: Uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                fileWithinMyDir
            )
            val audioShare = Intent(Intent.ACTION_SEND)
            audioShare.type = "audio/*"
            audioShare.putExtra(Intent.EXTRA_STREAM, myFileUri)
            audioShare.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_audio_extra_text))
            // Lets the app picked in the chooser open the content URI.
            audioShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(audioShare, ""))
        } catch (e: Exception) {
            Log.e("SHARE_TEST", e.message.toString())
        }
    }

    fun copyFileToPublicDirectory(context: Context, sourcePath: String, fileName: String, toastDone: () -> Unit) {
        val sourceFile = File(sourcePath)
        // A missing source ends the call silently, without calling toastDone.
        if (!sourceFile.exists()) {
            return
        }

        // Q is API 29; from there the copy goes through MediaStore instead of a direct path in
        // shared storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Use MediaStore for Android Q and above
            copyFileUsingMediaStore(context, sourceFile, fileName, toastDone)
        } else {
            // Use traditional file copy for Android P and below
            copyFileToLegacyDirectory(sourceFile, fileName, toastDone)
        }
    }

    fun copyFileUsingMediaStore(context: Context, sourceFile: File, fileName: String, toastDone: () -> Unit) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav")

        val resolver = context.contentResolver

        try {
            // insert returns null when no entry can be created, and the method then ends without
            // copying or calling toastDone.
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return
            // If openOutputStream returns null, the copy and the callback are skipped; only
            // IOException is caught, so other exceptions reach the caller.
            resolver.openOutputStream(uri)?.use { os ->
                FileInputStream(sourceFile).use { fis ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (fis.read(buffer).also { length = it } > 0) {
                        os.write(buffer, 0, length)
                    }
                }
                // Success message or further action
                toastDone()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun copyFileToLegacyDirectory(sourceFile: File, fileName: String, toastDone: () -> Unit) {
        try {
            // Writes straight into the shared Music folder, which on these versions needs storage
            // write access; an existing file of the same name is overwritten.
            val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            val destinationFile = File(publicDir, fileName)

            Log.v("FILE_TEST", "legacy name: " + destinationFile.absolutePath)

            FileInputStream(sourceFile).use { fis ->
                FileOutputStream(destinationFile).use { fos ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (fis.read(buffer).also { length = it } > 0) {
                        fos.write(buffer, 0, length)
                    }
                }
                // Called inside the input's use block, but after the output stream has closed.
                toastDone()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun timestampToDateTime(name: String): String {
        // Expects the naming pattern from generateFinalSoundNameWithTimestamp; a part that is not
        // a number throws NumberFormatException to the caller.
        val currentTime = Date(getTimestampFromRecordingName(name).toLong())
        // The month names and the AM/PM marker follow the device's default locale.
        val dateFormat = SimpleDateFormat("dd MMM yyyy - h:mm:ss a")
        return dateFormat.format(currentTime)
    }

    private fun getTimestampFromRecordingName(name: String): String {
        // Takes the text between the last underscore and the last dot, e.g. "a_b_123.wav" gives
        // "123"; with no dot the end index is -1 and substring throws.
        return name.substring(name.lastIndexOf('_') + 1, name.lastIndexOf('.'))
    }

    /**
     * Drops the extension and the last underscore part: "My Little One_123.wav" gives "My Little
     * One" and "a_b_123.wav" gives "a_b"; a name without an underscore is returned whole.
     */
    fun getDisplayName(path: String): String {
        val file = File(path)
        val fileName = file.nameWithoutExtension
        return if (fileName.contains("_")) {
            fileName.substringBeforeLast("_")
        } else {
            fileName
        }
    }

    /**
     * Keeps the old timestamp so timestampToDateTime still shows the original time, e.g.
     * "Old_123.wav" renamed to "New" becomes "New_123.wav" in the same folder. Returns the new
     * path, or null when the source is missing, the target exists, renameTo fails or an exception
     * occurs.
     */
    fun renameRecording(oldPath: String, newName: String): String? {
        try {
            val oldFile = File(oldPath)
            if (!oldFile.exists()) return null

            val parentDir = oldFile.parentFile ?: return null
            val oldFileName = oldFile.nameWithoutExtension

            // Извлекаем timestamp из оригинального имени
            val timestamp = if (oldFileName.contains("_")) {
                oldFileName.substringAfterLast("_")
            } else {
                // Without an underscore there is no stored timestamp, so the current time is used
                // instead.
                Date().time.toString()
            }

            // Создаем новое имя файла с сохранением timestamp
            val newFile = File(parentDir, "${newName}_${timestamp}.wav")
            if (newFile.exists()) return null // Предотвращаем перезапись существующих файлов

            return if (oldFile.renameTo(newFile)) {
                newFile.absolutePath
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e("FILE_HELPER", "Error renaming file: ${e.message}")
            return null
        }
    }
}
