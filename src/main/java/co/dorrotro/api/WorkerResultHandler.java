/*
 * Adapts a Volley response listener to a four-argument function, calling it with false, the
 * response, the status text "Ok" and false.
 */
package co.dorrotro.api;

import co.dorrotro.utils.Utilities;
import co.dorrotro.utils.Worker;

import com.android.volley.Response;

import kotlin.jvm.functions.Function4;

public final class WorkerResultHandler implements Response.Listener {
   public final Worker worker;
   public final Function4 function;
   public final Utilities.Callback callback;

   public WorkerResultHandler(Utilities.Callback callback, Worker worker, Function4 function) {
      this.worker = worker;
      this.function = function;
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object response) {
      Function4 function = this.function;
      Utilities.Callback callback = this.callback;
      // The worker and Utilities callback held by the instance are not passed to the function.
      function.invoke(Boolean.FALSE, response, "Ok", Boolean.FALSE);
   }
}
