/*
 * Adapts a Volley response listener to a one-argument Kotlin function, passing each response to it
 * unchanged and dropping the function's return value.
 */
package co.dorrotro.api;

import com.android.volley.Response;

import kotlin.jvm.functions.Function1;

public final class FunctionResponseListener implements Response.Listener {
   public final Function1 callback;

   public FunctionResponseListener(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object response) {
      this.callback.invoke(response);
   }
}
