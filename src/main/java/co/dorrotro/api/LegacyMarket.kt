/*
 * Declares the legacy v1/app/ endpoints as a Retrofit interface, with POST aliased as Endpoint and
 * Body as Payload, each returning a Simple wrapper of the result bean. The companion builds the
 * implementation from ServiceFactory on first access of api and reuses it afterward.
 */
package co.dorrotro.api

import retrofit2.http.POST as Endpoint
import retrofit2.http.Body as Payload

import co.dorrotro.lib.Simple
import co.dorrotro.pojos.AuthenticatePayerRequestBody
import co.dorrotro.pojos.CalculateEtaResponse
import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.pojos.ResponseBean
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.pojos.services.PurchaseOrderObject

import network.ServiceFactory

public interface LegacyMarket {
   /**
    * Apart from the two methods that take a Payload, these POSTs carry no body parameter.
    */
   @Endpoint(value = "checkCredibility")
   public fun checkCredibility(): Simple<CredibilityResponseBean>

   @Endpoint(value = "calculatePromiseTime")
   public fun calculatePromiseTime(): Simple<CalculateEtaResponse>

   @Endpoint(value = "getOrderHistory")
   public fun orderHistory(): Simple<List<PurchaseOrderObject>>

   @Endpoint(value = "validatePromoCode")
   public fun validatePromoCode(): Simple<PromoResultBean>

   /**
    * The string map is serialized as the request body by whatever converter ServiceFactory
    * installs.
    */
   @Endpoint(value = "makeOrderPayment")
   public fun makeOrderPayment(@Payload request: Map<String, String>): Simple<ResponseBean>

   @Endpoint(value = "authenticatePayer")
   public fun authenticatePayerForAreebaPaymentGateway(
      @Payload params: AuthenticatePayerRequestBody
   ): Simple<ResponseBean>

   public companion object {
      private lateinit var sInstance: LegacyMarket

      public val api: LegacyMarket
         get() {
            // lateinit gives no null value to test, so isInitialized decides whether the factory
            // must run.
            if (!::sInstance.isInitialized) {
               sInstance = ServiceFactory.create(LegacyMarket::class.java, "v1/app/") as LegacyMarket
            }

            return sInstance
         }
   }
}
