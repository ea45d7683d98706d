/*
 * Binds the three children of the deal_discount_recycler_header_layout layout, two TextViews and
 * one ImageView, to final fields on a ConstraintLayout root. Either inflate overload inflates
 * without letting the inflater attach, then calls bind, which looks up each id in a fixed order
 * and throws a NullPointerException naming the first one missing; getRoot returns the root that
 * bind was given.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class DealDiscountRecyclerHeaderLayoutBinding {
  @NonNull
  public final TextView dealAddProductModifierLabel;

  @NonNull
  public final TextView dealTitleModifier;

  @NonNull
  public final ImageView gotoActivatedDealImv;

  private DealDiscountRecyclerHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dealAddProductModifierLabel, @NonNull TextView dealTitleModifier,
      @NonNull ImageView gotoActivatedDealImv) {
    this.rootView = rootView;
    this.dealAddProductModifierLabel = dealAddProductModifierLabel;
    this.dealTitleModifier = dealTitleModifier;
    this.gotoActivatedDealImv = gotoActivatedDealImv;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealDiscountRecyclerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealDiscountRecyclerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the returned view is always the inflated
    // ConstraintLayout, and parent is used only for layout params.
    View root = inflater.inflate(R.layout.deal_discount_recycler_header_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealDiscountRecyclerHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; on a null result the break skips the constructor, and id
    // identifies the missing view for the message below.
    missingId: {
      id = R.id.deal_add_product_modifier_label;
      TextView dealAddProductModifierLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealAddProductModifierLabel == null) {
        break missingId;
      }

      id = R.id.deal_title_modifier;
      TextView dealTitleModifier = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealTitleModifier == null) {
        break missingId;
      }

      id = R.id.goto_activated_deal_imv;
      ImageView gotoActivatedDealImv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gotoActivatedDealImv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type. The two TextView arguments share a type, so only their position keeps them
      // in the right fields.
      return new DealDiscountRecyclerHeaderLayoutBinding((ConstraintLayout) rootView,
          dealAddProductModifierLabel, dealTitleModifier, gotoActivatedDealImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
