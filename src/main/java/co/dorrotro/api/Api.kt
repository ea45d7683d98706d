/*
 * Wraps the app's backend calls in one shared client: each method builds a JSON body or a
 * parameter object, sends it through ApiRequest, Volley or Market.api, and turns the reply into
 * saved state plus a caller callback. The state it touches is shared with the rest of the app: the
 * ServicesModel instance (cart, promo, addresses, currency and configuration flags), SharedPrefs
 * for the signed-in session, Utilities.jwtToken and CurrencyManager. The authenticate calls save
 * the session, checkCredibility loads the server configuration into the model, and basket and
 * promo calls then read that model to build their requests. Several methods move their callbacks
 * onto the main thread through a Worker, and the companion object holds the single instance and
 * shared callback bodies.
 */
package co.dorrotro.api

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.widget.Toast
import consumers.ResultConsumer
import co.dorrotro.CrashReporter
import co.dorrotro.loadImagesThen
import co.dorrotro.R
import co.dorrotro.analytics.Segment
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.dualCurrency.BaseCurrency
import co.dorrotro.fragments.CheckoutFragment
import co.dorrotro.libs.alertdialog.CustomAlertDialog
import co.dorrotro.noknokwingifts.GiftItem
import co.dorrotro.noknokwingifts.DorroTroWinGiftsResponseBean
import co.dorrotro.noknokwingifts.ResponseData
import co.dorrotro.notifications.NotificationModel
import co.dorrotro.pojos.ActivateUserResponseBean
import co.dorrotro.pojos.BannerDto
import co.dorrotro.pojos.BirthDateParam
import co.dorrotro.pojos.CalculateEtaResponse
import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.pojos.DocumentParams
import co.dorrotro.pojos.FeedbackDto
import co.dorrotro.pojos.GeneratePaymentUrlResponse
import co.dorrotro.pojos.GetMarketStoreParam
import co.dorrotro.pojos.GetRedirectUrlParam
import co.dorrotro.pojos.PaymentMethod
import co.dorrotro.pojos.PaymentOption
import co.dorrotro.pojos.ProfileResponse
import co.dorrotro.pojos.RateOrderParam
import co.dorrotro.pojos.ResponseBean
import co.dorrotro.pojos.SendVerificationCode
import co.dorrotro.pojos.StoreFavoriteParams
import co.dorrotro.pojos.UploadDocumentResponse
import co.dorrotro.pojos.UserInfo
import co.dorrotro.pojos.Voucher
import co.dorrotro.pojos.pmiregisteruser.PMIRegisterUserResponse
import co.dorrotro.pojos.services.CalculateBasketParam
import co.dorrotro.pojos.services.CalculateBasketResponseBean
import co.dorrotro.pojos.services.CreditCardBean
import co.dorrotro.pojos.services.CreditCardParam
import co.dorrotro.pojos.services.DynamicDeliveryParam
import co.dorrotro.pojos.services.PromoCodeParam
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.pojos.services.PurchaseOrderItemObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.pojos.services.ServicesBean
import co.dorrotro.ramzanactivity.UserCampaignResponse
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.AppEnvironment
import co.dorrotro.utils.CartProductsUpdater
import co.dorrotro.utils.Utilities
import co.dorrotro.utils.Worker
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseUser
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import currency.CurrencyManager
import currency.ExchangeResponse as ExchangeRateResponse
import dailygift.DailyGiftManager
import app.home.MessageDialog as ProgressBarDialog
import helpers.SharedPrefs
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import json.JsonBodyBuilder
import logging.ErrorLogger as ErrorTracker
import network.ApiRequest
import network.ChatMessageWrapper as ErrorBean
import network.VolleyRequestQueue
import okhttp3.internal.closeQuietly
import org.json.JSONObject
import request.JsonObjectApiRequest
import app.ui.base.NavBarFragment as BaseFragment

/**
 * Its constructor is private, so the companion's getInstance is the only way to get an instance,
 * and every caller shares the same one.
 */
class Api private constructor() {
    /**
     * Read once when the client is built, so every method here reads and writes this same
     * ServicesModel object. getModel hands the same reference out.
     */
    private val model: ServicesModel = ServicesModel.instance()
    /**
     * Guards getCampaignInfo so that only one campaign request runs at a time. It is set to true
     * before the request starts and back to false in both the success path and the error path.
     */
    private var campaignApiRequestInProgress = AtomicBoolean(false)

    /**
     * A null activity returns at once and onResult never runs. The provider id comes from the
     * second providerData entry when there are two or more entries, and from the user itself
     * otherwise. For a list of two entries, the second entry's providerId is sent and later saved.
     * onResult runs only on success, because no error listener is set.
     */
    fun activateUsingAuth(context: MyAppCompatActivity?, user: FirebaseUser, onResult: () -> Unit) {
        context ?: return
        val authProvider: String = if(user.providerData.count() > 1){
            user.providerData[1].providerId
        } else {
            val partialFirebaseUser = user
            partialFirebaseUser.providerId
        }

        // The nullable Firebase fields (phone number, email, display name) are passed through as
        // they are. Email and name are trimmed first, so stray spaces never reach the server.
        val request = JsonBodyBuilder.create()
        request.put("e164", user.phoneNumber)
        request.put("email", user.email?.trim())
        request.put("fullName", user.displayName?.trim())
        request.put("pushToken", SharedPrefs.getString("token"))
        request.put("authUid", user.uid)
        request.put("os","android")
        request.put("authProvider",  authProvider)
        request.put("appIdentifier", ServicesModel.instance().appIdentifier)
        // The app name is read from a string resource by its numeric id.
        request.put("appName", context.getString(2132017247))

        val apiRequest = ApiRequest<ActivateUserResponseBean>()
        apiRequest.setBasePath("api/market/app/")
        apiRequest.setEndpoint("public/authenticate")
        apiRequest.setJsonBody(request.body)
        // On success the whole session goes into SharedPrefs: ids, profile fields, the login flag
        // set to true, the JWT and the provider chosen above. The JWT is also copied into
        // Utilities.jwtToken, and only after all of that is onResult called.
        apiRequest.onSuccess = Response.Listener { responseBean ->
            val bean = responseBean as ActivateUserResponseBean
            Segment.activationCompleted()
            val storage = SharedPrefs
            storage.save(context, bean.uid, "uid")
            storage.save(context, bean.phoneNumber, "phoneNumber")
            storage.save(context, true, "login")
            storage.save(context, bean.fullName, "fullName")
            storage.save(context, bean.gender, "gender")
            storage.save(context, bean.birthdate, "birthdate")
            storage.save(context, bean.email, "email")
            storage.save(context, bean.jwtToken, "jwtToken")
            // This saves the same provider value that went into the request body, so the stored
            // provider always matches what the server was told.
            storage.save(context, authProvider, "authProvider")
            storage.save(context, bean.supportChatRestorationId, "freshChatRestorationId")
            Utilities.jwtToken = bean.jwtToken
            onResult()
        }

        apiRequest.responseClass = ActivateUserResponseBean::class.java
        apiRequest.enqueue(1)
    }

    /**
     * Does the same authenticate call as activateUsingAuth, but every field comes from the caller
     * and the provider is always "google", both in the body and in the saved "authProvider" key.
     * There is no error listener, so onResult runs only after a successful reply.
     */
    fun activateUsingManualAuth(context: MyAppCompatActivity, phoneNumber: String, email: String, fullName: String, pushToken: String, authUid: String, onResult: () -> Unit) {
        val request = JsonBodyBuilder.create()
        request.put("e164", phoneNumber)
        request.put("email", email)
        request.put("fullName", fullName)
        request.put("pushToken", pushToken)
        request.put("authUid", authUid)
        request.put("os", "android")
        request.put("authProvider", "google")
        request.put("appIdentifier", ServicesModel.instance().appIdentifier)
        request.put("appName", context.getString(2132017247))
        val apiRequest = ApiRequest<ActivateUserResponseBean>()
        apiRequest.setBasePath("api/market/app/")
        apiRequest.setEndpoint("public/authenticate")
        apiRequest.setJsonBody(request.body)
        apiRequest.onSuccess = Response.Listener { responseBean ->
            val bean = responseBean as ActivateUserResponseBean
            Segment.activationCompleted()
            val storage = SharedPrefs
            storage.save(context, bean.uid, "uid")
            storage.save(context, bean.phoneNumber, "phoneNumber")
            storage.save(context, true, "login")
            storage.save(context, bean.fullName, "fullName")
            storage.save(context, bean.gender, "gender")
            storage.save(context, bean.birthdate, "birthdate")
            storage.save(context, bean.email, "email")
            storage.save(context, bean.jwtToken, "jwtToken")
            storage.save(context, "google", "authProvider")
            storage.save(context, bean.supportChatRestorationId, "freshChatRestorationId")
            // The in-memory token is updated together with the stored one, so code that reads
            // Utilities.jwtToken sees the new session without reading prefs again.
            Utilities.jwtToken = bean.jwtToken
            onResult()
        }
        apiRequest.responseClass = ActivateUserResponseBean::class.java
        apiRequest.enqueue(1)
    }

