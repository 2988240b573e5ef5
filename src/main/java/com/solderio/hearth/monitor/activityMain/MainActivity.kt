/*
 * Drives the recording screen from one MainViewModel. The record button either stops a running
 * recording or checks RECORD_AUDIO, and a permission granted by the check or by the system prompt
 * goes through startRecordingFlow, which may show the how-the-app-works dialog first and start
 * recording when it closes. The recorder, output path, timer and recording state live in the view
 * model, and an observer on isRecording swaps the button's image and text. The banner is loaded
 * once in onCreate, then paused, resumed and destroyed with the activity's lifecycle through
 * AdManager.
 */
package com.solderio.hearth.monitor.activityMain

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.drarevel.admanager.core.AdManager
import com.drarevel.admanager.core.provider.BannerSize
import com.drarevel.analytics.EventFunctions
import com.drarevel.analytics.MainPage
import com.solderio.hearth.monitor.R
import com.solderio.hearth.monitor.activityEdit.EditJavaActivity
import com.solderio.hearth.monitor.activityMyRecordings.MyRecordingsActivity
import com.solderio.hearth.monitor.activityUtils.BaseActivity
import com.solderio.hearth.monitor.activityUtils.applyBottomContainerInsets
import com.solderio.hearth.monitor.activityUtils.applyTopBarInsets
import com.solderio.hearth.monitor.databinding.ActivityMainBinding
import com.solderio.hearth.monitor.databinding.DialogHowAppWorksBinding
import com.solderio.hearth.monitor.databinding.DialogPermissionBinding
import com.solderio.hearth.monitor.databinding.DialogTutorialBinding
import com.solderio.hearth.monitor.helpers.FileHelper
import com.solderio.hearth.monitor.helpers.isFirstTimeInApp
import com.solderio.hearth.monitor.recorder.ExtAudioRecorderJava

import java.io.IOException

/**
 * The launcher screen: records the heartbeat and leads to the tutorial dialogs and the saved
 * recordings.
 */
class MainActivity : BaseActivity() {

    private val viewModel: MainViewModel by viewModels()

    private lateinit var binding: ActivityMainBinding

    /**
     * The binding must exist before setObservers, initViews and setBanner, since all three reach
     * views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topBar.applyTopBarInsets()
        binding.contentHolder.applyBottomContainerInsets()

        viewModel.checkInternetConnection(this)
        setObservers()
        initViews()
        setBanner()
    }

    private fun setBanner() {
        // AdManager skips this with a log when its provider isn't initialized yet, and nothing
        // here asks again, so the container then stays empty for this activity's life.
        AdManager.loadBanner(binding.adViewContainer, BannerSize.ADAPTIVE)
    }

    private fun setObservers() {
        // With this activity as owner, the button follows _isRecording, which startRecording and
        // stopRecording set; the click handler reads the same value to choose stop or start.
        viewModel.isRecording.observe(this) { recording ->
            binding.btnRecord.setImageResource(if (recording) R.drawable.record_btn_recording else R.drawable.record_btn)
            binding.btnRecordText.setText(if (recording) R.string.tap_to_stop else R.string.tap_to_record)
        }
    }

    private fun initViews() {
        binding.btnRecord.setOnClickListener {
            if (viewModel.isRecording.value == true) {
                stopRecording()
            } else {
                EventFunctions.logMainPageEvent(isFirstTimeInApp(), MainPage.param_option_start_recording)
                checkAudioPermission()
            }
        }

        binding.btnHowToRecord.setOnClickListener {
            EventFunctions.logMainPageEvent(isFirstTimeInApp(), MainPage.param_option_how_to_record)
            val dialogBinding = DialogTutorialBinding.inflate(layoutInflater)
            showDialog(dialogBinding.root, dialogBinding.btnClose)
        }

        binding.btnHowAppWorks.setOnClickListener {
            EventFunctions.logMainPageEvent(isFirstTimeInApp(), MainPage.param_option_how_the_app_works)
            showHowAppWorksDialog()
        }

        binding.btnMyRecordings.setOnClickListener {
            EventFunctions.logMainPageEvent(isFirstTimeInApp(), MainPage.param_option_my_recordings)
            startActivity(Intent(this, MyRecordingsActivity::class.java))
        }
    }

    /**
     * Shows content in a dialog that closeButton dismisses.
     */
    private fun showDialog(content: View, closeButton: View): Dialog =
        Dialog(this).apply {
            setContentView(content)
            closeButton.setOnClickListener { dismiss() }
            show()
        }

