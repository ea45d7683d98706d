/*
 * Wraps a Kotlin function by variant. Variant 0 runs it between two loader-hiding calls and
 * returns Unit; any other variant returns the function's own result unchanged.
 */
package co.dorrotro.api;

import co.dorrotro.ramzanactivity.RamzanWidgetHandler;

import kotlin.jvm.functions.Function0;

public final class DeferredInvoker implements Function0 {
   // 0 runs the Api task, anything else the Ramzan widget task
   public final int variant;
   public final Function0 function;

   public DeferredInvoker(Function0 function, int variant) {
      this.variant = variant;
      this.function = function;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // Hiding again after the call also clears a loader that the function itself shows.
            co.dorrotro.utils.Utilities.hideLoader();
            this.function.invoke();
            co.dorrotro.utils.Utilities.hideLoader();
            return kotlin.Unit.INSTANCE;
         default:
            return this.function.invoke();
      }
   }
}
