/*
 * Declares the Retrofit endpoints of the market app API, the request and response types some of
 * them use, and one shared implementation exposed as Market.api. Each method maps to one HTTP
 * call. Most methods return the project's nullable Simple wrapper, while phoneAuthentications,
 * sendVerificationCode and activateUsingAuth return a plain Retrofit Call. The api value is built
 * once, when the companion object is first initialized, by ServiceFactory.create with this
 * interface and the string api/market/app/.
 */
package co.dorrotro.api

import co.dorrotro.lib.Simple
import co.dorrotro.pojos.ActivateUserResponseBean
import co.dorrotro.pojos.ActivateUsingAuth
import co.dorrotro.pojos.BannerDto
import co.dorrotro.pojos.BirthDateParam
import co.dorrotro.pojos.FeedbackDto
import co.dorrotro.pojos.FetchUserNotificationsResponse
import co.dorrotro.pojos.GetMarketStoreParam
import co.dorrotro.pojos.GetRedirectUrlParam
import co.dorrotro.pojos.PhoneAuthVerify
import co.dorrotro.pojos.PhoneAuthentication
import co.dorrotro.pojos.ProfileResponse
import co.dorrotro.pojos.RateOrderParam
import co.dorrotro.pojos.RecentOrdersDto
import co.dorrotro.pojos.ResponseBean
import co.dorrotro.pojos.SendVerificationCode
import co.dorrotro.pojos.UserPhoneNumber
import co.dorrotro.pojos.ValidateItemsParam
import co.dorrotro.pojos.ValidateItemsResponse
import co.dorrotro.pojos.services.CalculateBasketResponseBean
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.pojos.services.PurchaseOrderItemObject
import co.dorrotro.pojos.services.ServicesBean

import network.ServiceFactory

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Keeps generic parameter types such as List<PurchaseOrderItemObject> free of Java wildcards, so
 * Retrofit sees the exact element types when it builds requests and reads responses.
 */
@JvmSuppressWildcards
interface Market {

    /**
     * Takes a prebuilt RequestBody, so the caller serializes the basket itself and Retrofit passes
     * the body through without a converter.
     */
    @POST("calculateBasket")
    fun calculateBasket(@Body purchase: RequestBody): Simple<CalculateBasketResponseBean>?

    @POST("public/send-verification-code")
    fun phoneAuthentication(@Body phoneNumber: PhoneAuthentication): Simple<SendVerificationCode>?

    @POST("public/send-verification-code")
    fun phoneAuthentications(@Body phoneNumber: PhoneAuthentication): Call<SendVerificationCode>

    /**
     * Posts outside the public/ prefix, unlike phoneAuthentication, and sends a UserPhoneNumber
     * body; both return the same SendVerificationCode response type.
     */
    @POST("send-verification-code")
    fun sendVerificationCode(@Body phoneNumber: UserPhoneNumber): Call<SendVerificationCode>

    /**
     * Uses the same public/authenticate endpoint as activateUsingAuth; the two differ only in body
     * type, response type and return wrapper.
     */
    @POST("public/authenticate")
    fun phoneAuthVerify(@Body activatePhoneAuthRequest: PhoneAuthVerify): Simple<SendVerificationCode>?

    @POST("public/authenticate")
    fun activateUsingAuth(@Body activatePhoneAuthRequest: ActivateUsingAuth): Call<ActivateUserResponseBean>

    /**
     * Sends no body, and the Void type means no response object is expected.
     */
    @POST("clearRecentlyOrdered")
    fun clearRecentlyOrdered(): Simple<Void>?

    @POST("public/users")
    fun getProfile(@Body profileRequest: RequestBody?): Simple<ProfileResponse>?

    @POST("validateItems")
    fun validateItems(@Body request: ValidateItemsParam?): Simple<ValidateItemsResponse>?

    @POST("deleteUser")
    fun deleteAccount(): Simple<Void>?

    @GET("orderFeedback")
    fun checkOrderFeedback(): Simple<FeedbackDto>?

    @POST("rateOrder")
    fun rateOrder(@Body rateOrder: RateOrderParam?): Simple<ResponseBean>?

    @POST("checkPermanentPromo")
    fun checkPermanentPromo(@Body body: CheckPromoParam?): Simple<PromoResultBean>?

    @POST("updateBirthDate")
    fun updateBirthDate(@Body data: BirthDateParam?): Simple<ResponseBean>?

    @GET("bannerDetails/{id}")
    fun getBannerDetails(@Path("id") id: String?): Simple<BannerDto>?

    @GET("orders/recent/{limit}")
    fun recentOrders(@Path("limit") limit: Int): Simple<List<RecentOrdersDto>>?

    @GET("paymentSession/{gateway}")
    fun sessionData(@Path("gateway") gateway: String?): Simple<ResponseBean>?

    @POST("checkDailyOrderCount")
    fun checkDailyOrderCount(@Body body: OrderCountParams?): Simple<OrderCountResponse>?

    @GET("getOrderFeedback/{uid}")
    fun orderFeedback(@Path("uid") uid: String?): Simple<FeedbackDto>?

    @POST("3D/secured/redirect/url/{gateway}")
    fun getRedirectUrl(@Path("gateway") gateway: String?, @Body body: GetRedirectUrlParam?): Simple<ResponseBean>?

    @GET("notifications")
    fun getNotifications(): Simple<FetchUserNotificationsResponse>?

    @POST("services/store")
    fun loadService(@Body param: GetMarketStoreParam?): Simple<ServicesBean>?

    @POST("validateMarketProductCustomizationItems")
    fun validateMarketProductCustomizationItems(@Body body: List<PurchaseOrderItemObject>?): Simple<MutableList<String>>?

    @POST("billingInfo")
    fun updateBillingInfo(@Body param: BillingInfoParam?): Simple<Void>?

    data class CheckPromoParam(
            val storeId: String,
            val items: List<String>,
            val eddressCode: String?
    )

    /**
     * Serialized as the billingInfo request body; both fields are non-null, so a caller must
     * supply both values.
     */
    data class BillingInfoParam(
            val vatNumber: String,
            val companyName: String
    )

    /**
     * Request body for checkDailyOrderCount; deliveryDate is sent as a string, while the response
     * carries its date as a Long.
     */
    data class OrderCountParams(val storeId: String, val deliveryDate: String)

    /**
     * Extends ResponseBean, so it has whatever fields ResponseBean declares plus the count;
     * ordersCount is a var and can be changed after parsing.
     */
    class OrderCountResponse(var ordersCount: Int, val date: Long) : ResponseBean()


    companion object {
        private var sInstance: Market? = null
        // Evaluated once at companion initialization: api takes sInstance when it is non-null, and
        // otherwise a new implementation from ServiceFactory.
        val api: Market = sInstance ?: ServiceFactory.create(Market::class.java, "api/market/app/")
    }
}
