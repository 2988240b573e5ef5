/*
 * Edits a recorded sound with four effect values, then plays and saves it through native methods.
 * onCreate loads the native libraries, starts FMOD, stores the intent's file path in the view
 * model, and wires the views, seek bars, duration observer and banner before starting playback.
 * Each seek bar turns its progress into an effect value in the view model, and
 * fmodGetPropertyValue hands these values out by id. Saving runs the native save on a worker
 * thread, then opens ShareActivity from the main thread. The wentToShare and onStopCalled flags
 * let onResume restart playback after a share trip or a pause.
 */
package com.solderio.hearth.monitor.activityEdit;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.drarevel.admanager.core.AdManager;
import com.drarevel.admanager.core.provider.BannerSize;
import com.solderio.hearth.monitor.R;
import com.solderio.hearth.monitor.activityShare.ShareActivity;
import com.solderio.hearth.monitor.activityUtils.ActivityUtilsKt;
import com.solderio.hearth.monitor.activityUtils.BaseActivity;
import com.solderio.hearth.monitor.effects.Amplify;
import com.solderio.hearth.monitor.effects.Crystallize;
import com.solderio.hearth.monitor.effects.Depth;
import com.solderio.hearth.monitor.effects.Extraction;
import com.solderio.hearth.monitor.helpers.FileHelper;
import com.google.android.material.slider.Slider;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.fmod.FMOD;

public class EditJavaActivity extends BaseActivity {

