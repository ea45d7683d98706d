/*
 * Builds and sends a request for eligible in-app campaigns, and also acts as a prompt confirmation
 * listener and a failure listener. It uses two untyped slots whose types depend on which method
 * runs. As a reactive Function, apply takes the session and source from the slots and the request
 * argument, and fills a request proto with sender id, seen campaigns, device signals and app
 * identity. It then makes a unary call with a 30 second deadline and returns the response with its
 * expiration clamped. The other two methods cast the slots differently and forward them, so an
 * instance built for one role fails in another.
 */
package co.dorrotro.ui.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import co.dorrotro.fragments.ProductFragment;
import co.dorrotro.libs.alertdialog.PromptDialog;

import com.firebase.ui.auth.data.remote.GenericIdpSignInHandler;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;

import io.grpc.CallOptions;
import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import appcore.CoreApp;
import authcore.IdpProvider;
import campaignproto.CampaignMethodHolder;
import campaignproto.CampaignRequestProto;
import campaignproto.CampaignResponseProto;
import campaignproto.CampaignSource;
import campaignproto.ClientAppInfo;
import campaigns.CampaignComponent;
import campaigns.CampaignRequest;
import campaigns.CampaignSession;
import campaigns.ChannelHolder;
import campaigns.ServiceConfig;
import io.reactivex.functions.Function;
import logging.ErrorLogger;
import protolite.ProtoMarshallers;
import rpc.RpcChannel;
import rpc.TimeoutDuration;
import com.google.android.gms.security.ProviderInstaller;
import serving.ChannelFactory;
import signalsproto.ClientSignals;

public final class CampaignFetcher implements PromptDialog.InputConfirmListener, OnFailureListener, Function {

    /**
     * Read as a CampaignSession in apply and as a Context in onConfirm; passed on as a
     * GenericIdpSignInHandler in onFailure.
     */
    public final Object first;

    /**
     * Read as a CampaignSource in apply and as a cart callback in onConfirm; passed on as an
     * IdpProvider in onFailure.
     */
    public final Object second;

