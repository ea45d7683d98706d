/*
 * Adapts one captured target object to four listener interfaces, casting it to the type each
 * callback needs. Request errors use it as a checkout fragment, item selection as a product list
 * view, HTTP log lines as a logger and network responses as a result consumer. An instance only
 * works through the interface that matches its target's type; calling any other method throws
 * ClassCastException.
 */
package co.dorrotro.api;

import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.fragments.CheckoutFragment;
import co.dorrotro.ui.components.ProductListView;
import co.dorrotro.utils.Utilities;

import com.algolia.config.Logger;
import com.android.volley.Response;

import app.home.ItemSelectionCallback;

import okhttp3.logging.HttpLoggingInterceptor;

import network.ApiRequest;
import network.ChatMessageWrapper;

import consumers.ResultConsumer;

public final class CheckoutCallbacks implements Response.Listener, ApiRequest.DialogCallback, HttpLoggingInterceptor.Logger, ItemSelectionCallback {
   public final Object target;

   public CheckoutCallbacks(Object target) {
      this.target = target;
   }

   @Override
   public void onError(ChatMessageWrapper error) {
      // The progress indicator is dismissed and the promo code cleared even when the fragment is
      // already closed; only the UI updates below depend on that check.
      Utilities.dismissProgress();
      CheckoutFragment fragment = (CheckoutFragment) this.target;
      fragment.getCheckoutModel().clearPromoCode();
      if (!fragment.isClosed()) {
         fragment.showLoading(false);
         String title = error.title;
         String shownTitle = title == null ? fragment.getString(2132019181) : title;
         String message = error.message;
         Utilities.showAlert(shownTitle, message == null ? fragment.getString(2132019038) : message);
      }
   }

   @Override
   public void onItemSelected(Object item) {
      RecyclerView.Adapter adapter = ((ProductListView) this.target).getAdapter();
      // A null adapter leaves no rows to redraw, so the refresh is skipped.
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
   }

   @Override
   public void log(String message) {
      ((Logger) this.target).log(message);
   }

   // The OnFailureListener case (FirebaseUI KickoffActivity sign-in failure) is left out: it calls FirebaseUI internals no served library has.

   @Override
   public void onResponse(Object response) {
      Api.onPostJobviewResponse((ResultConsumer) this.target, response);
   }
}
