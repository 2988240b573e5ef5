/*
 * Keeps the list of saved recording paths as LiveData and one MediaPlayer that plays a single
 * recording at a time. getRecordingFiles reads the saved folder and posts the list, so it can be
 * called off the main thread. playSound either builds a new player for the path, or stops the
 * current one, notifies the listener, releases it and calls itself again to start the new path.
 */
package com.solderio.hearth.monitor.activityMyRecordings

import android.content.Context
import android.media.MediaPlayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solderio.hearth.monitor.helpers.FileHelper

class MyRecordingsViewModel : ViewModel() {
    var mediaPlayer: MediaPlayer? = null
    var shouldOpenRateDialog = false

    var _myRecordings = MutableLiveData<ArrayList<String>>()
    val myRecordings: LiveData<ArrayList<String>> = _myRecordings

    fun getRecordingFiles(context: Context){
        val list = FileHelper.listFilesInSavedFolder(context)
        _myRecordings.postValue(list)
    }

    fun playSound(path: String, onMediaStopListener: IOnMediaStopListener){
        if(mediaPlayer == null){
            mediaPlayer = MediaPlayer().apply {
                setDataSource(path)
                prepare()
                start()
            }
            // When playback ends on its own, the listener is told and the player is released, so
            // the next playSound call builds a new player.
            mediaPlayer?.setOnCompletionListener {
                onMediaStopListener.onMediaStop()
                releaseMediaPlayer()
            }
        } else {
            // Stop the current playback, then start the requested sound with a fresh player
            mediaPlayer?.let {
                it.stop()
                onMediaStopListener.onMediaStop()
                releaseMediaPlayer()
                // releaseMediaPlayer has just set mediaPlayer to null, so this call takes the
                // creation branch and recurses only once.
                playSound(path, onMediaStopListener)
            }
        }
    }

    fun releaseMediaPlayer(){
        mediaPlayer?.release()
        // Clearing the field is what lets playSound tell that no player exists.
        mediaPlayer = null
    }
}
