/*
 * Wraps an inflated shortcut_cell_layout view tree and holds typed references to its count and
 * label TextViews, so callers avoid repeated findViewById calls. Either inflate method builds the
 * tree and hands it to bind. bind looks up each child by ID and fails fast if one is absent.
 * getRoot returns the RelativeLayout that was bound.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ShortcutCellLayoutBinding {
  public final TextView count;

  public final TextView label;

  private final RelativeLayout rootView;

  private ShortcutCellLayoutBinding(RelativeLayout rootView, TextView count, TextView label) {
    this.rootView = rootView;
    this.count = count;
    this.label = label;
  }

  public static ShortcutCellLayoutBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming the missing view. For example, if count is found but label is not, the message names
    // R.id.label.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, R.id.count);
      if (count == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      return new ShortcutCellLayoutBinding((RelativeLayout) rootView, count, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShortcutCellLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShortcutCellLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shortcut_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
