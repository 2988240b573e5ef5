/*
 * Gives callers typed references to the child views of the dialog_in_app_purchase layout and to
 * its ConstraintLayout root, so no caller has to look views up by id. An instance comes either
 * from inflate, which builds the layout and hands its root to bind, or from bind alone on a view
 * tree that already exists. bind looks up each required child by id in a fixed order. If all
 * seventeen are found, it passes them with the root to the private constructor; the first absent
 * id ends the lookup with a NullPointerException naming that resource. The instance keeps no state
 * beyond these final references.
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

public final class DialogInAppPurchaseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the concrete ConstraintLayout
   * type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked against null, so holders of a binding can use the fields without null checks.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView getAllBg;

  @NonNull
  public final View offlineBg;

  @NonNull
  public final View offlineEmpty;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final TextView plus1;

  @NonNull
  public final TextView plus2;

  @NonNull
  public final View popupBg;

  @NonNull
  public final View removeAdsBg;

  @NonNull
  public final View removeAdsEmpty;

  @NonNull
  public final ImageView removeAdsIcon;

  @NonNull
  public final TextView removeAdsText;

  @NonNull
  public final View unlockAllBg;

  @NonNull
  public final View unlockAllEmpty;

  @NonNull
  public final ImageView unlockAllIcon;

  @NonNull
  public final TextView unlockAllText;

  /**
   * Private, so every instance is built by bind, which has verified that none of these arguments
   * is null.
   */
  private DialogInAppPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView getAllBg, @NonNull View offlineBg, @NonNull View offlineEmpty,
      @NonNull ImageView offlineIcon, @NonNull TextView offlineText, @NonNull TextView plus1,
      @NonNull TextView plus2, @NonNull View popupBg, @NonNull View removeAdsBg,
      @NonNull View removeAdsEmpty, @NonNull ImageView removeAdsIcon,
      @NonNull TextView removeAdsText, @NonNull View unlockAllBg, @NonNull View unlockAllEmpty,
      @NonNull ImageView unlockAllIcon, @NonNull TextView unlockAllText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.getAllBg = getAllBg;
    this.offlineBg = offlineBg;
    this.offlineEmpty = offlineEmpty;
    this.offlineIcon = offlineIcon;
    this.offlineText = offlineText;
    this.plus1 = plus1;
    this.plus2 = plus2;
    this.popupBg = popupBg;
    this.removeAdsBg = removeAdsBg;
    this.removeAdsEmpty = removeAdsEmpty;
    this.removeAdsIcon = removeAdsIcon;
    this.removeAdsText = removeAdsText;
    this.unlockAllBg = unlockAllBg;
    this.unlockAllEmpty = unlockAllEmpty;
    this.unlockAllIcon = unlockAllIcon;
    this.unlockAllText = unlockAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call even when a parent is given. The parent only lets
    // the inflater build layout params for the root. Attaching is done by hand below so that bind
    // receives the inflated root itself; when LayoutInflater attaches, it returns the parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_in_app_purchase, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException despite the @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInAppPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labeled block is the shared failure exit: any missing view breaks out to the throw
    // below, and only the path that finds every view returns from inside it.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found, which the message below reports.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.get_all_bg;
      TextView getAllBg = ViewBindings.findChildViewById(rootView, id);
      if (getAllBg == null) {
        break missingId;
      }

      // Lookups run in declaration order and the block exits at the first null. For example, if
      // both offline_icon and plus_2 are absent, only offline_icon is named.
      id = R.id.offline_bg;
      View offlineBg = ViewBindings.findChildViewById(rootView, id);
      if (offlineBg == null) {
        break missingId;
      }

      id = R.id.offline_empty;
      View offlineEmpty = ViewBindings.findChildViewById(rootView, id);
      if (offlineEmpty == null) {
        break missingId;
      }

      id = R.id.offline_icon;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.offline_text;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.plus_1;
      TextView plus1 = ViewBindings.findChildViewById(rootView, id);
      if (plus1 == null) {
        break missingId;
      }

      id = R.id.plus_2;
      TextView plus2 = ViewBindings.findChildViewById(rootView, id);
      if (plus2 == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      View popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.remove_ads_bg;
      View removeAdsBg = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsBg == null) {
        break missingId;
      }

      id = R.id.remove_ads_empty;
      View removeAdsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsEmpty == null) {
        break missingId;
      }

      id = R.id.remove_ads_icon;
      ImageView removeAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsIcon == null) {
        break missingId;
      }

      id = R.id.remove_ads_text;
      TextView removeAdsText = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsText == null) {
        break missingId;
      }

      id = R.id.unlock_all_bg;
      View unlockAllBg = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllBg == null) {
        break missingId;
      }

      id = R.id.unlock_all_empty;
      View unlockAllEmpty = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllEmpty == null) {
        break missingId;
      }

      id = R.id.unlock_all_icon;
      ImageView unlockAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllIcon == null) {
        break missingId;
      }

      id = R.id.unlock_all_text;
      TextView unlockAllText = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new DialogInAppPurchaseBinding((ConstraintLayout) rootView, btnClose, getAllBg,
          offlineBg, offlineEmpty, offlineIcon, offlineText, plus1, plus2, popupBg, removeAdsBg,
          removeAdsEmpty, removeAdsIcon, removeAdsText, unlockAllBg, unlockAllEmpty, unlockAllIcon,
          unlockAllText);
    }
    // Reached only through a break. getResourceName turns the integer id into its package:id/name
    // form, so a missing close button is reported as something like package:id/btn_close instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
