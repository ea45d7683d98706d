/*
 * Wraps tooltip_view, holding its RelativeLayout root and the text TextView that bind finds. The
 * constructor is private, so instances come only from bind, either directly or through one of the
 * inflate overloads.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class TooltipViewBinding {
  public final TextView text;

  private final RelativeLayout rootView;

  private TooltipViewBinding(RelativeLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  public static TooltipViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // If the text view is missing, id stays at R.id.text, and getResourceName turns it into the
      // resource name shown in the exception.
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      return new TooltipViewBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TooltipViewBinding inflate(LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  public static TooltipViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
