/*
 * Binds tip_option_cell, a RelativeLayout wrapping one Button, tipOptionButton. inflate builds the
 * cell and bind locates the button, so the field and getRoot always refer to one tree.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class TipOptionCellBinding {
  public final Button tipOptionButton;

  private final RelativeLayout rootView;

  private TipOptionCellBinding(RelativeLayout rootView, Button tipOptionButton) {
    this.rootView = rootView;
    this.tipOptionButton = tipOptionButton;
  }

  public static TipOptionCellBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tipOptionButton;
      // The generic lookup result is cast to Button on assignment. If the ID is absent the result
      // is null, and control jumps to the error path with id naming tipOptionButton.
      Button tipOptionButton = ViewBindings.findChildViewById(rootView, R.id.tipOptionButton);
      if (tipOptionButton == null) {
        break missingId;
      }

      return new TipOptionCellBinding((RelativeLayout) rootView, tipOptionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TipOptionCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TipOptionCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the cell itself, which bind expects as its root. If
    // attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.tip_option_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