    public CampaignFetcher(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        CampaignSession session = (CampaignSession) this.first;
        CampaignSource source = (CampaignSource) this.second;
        CampaignRequest request = (CampaignRequest) obj;
        CampaignComponent campaignComponent = session.campaignComponent;
        ErrorLogger.log("Fetching campaigns from service.");
        ServiceConfig serviceConfig = campaignComponent.serviceConfig;
        try {
            // Asks Google Play services to update the security provider before any network use. If
            // that fails, the stack trace is printed and the fetch goes on with the current
            // provider.
            ProviderInstaller.installIfNeeded(serviceConfig.context);
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        ChannelHolder channelHolder = campaignComponent.channelHolderProvider.get();
        GeneratedMessageLite.Builder requestBuilder = CampaignRequestProto.newBuilder();
        CoreApp firebaseApp = campaignComponent.firebaseApp;
        // Checked before reading the app options, here and again before reading the application
        // id.
        firebaseApp.ensureNotDeleted();
        String senderId = firebaseApp.options.senderId;
        // Each setter writes straight to the builder's instance, so copyOnWrite comes first every
        // time to give the builder its own mutable message before the change.
        requestBuilder.copyOnWrite();
        CampaignRequestProto.setSenderId((CampaignRequestProto) requestBuilder.instance, senderId);
        com.google.protobuf.u_2.d_2 seenCampaigns = source.getSeenCampaigns();
        requestBuilder.copyOnWrite();
        CampaignRequestProto.setSeenCampaigns((CampaignRequestProto) requestBuilder.instance, seenCampaigns);
        GeneratedMessageLite.Builder signalsBuilder = ClientSignals.newBuilder();
        // Device signals are the SDK level as text, the default locale string and the default time
        // zone id.
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        signalsBuilder.copyOnWrite();
        ClientSignals.setPlatformVersion((ClientSignals) signalsBuilder.instance, sdkVersion);
        String language = Locale.getDefault().toString();
        signalsBuilder.copyOnWrite();
        ClientSignals.setLanguageCode((ClientSignals) signalsBuilder.instance, language);
        String timeZone = TimeZone.getDefault().getID();
        signalsBuilder.copyOnWrite();
        ClientSignals.setTimeZone((ClientSignals) signalsBuilder.instance, timeZone);
        Context context = campaignComponent.context;
        String versionName;
        // A missing package or an empty version name leaves the app version unset instead of
        // failing the fetch.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
            versionName = null;
        }
        if (!TextUtils.isEmpty(versionName)) {
            signalsBuilder.copyOnWrite();
            ClientSignals.setAppVersion((ClientSignals) signalsBuilder.instance, versionName);
        }
        ClientSignals clientSignals = (ClientSignals) signalsBuilder.build();
        requestBuilder.copyOnWrite();
        CampaignRequestProto.setClientSignals((CampaignRequestProto) requestBuilder.instance, clientSignals);
        GeneratedMessageLite.Builder appInfoBuilder = ClientAppInfo.newBuilder();
        CoreApp app = campaignComponent.firebaseApp;
        app.ensureNotDeleted();
        String applicationId = app.options.applicationId;
        appInfoBuilder.copyOnWrite();
        ClientAppInfo.setAppId((ClientAppInfo) appInfoBuilder.instance, applicationId);
        // Installation id and token come from the request passed to apply, not from the session.
        String installationId = request.getInstallationId();
        appInfoBuilder.copyOnWrite();
        ClientAppInfo.setInstallationId((ClientAppInfo) appInfoBuilder.instance, installationId);
        String installationToken = request.getTokenResult().getToken();
        appInfoBuilder.copyOnWrite();
        ClientAppInfo.setInstallationToken((ClientAppInfo) appInfoBuilder.instance, installationToken);
        ClientAppInfo appInfo = (ClientAppInfo) appInfoBuilder.build();
        requestBuilder.copyOnWrite();
        CampaignRequestProto.setClientApp((CampaignRequestProto) requestBuilder.instance, appInfo);
        CampaignRequestProto campaignRequestProto = (CampaignRequestProto) requestBuilder.build();
        ChannelFactory channelFactory = channelHolder.channelFactory;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        CallOptions callOptions = channelFactory.callOptions;
        if (unit == null) {
            TimeoutDuration.Clock clock = TimeoutDuration.SYSTEM_CLOCK;
            throw new NullPointerException("units");
        }
        // 30000 ms becomes 30,000,000,000 ns, so the call gets a 30 second deadline.
        TimeoutDuration timeout = new TimeoutDuration(unit.toNanos(30000L));
        CallOptions.Builder optionsBuilder = CallOptions.toBuilder(callOptions);
        optionsBuilder.deadline = timeout;
        // The deadline is set on a builder made from the channel factory's call options, and a new
        // CallOptions is built from it for this call.
        CallOptions deadlineOptions = new CallOptions(optionsBuilder);
        RpcChannel channel = channelFactory.channel;
        Preconditions.checkNotNull(channel, "channel");
        MethodDescriptor method = CampaignMethodHolder.fetchCampaignsMethod;
        // The method descriptor is built lazily and shared through a static field. The second null
        // check inside the class lock stops two threads that both saw null from each building it.
        if (method == null) {
            synchronized (CampaignMethodHolder.class) {
                method = CampaignMethodHolder.fetchCampaignsMethod;
                if (method == null) {
                    MethodDescriptor.MethodType unary = MethodDescriptor.MethodType.UNARY;
                    String fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing", "FetchEligibleCampaigns");
                    CampaignRequestProto requestDefault = CampaignRequestProto.getDefaultInstance();
                    com.google.protobuf.m_2 extensionRegistry = ProtoMarshallers.extensionRegistry;
                    ProtoMarshallers.LiteMarshaller requestMarshaller = new ProtoMarshallers.LiteMarshaller<>(requestDefault);
                    CampaignResponseProto responseDefault = CampaignResponseProto.getDefaultInstance();
                    ProtoMarshallers.LiteMarshaller responseMarshaller = new ProtoMarshallers.LiteMarshaller<>(responseDefault);
                    // Request and response marshallers are built from each message type's default
                    // instance.
                    method = CampaignMethodHolder.fetchCampaignsMethod = new MethodDescriptor<>(unary, fullMethodName, requestMarshaller, responseMarshaller);
                }
            }
        }
        CampaignResponseProto campaignResponseProto = (CampaignResponseProto) ClientCalls.a(channel, method, deadlineOptions, campaignRequestProto);
        // Example with now at 1,000,000 ms: an expiration of 1,030,000 is under 1,060,000 and is
        // replaced. 173,800,000 (two days on) is kept. 346,600,000 (four days on) exceeds
        // 260,200,000 and is replaced.
        long expiration = campaignResponseProto.getExpiration();
        long currentTimeMillis = System.currentTimeMillis();
        // Keep the server's expiration only if it lies between one minute and three days from now
        if (expiration >= TimeUnit.MINUTES.toMillis(1L) + currentTimeMillis) {
            long latestExpiration = campaignResponseProto.getExpiration();
            // The upper bound reads the clock again, so it is measured from a slightly later
            // instant than the lower bound.
            long latestTimeMillis = System.currentTimeMillis();
            if (latestExpiration <= TimeUnit.DAYS.toMillis(3L) + latestTimeMillis) {
                return campaignResponseProto;
            }
        }
        // An out-of-range response is merged into a new builder so that only the expiration
        // changes. The expiration becomes now plus one day, for example 1,000,000 + 86,400,000 =
        // 87,400,000.
        GeneratedMessageLite.Builder responseBuilder = (GeneratedMessageLite.Builder) campaignResponseProto.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
        responseBuilder.mergeFrom(campaignResponseProto);
        GeneratedMessageLite.Builder expirationBuilder = (CampaignResponseProto.Builder) responseBuilder;
        long nowMillis = System.currentTimeMillis();
        long newExpiration = TimeUnit.DAYS.toMillis(1L) + nowMillis;
        expirationBuilder.copyOnWrite();
        CampaignResponseProto.setExpiration((CampaignResponseProto) expirationBuilder.instance, newExpiration);
        campaignResponseProto = (CampaignResponseProto) expirationBuilder.build();
        return campaignResponseProto;
    }

    @Override
    public void onConfirm(String str, Boolean bool) {
        // Casts the slots to a Context and a cart callback and forwards them, with the prompt's
        // text and flag, to ServicesModel.onCartPromptAccepted.
        ServicesModel.onCartPromptAccepted((Context) first, (ProductFragment.AddToCartCallback) second, str, bool);
    }

    @Override
    public void onFailure(Exception e) {
        // Passes the slots, cast to a GenericIdpSignInHandler and an IdpProvider, together with
        // the exception to GenericIdpSignInHandler.a.
        GenericIdpSignInHandler.a((GenericIdpSignInHandler) first, (IdpProvider) second, e);
    }
}
