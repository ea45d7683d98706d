/*
 * Binds home_page_full_item, a row with an image, a label and a text_layout container, into typed
 * fields held beside the RelativeLayout root. inflate builds the tree and passes the root to bind.
 * bind finds image, label and text_layout in that order and throws with the first id that has no
 * view. Fields are final and are set once in the private constructor.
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

public final class HomePageFullItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout textLayout;

  private HomePageFullItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull TextView label,
      @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.textLayout = textLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching gives the root the parent's layout params; attaching is
    // done by addView below and fails on a null parent.
    View root = inflater.inflate(R.layout.home_page_full_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageFullItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still set, so the code after the block
    // runs only when a view is missing.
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

      id = R.id.text_layout;
      RelativeLayout textLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a different root type throws ClassCastException
      // even if all three children exist.
      return new HomePageFullItemBinding((RelativeLayout) rootView, image, label, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
