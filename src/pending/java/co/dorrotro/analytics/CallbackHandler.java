/*
 * Implements several unrelated listener interfaces, and each method casts owner to a different
 * type. An instance only works through the interface that matches the owner it was built with. The
 * callbacks cover a dialog confirmation, completion of a Facebook web dialog, a successful
 * CloudMessage task, a reactive apply step, and a run that sets a flag.
 */
package co.dorrotro.analytics;

import android.app.Activity;
import android.os.Bundle;

import co.dorrotro.libs.alertdialog.BaseDialog;
import co.dorrotro.libs.alertdialog.ServicesAlertDialog;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.y_2;

import z5.I_2;
import z5.J_2;
import z5.P_2;
import z5.Q_2;
import z5.o_2;

public final class CallbackHandler implements BaseDialog.ServiceConfirmListener, WebDialog.OnCompleteListener, OnSuccessListener, f7.a_2, f7.c_2 {
  public final Object owner;

  public CallbackHandler(Object owner) {
    this.owner = owner;
  }

  /**
   * Builds an I_2 from the owner's field a and the request, wraps it in a c_2, and chains it with
   * d using a P5.a_2 built from the same owner and request.
   */
  @Override
  public Object apply(Object p2) {
    P_2 request = (P_2) p2;
    Q_2 eligibilityChecker = (Q_2) this.owner;
    J_2 repository = eligibilityChecker.a;
    I_2 remoteOp = new I_2(repository, request);
    return new io.reactivex.internal.operators.completable.c_2(remoteOp).d(
        new P5.a_2(eligibilityChecker, request)
    );
  }

  @Override
  public void onConfirm(ServicesAlertDialog dialog) {
    Segment.onAlertDialogConfirm((Activity) this.owner, dialog);
  }

  @Override
  public void onComplete(Bundle values, FacebookException error) {
    FacebookDialogFragment.r((FacebookDialogFragment) this.owner, values, error);
  }

  @Override
  public void onSuccess(Object result) {
    CloudMessage cloudMessage = (CloudMessage) result;
    FirebaseMessaging messaging = (FirebaseMessaging) this.owner;
    // A null message is ignored. Otherwise its a field goes to y_2.b, and then f is called on the
    // messaging instance.
    if (cloudMessage != null) {
      y_2.b(cloudMessage.a);
      messaging.f();
    }
  }

  /**
   * Sets the owner's j flag to true.
   */
  @Override
  public void run() {
    ((o_2) this.owner).j = true;
  }
}
