/*
 * Holds typed, final references to the views of the activity_main layout so callers don't do their
 * own id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves each required id under the root in a fixed order, then either builds the instance or
 * throws naming the first id it could not find. A caller holding an already inflated tree can call
 * bind directly, and getRoot returns the layout's top ConstraintLayout for the caller to place.
 */
package com.solderio.hearth.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderio.hearth.monitor.R;

/**
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after every lookup has returned a view.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnConsent;

  @NonNull
  public final TextView btnHowAppWorks;

  @NonNull
  public final TextView btnHowToRecord;

  @NonNull
  public final TextView btnMyRecordings;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final ConstraintLayout btnRecordHolder;

  @NonNull
  public final TextView btnRecordText;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final ImageView imageWoman;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textRecordTimer;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull ImageView background, @NonNull ImageView btnConsent,
      @NonNull TextView btnHowAppWorks, @NonNull TextView btnHowToRecord,
      @NonNull TextView btnMyRecordings, @NonNull ImageView btnRecord,
      @NonNull ConstraintLayout btnRecordHolder, @NonNull TextView btnRecordText,
      @NonNull ConstraintLayout contentHolder, @NonNull ImageView imageWoman,
      @NonNull ImageView logo, @NonNull TextView textRecordTimer, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.background = background;
    this.btnConsent = btnConsent;
    this.btnHowAppWorks = btnHowAppWorks;
    this.btnHowToRecord = btnHowToRecord;
    this.btnMyRecordings = btnMyRecordings;
    this.btnRecord = btnRecord;
    this.btnRecordHolder = btnRecordHolder;
    this.btnRecordText = btnRecordText;
    this.contentHolder = contentHolder;
    this.imageWoman = imageWoman;
    this.logo = logo;
    this.textRecordTimer = textRecordTimer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to the parent separately, so the value given to bind
    // is the layout's own root rather than the parent; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to the local's declared widget type. A view that exists under
   * the id but has a different class therefore fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported: if both logo and top_bar are absent, logo is
    // checked first, so the message names logo.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_consent;
      ImageView btnConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnConsent == null) {
        break missingId;
      }

      id = R.id.btn_how_app_works;
      TextView btnHowAppWorks = ViewBindings.findChildViewById(rootView, id);
      if (btnHowAppWorks == null) {
        break missingId;
      }

      id = R.id.btn_how_to_record;
      TextView btnHowToRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToRecord == null) {
        break missingId;
      }

      id = R.id.btn_my_recordings;
      TextView btnMyRecordings = ViewBindings.findChildViewById(rootView, id);
      if (btnMyRecordings == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record_holder;
      ConstraintLayout btnRecordHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordHolder == null) {
        break missingId;
      }

      id = R.id.btn_record_text;
      TextView btnRecordText = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordText == null) {
        break missingId;
      }

      id = R.id.content_holder;
      ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.image_woman;
      ImageView imageWoman = ViewBindings.findChildViewById(rootView, id);
      if (imageWoman == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text_record_timer;
      TextView textRecordTimer = ViewBindings.findChildViewById(rootView, id);
      if (textRecordTimer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast of rootView happens here, so a
      // layout whose root is not a ConstraintLayout throws ClassCastException at this point.
      return new ActivityMainBinding((ConstraintLayout) rootView, adViewContainer, background,
          btnConsent, btnHowAppWorks, btnHowToRecord, btnMyRecordings, btnRecord,
          btnRecordHolder, btnRecordText, contentHolder, imageWoman, logo, textRecordTimer,
          topBar);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so a missing
    // top_bar gives a message ending in :id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
