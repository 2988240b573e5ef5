/*
 * Holds typed, final references to the views of the activity_share layout, including a Material
 * Slider and the RelativeLayout amplitudeHolder. inflate builds the tree and passes it to bind.
 * bind resolves fourteen ids under the root in a fixed order, throws naming the first one missing,
 * and otherwise builds the binding. The layout root is also exposed as the public field root, the
 * same object that getRoot returns.
 */
package com.solderio.hearth.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderio.hearth.monitor.R;
import com.google.android.material.slider.Slider;

/**
 * Every public field is non-null once an instance exists, since the constructor runs only after
 * all lookups succeed.
 */
public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout amplitudeHolder;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final TextView newRecording;

  /**
   * Never looked up by id. bind takes it from the cast root view, so it can never be the cause of
   * a missing-view error.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView saveToPhone;

  @NonNull
  public final TextView saveToRecordings;

  @NonNull
  public final TextView shareAll;

  @NonNull
  public final ImageView shareLogo;

  @NonNull
  public final Slider soundAnimationSlider;

  @NonNull
  public final ImageView soundBg;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so instances come only from bind with every argument already checked.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout amplitudeHolder,
      @NonNull ImageView background, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout contentHolder, @NonNull TextView newRecording,
      @NonNull ConstraintLayout root, @NonNull TextView saveToPhone,
      @NonNull TextView saveToRecordings, @NonNull TextView shareAll, @NonNull ImageView shareLogo,
      @NonNull Slider soundAnimationSlider, @NonNull ImageView soundBg,
      @NonNull TextView timerText, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.amplitudeHolder = amplitudeHolder;
    this.background = background;
    this.btnBack = btnBack;
    this.contentHolder = contentHolder;
    this.newRecording = newRecording;
    this.root = root;
    this.saveToPhone = saveToPhone;
    this.saveToRecordings = saveToRecordings;
    this.shareAll = shareAll;
    this.shareLogo = shareLogo;
    this.soundAnimationSlider = soundAnimationSlider;
    this.soundBg = soundBg;
    this.timerText = timerText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind gets the layout root rather than the parent the
    // inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to the local's declared type, including Slider from the
   * Material library. A view found under an id but of another class fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first failing id in this order is the one reported; for example, with both share_logo
    // and top_bar absent, the message names share_logo.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.amplitude_holder;
      RelativeLayout amplitudeHolder = ViewBindings.findChildViewById(rootView, id);
      if (amplitudeHolder == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.content_holder;
      ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.new_recording;
      TextView newRecording = ViewBindings.findChildViewById(rootView, id);
      if (newRecording == null) {
        break missingId;
      }

      // The cast sits among the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here only if the first six views were found; otherwise the missing view
      // is reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.save_to_phone;
      TextView saveToPhone = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhone == null) {
        break missingId;
      }

      id = R.id.save_to_recordings;
      TextView saveToRecordings = ViewBindings.findChildViewById(rootView, id);
      if (saveToRecordings == null) {
        break missingId;
      }

      id = R.id.share_all;
      TextView shareAll = ViewBindings.findChildViewById(rootView, id);
      if (shareAll == null) {
        break missingId;
      }

      id = R.id.share_logo;
      ImageView shareLogo = ViewBindings.findChildViewById(rootView, id);
      if (shareLogo == null) {
        break missingId;
      }

      id = R.id.sound_animation_slider;
      Slider soundAnimationSlider = ViewBindings.findChildViewById(rootView, id);
      if (soundAnimationSlider == null) {
        break missingId;
      }

      id = R.id.sound_bg;
      ImageView soundBg = ViewBindings.findChildViewById(rootView, id);
      if (soundBg == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // root is passed twice: once as the private rootView behind getRoot and once as the public
      // root field.
      return new ActivityShareBinding(root, adViewContainer, amplitudeHolder, background, btnBack,
          contentHolder, newRecording, root, saveToPhone, saveToRecordings, shareAll, shareLogo,
          soundAnimationSlider, soundBg, timerText, topBar);
    }
    // getResourceName gives the id's full package:id/entry name, so a missing timer_text yields a
    // message ending in :id/timer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
