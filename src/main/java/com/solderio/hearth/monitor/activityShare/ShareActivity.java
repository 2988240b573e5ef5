/*
 * Plays a finished recording on a loop and offers three actions on it: sharing it, copying it to a
 * public folder, or copying it into the app's recordings, with ad banners and interstitials around
 * those actions. The file path and name come from the launching intent and are stored in
 * ShareViewModel, which also holds the sound duration, the playing flag and two resume flags
 * across the lifecycle. onCreate sets up the view model before wiring views, because every click
 * handler and playback step reads it. Playback starts in onCreate, stops in onPause and is
 * restarted in onResume when the pause flag was set. A positive duration on the view model's
 * observable starts the timer text and slider, and every stop resets them.
 */
package com.solderio.hearth.monitor.activityShare;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.drarevel.admanager.core.AdManager;
import com.drarevel.admanager.core.provider.BannerSize;
import com.drarevel.analytics.EventFunctions;
import com.drarevel.analytics.SaveSharePage;
import com.drarevel.analytics.SaveSound;
import com.solderio.hearth.monitor.R;
import com.solderio.hearth.monitor.activityMain.MainActivity;
import com.solderio.hearth.monitor.activityMyRecordings.MyRecordingsActivity;
import com.solderio.hearth.monitor.activityUtils.ActivityUtilsKt;
import com.solderio.hearth.monitor.activityUtils.BaseActivity;
import com.solderio.hearth.monitor.helpers.FileHelper;
import com.google.android.material.slider.Slider;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

public class ShareActivity extends BaseActivity {

    /**
     * A single player reused for every replay; it is created lazily in playSound and released only
     * in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private FrameLayout adViewContainer;
    private TextView btnShareAll;
    private TextView btnSaveToPhone;
    private TextView btnSaveToMyRecordings;
    private Slider soundSlider;
    private Observer<Long> timerObserver;
    private TextView timerText;
    private ShareViewModel viewModel;

    /**
     * Enabled from construction, so it intercepts every back press, including the top-bar back
     * button. Playback is stopped first, and the activity finishes only inside the interstitial's
     * completion callback.
     */
    private final OnBackPressedCallback myOnBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            stopSound();
            AdManager.INSTANCE.showInterstitial(ShareActivity.this, () -> {
                finish();
                return null;
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);

        View topBar = findViewById(R.id.top_bar);
        View contentHolder = findViewById(R.id.content_holder);

        ActivityUtilsKt.applyTopBarInsets(topBar);
        ActivityUtilsKt.applyBottomContainerInsets(contentHolder);

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        onBackPressedDispatcher.addCallback(this, myOnBackPressedCallback);

        viewModel = new ViewModelProvider(this).get(ShareViewModel.class);
        Intent intent = getIntent();
        // requireNonNull makes a launch without either extra fail here with NullPointerException,
        // instead of later in MediaPlayer or in the copy helpers.
        viewModel.setFilePath(Objects.requireNonNull(intent.getStringExtra("INTENT_FINAL_FILE_PATH_KEY")));
        viewModel.setFileName(Objects.requireNonNull(intent.getStringExtra("INTENT_FINAL_FILE_NAME_KEY")));

        // initViews must run before setObservers and setSoundDetails, since the timer and playback
        // code use timerText and soundSlider, which are assigned there.
        initViews();
        setObservers();

        setSoundDetails();

        setBanner();
    }

    private void setBanner() {
        AdManager.INSTANCE.loadBanner(adViewContainer, BannerSize.ADAPTIVE);
    }

