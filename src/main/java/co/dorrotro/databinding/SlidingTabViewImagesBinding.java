/*
 * Binds the sliding_tab_view_images layout, a LinearLayout holding a SimpleDraweeView image and a
 * text_view label. inflate creates the tree and passes it to bind, which looks up the two children
 * in order and casts the root. As a result, getRoot and both public fields point into one view
 * tree.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class SlidingTabViewImagesBinding {
  private final LinearLayout rootView;

  public final SimpleDraweeView imageView;

  public final TextView textView;

  private SlidingTabViewImagesBinding(LinearLayout rootView, SimpleDraweeView imageView,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  public static SlidingTabViewImagesBinding bind(View rootView) {
    int id;
    // The image is looked up first, then the text. The first one missing exits the block with id
    // still set to it, so only that view is named in the NullPointerException.
    missingId: {
      id = R.id.imageView;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SlidingTabViewImagesBinding((LinearLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SlidingTabViewImagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SlidingTabViewImagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sliding_tab_view_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
