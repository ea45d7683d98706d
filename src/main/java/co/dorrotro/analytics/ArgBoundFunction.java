/*
 * A one-argument function holding two captured objects. kind selects the target: 0 calls
 * Segment.onOptionSelected with a Pair argument, and any other value calls
 * ViewRouter.onCredibilityResponse.
 */
package co.dorrotro.analytics;

import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.pojos.CredibilityResponseBean;
import co.dorrotro.ui.model.ViewRouter;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import notifications.NotificationDispatcher;

public final class ArgBoundFunction implements Function1 {
  public final int kind;
  public final Object first;
  public final Object second;

  public ArgBoundFunction(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object p1) {
    // Every cast is unchecked, so fields or an argument of the wrong type throw ClassCastException
    // when invoked.
    switch (this.kind) {
      default:
        return ViewRouter.onCredibilityResponse((MyAppCompatActivity) this.first, (Function0) this.second, (CredibilityResponseBean) p1);
      case 0:
        return Segment.onOptionSelected((NotificationDispatcher) this.first, (Segment) this.second, (Pair) p1);
    }
  }
}
