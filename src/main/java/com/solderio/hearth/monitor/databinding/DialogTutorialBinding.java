/*
 * Gives callers typed, non-null references to the ten child views of the dialog_tutorial layout,
 * among them a ScrollView, and to its ConstraintLayout root. inflate builds the layout without
 * attaching it through the inflater, adds it to the parent itself when asked, and passes the root
 * to bind. bind looks up every child by id in a fixed order; the first one missing stops the
 * search and raises a NullPointerException naming its resource. Only after every lookup succeeds
 * does the private constructor store the references, so a returned binding never holds a null
 * field.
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

public final class DialogTutorialBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ScrollView scrollParent;

  @NonNull
  public final TextView scrollText;

  @NonNull
  public final ImageView tutorialImage1;

  @NonNull
  public final ImageView tutorialImage2;

  @NonNull
  public final ImageView tutorialImage3;

  @NonNull
  public final TextView tutorialText1;

  @NonNull
  public final TextView tutorialText2;

  @NonNull
  public final TextView tutorialText3;

  @NonNull
  public final TextView tutorialTitle;

  /**
   * Private, so instances only come from bind, after each argument has been checked against null.
   */
  private DialogTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ScrollView scrollParent, @NonNull TextView scrollText,
      @NonNull ImageView tutorialImage1, @NonNull ImageView tutorialImage2,
      @NonNull ImageView tutorialImage3, @NonNull TextView tutorialText1,
      @NonNull TextView tutorialText2, @NonNull TextView tutorialText3,
      @NonNull TextView tutorialTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.scrollParent = scrollParent;
    this.scrollText = scrollText;
    this.tutorialImage1 = tutorialImage1;
    this.tutorialImage2 = tutorialImage2;
    this.tutorialImage3 = tutorialImage3;
    this.tutorialText1 = tutorialText1;
    this.tutorialText2 = tutorialText2;
    this.tutorialText3 = tutorialText3;
    this.tutorialTitle = tutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The inflater does not attach, so it
    // returns the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block jumps to the throw after it. id is assigned before each
    // lookup, so at that point it holds the id that failed.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      // The lookup's generic return is cast to ScrollView at this assignment. If the view with
      // this id has another type, this line throws ClassCastException instead of reaching the null
      // check.
      ScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.scroll_text;
      TextView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }

      // The numbered views are checked image 1, 2, 3 and then text 1, 2, 3. So if tutorial_image_2
      // and tutorial_text_1 are both missing, only tutorial_image_2 is reported.
      id = R.id.tutorial_image_1;
      ImageView tutorialImage1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage1 == null) {
        break missingId;
      }

      id = R.id.tutorial_image_2;
      ImageView tutorialImage2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage2 == null) {
        break missingId;
      }

      id = R.id.tutorial_image_3;
      ImageView tutorialImage3 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage3 == null) {
        break missingId;
      }

      id = R.id.tutorial_text_1;
      TextView tutorialText1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText1 == null) {
        break missingId;
      }

      id = R.id.tutorial_text_2;
      TextView tutorialText2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText2 == null) {
        break missingId;
      }

      id = R.id.tutorial_text_3;
      TextView tutorialText3 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText3 == null) {
        break missingId;
      }

      id = R.id.tutorial_title;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogTutorialBinding((ConstraintLayout) rootView, btnClose, scrollParent,
          scrollText, tutorialImage1, tutorialImage2, tutorialImage3, tutorialText1, tutorialText2,
          tutorialText3, tutorialTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message, for
    // example a name ending in id/tutorial_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