    /**
     * Sends the favorite parameters and ignores the reply: no success or error handler is
     * attached. A null activity skips the call.
     */
    fun addStoreToFavorites(context: MyAppCompatActivity?, param: StoreFavoriteParams) {
        context ?: return
        ApiRequest<ResponseBean>().apply{
            setBasePath("api/market/app/")
            setEndpoint("public/addStoreToFavorite")
            setParams(param)
        }.enqueue(1)
    }

    /**
     * Builds a CalculateBasketParam from the model and sends it, skipping any call whose
     * parameters equal the last ones sent unless the caller forces it. A shared LoadingCounter
     * tracks how many calls are in flight, so overlapping calls share one loader. The first
     * Boolean passed to onResult is an error flag, and the last tells whether this was the last
     * pending request.
     */
    fun calculateBasket(worker: Worker,
                        spinner: Utilities.LoadingCounter,
                        fragment: BaseFragment,
                        activeService: ServiceObject?,
                        orderHasDelivery: Boolean?,
                        allItemsInTheCartAreIntlAndFullOnlinePaymentMethod: Boolean = false,
                        forceInCaseSameCalculateBasketParams: Boolean = false,
                        paymentCurrency: String? = null,
                        paymentOptionUid: String? = null,
                        onResult: (Boolean?, CalculateBasketResponseBean?, message: String, isLastRequest: Boolean?) -> Unit) {
        // With no active service, nothing is sent and onResult is not called.
        activeService ?: return
        // An empty PromoResultBean is used when no promo is set or when every cart item is virtual
        // with promo disabled. Its uid and promoCode are then null, so no promo uid and no
        // PromoCodeParam are sent.
        val promo: PromoResultBean = if (model.promo == null || model.areAllItemsVirtualAndPromoDisabled()) PromoResultBean() else model.promo
        val pickupAddress = model.pickupEddress
        val deliveryAddress = model.deliveryEddress
        // Pickup and delivery coordinates stay null when the matching address is missing. The
        // round-trip flag is passed as it is.
        val dynamicDeliveryParam = DynamicDeliveryParam(pickupAddress?.lat, pickupAddress?.lon, deliveryAddress?.lat, deliveryAddress?.lon, model.isRoundTrip)
        val locationAddress = model.currentAddress
        // A PromoCodeParam is built only when the promo has a code. It uses the current address's
        // coordinates, not the delivery address's.
        val requestParam = CalculateBasketParam(activeService.id, dynamicDeliveryParam, promo.uid, orderHasDelivery, model.tip, if (promo.promoCode == null) null else PromoCodeParam(locationAddress.lat, locationAddress.lon, promo.promoCode, activeService.serviceProviderUid, orderHasDelivery))
        requestParam.paymentCurrency = paymentCurrency
        requestParam.paymentOptionUid = paymentOptionUid
        requestParam.populateItems(model.cart)
        requestParam.addSelectedWalletsIfAny(model.selectedWalletsForCheckout)
        // A true flag tells the server to apply the commission for international cards. It
        // defaults to false.
        requestParam.hasCommissionOnInternationalCards = allItemsInTheCartAreIntlAndFullOnlinePaymentMethod
        // The delivery coordinates are also set as top-level fields, so they take part in the
        // equality check below.
        model.deliveryEddress?.let {
            requestParam.deliveryLat = it.lat
            requestParam.deliveryLon = it.lon
        }

        // Duplicate suppression depends on CalculateBasketParam's equals. An equal, unforced call
        // returns here without touching the spinner and without calling onResult.
        val previousRequestParam = model.previousCalculateBasketParam
        previousRequestParam?.let {
            if (it == requestParam  && !forceInCaseSameCalculateBasketParams) return
        }
        // The new parameters are stored before the request goes out. A second identical call made
        // while this one is still running is therefore skipped as well.
        model.previousCalculateBasketParam = requestParam
        // The counter is raised and the loader shown only when the spinner is enabled. This runs
        // on the main thread through the worker.
        worker.executeInMainThread { if(spinner.enabled) spinner.count.incrementAndGet().also{ spinner.loader.show() } }
        val req = ApiRequest<CalculateBasketResponseBean>()
        req.hostFragment = fragment
        req.setBasePath("api/market/app/")
        req.setEndpoint("calculateBasket")
        req.setParams(requestParam)
        // On success, the exchange rate is pushed to CurrencyManager only when the reply has one
        // and dual currency is on. The counter is lowered on the main thread, and onResult gets
        // (false, bean, "Ok", false).
        req.onSuccess = Response.Listener { resp ->
            val bean = resp as CalculateBasketResponseBean
            if (bean.exchangeRate  != null  && ServicesModel.instance().enableDualCurrency) {
                CurrencyManager.setExchangeRate(bean.exchangeRate)
            }
            worker.executeInMainThread {
                spinner.run {
                    // Any drop to zero or below resets the counter and hides the loader. For
                    // example, two calls bring the count to 2: the first reply lowers it to 1 and
                    // keeps the loader, and the second lowers it to 0 and hides it. A decrement
                    // with no matching increment gives -1, which is reset to 0.
                    if(count.decrementAndGet() <= 0) {
                        count.set(0)
                        loader.hide()
                    }
                }
            }
            onResult(false, bean, "Ok", false)
        }
        req.responseClass = CalculateBasketResponseBean::class.java
        // remainingDownloads is read before the main-thread decrement runs, so it is the current
        // count minus one. A count of 1 gives 0, and isLastRequest is true. A count of 2 gives 1,
        // and it is false.
        req.onError = ApiRequest.ErrorListener {
            val remainingDownloads = spinner.run {
                count.get() - 1
            }
            worker.executeInMainThread {
                spinner.run {
                    if(count.decrementAndGet() <= 0){
                        count.set(0)
                        loader.hide()
                    }
                }
            }
            onResult(true, null, it.description, remainingDownloads < 1)
        }
        req.execute(1)
    }

    /**
     * Sends the store id, the model's app name and a nested "coord" object with lat and lon, which
     * Gson writes as null when missing. The promise time is saved to model.promiseTime and then
     * passed to onResult. There is no error listener, so onResult runs only on success.
     */
    fun calculatePromiseTime(storeId: String, lat: Double?, lon: Double?, onResult: (promiseTime: Int?) -> Unit) {
        val bodyRequest = JsonBodyBuilder.create()
        bodyRequest.put("storeId", storeId)
        bodyRequest.put("appName", model.appName)
        val coordRequest = JsonBodyBuilder.create()
        coordRequest.body.addProperty("lat", lat)
        coordRequest.body.addProperty("lon", lon)
        bodyRequest.body.add("coord", coordRequest.body)

        ApiRequest.create<CalculateEtaResponse>("calculatePromiseTime").apply {
            setBody(bodyRequest)
            onSuccess = Response.Listener {
                it as CalculateEtaResponse
                model.promiseTime = it.promiseTime
                onResult(model.promiseTime)
            }
            responseClass = CalculateEtaResponse::class.java
        }.enqueue(1)
    }

    /**
     * Shorthand for a forced credibility check. On success the loader is hidden before the
     * callback runs, and on error the callback runs as it is. When the full version returns early
     * (null context or no internet), neither path runs.
     */
    fun checkCredibility(context: Context, callback: () -> Unit) {
        checkCredibility(context, true, { _ ->
            Utilities.hideLoader()
            callback()
        }, { callback() })
    }

