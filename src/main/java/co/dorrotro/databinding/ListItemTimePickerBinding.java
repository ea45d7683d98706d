/*
 * Binds the list_item_time_picker layout: a RelativeLayout root holding a label TextView and a
 * nested RelativeLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves both children by ID and builds the binding, and callers then read label and
 * relativeLayout directly.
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

public final class ListItemTimePickerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Found by the ID relative_layout among the root's descendants, so it is a different view from
   * the RelativeLayout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private ListItemTimePickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.label = label;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is then added with
   * parent.addView. parent is otherwise used only for layout params.
   */
  @NonNull
  public static ListItemTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTimePickerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // label is checked before relative_layout, so when both are missing the exception names label.
    // A child found under either ID but of a different type throws ClassCastException at its cast
    // instead.
    missingId: {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ListItemTimePickerBinding((RelativeLayout) rootView, label, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
