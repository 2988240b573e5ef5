/*
 * Holds typed references to the views of the activity_edit_java layout: the root ConstraintLayout,
 * the top bar, four seek bars with their labels, a playback slider with timer text, three buttons
 * and an ad container. inflate builds the view tree from the layout and hands it to bind. bind
 * looks up every child by id and constructs the binding only when all of them are present;
 * otherwise it throws NullPointerException naming the first missing id. The private constructor
 * only stores the references, so bind is the only way to get an instance.
 */
package com.solderio.hearth.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderio.hearth.monitor.R;
import com.google.android.material.slider.Slider;

public final class ActivityEditJavaBinding implements ViewBinding {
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
  public final TextView btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final TextView editTitle;

  /**
   * The same object as rootView, taken by casting the root view rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar seekAmplify;

  @NonNull
  public final SeekBar seekCrystallize;

  @NonNull
  public final SeekBar seekDepth;

  @NonNull
  public final SeekBar seekExtraction;

  @NonNull
  public final Slider soundAnimationSlider;

  @NonNull
  public final TextView textAmplify;

  @NonNull
  public final TextView textCrystallize;

  @NonNull
  public final TextView textDepth;

  @NonNull
  public final TextView textExtraction;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so instances exist only through bind, which has already checked that every view
   * argument is non-null.
   */
  private ActivityEditJavaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout amplitudeHolder,
      @NonNull ImageView background, @NonNull ImageView btnBack, @NonNull TextView btnReset,
      @NonNull TextView btnSave, @NonNull ConstraintLayout contentHolder,
      @NonNull TextView editTitle, @NonNull ConstraintLayout root, @NonNull SeekBar seekAmplify,
      @NonNull SeekBar seekCrystallize, @NonNull SeekBar seekDepth, @NonNull SeekBar seekExtraction,
      @NonNull Slider soundAnimationSlider, @NonNull TextView textAmplify,
      @NonNull TextView textCrystallize, @NonNull TextView textDepth, @NonNull TextView textExtraction,
      @NonNull TextView timerText, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.amplitudeHolder = amplitudeHolder;
    this.background = background;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.contentHolder = contentHolder;
    this.editTitle = editTitle;
    this.root = root;
    this.seekAmplify = seekAmplify;
    this.seekCrystallize = seekCrystallize;
    this.seekDepth = seekDepth;
    this.seekExtraction = seekExtraction;
    this.soundAnimationSlider = soundAnimationSlider;
    this.textAmplify = textAmplify;
    this.textCrystallize = textCrystallize;
    this.textDepth = textDepth;
    this.textExtraction = textExtraction;
    this.timerText = timerText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditJavaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params
    // by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditJavaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent, when one is given, so the root's layout params match the
    // parent's type. The inflater never attaches the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_edit_java, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // There is no null check here, because bind throws if any required view is absent from the
    // inflated layout.
    return bind(root);
  }

  @NonNull
  public static ActivityEditJavaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // A break skips the constructor call and falls through to the error below. The checks run in a
    // fixed order, so if both btn_reset and timer_text were absent, the message would name only
    // btn_reset.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches the views under rootView and returns null when none has the id.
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

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content_holder;
      ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.seek_amplify;
      SeekBar seekAmplify = ViewBindings.findChildViewById(rootView, id);
      if (seekAmplify == null) {
        break missingId;
      }

      id = R.id.seek_crystallize;
      SeekBar seekCrystallize = ViewBindings.findChildViewById(rootView, id);
      if (seekCrystallize == null) {
        break missingId;
      }

      id = R.id.seek_depth;
      SeekBar seekDepth = ViewBindings.findChildViewById(rootView, id);
      if (seekDepth == null) {
        break missingId;
      }

      id = R.id.seek_extraction;
      SeekBar seekExtraction = ViewBindings.findChildViewById(rootView, id);
      if (seekExtraction == null) {
        break missingId;
      }

      id = R.id.sound_animation_slider;
      Slider soundAnimationSlider = ViewBindings.findChildViewById(rootView, id);
      if (soundAnimationSlider == null) {
        break missingId;
      }

      id = R.id.text_amplify;
      TextView textAmplify = ViewBindings.findChildViewById(rootView, id);
      if (textAmplify == null) {
        break missingId;
      }

      id = R.id.text_crystallize;
      TextView textCrystallize = ViewBindings.findChildViewById(rootView, id);
      if (textCrystallize == null) {
        break missingId;
      }

      id = R.id.text_depth;
      TextView textDepth = ViewBindings.findChildViewById(rootView, id);
      if (textDepth == null) {
        break missingId;
      }

      id = R.id.text_extraction;
      TextView textExtraction = ViewBindings.findChildViewById(rootView, id);
      if (textExtraction == null) {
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

      // rootView and root are the same object, passed twice so that both the private rootView
      // field and the public root field are filled.
      return new ActivityEditJavaBinding((ConstraintLayout) rootView, adViewContainer,
          amplitudeHolder, background, btnBack, btnReset, btnSave, contentHolder, editTitle, root,
          seekAmplify, seekCrystallize, seekDepth, seekExtraction, soundAnimationSlider,
          textAmplify, textCrystallize, textDepth, textExtraction, timerText, topBar);
    }
    // getResourceName gives the full package:type/name form, ending for example in :id/btn_reset,
    // so the message names the view instead of giving its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
