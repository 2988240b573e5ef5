/*
 * Holds typed, final references to the views of the activity_my_recordings layout, among them the
 * RecyclerView recyclerMyRecordings and the text view myRecordingsEmptyList. inflate builds the
 * tree and passes it to bind. bind checks eight ids under the root in declaration order, then
 * either constructs the binding or throws with the resource name of the first id not found.
 * getRoot returns the layout's top ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderio.hearth.monitor.R;

public final class ActivityMyRecordingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView myRecordingsEmptyList;

  @NonNull
  public final RecyclerView recyclerMyRecordings;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so callers receive instances only from bind, after every argument has been found
   * non-null.
   */
  private ActivityMyRecordingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView background,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout contentHolder,
      @NonNull TextView headerTitle, @NonNull TextView myRecordingsEmptyList,
      @NonNull RecyclerView recyclerMyRecordings, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.background = background;
    this.btnBack = btnBack;
    this.contentHolder = contentHolder;
    this.headerTitle = headerTitle;
    this.myRecordingsEmptyList = myRecordingsEmptyList;
    this.recyclerMyRecordings = recyclerMyRecordings;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root to the parent by hand, so bind receives the
    // layout root itself instead of the parent.
    View root = inflater.inflate(R.layout.activity_my_recordings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to the local's declared type, so a view present under an id but of
   * another class fails with ClassCastException instead of the missing-id error.
   */
  @NonNull
  public static ActivityMyRecordingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order matters only for the error: with btn_back and top_bar both absent, btn_back is the
    // one reported.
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

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.my_recordings_empty_list;
      TextView myRecordingsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (myRecordingsEmptyList == null) {
        break missingId;
      }

      id = R.id.recycler_my_recordings;
      RecyclerView recyclerMyRecordings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyRecordings == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All eight lookups succeeded; a layout whose root is not a ConstraintLayout fails here on
      // the cast with ClassCastException.
      return new ActivityMyRecordingsBinding((ConstraintLayout) rootView, adViewContainer,
          background, btnBack, contentHolder, headerTitle, myRecordingsEmptyList,
          recyclerMyRecordings, topBar);
    }
    // Converts the numeric id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
