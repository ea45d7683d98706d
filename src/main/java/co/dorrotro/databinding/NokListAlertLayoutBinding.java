/*
 * Gives typed, final references to the four required child views of the nok_list_alert_layout
 * layout and to its LinearLayout root. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and calls bind. bind finds each child by id in turn, returns a
 * binding only if all four are found, and otherwise throws naming the first missing id.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dorrotro.R;
import co.dorrotro.ui.components.MyRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class NokListAlertLayoutBinding {
  private final LinearLayout rootView;

  public final Button actionButton;

  public final TextView cancelButton;

  public final TextView dialogTitle;

  /**
   * Found under id list and cast to MyRecyclerView; the layout must declare that class there, or
   * the cast throws ClassCastException.
   */
  public final MyRecyclerView list;

  private NokListAlertLayoutBinding(LinearLayout rootView, Button actionButton,
      TextView cancelButton, TextView dialogTitle, MyRecyclerView list) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.list = list;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    // Returns the same instance as getRoot, but typed as LinearLayout.
    return rootView;
  }

  public static NokListAlertLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NokListAlertLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so adding to the parent happens only in the check
    // below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.nok_list_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NokListAlertLayoutBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.list;
      // This is the final lookup, so reaching the constructor proves all four ids exist under the
      // root.
      MyRecyclerView list = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new NokListAlertLayoutBinding((LinearLayout) rootView, actionButton, cancelButton,
          dialogTitle, list);
    }
    // id holds the failed lookup; e.g. if dialog_title is absent, action_button and cancel_button
    // pass, and the message names dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
