/*
 * Binds home_page_block_item_white, a RelativeLayout row with an image, a label and a white_bg
 * container, into typed fields. inflate creates the tree and bind resolves the three views in the
 * order image, label, white_bg. The first missing view ends the call with a NullPointerException
 * naming its id, so a returned binding always has all three fields set.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class HomePageBlockItemWhiteBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout whiteBg;

  private HomePageBlockItemWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull TextView label, @NonNull RelativeLayout whiteBg) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.whiteBg = whiteBg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBlockItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBlockItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root becomes a child of the parent
    // only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_page_block_item_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBlockItemWhiteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.white_bg;
      // whiteBg is a separate child found by id, unlike the imageLayout in other row bindings,
      // which is the root itself.
      RelativeLayout whiteBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (whiteBg == null) {
        break missingId;
      }

      return new HomePageBlockItemWhiteBinding((RelativeLayout) rootView, image, label, whiteBg);
    }
    // The reported name is the last id tried; for a tree without white_bg it has the form
    // package:id/white_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
