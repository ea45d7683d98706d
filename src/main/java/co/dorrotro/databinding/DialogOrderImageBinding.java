/*
 * Binds the dialog_order_image layout, a LinearLayout root whose eight children are six TextViews,
 * a SimpleDraweeView and a FrameLayout, to final public fields. Callers inflate through either
 * inflate overload, which feeds the new root to bind, or call bind directly on a view tree they
 * already hold. bind resolves each id in the order the fields are declared and stops with a
 * NullPointerException carrying the first missing id's resource name.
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

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class DialogOrderImageBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView hint;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final FrameLayout layoutButtons;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView update;

  /**
   * Six of the eight parameters are TextView, so swapping two of them would compile and bind the
   * wrong widget; bind is the only caller and passes them in declaration order.
   */
  private DialogOrderImageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView clear, @NonNull TextView header, @NonNull TextView hint,
      @NonNull SimpleDraweeView image, @NonNull FrameLayout layoutButtons,
      @NonNull TextView submit, @NonNull TextView update) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clear = clear;
    this.header = header;
    this.hint = hint;
    this.image = image;
    this.layoutButtons = layoutButtons;
    this.submit = submit;
    this.update = update;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    View root = inflater.inflate(R.layout.dialog_order_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one failure path serve all eight lookups: any null result breaks out
    // with id still naming that view.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // R.id.image is the same id that DealDiscountProductItemBinding looks up, but the search
      // stays below this rootView, so only this tree's view can match.
      id = R.id.image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      FrameLayout layoutButtons = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      return new DialogOrderImageBinding((LinearLayout) rootView, cancel, clear, header, hint,
          image, layoutButtons, submit, update);
    }
    // Reached only by a break; getResourceName maps the stored id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
