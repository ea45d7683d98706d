/*
 * Gives typed access to the strip_tab layout: a FrameLayout root and its text_view child. Both
 * inflate overloads go through bind, which finds text_view and throws a NullPointerException
 * naming the ID when it is absent.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class StripTabBinding {
  private final FrameLayout rootView;

  public final TextView textView;

  private StripTabBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public static StripTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_view;
      // The search runs within rootView's tree. If text_view is missing, id stays at
      // R.id.text_view for the message below.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
      if (textView == null) {
        break missingId;
      }

      return new StripTabBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StripTabBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from one and is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static StripTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.strip_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
