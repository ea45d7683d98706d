package co.dorrotro.api;

import co.dorrotro.fragments.CheckoutFragment;
import co.dorrotro.libs.alertdialog.TextInputDialog;

import com.android.volley.Response;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.widget.ProfilePictureView;

import kotlin.jvm.functions.Function1;

public final class ViewCallbacks implements Response.Listener, TextInputDialog.TextSubmitListener, ImageRequest.Callback {
   public final Object target;

   public ViewCallbacks(Object target) {
      this.target = target;
   }

   @Override
   public void onClick(String text) {
      ((CheckoutFragment) this.target).validatePromoCode(text);
   }

   @Override
   public void onCompleted(ImageResponse response) {
      ProfilePictureView.a((ProfilePictureView) this.target, response);
   }

   @Override
   public void onResponse(Object response) {
      Api.onFetchExchangeRateResponse(response, (Function1) this.target);
   }
}
