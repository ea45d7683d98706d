/*
 * Holds direct references to the views of the recent_order_list_item layout, which is rooted in a
 * RelativeLayout. Both inflate methods inflate the layout and end in bind. bind finds each
 * required child by id in a fixed order and passes the line view to CompLineDarkBinding.bind. It
 * builds the holder only if all seven lookups succeed; otherwise it throws with the resource name
 * of the first id not found.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class RecentOrderListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView eta;

  @NonNull
  public final ImageView image;

  /**
   * Nested binding for the included line view, built from that view by CompLineDarkBinding.bind.
   */
  @NonNull
  public final CompLineDarkBinding line;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView status;

  private RecentOrderListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull TextView eta, @NonNull ImageView image,
      @NonNull CompLineDarkBinding line, @NonNull TextView merchantName, @NonNull TextView status) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.eta = eta;
    this.image = image;
    this.line = line;
    this.merchantName = merchantName;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, while
    // parent still supplies layout parameters. Attaching is then done by hand, so with
    // attachToParent true the parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.recent_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first view
    // not found. For example, if date and eta are both absent, the message names date.
    missingId: {
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eta;
      TextView eta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Built before merchantName is checked, so if a later view is missing, this binding is
      // thrown away along with the rest.
      CompLineDarkBinding bindingLine = CompLineDarkBinding.bind(line);

      id = R.id.merchantName;
      TextView merchantName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a RelativeLayout. A view
      // found with the wrong type likewise fails at its own cast instead of producing the
      // missing-view message.
      return new RecentOrderListItemBinding((RelativeLayout) rootView, date, description, eta,
          image, bindingLine, merchantName, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
