/*
 * Holds typed references to the activity_loading layout's root ConstraintLayout, its content
 * holder, logo image, circular progress spinner and title text. inflate turns the layout into a
 * view tree and passes it to bind. bind returns a binding only when every child id is found;
 * otherwise it throws NullPointerException naming the first missing one.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final ImageView developerLogo;

  /**
   * The same object as rootView, so getRoot and this field give the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircularProgressIndicator spinner;

  @NonNull
  public final TextView title;

  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentHolder, @NonNull ImageView developerLogo,
      @NonNull ConstraintLayout root, @NonNull CircularProgressIndicator spinner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.developerLogo = developerLogo;
    this.root = root;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent to get its layout params, but not attached by the inflater. A
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in the order content_holder, developer_logo, spinner, title, so if both spinner
    // and title were missing, only spinner would be reported.
    missingId: {
      id = R.id.content_holder;
      ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.developer_logo;
      ImageView developerLogo = ViewBindings.findChildViewById(rootView, id);
      if (developerLogo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it also fills the public root field. A root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.spinner;
      CircularProgressIndicator spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLoadingBinding((ConstraintLayout) rootView, contentHolder, developerLogo,
          root, spinner, title);
    }
    // getResourceName turns the integer id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
