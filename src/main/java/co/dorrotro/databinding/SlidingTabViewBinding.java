/*
 * Holds the root RelativeLayout of sliding_tab_view together with its text_view child, which bind
 * finds once. The inflate overloads create the layout and delegate to bind, so every instance goes
 * through the same lookup and cast.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class SlidingTabViewBinding {
  private final RelativeLayout rootView;

  public final TextView textView;

  private SlidingTabViewBinding(RelativeLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public static SlidingTabViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
      if (textView == null) {
        break missingId;
      }

      return new SlidingTabViewBinding((RelativeLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SlidingTabViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SlidingTabViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout rather than the parent, and bind
    // needs that layout as its root. parent is still passed so the layout's params come from it,
    // and the view is added afterwards only when asked.
    View root = inflater.inflate(R.layout.sliding_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
