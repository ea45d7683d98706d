/*
 * Acts as the entry screen that decides, from the launch intent and build resources, whether to
 * open login, start a sign-in, ask for a language or permissions, or go straight to MainActivity.
 * onCreate sets up the layout, starts background link handling and then walks a chain of early
 * returns. The notification-permission result, the location-permission result or
 * checkUserAndProceed end in initServices and then openMainActivity. The intent is the shared
 * state: onNewIntent replaces it and reruns link handling. EventBus and Branch are registered in
 * onStart and torn down or reset in onStop and onNewIntent.
 */
package co.dorrotro.activities

import rating.RatingPrompt

import permissions.PermissionChecker
import listeners.ListItemSelectListener

import app.callbacks.CredibilityCallback
import callbacks.CredibilityErrorCallback
import app.callbacks.CredibilityCallback as CredibilityResultCallback
import callbacks.BirthdateSuccessListener
import callbacks.DealDiscountCallback
import callbacks.DeepLinkDataTask
import app.callbacks.DeferredLinkHandler
import app.callbacks.DialogCallback
import callbacks.MainFragmentTask
import app.callbacks.NavigationAction
import co.dorrotro.PermissionResultHandler
import app.callbacks.SearchFilterCallback
import app.callbacks.SettingsCallback
import app.callbacks.SignInResultHandler
import app.callbacks.SplashLoadListener
import app.callbacks.CountrySelectedCallback
import app.callbacks.ListClickListener as CountrySelectionClickListener
import callbacks.StartMainActivityAction
import callbacks.WorkerTaskRunner

import authcallbacks.AuthResultCallback

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat

import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.analytics.Segment
import co.dorrotro.api.Api
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.BaseActivityBinding
import co.dorrotro.libs.alertdialog.ListDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.Country
import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.pojos.UserInfo
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.ramzanactivity.CampaignVoucherHistoryActivity
import co.dorrotro.ui.auth.mainauth.AuthLoginActivity
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CountryLookupRunnable
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.LocaleUtils
import co.dorrotro.utils.CommonUtils as StringUtils
import co.dorrotro.utils.Utilities
import co.dorrotro.utils.Worker

import com.bumptech.glide.Glide

import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.kingsleyadio.deeplink.DeepLinkUri
import com.segment.analytics.Analytics
import com.segment.analytics.AnalyticsContext

import io.branch.referral.Branch

import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import app.home.InterstitialAds
import app.home.PreferenceStore

open class BaseActivity : MyAppCompatActivity() {

    lateinit var binding:BaseActivityBinding
    /**
     * Non-null once the update dialog has been built, and onResume uses that to decide whether to
     * recheck credibility.
     */
    var forceUpdateDialog: ServicesAlertDialog? = null
    /**
     * Read from the "CallBack" extra; the value 1002 marks the Google sign-in path that needs
     * idToken.
     */
    var callbackType = 0
    lateinit var auth: FirebaseAuth
    var isPhoneAuth = false
    /**
     * Assigned only when callbackType is 1002, and read only under that same condition.
     */
    lateinit var idToken: String

    /**
     * A non-null value means a language prompt was already created, and checkUserAndProceed uses
     * that to avoid creating a second one.
     */
    var languageDialog: NavigationAction? = null
    var languageDialogShown = false

    final override fun getScreenName(): String {
        return "Base"
    }

