/*
 * A one-argument Boolean callback: kind 0 forwards the value to Segment.onVisibilityChanged on the
 * owning Segment, and any other kind ignores both value and owner and calls
 * Utilities.handleHomeToggle.
 */
package co.dorrotro.analytics;

import co.dorrotro.utils.Utilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleHandler implements Function1 {
  public final int kind;
  public final Object owner;

  public ToggleHandler(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object p1) {
    // The cast happens before the switch, so even the default branch needs a Boolean or null.
    // Unboxing in case 0 throws on null.
    Boolean value = (Boolean) p1;
    switch (this.kind) {
      default:
        Utilities.handleHomeToggle();
        return Unit.INSTANCE;
      case 0:
        boolean visible = value.booleanValue();
        Object o = this.owner;
        return Segment.onVisibilityChanged((Segment) o, visible);
    }
  }
}
