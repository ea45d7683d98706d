/*
 * Binds the subcategories_item layout and exposes its RelativeLayout root twice, as background and
 * through getRoot, plus the title TextView. Callers inflate a new view or bind an existing one,
 * then reach title directly.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class SubcategoriesItemBinding {
  public final RelativeLayout background;

  private final RelativeLayout rootView;

  public final TextView title;

  private SubcategoriesItemBinding(RelativeLayout rootView, RelativeLayout background,
      TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.title = title;
  }

  public static SubcategoriesItemBinding bind(View rootView) {
    // The root itself serves as background, so this cast runs before any lookup. A root of another
    // type therefore throws ClassCastException before a missing title can be reported.
    RelativeLayout background = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // background and the root argument are the same object, so changing the properties of one
      // changes the other.
      return new SubcategoriesItemBinding((RelativeLayout) rootView, background, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SubcategoriesItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubcategoriesItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.subcategories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
