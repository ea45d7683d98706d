/*
 * One object serves as either a dialog-confirm listener that forwards to Segment for an Activity,
 * or a Volley listener that updates an OrderDetailsFragment. The runtime type of target must match
 * the callback that is used.
 */
package co.dorrotro.analytics;

import android.app.Activity;

import co.dorrotro.fragments.OrderDetailsFragment;
import co.dorrotro.libs.alertdialog.BaseDialog;
import co.dorrotro.libs.alertdialog.ServicesAlertDialog;
import co.dorrotro.pojos.services.WorkerLocationBean;

import com.android.volley.Response;

public final class LocationCallback implements BaseDialog.ServiceConfirmListener, Response.Listener {
  public final Object target;

  public LocationCallback(Object target) {
    this.target = target;
  }

  @Override
  public void onConfirm(ServicesAlertDialog dialog) {
    Segment.onServiceDialogConfirm((Activity) target, dialog);
  }

  @Override
  public void onResponse(Object t) {
    OrderDetailsFragment o = (OrderDetailsFragment) target;
    // While the fragment is unavailable the response is dropped. A null response leaves the
    // previous worker location and markers unchanged.
    if (!o.isUnavailable()) {
      if (t != null) {
        o.workerLocation = (WorkerLocationBean) t;
        o.updateMapMarkers();
      }

    }
  }
}
