/*
 * Binds the try_again_tommorow_dorrotro_win_dialog layout: a LinearLayout root holding an action
 * button, two message TextViews, a CardView listParentCard and a LinearLayoutCompat dealsRootView.
 * inflate creates the tree, and bind resolves all five children before the private constructor
 * stores them, so a built instance never has a null field. The lookup sequence and failure message
 * match UserFoundNothingBehindDoorDialogBinding field for field.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class TryAgainTommorowDorrotroWinDialogBinding {
  public final Button actionButton;

  public final LinearLayoutCompat dealsRootView;

  public final CardView listParentCard;

  public final TextView msg1;

  public final TextView msg2;

  private final LinearLayout rootView;

  private TryAgainTommorowDorrotroWinDialogBinding(LinearLayout rootView, Button actionButton,
      LinearLayoutCompat dealsRootView, CardView listParentCard, TextView msg1, TextView msg2) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dealsRootView = dealsRootView;
    this.listParentCard = listParentCard;
    this.msg1 = msg1;
    this.msg2 = msg2;
  }

  public static TryAgainTommorowDorrotroWinDialogBinding bind(View rootView) {
    int id;
    // Five checks run in the order action_button, deals_root_view, list_parent_card, msg1, msg2,
    // and id is updated before each. The exception therefore names exactly the first view not
    // found, and the later views are never looked up.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.deals_root_view;
      LinearLayoutCompat dealsRootView = ViewBindings.findChildViewById(rootView, R.id.deals_root_view);
      if (dealsRootView == null) {
        break missingId;
      }

      id = R.id.list_parent_card;
      CardView listParentCard = ViewBindings.findChildViewById(rootView, R.id.list_parent_card);
      if (listParentCard == null) {
        break missingId;
      }

      id = R.id.msg1;
      TextView msg1 = ViewBindings.findChildViewById(rootView, R.id.msg1);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.msg2;
      TextView msg2 = ViewBindings.findChildViewById(rootView, R.id.msg2);
      if (msg2 == null) {
        break missingId;
      }

      return new TryAgainTommorowDorrotroWinDialogBinding((LinearLayout) rootView, actionButton,
          dealsRootView, listParentCard, msg1, msg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TryAgainTommorowDorrotroWinDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TryAgainTommorowDorrotroWinDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout rather than parent. parent.addView
    // then attaches it only when asked, and with a null parent that call would throw.
    View root = inflater.inflate(R.layout.try_again_tommorow_dorrotro_win_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
