/*
 * Handles name-validation responses in one of two modes fixed by the constructor: the context
 * constructor sets type 0 and the dialog constructor sets type 1. In both modes the JSON message
 * field, compared case-insensitively with "valid", decides validity. Type 0 passes that boolean
 * and the name to a two-argument callback. Type 1 saves or rejects the name itself, then notifies
 * the listener and dismisses the dialog.
 */
package co.dorrotro.api;

import android.content.Context;
import android.widget.Toast;

import co.dorrotro.libs.alertdialog.FullNameDialog;
import co.dorrotro.utils.Utilities;

import com.android.volley.Response;

import app.home.PreferenceStore;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class ValidationResponseHandler implements Response.Listener {
   // 0 forwards to the Api, 1 validates a full name entered in the dialog
   public final int type;
   public final Object handler;
   public final Object target;
   public final String name;

   public ValidationResponseHandler(Context context, String name, Function2 callback) {
      this.type = 0;
      this.handler = callback;
      this.target = context;
      this.name = name;
   }

   @Override
   public final void onResponse(Object response) {
      switch (this.type) {
         case 0: {
            Context context = (Context) this.target;
            String name = this.name;
            ((Function2) this.handler).invoke(Utilities.getJsonString("message", (JSONObject) response).equalsIgnoreCase("valid"), name);
            return;
         }
         default: {
            JSONObject json = (JSONObject) response;
            String message = Utilities.getJsonString("message", json);
            String description = Utilities.getJsonString("description", json);
            boolean valid = message.equalsIgnoreCase("valid");
            String name = this.name;
            FullNameDialog dialog = (FullNameDialog) this.handler;
            if (valid) {
               // A non-empty description replaces the typed name as the stored full name. Typed
               // "abc" with description "Abc" stores "Abc"; with an empty description it stores
               // "abc".
               PreferenceStore.INSTANCE.putPreference(dialog.context, description.length() == 0 ? name : description, "fullName");
            } else {
               Context context = dialog.context;
               // A duration of 0 is Toast.LENGTH_SHORT, and the text is null when the dialog has
               // no context.
               Toast.makeText(context, context != null ? context.getString(2132019275) : null, 0).show();
            }
            ((FullNameDialog.NameSubmitListener) this.target).onClick(name);
            dialog.dismiss();
            return;
         }
      }
   }

   public ValidationResponseHandler(FullNameDialog.NameSubmitListener listener, FullNameDialog dialog, String name) {
      this.type = 1;
      this.name = name;
      this.handler = dialog;
      this.target = listener;
   }
}
