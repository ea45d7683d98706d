/*
 * Binds the list_item_popup_window layout, whose root is itself a TextView, so bind does no child
 * lookup by ID.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;

public final class ListItemPopupWindowBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textTitle;

  private ListItemPopupWindowBinding(@NonNull TextView rootView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is then added through
   * parent.addView after inflating unattached.
   */
  @NonNull
  public static ListItemPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPopupWindowBinding bind(@NonNull View rootView) {
    // This is the only check here: bind does no ID lookups, so the missing-ID error used by the
    // other bindings cannot occur. A root of another view type throws ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textTitle and rootView end up as the same TextView object, so the textTitle field and
    // getRoot() return the same view.
    TextView textTitle = (TextView) rootView;

    return new ListItemPopupWindowBinding((TextView) rootView, textTitle);
  }
}
