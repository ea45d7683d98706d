/*
 * A no-argument thunk holding up to three captured objects, dispatched on kind: 1 opens a service
 * through ViewRouter, 0 sends a Segment event, and any other value passes a LatLng and the first
 * comma-separated piece of a string to a PlaceOrCountFunction.
 */
package co.dorrotro.analytics;

import app.callbacks.PlaceOrCountFunction;

import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ui.model.ViewRouter;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import strings.StringUtils;

public final class ThunkAction implements Function0 {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * The parameters come in a different order from the fields: third, first, second, then kind.
   */
  public ThunkAction(Object third, Object first, Serializable second, int kind) {
    this.kind = kind;
    this.third = third;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 1:
        return ViewRouter.openService((ViewRouter) this.third, (MyAppCompatActivity) this.first, (ServiceObject) this.second);
      case 0:
        return Segment.trackEvent((String) this.third, (String) this.first, (String) this.second);
      default: {
        // Takes the first element of the list that StringUtils.split returns for the ","
        // delimiter.
        Object firstPart = CollectionsKt.first(StringUtils.split((String) this.third, new String[]{","}, 0, 6));
        ((PlaceOrCountFunction) this.first).invoke((LatLng) this.second, firstPart);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Sets kind to 2, so invoke takes the default branch.
   */
  public ThunkAction(PlaceOrCountFunction first, LatLng second, String third) {
    this.kind = 2;
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
