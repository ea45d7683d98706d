/*
 * Binds the feedback popup layout. inflate loads R.layout.send_feedback_popup and hands its root
 * to bind, which looks for cancel_button, confirmButton, dialog_title and feedbackText in that
 * order. A missing view ends the search and raises a NullPointerException carrying its resource
 * name. Otherwise the four views and the LinearLayout root are stored for callers.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class SendFeedbackPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText feedbackText;

  private SendFeedbackPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull Button confirmButton, @NonNull TextView dialogTitle, @NonNull EditText feedbackText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogTitle = dialogTitle;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only shapes the layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.send_feedback_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendFeedbackPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // id is set before each lookup, so a null result leaves id naming the view that was not
      // found.
      id = R.id.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      EditText feedbackText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root cast needs a LinearLayout.
      return new SendFeedbackPopupBinding((LinearLayout) rootView, cancelButton, confirmButton,
          dialogTitle, feedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
