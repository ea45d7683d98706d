/*
 * Gives typed access to a row layout whose only required child is one TextView: inflate builds the
 * layout and attaches it to a parent only on request, and bind checks that the child is present
 * and wraps it together with the RelativeLayout root.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GridRowSuggestBinding implements ViewBinding {
   @NonNull
   public final TextView suggestButton;
   @NonNull
   private final RelativeLayout rootView;

   private GridRowSuggestBinding(@NonNull RelativeLayout rootView, @NonNull TextView suggestButton) {
      this.rootView = rootView;
      this.suggestButton = suggestButton;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static GridRowSuggestBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GridRowSuggestBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // attach is always false here so that the new root is returned; it is added to parent below
      // only when attachToParent is true, which then needs a non-null parent.
      View root = inflater.inflate(2131624181, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static GridRowSuggestBinding bind(@NonNull View rootView) {
      // A null result means the layout has no view with this id under rootView.
      TextView suggestButton = (TextView) ViewBindings.findChildViewById(rootView, 2131428985);
      if (suggestButton == null) {
         int id = 2131428985;
         // The resource name of the id goes into the message to show which view is missing.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The cast requires the inflated layout's root to be a RelativeLayout.
         return new GridRowSuggestBinding((RelativeLayout)rootView, suggestButton);
      }
   }
}