  /**
   * The callback is enabled from the start, so it takes every back press. The activity finishes
   * only in the interstitial's completion callback, after playback has been stopped.
   */
  private final OnBackPressedCallback myOnBackPressedCallback =
      new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
          stopSound();
          // The completion callback has to return a value, so it returns null after finish().
          AdManager.INSTANCE.showInterstitial(EditJavaActivity.this, () -> {
            EditJavaActivity.this.finish();
            return null;
          });
        }
      };

  /**
   * Holds the file path, the effect values, and the playing, saving and navigation flags. Because
   * it comes from ViewModelProvider, it survives configuration changes.
   */
  private EditViewModel viewModel;
  private FrameLayout adViewContainer;
  private ImageView btnBack;
  private TextView btnSave;
  private TextView btnReset;
  private TextView timerText;
  private Slider soundSlider;
  private SeekBar seekCrystallize;
  private SeekBar seekExtraction;
  private SeekBar seekAmplify;
  private SeekBar seekDepth;
  /**
   * Each executor has a single thread, so play requests run one at a time in the order they were
   * submitted, as do stop and save requests. Play and stop run on separate threads and are not
   * ordered against each other.
   */
  ExecutorService playExecutor = Executors.newSingleThreadExecutor();
  ExecutorService stopExecutor = Executors.newSingleThreadExecutor();
  ExecutorService saveSoundExecutor = Executors.newSingleThreadExecutor();
  /**
   * Bound to the main looper, so the save task can start ShareActivity on the UI thread.
   */
  Handler saveSoundHandler = new Handler(Looper.getMainLooper());

  private Observer<Long> timerObserver;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_java);

    ActivityUtilsKt.applyTopBarInsets(findViewById(R.id.top_bar));
    ActivityUtilsKt.applyBottomContainerInsets(findViewById(R.id.content_holder));

    // Volume keys control the music stream
    setVolumeControlStream(AudioManager.STREAM_MUSIC);

    // A failed library load is only logged, and onCreate carries on to FMOD.init.
    try {
      System.loadLibrary("fmod");
      System.loadLibrary("example");
    } catch (UnsatisfiedLinkError e) {
      Log.e("FMOD_ERROR", "Cannot load FMOD", e);
    }
    FMOD.init(this);

    // Get the default OnBackPressedDispatcher for the Activity.
    OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();

    // Plug back press functionality
    onBackPressedDispatcher.addCallback(EditJavaActivity.this, myOnBackPressedCallback);

    viewModel = new ViewModelProvider(this).get(EditViewModel.class);

    String filePath = getIntent().getStringExtra("INTENT_PATH_KEY");

    // A missing extra becomes an empty path. setSoundDetails then skips the duration lookup but
    // still calls playSound.
    viewModel.setFilePath(Objects.requireNonNullElse(filePath, ""));

    // The order matters. Views must be looked up first, because setEffectSliders, setObservers and
    // setBanner all use the fields that initializeViews fills.
    initializeViews();
    setEffectSliders();
    setObservers();
    setSoundDetails();
    setBanner();
  }

  private void setBanner() {
    AdManager.INSTANCE.loadBanner(adViewContainer, BannerSize.ADAPTIVE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // wentToShare is checked before onStopCalled. Whichever flag is set is cleared before
    // playSound, so each share trip or pause restarts playback once.
    if (viewModel.getWentToShare()) {
      viewModel.setWentToShare(false);
      playSound();
    } else if (viewModel.getOnStopCalled()) {
      viewModel.setOnStopCalled(false);
      playSound();
    }
    AdManager.INSTANCE.resumeBanner();
  }

  @Override
  protected void onPause() {
    // Set before stopping, so the next onResume knows it should restart playback.
    viewModel.setOnStopCalled(true);
    stopSound();
    AdManager.INSTANCE.pauseBanner();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    AdManager.INSTANCE.removeBanner(adViewContainer);
    super.onDestroy();
  }

  private void initializeViews() {
    adViewContainer = findViewById(R.id.ad_view_container);

    btnBack = findViewById(R.id.btn_back);

    // onBackPressed goes through the dispatcher, so the button takes the same
    // stop-then-interstitial path as the system back gesture.
    btnBack.setOnClickListener(v -> EditJavaActivity.this.onBackPressed());

    btnSave = findViewById(R.id.btn_save);

    btnSave.setOnClickListener(v -> EditJavaActivity.this.saveSound());

    btnReset = findViewById(R.id.btn_reset);

    btnReset.setOnClickListener(v -> resetSeekValues());

    timerText = findViewById(R.id.timer_text);

    soundSlider = findViewById(R.id.sound_animation_slider);

    // The listener returns true and so consumes every touch. The slider then only shows progress
    // driven by the view model's timer and cannot be dragged.
    soundSlider.setOnTouchListener((v, event) -> true);

    seekCrystallize = findViewById(R.id.seek_crystallize);
    seekExtraction = findViewById(R.id.seek_extraction);
    seekAmplify = findViewById(R.id.seek_amplify);
    seekDepth = findViewById(R.id.seek_depth);
  }

  private void setObservers() {
    // Only a positive duration starts the timer. setSoundDetails sets 0 for an unknown or failed
    // duration, so the timer stays idle in that case.
    timerObserver = duration -> {
      if (duration > 0) {
        viewModel.startTimer(timerText, soundSlider);
      }
    };

    viewModel.getSoundDurationObservable().observe(EditJavaActivity.this, timerObserver);
  }

  private void setSoundDetails() {
    String filePath = viewModel.getFilePath();
    if (!filePath.isEmpty()) {
      // The lookup finishes asynchronously. A result of -1 means the duration is unknown and is
      // stored as 0, just like an exception from the lookup.
      FileHelper.INSTANCE.getRecordDuration(filePath).thenAccept(duration -> {
          if (!duration.equals(-1L)) {
            viewModel.setSoundDuration(duration);
          } else {
            viewModel.setSoundDuration(0L);
          }
        })
        .exceptionally(throwable -> {
          viewModel.setSoundDuration(0L);
          return null;
        });
    }
    // Runs whether or not the duration is known yet, and even when the path is empty.
    playSound();
  }

  private void resetAnimation() {
    // stopTimer touches views, so it runs on the UI thread. postValue can be called from any
    // thread.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        viewModel.stopTimer(timerText, soundSlider);
      }
    });
    viewModel.get_isPlaying().postValue(false);
  }


  private void resetSeekValues() {
    viewModel.resetFilterValues();
    // Progress is (value − min) / step, truncated by the int cast. For example, a value of 2.0
    // with min 0.0 and step 0.5 gives progress 4.
    int crystallizeProgress = (int) ((viewModel.getCrystallizeValue() -
      Crystallize.INSTANCE.getMinValue()) /
      Crystallize.INSTANCE.getSliderStep());
    // When the listeners are attached, setProgress triggers onProgressChanged, which converts the
    // progress back and stores the value again.
    seekCrystallize.setProgress(crystallizeProgress);

    int extractionProgress = (int) ((viewModel.getExtractionValue() -
      Extraction.INSTANCE.getMinValue()) /
      Extraction.INSTANCE.getSliderStep());
    seekExtraction.setProgress(extractionProgress);

    int amplifyProgress = (int) ((viewModel.getAmplifyValue() -
      Amplify.INSTANCE.getMinValue()) /
        Amplify.INSTANCE.getSliderStep());
    seekAmplify.setProgress(amplifyProgress);

    int depthProgress = (int) ((viewModel.getDepthValue() - Depth.INSTANCE.getMinValue()) /
      Depth.INSTANCE.getSliderStep());
    seekDepth.setProgress(depthProgress);
  }

  private void setEffectSliders() {

    // Runs before setMax and before the listeners are attached, so this first reset does not call
    // back into the view model setters.
    resetSeekValues();

    // The maximum comes from the effect's min, max and step, which ties the slider's range to that
    // effect's value range.
    seekCrystallize.setMax(
      viewModel.calculateSeekBarMaximum(
        Crystallize.INSTANCE.getMinValue(),
        Crystallize.INSTANCE.getMaxValue(),
        Crystallize.INSTANCE.getSliderStep()
      )
    );
    seekCrystallize.setOnSeekBarChangeListener(
      new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Every progress change is converted with this effect's min and step and stored through
          // decimalFormat, whether it came from the user or from setProgress. The fromUser flag is
          // ignored.
          float calculatedValue = viewModel.calculateValue(
            progress,
            Crystallize.INSTANCE.getMinValue(),
            Crystallize.INSTANCE.getSliderStep()
          );
          viewModel.setCrystallizeValue(
            viewModel.decimalFormat(calculatedValue)
          );
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      }
    );

    seekExtraction.setMax(
      viewModel.calculateSeekBarMaximum(
        Extraction.INSTANCE.getMinValue(),
        Extraction.INSTANCE.getMaxValue(),
        Extraction.INSTANCE.getSliderStep()
      )
    );
    seekExtraction.setOnSeekBarChangeListener(
      new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Same conversion as crystallize, using Extraction's min and step.
          float calculatedValue = viewModel.calculateValue(
            progress,
            Extraction.INSTANCE.getMinValue(),
            Extraction.INSTANCE.getSliderStep()
          );
          viewModel.setExtractionValue(
            viewModel.decimalFormat(calculatedValue)
          );
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
      }
    );

    seekAmplify.setMax(
      viewModel.calculateSeekBarMaximum(
        Amplify.INSTANCE.getMinValue(),
        Amplify.INSTANCE.getMaxValue(),
        Amplify.INSTANCE.getSliderStep()
      )
    );
    seekAmplify.setOnSeekBarChangeListener(
      new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Same conversion, using Amplify's min and step.
          float calculatedValue = viewModel.calculateValue(
            progress,
            Amplify.INSTANCE.getMinValue(),
            Amplify.INSTANCE.getSliderStep()
          );
          viewModel.setAmplifyValue(
            viewModel.decimalFormat(calculatedValue)
          );
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
      }
    );

    seekDepth.setMax(
      viewModel.calculateSeekBarMaximum(
        Depth.INSTANCE.getMinValue(),
        Depth.INSTANCE.getMaxValue(),
        Depth.INSTANCE.getSliderStep()
      )
    );
    seekDepth.setOnSeekBarChangeListener(
      new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Same conversion, using Depth's min and step.
          float calculatedValue = viewModel.calculateValue(
            progress,
            Depth.INSTANCE.getMinValue(),
            Depth.INSTANCE.getSliderStep()
          );
          viewModel.setDepthValue(
            viewModel.decimalFormat(calculatedValue)
          );
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      }
    );
  }

  private void playSound() {
    resetAnimation();
    // Native playback starts only when isPlaying is exactly false. A null value does not match
    // Boolean.FALSE, so nothing plays.
    if (Boolean.FALSE.equals(viewModel.get_isPlaying().getValue())) {
      playExecutor.execute(
        () -> fmodStartPlay(viewModel.getFilePath(), 44100)
      );
     viewModel.get_isPlaying().postValue(false);
    }
  }

  private void stopSound() {
    // Called directly here, because stopSound is reached from UI-thread callbacks such as onPause,
    // back press and the save click.
    viewModel.stopTimer(timerText, soundSlider);
    resetAnimation();
    // The native stop is queued only while isPlaying reads true.
    if (Boolean.TRUE.equals(viewModel.get_isPlaying().getValue())) {
      stopExecutor.execute(this::fmodStopPlay);
      viewModel.get_isPlaying().postValue(false);
    }
  }

  /**
   * The isSaving flag blocks a second save while one is running. It is cleared by fmodFinishSaving,
   * or here when the save fails.
   */
  private void saveSound() {
    if (!viewModel.isSaving()) {
      viewModel.setSaving(true);
      // Playback is stopped before the save task is queued.
      stopSound();
      saveSoundExecutor.execute(() -> {
        try {

          // The name and temp path are stored in the view model, so the main-thread post below
          // reads the same values the native save used.
          viewModel.setFinalFileName(FileHelper.INSTANCE.generateFinalSoundNameWithTimestamp());
          viewModel.setFinalFilePath(FileHelper.INSTANCE.tempFilePathWithEffect(this));
          // ShareActivity is opened only after fmodSaveEffect returns without throwing. A throw
          // skips the post and goes to the catch.
          fmodSaveEffect(viewModel.getFilePath(), viewModel.getFinalFilePath(), 44100);

          saveSoundHandler.post(() -> {
            // Set before starting ShareActivity, so onResume restarts playback when the user comes
            // back.
            viewModel.setWentToShare(true);
            Intent intent = new Intent(EditJavaActivity.this, ShareActivity.class);
            intent.putExtra("INTENT_FINAL_FILE_PATH_KEY", viewModel.getFinalFilePath());
            intent.putExtra("INTENT_FINAL_FILE_NAME_KEY", viewModel.getFinalFileName());
            EditJavaActivity.this.startActivity(intent);
          });

        } catch (Exception e) {
          // An exception with no message is logged as "Unknown error".
          Log.e("SaveSoundError", e.getMessage() != null ? e.getMessage() : "Unknown error");
          viewModel.setSaving(false);
        }
      });
    }
  }

  /*********************************************************
  native section
  *********************************************************/
  private native void fmodStartPlay(String filePath, float samplingRate);
  private native void fmodStopPlay();

  private native void fmodSaveEffect(String filePath, String newfilePath, float samplingRate);

  /**
   * Ignores the duration it receives. Duration updates reach the UI through fmodSoundStarted
   * instead.
   */
  void fmodSoundDurationUpdated(int duration) {}

  /**
   * postValue already dispatches to the main thread, so this only sets isPlaying to false.
   */
  void fmodSoundStoped() {
    // Update UI on the main thread
    runOnUiThread(
      () -> viewModel.get_isPlaying().postValue(false)
    );
  }

  /**
   * Stores the duration, then posts it to the observable, which fires timerObserver on the main
   * thread. Marking isPlaying true is what lets a later stopSound queue the native stop.
   */
  void fmodSoundStarted(int duration) {
    viewModel.setSoundDuration(duration);
    viewModel.get_soundDurationObservable().postValue((long) duration);
    viewModel.get_isPlaying().postValue(true);
  }

  /**
   * Both position getters return 0. fmodSoundLoopActive always returns true.
   */
  float fmodGetStartPosition() {
    return 0f;
  }

  float fmodGetEndPosition() {
    return 0f;
  }

  boolean fmodSoundLoopActive() {
    return true;
  }

  /**
   * Ids 0 to 3 map to crystallize, extraction, amplify and depth, the values set by the seek bars.
   * Any other id returns 0.
   */
  float fmodGetPropertyValue(int id) {
    if (id == 0) return viewModel.getCrystallizeValue();
    else if (id == 1) return viewModel.getExtractionValue();
    else if (id == 2) return viewModel.getAmplifyValue();
    else if (id == 3) return viewModel.getDepthValue();
    return 0f;
  }

  /**
   * Clears the saving flag that saveSound set, so another save can start.
   */
  void fmodFinishSaving() {
    viewModel.setSaving(false);
    Log.v("FMOD_TEST", "fmodFinishSaving");
  }

  /**
   * Logs every message from the native side with a fixed prefix.
   */
  void fmodLogText(String message) {
    Log.v("FMOD_TEST_A", "message: " + message);
  }
}