    @Override
    protected void onPause() {
        // The flag tells onResume that playback was stopped here and must be restarted. It lives
        // in the view model, so a recreated activity still sees it.
        viewModel.setOnStopCalled(true);
        stopSound();
        AdManager.INSTANCE.pauseBanner();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (viewModel.getOnStopCalled()) {
            // Clearing the flag before playing means a later resume with no pause in between skips
            // playSound.
            viewModel.setOnStopCalled(false);

            try {
                playSound();
            } catch (IOException e) {
                // onResume cannot declare IOException, so a recording that fails to load is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }

        AdManager.INSTANCE.resumeBanner();

        // The flag is consumed once: it is cleared before the interstitial so a later resume does
        // not show a second ad. Nothing runs after the ad closes.
        if (viewModel.getResumeFromShare()) {
            viewModel.setResumeFromShare(false);
            AdManager.INSTANCE.showInterstitial(this, () -> null);
        }
    }

    private void initViews() {
        adViewContainer = findViewById(R.id.ad_view_container);

        // top bar
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> {
            EventFunctions.INSTANCE.logSaveShareEvent(SaveSharePage.param_option_back);
            onBackPressed();
        });

        TextView btnNewRecording = findViewById(R.id.new_recording);
        btnNewRecording.setOnClickListener(v -> {
            EventFunctions.INSTANCE.logSaveShareEvent(SaveSharePage.param_option_new_recording);
            goToMainActivity();
        });

        timerText = findViewById(R.id.timer_text);
        soundSlider = findViewById(R.id.sound_animation_slider);
        // Returning true consumes every touch, so the user cannot drag the slider; it only mirrors
        // playback progress driven by the view model's timer.
        soundSlider.setOnTouchListener((view, event) -> true);

        btnShareAll = findViewById(R.id.share_all);
        btnSaveToPhone = findViewById(R.id.save_to_phone);
        btnSaveToMyRecordings = findViewById(R.id.save_to_recordings);

        // initialize button logic
        btnShareAll.setOnClickListener(v -> {
            EventFunctions.INSTANCE.logSaveShareEvent(SaveSharePage.param_option_share);
            viewModel.shareAll(this);
        });

        btnSaveToPhone.setOnClickListener(v -> {
            EventFunctions.INSTANCE.logSaveShareEvent(SaveSharePage.param_option_save_to_phone);
            // The completion callback runs after the copy. The duration logged is whatever the
            // view model holds at that moment, as stored by setSoundDetails or playSound.
            FileHelper.INSTANCE.copyFileToPublicDirectory(this, viewModel.getFilePath(), viewModel.getFileName(), () -> {
                toastSavedToPhone();
                viewModel.checkForRateDialog(this);
                viewModel.increaseNumberOfSavedSounds(this);
                EventFunctions.INSTANCE.logSaveSoundEvent(SaveSound.param_option_save_to_phone, viewModel.getFileName(), viewModel.getSoundDuration());
                return null;
            });
        });

        // Unlike saving to the phone, this path does no rate-dialog check here; instead
        // toastSavedToMyRecordings passes INTENT_OPEN_RATE_KEY to MyRecordingsActivity.
        btnSaveToMyRecordings.setOnClickListener(v -> {
            EventFunctions.INSTANCE.logSaveShareEvent(SaveSharePage.param_option_save_to_my_recordings);
            FileHelper.INSTANCE.copyFileToMyCollections(this, viewModel.getFilePath(), viewModel.getFileName(), () -> {
                toastSavedToMyRecordings();
                viewModel.increaseNumberOfSavedSounds(this);
                EventFunctions.INSTANCE.logSaveSoundEvent(SaveSound.param_option_save_to_my_recordings, viewModel.getFileName(), viewModel.getSoundDuration());
                return null;
            });
        });
    }

    private void toastSavedToPhone() {
        // The toast appears only inside the interstitial's completion callback, after the ad has
        // been handled.
        AdManager.INSTANCE.showInterstitial(this, () -> {
            Toast.makeText(ShareActivity.this, R.string.save_finished_phone, Toast.LENGTH_SHORT).show();
            return null;
        });
    }

    private void toastSavedToMyRecordings() {
        // stop sound, show toast and go to MyRecordingsActivity
        stopSound();
        Toast.makeText(ShareActivity.this, R.string.save_finished_my_recordings, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(ShareActivity.this, MyRecordingsActivity.class);
        intent.putExtra("INTENT_OPEN_RATE_KEY", true);
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so back from
        // MyRecordingsActivity does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void setSoundDetails() {
        String path = viewModel.getFilePath();

        // An empty path skips only the duration lookup; playback below still runs with that same
        // path.
        if (!path.isEmpty()) {
            CompletableFuture<Long> futureDuration = FileHelper.INSTANCE.getRecordDuration(path);
            // thenAccept runs on the thread that completes the future, or right away if the future
            // is already done. A result of -1 and any exception both map to a duration of 0.
            futureDuration.thenAccept(duration -> {
                if (duration != -1L) {
                    viewModel.setSoundDuration(duration);
                } else {
                    viewModel.setSoundDuration(0L);
                }
            }).exceptionally(e -> {
                viewModel.setSoundDuration(0L);
                return null;
            });
        }

        // start playback of the recording
        try {
            playSound();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void resetAnimation() {
        // stopTimer touches views, so it runs on the UI thread; runOnUiThread runs it at once when
        // already on that thread. postValue can be called from any thread, but observers see false
        // only on a later main-loop pass.
        runOnUiThread(() -> {
            viewModel.stopTimer(timerText, soundSlider);
        });
        viewModel.get_isPlaying().postValue(false);
    }

    private void setObservers() {
        timerObserver = duration -> {
            // A zero or negative duration leaves the timer and slider stopped.
            if (duration > 0) {
                viewModel.startTimer(timerText, soundSlider);
            }
        };
        viewModel.getSoundDurationObservable().observe(this, timerObserver);
    }


    private void playSound() throws IOException {
        // Any running timer is stopped first, before the duration update below can start a new
        // one.
        resetAnimation();

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        // A player that is already playing is left untouched, so repeated calls do not restart the
        // sound.
        if (!mediaPlayer.isPlaying()) {
            // reset returns the player to its idle state, which setDataSource requires after an
            // earlier stop or prepare.
            mediaPlayer.reset();
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(viewModel.getFilePath());
            // prepare is synchronous and blocks the UI thread until the file is ready; it throws
            // IOException for a file that cannot be read.
            mediaPlayer.prepare();

            // The player's duration, in milliseconds, replaces any value setSoundDetails stored
            // from the file lookup.
            long duration = mediaPlayer.getDuration();
            viewModel.setSoundDuration(duration);
            viewModel.get_soundDurationObservable().postValue(duration);

            mediaPlayer.setOnPreparedListener(player -> {
                mediaPlayer.start();
            });
        }
    }

    private void stopSound() {
        resetAnimation();
        // stop leaves the player in a stopped state, which is why playSound resets it before
        // loading the file again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Stop playback if MediaPlayer is currently playing
            mediaPlayer.stop();
        }
    }

    private void goToMainActivity() {
        stopSound();
        Intent main = new Intent(ShareActivity.this, MainActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main);
    }

    @Override
    protected void onDestroy() {
        // The player is still null if playSound never got past its first step. release frees the
        // player's native resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // removeBanner pairs with loadBanner in setBanner and runs before super.onDestroy.
        AdManager.INSTANCE.removeBanner(adViewContainer);
        super.onDestroy();
    }
}