    /**
     * Location permissions are requested only when both fine and coarse are denied. Request code
     * 222 brings control back to onRequestPermissionsResult, which calls initServices whatever the
     * user chose.
     */
    fun browseApp(view: View?) {
        Utilities.isBrowsingMode = true
        val permissions = ArrayList<String>()
        if (PermissionChecker.isPermissionDenied(
                Manifest.permission.ACCESS_FINE_LOCATION,
                this
            ) && PermissionChecker.isPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION, this)
        ) {
            permissions.addAll(
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
        if (permissions.size > 0) {
            // Copies the list into the array type that requestPermissions expects.
            val permArr = Array(permissions.size) { it -> permissions.get(it) }
            ActivityCompat.requestPermissions(this, permArr, 222)
        } else {
            initServices()
        }
    }

    /**
     * Runs on the main thread while the activity is registered with EventBus between onStart and
     * onStop; signInWithProvider also calls it directly, and the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkCredibility(event: EventManager.CheckCredibility) {
        Api.getInstance()
            .checkCredibility(this, true,
                CredibilityResultCallback(this,0),
                CredibilityErrorCallback(this)
            )
    }

    /**
     * Builds a deferred link from a hierarchical URI, or else from "type" and "data" extras, then
     * asks EventManager to consume it.
     */
    fun handleDeepLink() {
        val intent = intent
        val data = intent.data
        if (data?.isHierarchical == true && intent.dataString != null) {
            try {
                val link = DeepLinkUri.parse(intent.dataString!!)
                val type = link.host
                val segments = link.pathSegments
                // With one path segment the host names the link type and the segment is the id, so
                // order/123 gives ORDER with id "123". With more segments the first segment names
                // the type and the second is the id, so x/order/55 gives ORDER with id "55". An
                // empty host gives no link.
                val differedLink = if (type.isNotEmpty()) {
                    if (segments.size == 1) {
                        // valueOf throws when the upper-cased text is not a DifferedLinkType name;
                        // the catch below then leaves the previous differedLink in place.
                        val differedType = DifferedLink.DifferedLinkType.valueOf(type.uppercase(Locale.ROOT))
                        DifferedLink(differedType).apply {
                            this.id = segments[0]
                        }
                    } else {
                        val argFirst = segments[0]
                        val differedType =
                            DifferedLink.DifferedLinkType.valueOf(argFirst.uppercase(Locale.ROOT))
                        DifferedLink(differedType).apply {
                            this.id = segments[1]
                        }
                    }
                } else null
                differedLink?.apply {
                    title = link.queryParameter("title")
                    text = link.queryParameter("description")
                    imageUrl = link.queryParameter("imageUrl")
                    promoCode = link.queryParameter("promoCode")
                    actionLabel = link.queryParameter("actionLabel")
                    actionUrl = link.queryParameter("url")
                    brandName = link.queryParameter("name")
                }
                servicesModel.differedLink = differedLink
            } catch (ex: Exception) {
            }
            // Set after the try, so it reflects whatever link survived parsing, including one left
            // over from an earlier call.
            servicesModel.haveDeferredLinkToConsume.set(servicesModel.differedLink != null)
        } else {
            val data = intent.getStringExtra("type")
            val janValue = intent.getStringExtra("data")
            if (data != null) {
                // Only type "20" is handled here, and it creates an ORDER link whose id comes from
                // the "data" extra.
                if (data == "20") {
                    servicesModel.differedLink = DifferedLink(DifferedLink.DifferedLinkType.ORDER).also {
                        it.id = janValue
                    }
                }
            }
        }
        EventManager.instance.consumeDifferedLink()
    }

    /**
     * A valid user first starts interstitial ads and identifies with Segment. In a Ghana build
     * whose language prompt has not been shown or created, the flow stops at creating that prompt;
     * otherwise it continues to initServices. An invalid user goes to BirthdateSuccessListener on
     * the UI thread.
     */
    fun checkUserAndProceed() {
        if (servicesModel.isValidUser()) { //if user is authenticated
            val context = applicationContext;
            InterstitialAds.initialize(context)
            identifySegmentUser()
            if (resources.getBoolean(R.bool.isGhanaApp) && !languageDialogShown && languageDialog == null) {
                languageDialog = NavigationAction(this, 0)
            } else {
                initServices()
            }
        }else{
            runOnUiThread(BirthdateSuccessListener(this,0))
        }
    }

    fun identifySegmentUser(){
        Segment.identify(
            context,
            UserInfo.uid,
            UserInfo.name,
            UserInfo.phone,
            UserInfo.email,
            UserInfo.doubleOptIn
        )
    }

    /**
     * Maps link keys onto Segment campaign fields: $marketing_title to content, ~channel to
     * source, ~feature to medium and ~campaign to name. Keys that are absent leave their field
     * unset.
     */
    fun setBranchCampaign(campaignObject: JSONObject) {
        val campaign = AnalyticsContext.Campaign()
            .also {
                //if content is present copy the value
                if (campaignObject.has("\$marketing_title")) {
                    val title = campaignObject["\$marketing_title"] as String
                    it.putContent(title)
                }
                //if channel is present copy the value
                if (campaignObject.has("~channel")) {
                    val channel = campaignObject["~channel"] as String
                    it.putSource(channel)
                }
                //if feature is present copy the value
                if (campaignObject.has("~feature")) {
                    val feature = campaignObject["~feature"] as String
                    it.putMedium(feature)
                }
                //if campaign is present copy the value
                if (campaignObject.has("~campaign")) {
                    val campaign = campaignObject["~campaign"] as String
                    it.putName(campaign)
                }
            }
        Analytics.with(applicationContext).getAnalyticsContext().putCampaign(campaign)
    }

    /**
     * Only "google" and "phone" have an effect. Google needs a non-empty token and reports
     * completion to SearchFilterCallback, which is bound to this activity's lifecycle. Phone
     * leaves browsing mode, records the start of activation and runs the credibility check at
     * once.
     */
    fun signInWithProvider(googleIdToken: String, provider: String) {
        auth = FirebaseAuth.getInstance()
        if ("google" == provider) {
            if (StringUtils.isNotNullOrEmpty(googleIdToken)) {
                val credential = GoogleAuthProvider.getCredential(googleIdToken, null)
                (auth.signInWithCredential(credential) as com.google.android.gms.tasks.Task<Any?>).addOnCompleteListener(this, SearchFilterCallback(this))
            }
        } else if ("phone" == provider) {
            Utilities.isBrowsingMode = false
            Segment.activationStarted()
            checkCredibility(EventManager.CheckCredibility(true))
        }
    }

    /**
     * A deferred-link task is queued for every non-null intent, and a second deep-link task is
     * added only when the intent carries a data URI. Each task gets its own lifecycle-bound
     * Worker.
     */
    fun handleIntentData(){
        val compose = intent
        if(compose != null){
            val worker = Worker(lifecycle)
            worker.executeInBackground(
                DeferredLinkHandler(compose,this,worker)
            )
        }
        //coming from deep links

        intent.data?.let {
            val worker = Worker(lifecycle)
            worker.executeInBackground(
                DeepLinkDataTask(it,this,worker,0)
            )
        }
    }

    fun showForceUpdateDialog(credibilityBeanResponse: CredibilityResponseBean) {
        forceUpdateDialog = ServicesAlertDialog(this, 2).apply {
            title = getString(R.string.app_update_dialog_title)
            message = credibilityBeanResponse.forceUpdateDesc
            actionText = getString(R.string.text_update)
            // The close button is hidden when shouldUpdateApp is true, and with isCancelable false
            // that leaves only the dialog's own actions.
            setCloseVisible(!credibilityBeanResponse.shouldUpdateApp)
            dismissText = getString(R.string.cancel)
            isCancelable = false
            setDismissAction(DialogCallback(this@BaseActivity))
            confirmAction = MainFragmentTask(this@BaseActivity)
        }
        forceUpdateDialog!!.show2()
    }

    /**
     * Rating prompt failures are swallowed so the flow always goes on to mark services initialized
     * and open MainActivity.
     */
    fun initServices() {
        try {
            if (resources.getBoolean(R.bool.isRatingEnabled)) {
                val rateMyApp = RatingPrompt.getInstance(this)
                // Zero days and zero launches leave the seven counted events as the only threshold
                // set here.
                rateMyApp.setDaysBeforePromptForDefaultRate(0)
                rateMyApp.setLaunchesBeforePromptForDefaultRate(0)
                rateMyApp.setEventsBeforePromptForDefaultRate(7)
                rateMyApp.setHideNoButton(true)
                rateMyApp.showDefaultRatePromptIfNeeded()
            }
        } catch (e: Exception) {
            // the rating prompt is optional, failures are ignored
        }
        ServicesModel.isInitialized = true
        openMainActivity()
    }

    fun login(view: View?) {
        val intent = Intent(this, AuthLoginActivity::class.java)
        startActivity(intent)
    }

    fun openMainActivity() {
        // Both Utilities flags only move from false to true, so once set they stay set for later
        // launches.
        if (!Utilities.isType42Intent) {
            Utilities.isType42Intent = intent?.getStringExtra("type").equals("42")
        }
        if (!Utilities.isViewCampaignVoucherHistory) {
            Utilities.isViewCampaignVoucherHistory = CampaignVoucherHistoryActivity.isViewCampaignVoucherHistoryIntent(
                intent
            )
        }
        // Inside this apply block, intent still means the activity's intent, because the local
        // being declared is not yet in scope. So "type" = "42" gives true, and a missing extra
        // gives false, since equals on a null String is false.
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("browsingMode", Utilities.isBrowsingMode)
            putExtra(
                "type", intent?.getStringExtra("type").equals("42")
            )
            putExtra(
                "45", CampaignVoucherHistoryActivity.isViewCampaignVoucherHistoryIntent(
                    intent
                )
            )
        }
        val startMainActivity = StartMainActivityAction(0, this, intent)

        // If scheduling on the Worker throws, the action runs directly so MainActivity still
        // opens.
        try {
               val worker = Worker(lifecycle)
               worker.executeInBackground(
                   WorkerTaskRunner(0, worker, startMainActivity)
               )
        } catch (e: Exception) {
            startMainActivity.invoke()
        }

    }

