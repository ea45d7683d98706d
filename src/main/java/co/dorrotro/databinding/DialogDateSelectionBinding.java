/*
 * Binds the dialog_date_selection layout, a LinearLayout root holding a TextView, a Button and a
 * DatePicker, into final fields. bind finds each child by id in a fixed order and builds the
 * binding only when all three are present; otherwise it throws a NullPointerException with the
 * missing id's resource name. Both inflate overloads end in bind, and getRoot returns that same
 * root.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDateSelectionBinding {
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final DatePicker datePicker;

  private DialogDateSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextView, @NonNull Button confirmButton,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmButton = confirmButton;
    this.datePicker = datePicker;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is added by hand below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectionBinding bind(@NonNull View rootView) {
    int id;
    // If cancelTextView is found but confirmButton is not, the block exits with id equal to
    // R.id.confirmButton, and date_picker is never looked up.
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root element.
      return new DialogDateSelectionBinding((LinearLayout) rootView, cancelTextView, confirmButton,
          datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
