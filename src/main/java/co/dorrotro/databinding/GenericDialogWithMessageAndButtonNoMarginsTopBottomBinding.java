/*
 * Wraps one inflated dialog layout and gives typed references to six required child views. inflate
 * builds the view tree from a fixed layout resource, adds it to a parent only when asked, and then
 * hands it to bind. bind looks up each child by resource id in a fixed order and throws a
 * NullPointerException naming the first child it cannot find. Once built, the instance does not
 * change, and getRoot returns the LinearLayout that bind was given.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GenericDialogWithMessageAndButtonNoMarginsTopBottomBinding implements ViewBinding {
   @NonNull
   public final Button actionButton;
   @NonNull
   public final TextView cancelButton;
   @NonNull
   public final TextView dialogHeaderMessage;
   @NonNull
   public final CardView listParentCard;
   @NonNull
   public final LinearLayoutCompat radiosRootView;
   @NonNull
   public final TextView titleMessageTv;
   /**
    * Exposed only through getRoot; bind casts the view it receives to LinearLayout, so the
    * layout's root must be one.
    */
   @NonNull
   private final LinearLayout rootView;

   private GenericDialogWithMessageAndButtonNoMarginsTopBottomBinding(
      @NonNull LinearLayout rootView,
      @NonNull Button actionButton,
      @NonNull TextView cancelButton,
      @NonNull TextView dialogHeaderMessage,
      @NonNull CardView listParentCard,
      @NonNull LinearLayoutCompat radiosRootView,
      @NonNull TextView titleMessageTv
   ) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.cancelButton = cancelButton;
      this.dialogHeaderMessage = dialogHeaderMessage;
      this.listParentCard = listParentCard;
      this.radiosRootView = radiosRootView;
      this.titleMessageTv = titleMessageTv;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static GenericDialogWithMessageAndButtonNoMarginsTopBottomBinding inflate(
      @NonNull LayoutInflater inflater
   ) {
      // Passes no parent and no attach, so the root gets no layout params generated from a
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GenericDialogWithMessageAndButtonNoMarginsTopBottomBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // Inflating with attach set to false returns the new root rather than the parent; a non-null
      // parent only supplies layout params here.
      View root = inflater.inflate(2131624179, parent, false);
      // When attachToParent is true, parent must not be null.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static GenericDialogWithMessageAndButtonNoMarginsTopBottomBinding bind(@NonNull View rootView) {
      // id is overwritten before each lookup, so when a lookup returns null the nested ifs fall
      // through with id still naming that view; for example, if the first two views are found but
      // dialogHeaderMessage is not, id holds the third lookup's value.
      int id = 2131427393;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, 2131427393);
      if (actionButton != null) {
         id = 2131427581;
         TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, 2131427581);
         if (cancelButton != null) {
            id = 2131427831;
            TextView dialogHeaderMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131427831);
            if (dialogHeaderMessage != null) {
               id = 2131428357;
               CardView listParentCard = (CardView) ViewBindings.findChildViewById(rootView, 2131428357);
               if (listParentCard != null) {
                  id = 2131428732;
                  LinearLayoutCompat radiosRootView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131428732);
                  if (radiosRootView != null) {
                     id = 2131429093;
                     TextView titleMessageTv = (TextView) ViewBindings.findChildViewById(rootView, 2131429093);
                     if (titleMessageTv != null) {
                        // Reached only when all six lookups returned non-null views.
                        return new GenericDialogWithMessageAndButtonNoMarginsTopBottomBinding(
                           (LinearLayout)rootView, actionButton, cancelButton, dialogHeaderMessage, listParentCard, radiosRootView, titleMessageTv
                        );
                     }
                  }
               }
            }
         }
      }

      // Turns the numeric id into its resource name so the exception message says which view is
      // missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