    /**
     * A null country hides all four country views. Otherwise they are shown and the flag is picked
     * by a case-insensitive name match, with LEBANON checked before GHANA.
     */
    fun updateCountryView(countryManager: CountryManager, country: Country?) {
        if (country == null) {
            binding.countryFlagImv.visibility = View.INVISIBLE
            binding.countryTv.visibility = View.INVISIBLE
            binding.countryDropDownImv.visibility = View.INVISIBLE
            binding.countryTitleTv.visibility = View.INVISIBLE
        } else {
            binding.countryFlagImv.visibility = View.VISIBLE
            binding.countryTv.visibility = View.VISIBLE
            binding.countryDropDownImv.visibility = View.VISIBLE
            binding.countryTitleTv.visibility = View.VISIBLE
            // flag of the supported countries, no image otherwise
            var flagResId = 0
            val name = country.name
            if (!name.isNullOrEmpty()) {
                if (name.contains("LEBANON", true)) {
                    flagResId = 2131231394
                } else if (name.contains("GHANA", true)) {
                    flagResId = 2131231393
                }
            }
            // A resource id of 0 clears the image, which is how names that match neither check end
            // up with no flag.
            binding.countryFlagImv.setImageResource(flagResId)
            binding.countryTv.text = country.name
            binding.countrySelectionButton.setOnClickListener(CountrySelectionClickListener(this, countryManager))
        }
    }

