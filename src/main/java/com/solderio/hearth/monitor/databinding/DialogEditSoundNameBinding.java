/*
 * Holds typed, final references to the five required views of the dialog_edit_sound_name layout,
 * including the EditText editSoundName and the btnSave and btnCancel text views. inflate builds
 * the tree and passes it to bind. bind checks the ids in order, then either constructs the binding
 * or throws with the first missing id's resource name. getRoot returns the layout's top
 * ConstraintLayout.
 */
package com.solderio.hearth.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderio.hearth.monitor.R;

public final class DialogEditSoundNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText editSoundName;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogEditSoundNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull ImageView dialogBg,
      @NonNull TextView dialogTitle, @NonNull EditText editSoundName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.dialogBg = dialogBg;
    this.dialogTitle = dialogTitle;
    this.editSoundName = editSoundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSoundNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSoundNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the value passed to bind the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_edit_sound_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to its declared type, so a view under one of these ids with
   * another class, for example edit_sound_name not being an EditText, throws ClassCastException.
   */
  @NonNull
  public static DialogEditSoundNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With btn_save and edit_sound_name both absent, btn_save is reported, because it is checked
    // first.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      ImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edit_sound_name;
      EditText editSoundName = ViewBindings.findChildViewById(rootView, id);
      if (editSoundName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast with ClassCastException after all
      // five lookups pass.
      return new DialogEditSoundNameBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          dialogBg, dialogTitle, editSoundName);
    }
    // Builds the message from the id's package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
