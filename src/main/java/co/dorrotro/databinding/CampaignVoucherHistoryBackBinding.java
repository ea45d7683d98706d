/*
 * Binds the campaign_voucher_history_back layout, whose root is a FrameLayout. inflate builds the
 * tree from that layout and calls bind. bind looks up nine required children one by one, casts
 * each to its declared widget class and passes them with the root to the private constructor. The
 * first absent id ends the search and is reported by resource name in a NullPointerException.
 * Nothing is cached, so each call to bind repeats the lookups.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class CampaignVoucherHistoryBackBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView d1;

  @NonNull
  public final TextView d2;

  @NonNull
  public final TextView drawDateTxt;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final LinearLayout itemImageDescriptionLayout;

  /**
   * A CardView child distinct from rootView, located by its own id like any other child.
   */
  @NonNull
  public final CardView itemImageDescriptionLayoutRoot;

  @NonNull
  public final TextView recievedOnTxt;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView voucherCode;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private CampaignVoucherHistoryBackBinding(@NonNull FrameLayout rootView, @NonNull TextView d1,
      @NonNull TextView d2, @NonNull TextView drawDateTxt, @NonNull AppCompatImageView itemImage,
      @NonNull LinearLayout itemImageDescriptionLayout,
      @NonNull CardView itemImageDescriptionLayoutRoot, @NonNull TextView recievedOnTxt,
      @NonNull TextView titleText, @NonNull TextView voucherCode) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.drawDateTxt = drawDateTxt;
    this.itemImage = itemImage;
    this.itemImageDescriptionLayout = itemImageDescriptionLayout;
    this.itemImageDescriptionLayoutRoot = itemImageDescriptionLayoutRoot;
    this.recievedOnTxt = recievedOnTxt;
    this.titleText = titleText;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignVoucherHistoryBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignVoucherHistoryBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the object passed to bind is the
    // layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.campaign_voucher_history_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignVoucherHistoryBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow a fixed order, and id always holds the one being tried. So if d1 and d2 are
      // found but drawDateTxt is not, the message names drawDateTxt.
      id = R.id.d1;
      TextView d1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      TextView d2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.drawDateTxt;
      TextView drawDateTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawDateTxt == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_description_layout;
      LinearLayout itemImageDescriptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemImageDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.item_image_description_layout_root;
      CardView itemImageDescriptionLayoutRoot = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemImageDescriptionLayoutRoot == null) {
        break missingId;
      }

      id = R.id.recievedOnTxt;
      TextView recievedOnTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recievedOnTxt == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextView voucherCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new CampaignVoucherHistoryBackBinding((FrameLayout) rootView, d1, d2, drawDateTxt,
          itemImage, itemImageDescriptionLayout, itemImageDescriptionLayoutRoot, recievedOnTxt,
          titleText, voucherCode);
    }
    // Resolves the id left from the failed step into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