    /**
     * Registration happens at construction, because result contracts must be registered before the
     * activity reaches STARTED.
     */
    init {
        registerForActivityResult(
            FirebaseAuthUIActivityResultContract()
            ,AuthResultCallback(1)
        )
    }
    /**
     * Built when the object is constructed and reused by both the Branch init in onStart and the
     * Branch reInit in onNewIntent.
     */
    val branchCallback:SignInResultHandler = SignInResultHandler(this,0)

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1000 triggers the country lookup, which runs on the
        // calling thread with the current location-enabled state.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            val isLocationEnabled = Utilities.isLocationEnabled()
            val countryManager = CountryManager(lifecycle)
            val callback = CountrySelectedCallback(this, countryManager, isLocationEnabled)
            CountryLookupRunnable(countryManager, this, callback, 0).run()
        }
    }


    final override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = BaseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Link handling starts first, so background tasks run even when a later branch returns
        // early.
        handleIntentData()


        callbackType = intent.getIntExtra("CallBack", 0)

        if(intent.getIntExtra("phoneAuthCallbackFlag",0) == 1003){
            signInWithProvider("","phone")
        }


        if(callbackType == 1002){
            // The double-bang throws if a 1002 launch carries no googleIdToken extra; the token is
            // consumed in onResume.
            idToken = intent.getStringExtra("googleIdToken")!!
        }




        val preferenceStore = PreferenceStore
        //reset the language
        if (preferenceStore.getBooleanPreference("isReset")) {
            preferenceStore.putAppPreference(false, "isReset")
            LocaleUtils.applyStoredLocale(applicationContext, true)
        }

        if (resources.getBoolean(R.bool.isFullScreenActivity)) {
            val decorView = window.decorView
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }

        if (!resources.getBoolean(R.bool.browsingMode)) {
            binding.browseButton.visibility = View.GONE
        }
        // A stored promo is turned back into a PromoResultBean only when the preference exists.
        val promoJsonString = preferenceStore.getStringPreference("promoCode")
        if (promoJsonString != null) {
            servicesModel.promo = Gson().fromJson(promoJsonString, PromoResultBean::class.java)
        }

        // A login launch opens AuthLoginActivity and skips the splash, language and permission
        // steps.
        if (intent.getBooleanExtra("login", false)) {
            login(null)
            return
        }

        if (resources.getBoolean(R.bool.isGhanaApp)) { //first load the splash gif
            binding.rootLayout?.background = ResourcesCompat.getDrawable(
                resources,
                R.color.white,
                context.theme
            )
            binding.overlayIv.visibility = View.VISIBLE
            Glide.with(this)
                .asGif()
                .load(R.drawable.jumpin_splash)
                .listener(SplashLoadListener(this))
                .fitCenter()
                .into(binding.overlayIv)
        }

        // When language selection applies, onCreate returns even if there is only one language and
        // no dialog is shown, so the notification-permission step below does not run.
        if (resources.getBoolean(R.bool.isLanguageSelectionEnabled)) {
        if (servicesModel.canSelectLanguage(context)) {
            val listener = SettingsCallback(this, 0)
            val languages = resources.getStringArray(R.array.supported_languages)
            if (languages.size > 1) {
                ListDialog<Any>(this, R.layout.recycler_view_search_item).also { alertDialog ->
                    alertDialog.isCancelable = false
                    alertDialog.setItems(ArrayList(LocaleUtils.parseLanguageOptions(this)))
                    alertDialog.setSelected(true)
                    alertDialog.setTitle(getString(R.string.select_language))
                    alertDialog.setItemCallback(
                        ListItemSelectListener(
                            alertDialog,
                            listener
                        )
                    )
                    alertDialog.show2()
                }
            }
            return
        } //language selection
        }

        val permissionCallback = PermissionResultHandler(this)
        // On API 33 and above the handler waits for the POST_NOTIFICATIONS result; on older
        // versions it is invoked with true at once, since that permission does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pendingCallback = permissionCallback
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            permissionCallback(true)
        }
    }


    final override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so it runs once the activity has been torn down.
        Utilities.release()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets handleIntentData and the Branch session read the new
        // link rather than the launch one.
        setIntent(intent)
        Branch.sessionBuilder(this)
            .withCallback(branchCallback)
            .reInit()
        handleIntentData()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val preferenceStore = PreferenceStore
        // Neither branch reads grantResults; both record a "permission" preference and then
        // continue the flow, with 111 going to login and 222 going to initServices.
        when (requestCode) {
            111 -> {
                preferenceStore.putPreference(context, "permission", "permission")
                login(null)
            }
            222 -> {
                preferenceStore.putPreference(context, "permission", "permission")
                initServices()
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        // A dialog that exists but is not showing leads to a state refresh and a fresh credibility
        // check.
        if (forceUpdateDialog != null && !forceUpdateDialog!!.isShowing) {
            Utilities.refreshState()
            Api.getInstance().checkCredibility(this,
                true,
                CredibilityCallback(this, 0),
                DealDiscountCallback()
            )
        }

        // Runs on every resume while callbackType is 1002, so the Google sign-in can be attempted
        // more than once.
        if(callbackType == 1002){
            signInWithProvider(idToken,"google")
        }
    }

    final override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the subscriber receives events only while the
        // activity is started.
        EventBus.getDefault().register(this)
        Branch.sessionBuilder(this)
            .withCallback(branchCallback)
            .withData(intent?.data)
            .init()
    }

    final override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
