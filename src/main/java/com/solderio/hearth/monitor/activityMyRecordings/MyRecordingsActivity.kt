/*
 * Lists saved recordings, switching between a list and an empty-state view based on the
 * ViewModel's LiveData, and handles the adapter's delete, share, play, stop and rename callbacks.
 * Playback state is shared through the adapter's recordingPlaying path, which is set when playback
 * starts and cleared to an empty string on stop, on media end and in onPause. Renaming opens only
 * after a rewarded ad closes, and back navigation passes through an interstitial before returning
 * to MainActivity. The banner is loaded in onCreate and then paused, resumed and removed with the
 * activity's lifecycle.
 */
package com.solderio.hearth.monitor.activityMyRecordings

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.drarevel.admanager.core.AdManager
import com.drarevel.admanager.core.provider.BannerSize
import com.solderio.hearth.monitor.activityMain.MainActivity
import com.solderio.hearth.monitor.activityUtils.applyBottomContainerInsets
import com.solderio.hearth.monitor.activityUtils.applyTopBarInsets
import com.solderio.hearth.monitor.activityUtils.BaseActivity
import com.solderio.hearth.monitor.adapters.MyRecordingsAdapter
import com.solderio.hearth.monitor.billing.EditSoundNameDialog
import com.solderio.hearth.monitor.databinding.ActivityMyRecordingsBinding
import com.solderio.hearth.monitor.helpers.FileHelper
import com.solderio.hearth.monitor.helpers.showRateDialogIfNeeded

import java.io.File
import java.util.ArrayList

class MyRecordingsActivity : BaseActivity(), MyRecordingsAdapter.IMyRecordingClick {

    /**
     * viewModels() scopes the ViewModel to this activity, so it outlives configuration changes
     * such as rotation.
     */
    private val viewModel: MyRecordingsViewModel by viewModels()

    private lateinit var binding: ActivityMyRecordingsBinding

    /**
     * The adapter receives this activity as its click listener for every row action.
     */
    private val myRecordingsAdapter = MyRecordingsAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyRecordingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topBar.applyTopBarInsets()
        binding.contentHolder.applyBottomContainerInsets()

        // Back presses are routed through myOnBackPressedCallback, which is enabled from creation.
        onBackPressedDispatcher.addCallback(this, myOnBackPressedCallback)

        setObservers()
        initViews()

        // The flag defaults to false when the launching intent lacks the extra, and it is stored
        // before showRateDialogIfNeeded runs.
        viewModel.shouldOpenRateDialog = intent.getBooleanExtra("INTENT_OPEN_RATE_KEY", false)
        viewModel.getRecordingFiles(this)

        showRateDialogIfNeeded(this)
        setBanner()
    }

    private fun setBanner() {
        AdManager.loadBanner(binding.adViewContainer, BannerSize.ADAPTIVE)
    }

    // Shows the list when there are recordings, otherwise the empty state
    private val myRecordingsObserver = Observer<ArrayList<String>> { list ->
        myRecordingsAdapter.recordingPaths = list

        if (list.size > 0){
            binding.recyclerMyRecordings.visibility = View.VISIBLE
            binding.myRecordingsEmptyList.visibility = View.GONE
        }
        else {
            binding.recyclerMyRecordings.visibility = View.GONE
            binding.myRecordingsEmptyList.visibility = View.VISIBLE
        }
    }

    private fun setObservers() {
        viewModel.myRecordings.observe(this, myRecordingsObserver)
    }

    private fun initViews() {
        binding.recyclerMyRecordings.apply {
            adapter = myRecordingsAdapter
            layoutManager = LinearLayoutManager(this@MyRecordingsActivity, LinearLayoutManager.VERTICAL, false)
        }

        binding.btnBack.setOnClickListener {
            goBack()
        }

        // Read once at setup; nothing in this activity refreshes it later.
        myRecordingsAdapter.isRewardedLoaded = AdManager.isRewardedReady()
    }

    private fun goBack() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP reuses an existing MainActivity and drops the activities above it, and finish
        // then closes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * A path that no longer exists leaves the list as it is; otherwise the list is reloaded from
     * storage after the delete attempt.
     */
    override fun recordingDelete(path: String) {
        val file = File(path)
        if (file.exists()) {
            file.delete()
            viewModel.getRecordingFiles(this)
        }
    }

    override fun recordingShare(path: String) {
        FileHelper.shareIntentAll(path, this)
    }

    override fun recordingPlay(path: String) {

        // The path is marked as playing before playback starts, and the listener below clears the
        // mark when the media stops.
        myRecordingsAdapter.recordingPlaying = path

        viewModel.playSound(path, object : IOnMediaStopListener{

            override fun onMediaStop() {
                myRecordingsAdapter.recordingPlaying = ""
            }

        })
    }

    override fun stopPlaying() {
        myRecordingsAdapter.recordingPlaying = ""
        viewModel.releaseMediaPlayer()
    }

    /**
     * renameRecording runs from onDismiss, so the rename dialog opens once the rewarded ad closes;
     * onReward does nothing, so the dialog opens on dismissal whether or not a reward was earned.
     */
    override fun editSoundName(path: String) {

        fun renameRecording() {
            val file = File(path)
            val currentName = FileHelper.getDisplayName(path)
            val editDialog = EditSoundNameDialog(
                this,
                currentName,
                object : EditSoundNameDialog.IEditSoundNameListener {

                    override fun onSave(newName: String) {
                        // A null result means the rename did not happen, and in that case the list
                        // is not reloaded.
                        val newAddress = FileHelper.renameRecording(path, newName)
                        if (newAddress != null) {
                            viewModel.getRecordingFiles(this@MyRecordingsActivity)
                        }
                    }

                }
            )
            editDialog.show()
        }

        AdManager.showRewarded(
            this@MyRecordingsActivity,
            onReward = {
            },
            onDismiss = {
                renameRecording()
            }
        )

    }

    /**
     * The player is released and the mark cleared before super, so no playback or playing row
     * carries over while the screen is paused.
     */
    override fun onPause() {
        viewModel.releaseMediaPlayer()
        myRecordingsAdapter.recordingPlaying = ""
        AdManager.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AdManager.resumeBanner()
    }

    override fun onDestroy() {
        // The banner is removed while the binding's container is still available, before
        // super.onDestroy.
        AdManager.removeBanner(binding.adViewContainer)
        super.onDestroy()
    }

    private val myOnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // goBack runs in the interstitial's completion lambda, so navigation waits until the
            // ad flow ends.
            AdManager.showInterstitial(this@MyRecordingsActivity) {
                goBack()
            }
        }
    }

}
