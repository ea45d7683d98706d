/*
 * Binds one recent-order row. It either inflates a layout resource or takes an already inflated
 * LinearLayout, then finds ten required child views by id and keeps them in public final fields.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * every instance holds non-null views. If a required child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ItemRecentOrderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReorder;

  @NonNull
  public final TextView orderSequenceNumber;

  @NonNull
  public final ImageView orderStatusIcon;

  @NonNull
  public final TextView providerNameTextView;

  @NonNull
  public final LinearLayout statusGroup;

  @NonNull
  public final RelativeLayout storeHeader;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewOrderTime;

  @NonNull
  public final TextView textViewTotalAmount;

  /**
   * The constructor is private so that instances come only from bind after every lookup has
   * succeeded; it only stores references and makes no checks of its own.
   */
  private ItemRecentOrderBinding(@NonNull LinearLayout rootView, @NonNull Button buttonReorder,
      @NonNull TextView orderSequenceNumber, @NonNull ImageView orderStatusIcon,
      @NonNull TextView providerNameTextView, @NonNull LinearLayout statusGroup,
      @NonNull RelativeLayout storeHeader, @NonNull TextView textViewDate,
      @NonNull TextView textViewDescription, @NonNull TextView textViewOrderTime,
      @NonNull TextView textViewTotalAmount) {
    this.rootView = rootView;
    this.buttonReorder = buttonReorder;
    this.orderSequenceNumber = orderSequenceNumber;
    this.orderStatusIcon = orderStatusIcon;
    this.providerNameTextView = providerNameTextView;
    this.statusGroup = statusGroup;
    this.storeHeader = storeHeader;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewOrderTime = textViewOrderTime;
    this.textViewTotalAmount = textViewTotalAmount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the inflated root gets no layout parameters
    // from any container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters and inflate returns the inflated root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(2131624206, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view, in field
    // order, that could not be found; reaching the return means all ten were present.
    missingId: {
      id = R.id.buttonReorder;
      // The search covers rootView's children and their subtrees, and the cast assumes the view
      // with this id is a Button; a different widget type fails with ClassCastException rather
      // than the missing-view error.
      Button buttonReorder = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonReorder == null) {
        break missingId;
      }

      id = R.id.orderSequenceNumber;
      TextView orderSequenceNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSequenceNumber == null) {
        break missingId;
      }

      id = R.id.orderStatusIcon;
      ImageView orderStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatusIcon == null) {
        break missingId;
      }

      id = R.id.providerNameTextView;
      TextView providerNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (providerNameTextView == null) {
        break missingId;
      }

      id = R.id.statusGroup;
      LinearLayout statusGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.storeHeader;
      RelativeLayout storeHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeHeader == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewOrderTime;
      TextView textViewOrderTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTime == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      TextView textViewTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemRecentOrderBinding((LinearLayout) rootView, buttonReorder,
          orderSequenceNumber, orderStatusIcon, providerNameTextView, statusGroup, storeHeader,
          textViewDate, textViewDescription, textViewOrderTime, textViewTotalAmount);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
