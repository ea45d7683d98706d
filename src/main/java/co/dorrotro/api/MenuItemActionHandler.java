/*
 * Acts as either a prompt-dialog confirm listener or a Volley response listener, depending on
 * which constructor built it. The first constructor stores a services model, menu items and a
 * selection callback for onConfirm, which forwards them with the user's input to ServicesModel.
 * The second constructor stores strings, a flag and a function for onResponse. Each method casts
 * the fields to the types its own constructor supplied, so calling the other method throws
 * ClassCastException.
 */
package co.dorrotro.api;

import android.content.Context;

import co.dorrotro.libs.alertdialog.PromptDialog;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.ui.model.ServicesModel;

import com.android.volley.Response;

import app.home.ItemSelectionCallback;

import kotlin.jvm.functions.Function0;

public final class MenuItemActionHandler implements Response.Listener, PromptDialog.InputConfirmListener {
   public final Object owner;
   public final String text;
   public final Context context;
   public final Object detail;
   public final Object option;
   public final Object extra;

   public MenuItemActionHandler(ServicesModel owner, String text, Context context, MenuItemObject detail, ItemSelectionCallback option, MenuItemObject extra) {
      this.owner = owner;
      this.text = text;
      this.context = context;
      this.detail = detail;
      this.option = option;
      this.extra = extra;
   }

   @Override
   public void onConfirm(String input, Boolean checked) {
      MenuItemObject extraItem = (MenuItemObject) this.extra;
      Context context = this.context;
      MenuItemObject item = (MenuItemObject) this.detail;
      ServicesModel.onPromptConfirmed((ServicesModel) this.owner, this.text, context, item, (ItemSelectionCallback) this.option, extraItem, input, checked);
   }

   @Override
   public void onResponse(Object response) {
      Function0 callback = (Function0) this.extra;
      Context context = this.context;
      // A null function makes the response a no-op, and the response object itself is never read.
      if (callback != null) callback.invoke();
   }

   public MenuItemActionHandler(String text, String owner, String detail, Boolean option, Function0 extra, Context context) {
      this.text = text;
      this.owner = owner;
      this.detail = detail;
      this.option = option;
      this.extra = extra;
      this.context = context;
   }
}