    fun checkPermanentPromo(context: MyAppCompatActivity, showLoader: Boolean, onResult: () -> Unit) {
        // Precondition: current address has a code.
        val currentAddress = model.currentAddress
        // When the address has no code, nothing is sent and onResult runs at once.
        if(currentAddress?.code != null) {
            // Only product ids from the cart are sent, together with the cart's service id and the
            // address code.
            val fetchedProductIds: MutableList<String> = mutableListOf()
            model.cart.forEach { fetchedProductIds.add(it.id) }
            if (showLoader)
                Utilities.showLoader()
            // Any exception thrown while building or sending the check hides the loader and still
            // calls onResult, so the caller always goes on.
            try {
                val checkPromoParam = Market.CheckPromoParam(model.cartService.id, fetchedProductIds, model.currentAddress.code)
                Market.api.checkPermanentPromo(checkPromoParam).onComplete { promoResponse, _ ->
                    // A successful response may still carry the "invalid" message; such a promo is not applied.
                    if (promoResponse != null && !promoResponse.message.equals("invalid")) {
                        // The promo is applied first. The loader is hidden and onResult called
                        // only in applyPromo's completion.
                        ViewRouter.instance.applyPromo(context, promoResponse) {
                            Utilities.hideLoader()
                            onResult()
                            Utilities.hideLoader()
                        }
                    } else {
                        // With no promo or an invalid one, the stored promo code is cleared,
                        // unless a promo has already been redeemed.
                        if (!model.hasPromoCodeRedeemed) {
                            model.clearPromoCode()
                        }
                        onResult()
                        Utilities.hideLoader()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Utilities.hideLoader()
                onResult()
            }
        } else {
            onResult()
        }
    }

    /**
     * Uses a plain Volley JSON request instead of ApiRequest. The " / " separators are replaced
     * with dashes, so "12 / 05 / 1990" is sent as "12-05-1990". If the put fails, the request is
     * still sent with an empty body.
     */
    fun dateOfBirthAPICall(context: Context, birthday: String, callback: (isSuccess: Boolean) -> Unit) {
        val request = JSONObject()
        try {
            request.put("birthdate", birthday.replace(" / ", "-"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val successListener = Response.Listener<JSONObject> { response ->
            dateOfBirthSuccess(callback, context, response)
        }
        val errorOnResult = Response.ErrorListener { error ->
            dateOfBirthError(callback, context, error)
        }
        val jsonObjectRequest = JsonObjectApiRequest("updateBirthdate", request, successListener, errorOnResult)
        VolleyRequestQueue.getInstance(context).addToRequestQueue(jsonObjectRequest)
    }

    /**
     * The request counts as successful only when the reply's "message" equals "valid", ignoring
     * case. Any other value gives callback(false) followed by a long error toast.
     */
    private fun dateOfBirthSuccess(callback: (isSuccess: Boolean) -> Unit, context: Context, response: JSONObject) {
        if (Utilities.getJsonString("message", response).compareTo("valid", true) == 0) {
            callback(true)
        } else {
            callback(false)
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A transport error reports false, logs the Volley error with its class, and shows the same
     * error toast as a rejected reply.
     */
    private fun dateOfBirthError(callback: (isSuccess: Boolean) -> Unit, context: Context, error: VolleyError) {
        callback(false)
        ErrorTracker.log(error.toString(), error::class.java)
        Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
    }

    /**
     * onResult runs once the call completes, whatever the outcome. Both the response and the error
     * are ignored.
     */
    fun deleteAccount(onResult: () -> Unit) {
        Market.api.deleteAccount().onComplete { _, _ ->
            onResult()
        }
    }

    /**
     * When the reply has data, a BaseCurrency with code "LBP" and the returned rate is attached as
     * its baseCurrency before the callback. A null reply or a request error passes null. An error
     * is also printed as an exception whose text falls back to the error code.
     */
    fun fetchExchangeRate(callback: (ExchangeRateResponse?) -> Unit) {
        ApiRequest<ExchangeRateResponse>().apply {
            setBasePath("api/market/app/")
            setEndpoint("exchangeRate")
            onSuccess = Response.Listener {
                if (it != null) {
                    it as ExchangeRateResponse
                    if (it.data != null) {
                        val currency = BaseCurrency("LBP", "LBP", it.data?.exchangeRate, "LBP", true)
                        it.data?.baseCurrency = currency
                    }

                    callback(it)
                } else {
                    callback(null)
                }
            }
            responseClass = ExchangeRateResponse::class.java
            onError = ApiRequest.ErrorListener {
                callback(null)
                Exception(it?.message ?: "Failed to fetch exchange rate ${it?.code}").printStackTrace()
            }
        }.enqueue(0)
    }

    /**
     * Sends an empty body to an endpoint that carries the app name in its path. When the config is
     * present and active, its image URLs are loaded before the callback runs. Otherwise the stored
     * gift state is cleared and the callback is never called.
     */
    fun fetchDorroTroDailyGiftData(context: Context, callback: (List<String>, ResponseData) -> Unit) {
        val request = JsonObject()

        val workerApp = ApiRequest<DorroTroWinGiftsResponseBean>()
        workerApp.setBasePath("api/market/app/")
        workerApp.setEndpoint("dailyGiftConfig/fetchWithPromoCodes/${AppEnvironment.getAppName()}")
        workerApp.setJsonBody(request)
        workerApp.onSuccess = Response.Listener { responseBean ->
            try {
                val bean = responseBean as DorroTroWinGiftsResponseBean
                // Only an explicit false counts as inactive. A null "active" value is treated as
                // active.
                if (bean.data != null && bean.data?.active != false) {
                    val data = bean.data
                    data?.let {
                        // Only non-null URLs are collected, in this order: background, default,
                        // success, failure. The list can hold zero to four entries.
                        val itemsList = ArrayList<String>()
                        data.backgroundImage?.let { item -> itemsList.add(item) }
                        data.defaultImage?.let { item -> itemsList.add(item) }
                        data.successImage?.let { item -> itemsList.add(item) }
                        data.failureImage?.let { item -> itemsList.add(item) }
                        // The callback is deferred until loadImagesThen reports that the images
                        // have loaded. It gets the same URL list and the data object.
                        loadImagesThen(context, itemsList) { callback(itemsList, data) }
                    }
                } else {
                    // clearing the daily gift data as it is not active
                    SharedPrefs.put(null, "key10")
                    SharedPrefs.put(null, "key09")
                    // Posting null lets observers of the gift state drop what they were showing.
                    DailyGiftManager.GiftState.liveData.postValue(null)
                }
            } catch (e: Exception) {
                // A cast or parsing failure is logged to the crash reporter and the callback is
                // not called.
                CrashReporter.logThrowable("Failed to parse response ", Pair("Success", "false"), e)
            }
        }

        workerApp.responseClass = DorroTroWinGiftsResponseBean::class.java
        // A request error is only logged with its description and message. The caller gets no
        // callback.
        workerApp.onError = ApiRequest.ErrorListener {
            CrashReporter.logMessage("Failed to fetch dorrotro win and gifts data", Pair("Success", "false"),("serverError-->"+it.description+" | "+it.message))
        }
        workerApp.enqueue(0)
    }

    /**
     * On success the pair holds the reply message, or "" when it is null, together with the list.
     * On failure it holds an error text built from the reply's string form, together with null.
     */
    fun fetchUserSavedNotificationsFromServer(callback: (Pair<String, List<NotificationModel>?>) -> Unit) {
        Market.api.getNotifications().onComplete { response, _ ->
            if (response != null && response.data?.notifications != null) {
                callback(Pair(response.message ?: "", response.data?.notifications))
            } else {
                callback(Pair("Failed to fetch user notifications. -> $response", null))
            }
        }
    }

    /**
     * Fetches a blob by file name. For each data key that contains "voiceNote", the Base64 text is
     * decoded into a file of that name under filesDir. The callback can therefore run once per
     * matching key, with the file and "OK" or with null and an error text.
     */
    fun fetchVoiceNote(context: Context, url: String, callback: (File?, code: String) -> Unit) {
        val workerApp = ApiRequest<ResponseBean>()
        workerApp.setBasePath("api/v1/bucket/")
        workerApp.setEndpointWithQuery("fetch/blob?fileName=$url")
        workerApp.onSuccess = Response.Listener { responseBean ->
            try {
                if (null == responseBean) {
                    callback(null, context.getString(R.string.failed_to_retrieve_voice_note))
                } else {
                    val bean = responseBean as ResponseBean
                    // The data is read as a Gson LinkedTreeMap, which is how Gson deserialises a
                    // JSON object into an untyped field.
                    val map = bean.data as LinkedTreeMap<String, Any?>
                    for ((key, value) in map) {
                        if (key.contains("voiceNote")) {
                            val s = value as String?
                            if (!s.isNullOrEmpty()) {
                                // The target file sits under the app's files directory and takes
                                // the requested name as its relative path.
                                val audioFile = File(context.filesDir, url)
                                // A name that resolves outside filesDir, such as "../x", is
                                // rejected. continue then moves on to the next key.
                                if (!isInsideDirectory(context.filesDir, audioFile)) {
                                    callback(null, context.getString(R.string.failed_to_download_voice_note))
                                    continue
                                }
                                try {
                                    val worker = Worker(null)
                                    // Decoding and writing run off the main thread. Only the
                                    // success callback is sent back through executeInMainThread.
                                    worker.executeInBackground {
                                        try {
                                            // NO_WRAP decodes text that has no line breaks, as a
                                            // single line.
                                            val decoded = Base64.decode(s, Base64.NO_WRAP)
                                            var fos: BufferedOutputStream? = null
                                            fos = BufferedOutputStream(FileOutputStream(audioFile))
                                            fos.write(decoded)
                                            fos.flush()
                                            fos.closeQuietly()
                                            worker.executeInMainThread { callback(audioFile, "OK") }
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                            callback(null, context.getString(R.string.failed_to_download_voice_note))
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    callback(null, context.getString(R.string.failed_to_download_voice_note))
                                }
                            } else {
                                callback(null, context.getString(R.string.failed_to_retrieve_voice_note))
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                callback(null, context.getString(R.string.failed_to_retrieve_voice_note))
            }
        }

        workerApp.responseClass = ResponseBean::class.java
        workerApp.onError = ApiRequest.ErrorListener {
            callback(null, context.getString(R.string.failed_to_download_voice_note))
        }
        workerApp.enqueue(0)
    }

    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before the prefix test. The
     * base is given a trailing separator so that a sibling directory with a longer name does not
     * pass. For example, with base /data/files, the file /data/files2/a fails because it does not
     * start with "/data/files/".
     */
    private fun isInsideDirectory(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(if (basePath.endsWith(File.separator)) basePath else basePath + File.separator)
    }

    /**
     * Uses a different base path from the market calls and shows a progress dialog. The callback
     * gets ("OK", url) only when both the data and its checkout URL are present. Otherwise it gets
     * a message and null, and a cast failure passes its localized message.
     */
    fun generateOrderPaymentCheckoutUrlForStanbicPaymentGateway(orderUid: String, callback: (message: String, checkoutUrl: String?) -> Unit) {
        val workerApp = ApiRequest<GeneratePaymentUrlResponse>()
        workerApp.setBasePath("v1/app/")
        workerApp.setEndpoint("generateOrderPaymentLink/$orderUid")
        workerApp.showProgress = true
        workerApp.onSuccess = Response.Listener { responseBean ->
            try {
                val bean = responseBean as GeneratePaymentUrlResponse
                val orderCheckoutUrl = bean.data?.getOrderCheckoutUrl()
                if (bean.data == null || orderCheckoutUrl == null) {
                    callback("Failed to get Checkout URL", null)
                } else {
                    callback("OK", orderCheckoutUrl)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                callback(e.localizedMessage ?: "Unknown error occured!", null)
            }
        }
        workerApp.responseClass = GeneratePaymentUrlResponse::class.java
        workerApp.onError = ApiRequest.ErrorListener {
            callback(it.message, null)
        }
        workerApp.enqueue(1)
    }

    /**
     * onResult runs only for a non-null banner, so a failed fetch leaves the caller without a
     * callback.
     */
    fun getBannerDetails(id: String, onResult:(BannerDto) -> Unit){
        Market.api.getBannerDetails(id).onComplete { bannerDto, _ ->
            bannerDto?.let {
                onResult(it)
            }
        }
    }

    /**
     * Returns silently while the country is being changed or while a campaign request is already
     * running. The request is built and executed on the worker's background thread. The callback's
     * first argument is an error flag: (false, "Ok", response) or (true, description, null).
     */
    fun getCampaignInfo(
        windowContext: Context,
        showPgBar: Boolean = true,
        worker: Worker,
        callback: (Boolean, String?, UserCampaignResponse?) -> Unit
    ) {
        if(ServicesModel.instance().countryBeingChanged) {
            return
        }
        // Skips the request while a previous one is still running
        if (!campaignApiRequestInProgress.get()) {
            campaignApiRequestInProgress.set(true)
            // The dialog is always created, but it is shown only when showPgBar is true. Hiding it
            // in the callbacks is harmless when it was never shown.
            val progressBarDialog = ProgressBarDialog(windowContext, false)
            progressBarDialog.setMessage(windowContext.getString(R.string.submitting))
            val bodyRequest = JsonObject()
            if (showPgBar) progressBarDialog.show()
            worker.executeInBackground {
                ApiRequest<UserCampaignResponse>().apply {
                    setBasePath("api/market/app/")
                    setEndpoint("promotions/campaigns/getUserCampaignInfo")
                    setJsonBody(bodyRequest)
                    // On the main thread, the dialog is hidden and the callback runs before the
                    // in-progress flag is cleared. A new request started from inside the callback
                    // is therefore still skipped.
                    onSuccess = Response.Listener {
                        val response = it as UserCampaignResponse
                        worker.executeInMainThread {
                            progressBarDialog.hide()
                            callback(false, "Ok", response)
                            campaignApiRequestInProgress.set(false)
                        }
                    }
                    responseClass = UserCampaignResponse::class.java
                    // The UI work goes to the main thread, but the in-progress flag is cleared
                    // right away in the listener, before that posted work runs.
                    onError = ApiRequest.ErrorListener {
                        worker.executeInMainThread {
                            progressBarDialog.hide()
                            callback(true, it.description, null)
                        }
                        campaignApiRequestInProgress.set(false)
                    }
                }.execute(0)
            }
        }
    }

    /**
     * The global loader is shown for the whole call and hidden when it completes. onResult runs
     * only when feedback came back.
     */
    fun getFeedback(uid: String, onResult: (FeedbackDto) -> Unit) {
        Utilities.showLoader()
        Market.api.orderFeedback(uid).onComplete { feedback, _ ->
            Utilities.hideLoader()
            feedback?.let { onResult(it) }
        }
    }

    /**
     * Returns the same ServicesModel instance this client writes to, not a copy.
     */
    fun getModel(): ServicesModel {
        return model
    }

    /**
     * Passes the nullable reply on as it is, so the caller must handle null for a failed call.
     */
    fun getOrdersDailyCountLimit(orderCountParams: Market.OrderCountParams, onResult: (Market.OrderCountResponse?) -> Unit) {
        Market.api.checkDailyOrderCount(orderCountParams).onComplete {  countResponse, _ ->
            onResult(countResponse)
        }
    }

    /**
     * Passes on only the reply's data field, or null when there is no reply.
     */
    fun getPaymentSession(gateway:String, onResult: (response: Any?) -> Unit){
        Market.api.sessionData(gateway).onComplete { sessionData, _ ->
            onResult(sessionData?.data)
        }
    }

    /**
     * The currently selected currency type is sent as paymentCurrency. onConfirm gets the data as
     * a String. runCatching absorbs a reply of another shape, and in that case onConfirm is not
     * called. An error only hides the global loader.
     */
    fun getPaymentSessionForAreebaViaNewApi(onConfirm: (sessionId: String) -> Unit ) {
        val bodyRequest = JsonObject()
        bodyRequest.addProperty("paymentCurrency", model.selectedCurrencyType)

        ApiRequest<ResponseBean>().apply {
            setEndpoint("addCreditCardSession")
            setJsonBody(bodyRequest)
            onSuccess = Response.Listener { response ->
                runCatching {
                    (response as ResponseBean).data?.let {
                        onConfirm(it as String)
                    }

                }
            }
            responseClass = ResponseBean::class.java
            onError = ApiRequest.ErrorListener {
                Utilities.hideLoader()
            }
        }.enqueue(1)
    }

    /**
     * Refreshes the stored profile fields from the server. It leaves the login flag, JWT and
     * provider as they are. birthDate is saved under the same "birthdate" key the authenticate
     * calls use. onResult runs only on success.
     */
    fun getProfile(context: MyAppCompatActivity, onResult: () -> Unit) {
        ApiRequest<ProfileResponse>().apply {
            setBasePath("api/market/app/")
            setEndpoint("public/users")
            onSuccess = Response.Listener { response ->
                response as ProfileResponse
                val storage = SharedPrefs
                storage.save(context, response.uid,      "uid")
                storage.save(context, response.phoneNumber,       "phoneNumber")
                storage.save(context, response.fullName,   "fullName")
                storage.save(context, response.gender,     "gender")
                storage.save(context, response.birthDate,  "birthdate")
                storage.save(context, response.email,      "email")
                onResult()
            }
            responseClass = ProfileResponse::class.java
        }.enqueue(0)
    }

    /**
     * Like getPaymentSession, hands back only the reply's data field, or null.
     */
    fun getRedirectUrl(gateway: String, param: GetRedirectUrlParam, onResult: (response: Any?) -> Unit){
        Market.api.getRedirectUrl(gateway,param).onComplete { orderData, _ ->
            onResult(orderData?.data)
        }
    }

    /**
     * The range is put into the path, so the default asks for "vouchers/recent/1000". An empty
     * array is reported like an error, as (false, null), so true always comes with at least one
     * voucher.
     */
    fun getVoucherHistory(range: Int = 1000, resultListener: (Boolean, Array<Voucher>?) -> Unit) {
        ApiRequest<Array<Voucher>>().apply {
            setBasePath("api/market/app/")
            setEndpoint("vouchers/recent/" + Integer.toString(range))
            onSuccess = Response.Listener {
                val vouchers = it as Array<Voucher>?
                if((vouchers != null) && (vouchers.isNotEmpty()))
                    resultListener(true, vouchers)
                else
                    resultListener(false, null)
            }
            responseClass = Array<Voucher>::class.java
            onError = ApiRequest.ErrorListener {
                resultListener(false, null)
            }
        }.enqueue(0)
    }

    /**
     * Missing coordinates are sent as 0.0. Processing stops silently, without onResult, when the
     * reply is null or has no stores. Only the first store's sections are copied onto the service.
     */
    fun loadService(service: ServiceObject, onResult:((servicesBean: ServicesBean) -> Any?)? = null) {
        val getMarketStoreParam = GetMarketStoreParam(service.id,
                model.currentAddress?.lat?.toDouble() ?: 0.0, model.currentAddress?.lon?.toDouble() ?: 0.0)

        Market.api.loadService(getMarketStoreParam).onComplete { servicesBean, _ ->
            servicesBean ?: return@onComplete

            servicesBean.stores.firstOrNull()?.let { value ->
                service.marketStoreSections = value.marketStoreSections
            } ?: return@onComplete


            // Initialize Items loaded from API
            model.initializeProducts(servicesBean.items, false)

            // Copy the groups
            model.collectionGroups.putAll(servicesBean.collectionGroups)

            // Initialize Categories loaded from API
            model.initializeCategories()

            // The cart update task runs for this service after the catalogue is in place.
            // onResult, when given, is called last with the raw reply.
            CartProductsUpdater.UpdateTask().execute(service.id)

            onResult?.invoke(servicesBean)
        }
    }

    /**
     * Runs only once: the flag is set before the request and is never cleared here. Every later
     * call gets onConfirm(null) at once, without a request being made.
     */
    fun pmiRegisterUser(activity: Context,onConfirm: (pmiRegisterUserResponse: PMIRegisterUserResponse?) -> Unit) {
        if(ServicesModel.instance().isRegisterUserAPICalled) {
            onConfirm(null)
            return
        }
        ServicesModel.instance().isRegisterUserAPICalled = true
        val lat = if(model.validLocation!=null) model.validLocation.latitude else 0.0
        val long = if(model.validLocation!=null)  model.validLocation.longitude else 0.0
        // If either coordinate is 0.0, both are replaced with 34.0. For example, lat 33.9 with lon
        // 0.0 sends (34.0, 34.0), and no location at all also sends (34.0, 34.0).
        val latCur = if(lat==0.0 || long ==0.0) 34.0 else lat
        val longCur = if(lat==0.0 || long ==0.0) 34.0 else long
        val bodyRequest = JsonObject()
        val coordinatesRequest = JsonObject()
        val localityRequest = JsonObject()
        coordinatesRequest.addProperty("lat", latCur)
        coordinatesRequest.addProperty("lon", longCur)
        localityRequest.add("coordinates", coordinatesRequest)
        bodyRequest.add("locality", localityRequest)
        ApiRequest<PMIRegisterUserResponse>().apply {
            setBasePath("market/app/")
            setEndpoint("pmi/registerUser")
            setJsonBody(bodyRequest)
            showProgress = true
            // The eligibility list is stored and onConfirm called only when the message is
            // "valid", ignoring case. Any other message, or a reply of another shape, leaves the
            // caller without a callback.
            onSuccess = Response.Listener { response ->
                runCatching {
                    response as PMIRegisterUserResponse
                    if (response.message.equals("valid", true)) {
                        model.eligibilityList=response.data
                        onConfirm(response)
                    }
                }
            }
            responseClass = PMIRegisterUserResponse::class.java
            onError = ApiRequest.ErrorListener {
                // An alert is shown only when the error message is non-empty and not the literal
                // text "null". The loader is then hidden and onConfirm(null) runs in every error
                // case.
                if(!it.message.isNullOrEmpty() && it.message != "null"){
                    val alertDialog = CustomAlertDialog(activity , 2)
                    alertDialog.setDialogTitle(it.message)
                    alertDialog.setDialogMessage(it.description)
                    alertDialog.primaryButton.text = activity.getString(R.string.ok)
                    alertDialog.setCloseable(false)
                    alertDialog.confirmButton.text = activity.getString(R.string.ok)
                    alertDialog.setConfirmClickListener { dialog -> dialog.dismissDialog() }
                    alertDialog.showDialog()
                }
                Utilities.hideLoader()
                onConfirm(null)
            }
        }.enqueue(1)
    }

    /**
     * The loader is shown during the call. onResult runs only for a non-null reply.
     */
    fun rateOrder(rateOrderParam: RateOrderParam, onResult: (bean : ResponseBean) -> Unit){
        Utilities.showLoader()
        Market.api.rateOrder(rateOrderParam).onComplete { bean, _ ->
            Utilities.hideLoader()
            bean?.let { onResult(it) }
        }
    }

    /**
     * The card holder's name and email come from UserInfo. The currency is the selected one when
     * dual currency is on, and the tenant currency otherwise. On success the card becomes the
     * checkout payment option. A reply without a uid shows an alert and does not call onResult. A
     * request error still calls onResult.
     */
    fun saveCreditCard(context: Activity?, param: CreditCardParam, onResult: (() -> Unit)? = null) {
        param.name = UserInfo.name
        param.email = UserInfo.email
        if(model.enableDualCurrency){
            param.paymentCurrency = model.selectedCurrencyType
        }else{
            param.paymentCurrency = model.tenantCurrency
        }

        ApiRequest<CreditCardBean>().apply{
            setEndpoint("addCreditCard")
            setParams(param)
            progressMessage = context?.getString(R.string.processing)
            showProgress = true
            onSuccess = Response.Listener { bean ->
                if (Utilities.isNotNullOrEmpty(bean.uid)) {
                    model.creditCards.add(bean)

                    Segment.creditCardAdded()
                    // With partial payment on the active service, the option is CREDIT_CASH with
                    // the key "creditCash". Otherwise it is CREDIT with the key "credit". The
                    // stored CreditCardParam keeps the card's uid, gateway and currency.
                    model.paymentOption = PaymentOption(if (model.activeService?.hasPartialPayment() == true) PaymentMethod.CREDIT_CASH else PaymentMethod.CREDIT, bean.cardNumber, CreditCardParam(bean.uid, UserInfo.email, bean.paymentGateway, bean.paymentCurrency), if (model.activeService?.hasPartialPayment() == true) "creditCash" else "credit")
                    // A static flag that the checkout screen can read to learn that the payment
                    // option changed.
                    CheckoutFragment.paymentOptionUpdated = true
                    onResult?.invoke()
                }

                if (!Utilities.isNotNullOrEmpty(bean.uid)) {
                    Utilities.showAlert(context?.getString(R.string.failed_to_save), context?.getString(R.string.invalid_credit_card_details))
                }
            }
            responseClass = CreditCardBean::class.java
            onError = ApiRequest.ErrorListener { onResult?.invoke() }
        }.enqueue(1)
    }

    /**
     * Sends the support chat restoration id. The consumer gets true only when the trimmed message
     * is exactly "valid", and this check is case-sensitive. There is no error listener, so the
     * consumer is not called on failure.
     */
    fun saveFreshChatRestorationId(restorationId: String, onResult: ResultConsumer<Boolean>? = null) {
        JsonBodyBuilder.create().apply {
            put("restorationId", restorationId)
        }.also { bodyRequest ->
            ApiRequest<ResponseBean>().apply {
                setBasePath("api/market/app/")
                setEndpoint("public/saveSupportChatRestorationId")
                setJsonBody(bodyRequest.body)
            }.run {
                onSuccess = Response.Listener {
                    it as ResponseBean
                    onResult?.accept(it.message.trim() == "valid")
                }
                responseClass = ResponseBean::class.java
                // run returns the request itself, so enqueue is called on the configured
                // ApiRequest.
                this
            }.enqueue(1)
        }
    }

    /**
     * Records a gift result as "win" or "lose" together with the promo id and the redeemed flag.
     * The dialog is shown before the background send. Both callbacks run on the main thread, as
     * (true, null) or (false, description or message).
     */
    fun saveWonPromoToUserProfile(windowContext: Context,
                                  worker: Worker,
                                  giftItem: GiftItem,
                                  statusWon: Boolean,
                                  isRedeemed: Boolean,
                                  callback: (Boolean, String?) -> Unit) {
        val progressBarDialog = ProgressBarDialog(windowContext, false)
        progressBarDialog.setMessage(windowContext.getString(R.string.submitting))
        val bodyRequest = JsonObject()
        bodyRequest.addProperty("status", if (statusWon) "win" else "lose")
        bodyRequest.addProperty("promoCodeId", giftItem.id)
        bodyRequest.addProperty("isRedeemed", isRedeemed)
        progressBarDialog.show()
        worker.executeInBackground {
            ApiRequest<ResponseBean>().apply {
                setBasePath("api/market/app/")
                setEndpoint("dailyGiftConfig/saveWinningPromoCode/")
                setJsonBody(bodyRequest)
                onSuccess = Response.Listener { _ ->
                    worker.executeInMainThread {
                        progressBarDialog.hide()
                        callback(true, null)
                    }
                }
                responseClass = ResponseBean::class.java
                onError = ApiRequest.ErrorListener {
                    worker.executeInMainThread {
                        progressBarDialog.hide()
                        callback(false, it.description ?: it.message)
                    }
                }
            }.execute(1)
        }
    }

    /**
     * Sends the text and ignores the reply. It only shows progress while the request runs.
     */
    fun sendFeedback(text: String) {
        ApiRequest.create<Any>("customerFeedback").apply {
            JsonBodyBuilder.create().apply {
                body.addProperty("feedback", text)
            }.also {
                setJsonBody(it.body)
            }
            showProgress = true
        }.enqueue(1)
    }

    /**
     * Each notification is serialised with its own toJson into one "notifications" array. The
     * optional callback gets the reply description with true when the message is "valid", ignoring
     * case. It gets a fixed text or the error description with false otherwise.
     */
    fun sendSavedNotificationsToServer(notifications: List<NotificationModel>, callback: ((Pair<String, Boolean>) -> Unit)? = null) {
        JsonBodyBuilder.create().also {
            val notificationSet = JsonArray()
            // converting the notifications to a json array
            for (element in notifications) {
                notificationSet.add(element.toJson())
            }
            it.body.add("notifications", notificationSet)
            ApiRequest<ResponseBean>().apply {
                setBasePath("api/market/app/")
                setEndpoint("notifications")
                setBody(it)
                onSuccess = Response.Listener { response ->
                    if (response is ResponseBean) {
                        if (response.message.equals("valid", true))
                            callback?.invoke(Pair(response.description, true))
                        else
                            callback?.invoke(Pair(response.description, false))
                    } else {
                        callback?.invoke(Pair("Unknown error occured while syncing", false))
                    }
                }
                responseClass = ResponseBean::class.java
                onError = ApiRequest.ErrorListener { error ->
                    callback?.invoke(Pair("failed to sync notification with server->${error.description}", false))
                }
            }.enqueue(1)
        }
    }

    /**
     * Asks the server to send a verification code. The body carries the phone number, a fixed
     * operation id, the stored push token and the Firebase project id. successCallback runs only
     * for a non-null reply. The error object is passed on with a non-null assertion.
     */
    fun sendVerificationForPhoneAuth(phoneNum: String, successCallback: (SendVerificationCode) -> Unit, errorCallback: (ErrorBean) -> Unit){
        JsonBodyBuilder.create().apply {
            body.addProperty("phoneNumber", phoneNum)
            body.addProperty("operationUid", "eee")
            body.addProperty("pushToken", SharedPrefs.getString("token"))
            body.addProperty("pushTokenProjectId", FirebaseApp.getInstance().options.projectId)
        }.also {
            ApiRequest<SendVerificationCode>().apply {
                setBasePath("api/market/app/public")
                setEndpoint("/send-verification-code")
                showProgress = true
                progressMessage = "Loading\u2026"
                setBody(it)
                onSuccess = Response.Listener { response ->
                    response?.let {
                        successCallback(it as SendVerificationCode)
                    }
                }

                responseClass = SendVerificationCode::class.java
                onError = ApiRequest.ErrorListener {
                    errorCallback(it!!)
                }
            }.enqueue(1)
        }
    }

    /**
     * Has the same shape as sendFeedback, sending the text under "feedback", but to the
     * suggestProduct endpoint. The reply is ignored.
     */
    fun suggestItems(text: String) {
        ApiRequest.create<Any>("suggestProduct").apply {
            JsonBodyBuilder.create().apply {
                body.addProperty("feedback", text)
            }.also {
                setJsonBody(it.body)
            }
            showProgress = true
        }.enqueue(1)
    }

    /**
     * Returns (true, message) when the message is "valid", ignoring case. Otherwise the message is
     * preferred over the description. A reply with message "invalid" therefore returns "invalid",
     * and a missing reply returns the default text.
     */
    fun updateBirthDate(birthDate: String, callback: (Pair<Boolean, String?>) -> Unit) {
        val bodyRequest = BirthDateParam(birthDate)
        Market.api.updateBirthDate(bodyRequest).onComplete {  response, _ ->
            if (response != null && response.message.equals("valid", true)){
                callback(Pair(true, response.message))

            }else {
                val errorMessage = response?.message ?: response?.description ?: "Something went wrong"
                callback(Pair(false, errorMessage))
            }

        }
    }

    /**
     * A null context returns without calling onResult. Gson writes null arguments as JSON null, so
     * all five keys are always sent. On success only the non-null values are saved locally, and
     * onResult runs only on success.
     */
    fun updateUserDetails(context: Context?, name: String? = null, email: String? = null, phoneNumber: String? = null, doubleOptIn: Boolean? = null, verificationCode: String? = null, onResult: () -> Unit){
        context ?: return
        ApiRequest.create<ResponseBean>("updateUserDetails").apply {
            JsonBodyBuilder.create().apply {
                body.addProperty("fullName", name)
                body.addProperty("email", email)
                body.addProperty("phoneNumber", phoneNumber)
                body.addProperty("doubleOptIn", doubleOptIn)
                body.addProperty("verificationCode", verificationCode)
            }.also { setJsonBody(it.body) }
            showProgress = true
            // The progress text comes from a string resource looked up by its numeric id.
            progressMessage = context.getString(2132019287)
            onSuccess = Response.Listener {
                val storage = SharedPrefs
                name?.let { storage.save(context, it, "fullName") }
                phoneNumber?.let { storage.save(context, it, "phoneNumber") }
                email?.let {  storage.save(context, it, "email")  }
                doubleOptIn?.let {  storage.save(context, it, "doubleOptIn")  }
                onResult()
            }
            responseClass = ResponseBean::class.java
        }.enqueue(1)
    }

    /**
     * A null activity skips the upload. onResult gets the cast reply only on success.
     */
    fun uploadDocument(context: MyAppCompatActivity?, param: DocumentParams, onResult: (UploadDocumentResponse) -> Unit) {
        context ?: return
        ApiRequest<UploadDocumentResponse>().apply {
            setBasePath("api/market/app/")
            setEndpoint("public/uploadDocument")
            setParams(param)
            onSuccess = Response.Listener {
                onResult(it as UploadDocumentResponse)
            }
            responseClass = UploadDocumentResponse::class.java
        }.enqueue(1)
    }

    /**
     * The loader is shown during the call. A null reply is replaced with the one-item list
     * ["IS_EMPTY"], so onResult always gets a list.
     */
    fun validateMarketProductCustomizationItems(items: List<PurchaseOrderItemObject>,
                                                onResult: (nullableGroupWithItemUids: List<String>) -> Unit) {
        Utilities.showLoader()
        Market.api.validateMarketProductCustomizationItems(items).onComplete { response, _ ->
            Utilities.hideLoader()
            onResult(response ?: arrayOf("IS_EMPTY").toList())
        }
    }

    /**
     * An empty promo does nothing and never calls onResult. Coordinates are sent only for a valid
     * current address. On success the bean is stamped with the code and service uid and applied,
     * and onResult runs after that. On error the stored promo is cleared and an alert is shown.
     */
    fun validatePromoCode(context: MyAppCompatActivity, showLoader: Boolean,
                          promo: String, serviceUid: String? = null,
                          hasDelivery: Boolean = false, onResult: (PromoResultBean) -> Unit) {
        if (promo.isNotEmpty()) {
            JsonBodyBuilder.create().also { bodyRequest ->
                val currentAddress = model.currentAddress
                if (currentAddress?.isValidAddress() == true) {
                    bodyRequest.body.addProperty("lat", currentAddress.lat)
                    bodyRequest.body.addProperty("lon", currentAddress.lon)
                }
                bodyRequest.put("promo", promo)
                serviceUid?.let { bodyRequest.put("serviceUid", serviceUid) }
                bodyRequest.body.addProperty("hasDelivery", hasDelivery)
                ApiRequest<PromoResultBean>().apply {
                    hostActivity = context
                    setEndpoint("validatePromoCode")
                    setBody(bodyRequest)
                    // The label lets a null reply return from the listener alone, without applying
                    // anything.
                    onSuccess = Response.Listener nullExceptionHandling@ {
                        val bean = it as PromoResultBean? ?: return@nullExceptionHandling
                        bean.setPromoCode(promo)
                        bean.setServiceUid(serviceUid)
                        ViewRouter.instance.applyPromo(context, bean) { onResult(bean) }
                    }
                    responseClass = PromoResultBean::class.java
                    onError = ApiRequest.ErrorListener {
                        model.clearPromoCode()
                        val data = it.data
                        // The coupon-denied event is sent only when the error data is a
                        // PromoResultBean with a uid. Its promo code is asserted non-null.
                        if (data is PromoResultBean && data.uid != null) {
                            Segment.couponDenied("", data.uid!!, data.promoCode!!, it.description)
                        }
                        Utilities.showAlert(context.getString(2132018647), it.description)
                    }
                    // The two conditions are mutually exclusive, so the request is enqueued
                    // exactly once, with a progress message only when showLoader is set.
                    if (showLoader) {
                        showProgress = true
                        progressMessage = context.getString(R.string.validating_promo)
                        enqueue(1)
                    }
                    if (!showLoader) {
                        enqueue(1)
                    }
                }
            }
        }
    }

    /**
     * Sends the same request as validatePromoCode, without serviceUid, and only reports the
     * outcome: nothing is applied or cleared. The callback gets (true, description) on success and
     * (false, description or message) on error. An empty promo never calls it.
     */
    fun validatePromoCodeOnly(context: MyAppCompatActivity, hasDelivery: Boolean = true, showLoader: Boolean, promo: String, callback: (isValid:Boolean, msg: String?) -> Unit) {
        if (promo.isNotEmpty()) {
            JsonBodyBuilder.create().also { bodyRequest ->
                val currentAddress = model.currentAddress
                if (currentAddress?.isValidAddress() == true) {
                    bodyRequest.body.addProperty("lat", currentAddress.lat)
                    bodyRequest.body.addProperty("lon", currentAddress.lon)
                }
                bodyRequest.put("promo", promo)
                bodyRequest.body.addProperty("hasDelivery", hasDelivery)
                ApiRequest<PromoResultBean>().apply {
                    hostActivity = context
                    setEndpoint("validatePromoCode")
                    setBody(bodyRequest)
                    onSuccess = Response.Listener {
                        val bean = it as ResponseBean?
                        callback(true, bean?.description)
                    }
                    responseClass = PromoResultBean::class.java
                    onError = ApiRequest.ErrorListener {
                        callback(false, it.description ?: it.message)
                    }
                    if (showLoader) {
                        showProgress = true
                        progressMessage = context.getString(R.string.validating_promo)
                    }
                    enqueue(1)
                }
            }
        }
    }



    /**
     * Holds the single instance and callback bodies that other classes in this package can call
     * instead of building their own listeners.
     */
    companion object {
        /**
         * Stays null until the first getInstance call creates the instance.
         */
        private var INSTANCE: Api? = null

        /**
         * Creates the instance on first use and returns the same one afterwards.
         */
        fun getInstance(): Api {
            if (INSTANCE == null) INSTANCE = Api()
            return INSTANCE!!
        }
        /**
         * Renames the JVM getter so it does not clash with the getInstance() method for Java
         * callers. Both return the same instance.
         */
        @get:JvmName("instanceProperty")
        val instance: Api get() = getInstance()

        // The shared client; the configuration object carries nothing of its own
        fun create(config: Utilities.ApiConfig): Api = getInstance()

        // Bodies of the request callbacks, shared with the callback classes of this package.
        fun handlePmiRegisterResponse(api: Api, onConfirm: (Any?) -> Unit, response: Any?) {
            // Does the same work as pmiRegisterUser's success listener. It can reach the private
            // model because a companion object may access its class's private members.
            runCatching {
                response as PMIRegisterUserResponse
                if (response.message.equals("valid", true)) {
                    api.model.eligibilityList = response.data
                    onConfirm(response)
                }
            }
        }

        /**
         * Passes the error on with a non-null assertion, like sendVerificationForPhoneAuth's error
         * listener.
         */
        fun onVerificationError(errorCallback: (Any?) -> Unit, error: ErrorBean?) {
            errorCallback(error!!)
        }

        /**
         * Does the same work as fetchExchangeRate's error path: null goes to the callback, then an
         * exception with the message or code is printed.
         */
        fun logExchangeRateError(callback: (Any?) -> Unit, error: ErrorBean?) {
            callback(null)
            Exception(error?.message ?: "Failed to fetch exchange rate ${error?.code}").printStackTrace()
        }

        /**
         * Calls the callback as a (Boolean, error) function with false and the given error.
         */
        @Suppress("UNCHECKED_CAST")
        fun handleRequestResult(callback: Function2<*, *, *>, error: ErrorBean) {
            (callback as (Boolean, ErrorBean?) -> Unit)(false, error)
        }

        @Suppress("UNCHECKED_CAST")
        fun handlePromoCodeOnlyResponse(response: Any?, callback: Function2<*, *, *>) {
            // Does the same work as validatePromoCodeOnly's success listener: true plus the
            // description, which is null for a null reply.
            val bean = response as ResponseBean?
            (callback as (Boolean, String?) -> Unit)(true, bean?.description)
        }

        @Suppress("UNCHECKED_CAST")
        fun handleAreebaSessionResponse(response: Any?, onConfirm: Function1<*, *>) {
            // Does the same work as getPaymentSessionForAreebaViaNewApi's success listener.
            // Replies of another shape are absorbed by runCatching.
            runCatching {
                (response as ResponseBean).data?.let {
                    (onConfirm as (String) -> Unit)(it as String)
                }
            }
        }

        /** The daily order count has come: handed to the caller's callback. */
        @JvmStatic
        fun forwardOrderCountResponse(onResult: (Market.OrderCountResponse?) -> Unit, countResponse: Market.OrderCountResponse?, error: Throwable?): Any? = onResult(countResponse)

        /** A voice note was fetched: handed to the caller with the "OK" code. */
        @JvmStatic
        fun handleFile(callback: (File?, String) -> Unit, file: File?): Any? = callback(file, "OK")

        /** Runs the given callback. */
        @JvmStatic
        fun runCallback(callback: () -> Unit): Any? = callback()

        /** The save answer: true when the server says "valid". */
        @JvmStatic
        fun onPostJobviewResponse(onResult: ResultConsumer<Boolean>?, response: Any?) {
            // Does the same work as saveFreshChatRestorationId's check: the trimmed message must
            // equal "valid" exactly.
            onResult?.accept((response as ResponseBean).message.trim() == "valid")
        }

        /** A payload hand-over: nothing of its own to run (Utilities.Payload carries no members). */
        @JvmStatic
        fun handlePayload(payload: Utilities.Payload?): Any? = Unit
    }
    /**
     * Walks the active service's categories, subcategories and items, and looks up each item in
     * productsMap. An id missing from the map adds a null entry. The list is then passed to
     * initializeProducts with the flag set to true.
     */
    private fun initializeActiveStoreProducts() {
        val storeProducts= ArrayList<Any?>()
        model.activeService?.let { activeService ->
            activeService.categories?.forEach { category ->
                category.subcategories.forEach { subCategory ->
                    subCategory.items.forEach { product ->
                        storeProducts.add(model.productsMap[product.id])
                    }
                }
            }
        }
        model.initializeProducts(storeProducts, true)
    }

    /**
     * Does nothing with a null context or without internet, and calls no callback in that case.
     * The check runs only once unless forced. An unforced repeat gets onResult(null) at once. On
     * success the server configuration is copied into ServicesModel, UserInfo, SharedPrefs and
     * CurrencyManager before onResult runs.
     */
    fun checkCredibility(
        context: Context?,
        force: Boolean = false,
        onResult: (CredibilityResponseBean?) -> Unit,
        onError: (() -> Unit)? = null
    ){
        context ?: return
        if(!Utilities.isInternetAvailable()) return
        if (!model.credibilityChecked || force) {
            // The flag is set before the request goes out, so calls made while it is running
            // return onResult(null) instead of sending a second request.
            model.credibilityChecked = true
            val bodyRequest = JsonObject()
            bodyRequest.addProperty("pushToken", SharedPrefs.getString("token"))
            bodyRequest.addProperty("pushTokenProjectId", FirebaseApp.getInstance().options.projectId)
            // The version code stays 0 if the package lookup fails, and 0 is then sent.
            var versionCode=0
            try {
                versionCode= ServicesModel.instance().appContext.packageManager.getPackageInfo(ServicesModel.instance().appContext.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            bodyRequest.addProperty("appVersionCode", versionCode)
            bodyRequest.addProperty("os", "android")
            bodyRequest.addProperty("locale", UserInfo.language)
            ApiRequest<CredibilityResponseBean>().apply {
                setEndpoint("checkCredibility/")
                setJsonBody(bodyRequest)
                onSuccess = Response.Listener { response ->
                    if(response != null) {
                        response as CredibilityResponseBean
                        model.run {
                            supportEmail = response.getSupportEmail()
                            vouchersEnabled = response.getVouchersEnabled()
                            // The wallet list is replaced only when the reply has one. A null
                            // value keeps the wallets already held.
                            response.getWallets()?.let {  userWallets = it  }
                            markWalletsAsPrimaryOrSecondary(response.getTenantCurrency()) // tenantCurrency is only set below
                            walletsDataAvailableLiveData.postValue(true)
                            authProvider = response.getAuthProvider()
                            displayPayWithWalletOption = response.getDisplayPayWithWalletOption() ?: false
                            onlinePaymentPercentage = response.getOnlinePaymentPercentage()
                            onlinePaymentSurchargePercentageConfig= response.getOnlinePaymentSurchargePercentageConfig()?.normalize()
                            hasCustomFields = response.getHasCustomFields()
                            enableDualCurrency = response.getEnableDualCurrency()
                            if(response.getExchangeRate() != null ){
                                val exchangeRate= response.getExchangeRate()?.toDouble()
                                // The rate reaches CurrencyManager only when dual currency is on
                                // and the rate is above zero. A rate of 0 is stored in the model
                                // further down but is not applied here.
                                if(enableDualCurrency && exchangeRate!! > 0) {
                                    CurrencyManager.setExchangeRate(response.getExchangeRate() ?: 0.0)
                                }
                            }
                            addLocations(response.getUserStapCodeReserveBean())
                            isFootballLiveScoreActive.setValue(response.isFootballLiveScoreActive())
                            profileWebviews = response.getProfileWebViews()
                            creditCards = response.getCreditCards()
                            autoScrollDurationForHomePageBanner = response.getBannerChangeInterval()
                            creditCardsEnabled = (response.getPaymentGateway() != null)
                            showItemsVat = response.getShowItemsVat()
                            showDeliveryVat = response.getShowDeliveryVat()
                            enableWhatsAppVerification = response.getEnableWhatsAppVerification()
                            paymentGatewayNames = response.getPaymentGatewayNames() ?: emptyMap()
                            paymentGatewayConfigMap = response.getPaymentGatewayConfigMap() ?: emptyMap()
                            faqUrl = response.getFaqUrl()
                            privacyUrl = response.getPrivacyPolicyUrl()
                            termsUrl = response.getTermsUrl()
                            supportPhoneNumber = response.getSupportPhoneNumber()
                            googleMapsApiKey = response.getGoogleMapsApiKey()
                            freshChatAppID = response.getFreshChatAppID()
                            freshChatKey = response.getFreshChatKey()
                            freshChatApiToken = response.getFreshChatApiToken()
                            // Chat counts as initialised only when both the app id and the key are
                            // non-empty. A token alone is not enough.
                            freshChatInitialized = !freshChatAppID.isNullOrEmpty() && !freshChatKey.isNullOrEmpty()
                            supportWhatsappNumber = response.getSupportWhatsappNumber()
                            isPMIUser = response.isPMIUser()
                            // The production or development token resource is chosen from the app
                            // environment.
                            ServicesModel.instance().mixPanelProjectToken = if(AppEnvironment.isAppInProduction()) context.getString(R.string.mix_panel_prod_project_token) else context.getString(R.string.mix_panel_dev_project_token)
                        }
                        ServicesModel.instance().segmentAnalyticsWriteKeyAndroid = if(AppEnvironment.isAppInProduction()) context.getString(R.string.segment_analytics_write_key_android) else context.getString(R.string.segment_analytics_write_key_android_staging)
                        UserInfo.freshChatRestorationId = response.getSupportChatRestorationId()
                        model.enablePromoOnVirtualItem = response.getEnablePromoOnVirtualItem()
                        // A failure to store the notification limit is printed and does not stop
                        // the rest of the setup.
                        try {
                            SharedPrefs.put(response.getNotificationStorageLimit(), "notificationStorageLimit")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        model.billingRequired = response.getBillingRequired() ?: false

                        model.allowInStorePickup = response.getAllowInStorePickup() ?: false

                        model.tenantCurrency = response.getTenantCurrency()
                        model.tenantCurrencySymbol = response.getTenantCurrencySymbol()
                        model.tenantCurrencyHideDecimals = response.getTenantCurrencyHideDecimals()
                        model.amountInWallet = response.getAmountInWallet() ?: 0.0
                        model.exchangeRate= response.getExchangeRate()

                        model.paymentGateway = response.getPaymentGateway()
                        model.referralDescription = response.getReferralDescription()
                        model.referralSubtitle = response.getReferralSubtitle()

                        model.checkoutProdKey = response.getCheckoutProdKey()

                        model.billingName = response.getBillingName() ?: ""
                        model.billingVat = response.getBillingVat() ?: ""

                        // Runs after every model field is set, so CurrencyManager follows the
                        // final dual-currency flag. onResult comes last.
                        CurrencyManager.setDualCurrencyEnabled(model.enableDualCurrency)
                        onResult(response)
                    } else {
                        // A null reply clears the checked flag, so the next unforced call sends
                        // the request again.
                        model.credibilityChecked = false
                        onError?.invoke()
                    }
                }
                responseClass = CredibilityResponseBean::class.java
                // A request error runs only onError. credibilityChecked stays true, so later
                // unforced calls get onResult(null) without a new request.
                this.onError = ApiRequest.ErrorListener { this@Api.run { onErrorCallback(onError) } }
            }.enqueue(1)
        } else onResult(null)
    }

    /**
     * Runs the optional error callback when one is given. Otherwise it does nothing.
     */
    private fun onErrorCallback(onError: (() -> Unit)?) {
        onError?.invoke()
    }

    /**
     * Authenticates with a phone verification code. The provider is always "phone", and the app
     * name comes from R.string.app_name. On success it saves the same session fields as the other
     * authenticate calls and reports (true, null). A failure reports (false, error).
     */
    fun activateUsingAuth(context: Context, verificationCode: String?, e164: String, callback: (valid: Boolean, error: ErrorBean?) -> Unit) {
        val request = JsonBodyBuilder.create()
        request.put("e164", e164)
        request.put("pushToken", SharedPrefs.getString("token"))
        request.put("verificationCode", verificationCode)
        request.put("os", "android")
        request.put("authProvider", "phone")
        request.put("appIdentifier", ServicesModel.instance().appIdentifier)
        request.put("appName", context.getString(R.string.app_name))

        val apiRequest = ApiRequest<ActivateUserResponseBean>()
        apiRequest.setBasePath("api/market/app/")
        apiRequest.setEndpoint("public/authenticate")
        apiRequest.setJsonBody(request.body)
        apiRequest.onSuccess = Response.Listener { responseBean ->
            val bean = responseBean as ActivateUserResponseBean
            Segment.activationCompleted()
            val storage = SharedPrefs
            storage.save(context, bean.uid, "uid")
            storage.save(context, bean.phoneNumber, "phoneNumber")
            storage.save(context, true, "login")
            storage.save(context, bean.fullName, "fullName")
            storage.save(context, bean.gender, "gender")
            storage.save(context, bean.birthdate, "birthdate")
            storage.save(context, bean.email, "email")
            storage.save(context, bean.jwtToken, "jwtToken")
            storage.save(context, "phone", "authProvider")
            storage.save(context, bean.supportChatRestorationId, "freshChatRestorationId")
            // The JWT is set in memory before the callback, so code run from the callback already
            // sees the new session.
            Utilities.jwtToken = bean.jwtToken
            callback(true, null)
        }

        apiRequest.responseClass = ActivateUserResponseBean::class.java
        apiRequest.onError = ApiRequest.ErrorListener {
            callback(false, it)
        }
        apiRequest.enqueue(1)
    }
}
