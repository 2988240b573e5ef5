/*
 * Holds typed, final references to the six required views of the dialog_how_app_works layout: the
 * ImageView btnClose, the ScrollView scrollParent and four text views. inflate builds the tree and
 * passes it to bind. bind checks the ids in order and throws with the resource name of the first
 * one missing; once all are found it constructs the binding. getRoot returns the layout's top
 * ConstraintLayout.
 */
package com.solderio.hearth.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderio.hearth.monitor.R;

public final class DialogHowAppWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ScrollView scrollParent;

  @NonNull
  public final TextView scrollText;

  @NonNull
  public final TextView tutorialNotice;

  @NonNull
  public final TextView tutorialText1;

  @NonNull
  public final TextView tutorialTitle;

  /**
   * Private, so instances are made only by bind, once every view has been found.
   */
  private DialogHowAppWorksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ScrollView scrollParent, @NonNull TextView scrollText,
      @NonNull TextView tutorialNotice, @NonNull TextView tutorialText1,
      @NonNull TextView tutorialTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.scrollParent = scrollParent;
    this.scrollText = scrollText;
    this.tutorialNotice = tutorialNotice;
    this.tutorialText1 = tutorialText1;
    this.tutorialTitle = tutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowAppWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowAppWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand so that bind receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_how_app_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Results are assigned to their declared types, so a view with a matching id but a different
   * class, such as scroll_parent not being a ScrollView, throws ClassCastException.
   */
  @NonNull
  public static DialogHowAppWorksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If tutorial_notice and tutorial_title are both absent, tutorial_notice is reported, because
    // lookups stop at the first failure.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      ScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.scroll_text;
      TextView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.tutorial_notice;
      TextView tutorialNotice = ViewBindings.findChildViewById(rootView, id);
      if (tutorialNotice == null) {
        break missingId;
      }

      id = R.id.tutorial_text_1;
      TextView tutorialText1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText1 == null) {
        break missingId;
      }

      id = R.id.tutorial_title;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // The cast of rootView happens only after all six lookups succeed, so a non-ConstraintLayout
      // root fails here with ClassCastException.
      return new DialogHowAppWorksBinding((ConstraintLayout) rootView, btnClose, scrollParent,
          scrollText, tutorialNotice, tutorialText1, tutorialTitle);
    }
    // getResourceName supplies the full package:id/entry name of the missing id, e.g. one ending
    // in :id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
