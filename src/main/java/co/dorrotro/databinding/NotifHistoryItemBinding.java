/*
 * Gives typed, final references to the views of the notif_history_item layout. inflate builds the
 * tree, optionally attaches it, and calls bind, which looks up three text views by id and throws
 * naming the first missing one. The ConstraintLayout root is stored twice, privately as rootView_
 * and publicly as rootView, so both refer to one object.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class NotifHistoryItemBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field; both hold the same
   * instance, and getRoot and getRootLayout return this one.
   */
  private final ConstraintLayout rootView_;

  public final TextView bodyTv;

  public final TextView dateTv;

  /**
   * Filled in bind with the cast root, not from a separate lookup.
   */
  public final ConstraintLayout rootView;

  public final TextView titleTv;

  private NotifHistoryItemBinding(ConstraintLayout rootView_, TextView bodyTv,
      TextView dateTv, ConstraintLayout rootView, TextView titleTv) {
    this.rootView_ = rootView_;
    this.bodyTv = bodyTv;
    this.dateTv = dateTv;
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView_;
  }

  public static NotifHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotifHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here even with a parent; the view is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.notif_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotifHistoryItemBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.body_tv;
      TextView bodyTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.body_tv);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_tv);
      if (dateTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after body_tv and
      // date_tv were found but before title_tv is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The same rootLayout is passed twice, as the private root and as the public rootView field.
      return new NotifHistoryItemBinding(rootLayout, bodyTv, dateTv, rootLayout,
          titleTv);
    }
    // e.g. if title_tv is absent, id holds R.id.title_tv because the root cast set no id, so the
    // message names title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
