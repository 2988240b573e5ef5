/*
 * Gives callers typed, non-null references to the six child views of the item_my_recordings
 * layout, two text views and four image views, and to its ConstraintLayout root. Callers either
 * inflate a new row, which inflates the layout and then calls bind on its root, or call bind
 * directly on an existing view. bind looks up each child by id and returns a binding only if all
 * of them are present. Otherwise it throws a NullPointerException naming the first id it did not
 * find.
 */
package com.solderio.hearth.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderio.hearth.monitor.R;

public final class ItemMyRecordingsBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recordingDateTime;

  @NonNull
  public final ImageView recordingDelete;

  @NonNull
  public final ImageView recordingEdit;

  @NonNull
  public final ImageView recordingPlay;

  @NonNull
  public final ImageView recordingShare;

  @NonNull
  public final TextView recordingTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemMyRecordingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recordingDateTime, @NonNull ImageView recordingDelete,
      @NonNull ImageView recordingEdit, @NonNull ImageView recordingPlay,
      @NonNull ImageView recordingShare, @NonNull TextView recordingTitle) {
    this.rootView = rootView;
    this.recordingDateTime = recordingDateTime;
    this.recordingDelete = recordingDelete;
    this.recordingEdit = recordingEdit;
    this.recordingPlay = recordingPlay;
    this.recordingShare = recordingShare;
    this.recordingTitle = recordingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always inflating with attachment off gives the root layout params
    // from that parent but leaves it detached. The inflater therefore returns the row root itself,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_my_recordings, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRecordingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as the common failure path: a break on any missing view skips the return
    // and reaches the throw below. id is set just before each lookup so it names the view that
    // failed.
    missingId: {
      id = R.id.recording_date_time;
      TextView recordingDateTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingDateTime == null) {
        break missingId;
      }

      // Order matters only for the error message. If recording_delete and recording_share are both
      // absent, the block exits at recording_delete and reports that one.
      id = R.id.recording_delete;
      ImageView recordingDelete = ViewBindings.findChildViewById(rootView, id);
      if (recordingDelete == null) {
        break missingId;
      }

      id = R.id.recording_edit;
      ImageView recordingEdit = ViewBindings.findChildViewById(rootView, id);
      if (recordingEdit == null) {
        break missingId;
      }

      id = R.id.recording_play;
      ImageView recordingPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordingPlay == null) {
        break missingId;
      }

      id = R.id.recording_share;
      ImageView recordingShare = ViewBindings.findChildViewById(rootView, id);
      if (recordingShare == null) {
        break missingId;
      }

      id = R.id.recording_title;
      TextView recordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordingTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException after all
      // six lookups have passed.
      return new ItemMyRecordingsBinding((ConstraintLayout) rootView, recordingDateTime,
          recordingDelete, recordingEdit, recordingPlay, recordingShare, recordingTitle);
    }
    // Converts the failing integer id into its package:id/name resource name so the exception
    // message reads as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
