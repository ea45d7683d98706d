/*
 * Holds references into the suggest_items_popup layout: a LinearLayout root containing a dialog
 * title, a feedback EditText, a confirm Button and a cancel control typed as a TextView. inflate
 * produces the tree and bind resolves all four children at once. After construction, every public
 * field is non-null and belongs to getRoot's tree.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class SuggestItemsPopupBinding {
  public final TextView cancelButton;

  public final Button confirmButton;

  public final TextView dialogTitle;

  public final EditText feedbackText;

  private final LinearLayout rootView;

  private SuggestItemsPopupBinding(LinearLayout rootView, TextView cancelButton, Button confirmButton,
      TextView dialogTitle, EditText feedbackText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogTitle = dialogTitle;
    this.feedbackText = feedbackText;
  }

  public static SuggestItemsPopupBinding bind(View rootView) {
    int id;
    // The four IDs are checked in the order cancel, confirm, title, feedback, and id is reassigned
    // before each check. If confirm_button and feedback_text are both absent, only confirm_button
    // is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // findChildViewById is generic, so its result is cast to Button at assignment. A view with
      // this ID but of another class would throw ClassCastException here.
      Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, R.id.feedback_text);
      if (feedbackText == null) {
        break missingId;
      }

      return new SuggestItemsPopupBinding((LinearLayout) rootView, cancelButton, confirmButton,
          dialogTitle, feedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SuggestItemsPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuggestItemsPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggest_items_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