    private fun checkAudioPermission() {
        // Checked on every tap, so a permission revoked in settings is caught before the next
        // recording.
        viewModel.audioPermissionGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        if (viewModel.audioPermissionGranted) {
            startRecordingFlow()
        } else {
            // The rationale comes first; the system asks only after OK.
            val dialogBinding = DialogPermissionBinding.inflate(layoutInflater)
            dialogBinding.dialogMessage.setText(R.string.record_audio_permission_rationale)
            // Cancel only dismisses the dialog: no request is made and nothing records.
            val dialog = showDialog(dialogBinding.root, dialogBinding.btnCancel)
            dialogBinding.btnOk.setOnClickListener {
                dialog.dismiss()
                ActivityCompat.requestPermissions(this, viewModel.audioPermissionList, viewModel.AUDIO_PERMISSION_REQUEST)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is handled; an empty grantResults, as when the prompt is
        // cancelled, counts as denied, and a denial ends the flow silently.
        if (requestCode == viewModel.AUDIO_PERMISSION_REQUEST) {
            viewModel.audioPermissionGranted =
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (viewModel.audioPermissionGranted) {
                startRecordingFlow()
            }
        }
    }

    /**
     * The first time, the how-the-app-works dialog comes first and recording starts when it
     * closes.
     */
    private fun startRecordingFlow() {
        // recordAfterHowAppWorks is set before the dialog shows, so its dismiss listener knows
        // this showing should lead to a recording.
        viewModel.showHowTheAppWorksFirstTime(
            this,
            showDialog = {
                viewModel.recordAfterHowAppWorks = true
                showHowAppWorksDialog()
            },
            startRecording = { startRecording() }
        )
    }

    private fun showHowAppWorksDialog() {
        val dialogBinding = DialogHowAppWorksBinding.inflate(layoutInflater)
        showDialog(dialogBinding.root, dialogBinding.btnClose).setOnDismissListener {
            // The flag is cleared before recording, so a later showing opened from btnHowAppWorks
            // only closes.
            if (viewModel.recordAfterHowAppWorks) {
                viewModel.recordAfterHowAppWorks = false
                startRecording()
            }
        }
    }

    private fun startRecording() {
        // Each recording gets a fresh file name; the path stays in the view model for
        // stopRecording to pass on.
        viewModel.path = FileHelper.createBaseSoundFileName(this).absolutePath
        val recorder = ExtAudioRecorderJava(viewModel.path)
        try {
            // start truncates the file and writes the WAV header first; if it throws, the recorder
            // isn't stored and the state stays false, so the button still offers to record.
            recorder.start()
        } catch (e: IOException) {
            Log.e("RECORD_TEST", "Cannot record to ${viewModel.path}", e)
            return
        }
        viewModel.javaExtAudioRecorder = recorder
        viewModel._isRecording.value = true
        viewModel.startTimer(binding.textRecordTimer)
    }

    private fun stopRecording() {
        // stop joins the reading thread, so the header holds the final sizes before
        // EditJavaActivity opens the file.
        viewModel.javaExtAudioRecorder?.stop()
        viewModel.javaExtAudioRecorder = null
        viewModel.stopTimer(binding.textRecordTimer)
        viewModel._isRecording.value = false

        val intent = Intent(this, EditJavaActivity::class.java)
        // EditJavaActivity reads the recording's path under this key.
        intent.putExtra("INTENT_PATH_KEY", viewModel.path)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        AdManager.resumeBanner()
    }

    override fun onPause() {
        // The banner is paused before super.onPause, mirroring resume after super.onResume.
        AdManager.pauseBanner()
        super.onPause()
    }

    override fun onDestroy() {
        // Removing destroys the banner and drops AdManager's entry keyed by this container, which
        // otherwise keeps holding the view.
        AdManager.removeBanner(binding.adViewContainer)
        super.onDestroy()
    }
}
