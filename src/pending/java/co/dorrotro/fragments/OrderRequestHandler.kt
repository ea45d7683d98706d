package co.dorrotro.fragments

import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.InstallationFetchFunction
import co.dorrotro.ui.model.TriggerHandler
import com.android.volley.Response
import com.firebase.ui.auth.data.remote.SignInKickstarter
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.internal.operators.maybe.MaybeFlatten
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext
import io.reactivex.internal.operators.maybe.MaybeToFlowable
import io.reactivex.internal.operators.maybe.MaybeZipArray

class OrderRequestHandler(
    val target: Any
) : Response.Listener<Any>, OnSuccessListener<Any>, P4.e_2<Any>, f7.c_2<Any, Any> {

    // Stores the loaded order details, then binds them the first time or refreshes the shown views.
    override fun onResponse(response: Any) {
        EventManager.instance.makeAnApiRequest(51966, null as String?);
        val instance = target as OrderDetailsFragment
        val order: PurchaseOrderObject = response as PurchaseOrderObject
        instance.order = order
        if (!instance.detailsLoaded) {
            instance.bindOrderDetails()
        } else {
            instance.refreshOrderViews()
        }
    }

    override fun onSuccess(authResult: Any) {
        SignInKickstarter.a(target as SignInKickstarter, authResult as AuthResult)
    }

    override fun b(container: P4.w_2): Any {
        return FirebaseInAppMessagingDisplayRegistrar.a(target as FirebaseInAppMessagingDisplayRegistrar, container)
    }

    // Builds the campaign stream for a trigger; test devices and fresh installs fetch from the service instead of the cache.
    override fun apply(value: Any): Any {
        val trigger = value as String
        val streamManager = target as z5.A_2
        val cacheClient = streamManager.c
        val cachedCampaigns: a7.h_2<*> = io.reactivex.internal.operators.maybe.e_2(z5.e_2(cacheClient))
        val storedCampaigns = cacheClient.a.a(a6.e_2.D())
        val emptyConsumer = h7.a_2.d
        val campaigns = cachedCampaigns.e(
            io.reactivex.internal.operators.maybe.k_2(storedCampaigns, R0.e0_2(cacheClient, 4), emptyConsumer)
        )
        val filteredCampaigns = io.reactivex.internal.operators.maybe.c_2(campaigns, z5.f_2(cacheClient))
        val loggedCampaigns = io.reactivex.internal.operators.maybe.k_2(filteredCampaigns, emptyConsumer, R0.g0_2(cacheClient))
        val checkedCampaigns = io.reactivex.internal.operators.maybe.k_2(loggedCampaigns, androidx.core.view.l_2(), emptyConsumer)
        val reportedCampaigns = io.reactivex.internal.operators.maybe.k_2(checkedCampaigns, emptyConsumer, O0.z_2())
        val emptyMaybe = io.reactivex.internal.operators.maybe.b_2.a
        I7.a_2.a(emptyMaybe, "next is null")
        val cacheMaybe: a7.h_2<*> = MaybeOnErrorNext(reportedCampaigns, h7.a_2.g_2(emptyMaybe))
        val fetchedConsumer = W4.c_2(streamManager, 3)
        val campaignConsumer = W4.d_2(streamManager)
        val triggerHandler = TriggerHandler(streamManager, trigger)
        val campaignSelector = z5.y_2()
        val displayFunction = z5.z_2(streamManager, trigger, campaignConsumer, triggerHandler, campaignSelector)
        val impressions = streamManager.g.a()
        val loggedImpressions: a7.h_2<*> = io.reactivex.internal.operators.maybe.k_2(impressions, emptyConsumer, androidx.datastore.preferences.protobuf.P_2())
        val emptyImpressions = a6.b_2.A()
        I7.a_2.a(emptyImpressions, "item is null")
        val impressionsOrEmpty = loggedImpressions.e(a7.h_2.b(emptyImpressions))
        val fallbackImpressions = a7.h_2.b(a6.b_2.A())
        val impressionMaybe = MaybeOnErrorNext(impressionsOrEmpty, h7.a_2.g_2(fallbackImpressions))
        val installations = streamManager.m
        val installationId = installations.getId()
        val executor = streamManager.o
        val idMaybe = MaybeCreate(R0.O0_2(installationId, executor))
        val token = installations.getToken()
        val tokenMaybe = MaybeCreate(R0.O0_2(token, executor))
        val sources = arrayOf<a7.k_2<*>>(idMaybe, tokenMaybe)
        val zipped = MaybeZipArray(sources, h7.a_2.a_3<Any?, Any?, Any?>())
        val scheduler = streamManager.f.a
        I7.a_2.a(scheduler, "scheduler is null")
        val installationMaybe = MaybeObserveOn(zipped, scheduler)
        val fetchFunction = InstallationFetchFunction(streamManager, installationMaybe)
        val testDeviceHelper = streamManager.k
        val result: a7.d_2<*>
        if (if (testDeviceHelper.c) trigger == "ON_FOREGROUND" else testDeviceHelper.b) {
            M1.a_2.i("Forcing fetch from service rather than cache. Test Device: " + testDeviceHelper.b + " | App Fresh Install: "
                    + testDeviceHelper.c)
            val fetched = MaybeFlatten(impressionMaybe, fetchFunction)
            val displayed = MaybeFlatten(fetched, displayFunction)
            val source: Any = displayed
            result = if (source is i7.b_2<*>) source.d() else MaybeToFlowable(displayed)
        } else {
            M1.a_2.h()
            val fetched = MaybeFlatten(impressionMaybe, fetchFunction)
            val campaignsOrFetched = cacheMaybe.e(io.reactivex.internal.operators.maybe.k_2(fetched, fetchedConsumer, emptyConsumer))
            val displayed = MaybeFlatten(campaignsOrFetched, displayFunction)
            val source: Any = displayed
            result = if (source is i7.b_2<*>) source.d() else MaybeToFlowable(displayed)
        }
        return result
    }
}
