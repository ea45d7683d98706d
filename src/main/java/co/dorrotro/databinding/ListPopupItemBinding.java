/*
 * Binds the list_popup_item layout: a RelativeLayout root with an inner layout, title and subtitle
 * text views, and a line view that gets its own CompLineBinding. inflate produces the root and
 * passes it to bind. bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The line child goes to
 * CompLineBinding.bind as soon as it is found, before subtitle and title are checked.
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

import androidx.viewbinding.ViewBindings;

public final class ListPopupItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Holds the binding built by CompLineBinding.bind from the child with ID line, not a plain view
   * reference.
   */
  @NonNull
  public final CompLineBinding line;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListPopupItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull CompLineBinding line, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.line = line;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout params, and attaches afterwards.
   * attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static ListPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPopupItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to CompLineBinding.bind rather than cast.
      // Anything that call throws surfaces before subtitle and title are looked up.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      CompLineBinding binding_line = CompLineBinding.bind(line);

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout comes after all four lookups, so a missing child is
      // reported ahead of a wrong root type.
      return new ListPopupItemBinding((RelativeLayout) rootView, layout, binding_line, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
