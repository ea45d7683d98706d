/*
 * Runs the app's main screen: it sets up the bottom navigation bar, shows the home fragment and
 * reacts to app-wide events and to taps on order notifications. `onCreate` wires the views, update
 * check and LiveData observers. The `@Subscribe` handlers receive EventBus events only between
 * `onStart` and `onStop`. Order actions come in through intents (`handleOrderAction`) and
 * broadcasts (`orderReceiver`). When the screen is not resumed, those actions are queued in
 * `pendingRunnables` and run by `onResume`. Repeating an order goes `repeatOrder` →
 * `checkUserDetailsBeforeRepeat` → `validateAndRepeatOrder`. Camera photos go from
 * `onRequestPermissionsResult` to the camera with request code 789, and `onActivityResult` resizes
 * and saves them.
 */
package co.dorrotro

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import location.LocationProvider
import viewmodel.FragmentViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcast
import currency.CurrencyRates
import app.callbacks.LocationAndChatCallback
import app.callbacks.LoginDialogListener
import app.callbacks.NavigationAction
import co.dorrotro.activities.BaseActivity
import co.dorrotro.activities.HubTelPaymentGatewayActivity
import co.dorrotro.activities.NotificationHistoryActivity
import co.dorrotro.activities.VoucherHistoryActivity
import co.dorrotro.api.Api
import co.dorrotro.api.Market
import co.dorrotro.base.activity.MyAppCompatActivity
import app.ui.base.BaseAnalyticsFragment as BackNavigableFragment
import app.ui.base.NavBarFragment as MainFragment
import co.dorrotro.databinding.MainActivityBinding
import co.dorrotro.dealdiscounts.DealDiscountFragment
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog
import co.dorrotro.fragments.BasketFragment
import co.dorrotro.fragments.CourierFragment
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.fragments.DefaultNetworkObserver
import co.dorrotro.fragments.OrderDetailsFragment
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.FeedbackDialogFragment
import co.dorrotro.libs.alertdialog.FullNameDialog
import co.dorrotro.libs.alertdialog.PromptDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.pojos.MissingItem
import co.dorrotro.pojos.services.PurchaseOrderItemObject
import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ramzanactivity.RamzanWidgetHandler
import co.dorrotro.ramzanactivity.WidgetApiRequestHandler
import co.dorrotro.ui.components.NavigationBar
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.EventManager.ApiRequest
import co.dorrotro.ui.model.EventManager.ConsumeDifferedLink
import co.dorrotro.ui.model.EventManager.DisplayBanner
import co.dorrotro.ui.model.EventManager.DisplayDealDiscountFragment
import co.dorrotro.ui.model.EventManager.GetOrderFeedback
import co.dorrotro.ui.model.EventManager.LoginEvent
import co.dorrotro.ui.model.EventManager.MissingItemsEventData
import co.dorrotro.ui.model.EventManager.NavBarColorEvent
import co.dorrotro.ui.model.EventManager.NavBarEvent
import co.dorrotro.ui.model.EventManager.PaymentMethodSet
import co.dorrotro.ui.model.EventManager.PopToMainEvent
import co.dorrotro.ui.model.EventManager.RefreshActiveOrders
import co.dorrotro.ui.model.EventManager.RepeatOrderEvent
import co.dorrotro.ui.model.EventManager.ShowDealYProductsPopup
import co.dorrotro.ui.model.EventManager.SubmitFeedback
import co.dorrotro.ui.model.EventManager.UniqueItemAddedToCart
import co.dorrotro.ui.model.EventManager.UpdateCartEvent
import co.dorrotro.ui.model.EventManager.ViewCartEvent
import co.dorrotro.ui.model.EventManager.ViewOrderDetails
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.AgeRestrictionUtils
import co.dorrotro.utils.CollectionDialogCheckHelper
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.ResultForwarder
import co.dorrotro.utils.Utilities
import co.dorrotro.utils.Worker
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.gms.location.LocationServices
import androidx.core.content.ContextCompat as ReceiverCompat
import androidx.core.content.ContextCompat as ColorResolver
import app.sysabex.ShowAlternativesAction
import location.Helper
import dialogs.AlertDialogBuilder
import network.ApiRequest as NetworkRequest
import notifications.NotificationDispatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.app.ActivityCompat as PermissionRequester
import app.home.PreferenceStore
import rating.RatingPrompt
import tasks.ImageRefreshTask
import com.google.android.play.core.appupdate.AppUpdateManager as AppUpdateManagerClient
import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import co.dorrotro.NoOpDialogClickListener as NameDialogListener
import co.dorrotro.NoOpDialogClickListener as NameCheckDialogListener
import co.dorrotro.PmiRegistrationContinueHandler as PmiNameCallback
import co.dorrotro.PmiRegistrationContinueHandler as PmiRegisterCallback
import callbacks.HelperHolder

class MainActivity() : MyAppCompatActivity() {

	/**
	 * Read only in `onActivityResult` for request 1991: when that result is not OK and this is
	 * set, the number is saved as the "ignoreUpdateBuild" preference.
	 */
	var update_build_number: Int?=null
	lateinit var helper: Helper

	/**
	 * Looked up from the navigation bar in `onCreate`. `findViewById` can return null, so
	 * `updateNavBarVisibility` checks it before use.
	 */
	private var navItem: View?=null
	/**
	 * Built in `onCreate` on this activity's lifecycle. Back presses, banner clicks, widget
	 * requests and the resume navigation action all hand their background work to it, so it must
	 * not be touched before `onCreate`.
	 */
	lateinit var worker: Worker
	/**
	 * Replaced on every `processDifferedLink` call. The first time it is read it is still
	 * uninitialised, so the removal there sits in a try that swallows the resulting exception.
	 */
	lateinit var deepLinksFromExternalSourceObserver: DifferedLinkObserver

	/**
	 * Drives cart-related visibility in `updateNavBarVisibility`: 0 hides the cart element, any
	 * positive count shows it.
	 */
	var cartCount: Int = 0
	/**
	 * Created lazily through `ViewModelProvider`, so the same view model is returned across
	 * configuration changes. `refreshActiveOrders` loads orders through it, and `onCreate`
	 * observes its data.
	 */
	val viewModel: FragmentViewModel by lazy { ViewModelProvider(this).get(FragmentViewModel::class.java) }
	val locationProvider: LocationProvider by lazy { LocationProvider(this) }
	val loadingFlag = MutableLiveData(false)

	enum class BannerType {
		COLLECTION,
		LINK,
		BRAND,
		GROUP,
		UNKNOWN,
		DEAL_DISCOUNT
	}

	override fun getScreenName(): String {
		return "Main"
	}

	/**
	 * Registered with the local broadcast manager in `onResume` for the chat SDK's restore-id
	 * action and unregistered in `onDestroy`. Each broadcast starts an async unread-count query
	 * whose result goes to `LocationAndChatCallback`.
	 */
	private val unreadCountReceiver: BroadcastReceiver = (object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			Freshchat.getInstance(this@MainActivity.applicationContext).getUnreadCountAsync(LocationAndChatCallback<Int?>(this@MainActivity))
		}
	})

	/**
	 * Registered as not exported for the three order actions in `onResume` and unregistered in
	 * `onDestroy`. It mirrors `handleOrderAction`, but reads the action from the broadcast's
	 * action rather than from an extra.
	 */
	private val orderReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			if ("UPDATE_ORDER" == intent.action) {
				this@MainActivity.refreshActiveOrders(null)
			} else if ("VIEW_ORDER" == intent.action) {
				val orderUid = intent.getStringExtra("orderUid")
				// The notification for this order is removed first, even when `orderUid` is null;
				// in that case `cancelNotification` falls back to id 2.
				this@MainActivity.cancelNotification(orderUid)
				orderUid?.let {
					val openOrderDetailsRunnable =
						OpenOrderDetailsRunnable(this@MainActivity, context, it)
					// Opening order details needs a resumed screen. Otherwise the runnable waits
					// in the shared queue, and MainActivity is relaunched with CLEAR_TOP so that
					// its `onResume` runs the queue.
					if (this@MainActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
						openOrderDetailsRunnable.run()
					} else {
						pendingRunnables.add(openOrderDetailsRunnable)
						val mainIntent = Intent(this@MainActivity.applicationContext, MainActivity::class.java)
						mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
						this@MainActivity.startActivity(mainIntent)
					}
				}
			} else if ("RE_ORDEr" == intent.action) {
				val orderUid = intent.getStringExtra("orderUid")
				this@MainActivity.cancelNotification(orderUid)
				orderUid?.let { uid ->
					if (intent.getStringExtra("click_action").equals("REORDER")) {
						val showMessageRunnable = ShowMessageRunnable(this@MainActivity, uid)
						if (this@MainActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
							showMessageRunnable.run()
						} else {
							pendingRunnables.add(showMessageRunnable)
							val mainIntent = Intent(this@MainActivity.applicationContext, MainActivity::class.java)
							// Unlike the VIEW_ORDER branch above, this relaunch also adds
							// NEW_TASK.
							mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							this@MainActivity.startActivity(mainIntent)
						}
					}
				}
			}
		}
	}

	var helperHolder: HelperHolder?=null
	/**
	 * Counts back presses on the home level. It is reset in `onResume`, after the second press and
	 * by the 5-second timer in `onBackPressed`.
	 */
	var backPressCount: Int =0

	/**
	 * Built lazily by `AppUpdateInit`. `onCreate` asks it for update info as soon as the home
	 * fragment is shown.
	 */
	val appUpdateManager: AppUpdateManagerClient by lazy(AppUpdateInit(this, 0))

	private val lazyHelper by lazy(DependencyInit(this, 0))
	/**
	 * Registered as the default network callback in `onStart` and unregistered in `onStop`, so it
	 * only hears connectivity changes while the screen is started.
	 */
	private val networkObserver = DefaultNetworkObserver(this, 0)

	/**
	 * Holds the forced-update dialog so `onResume` can dismiss it when the user comes back. It is
	 * set only in `showForceUpdateDialog`.
	 */
	private var updateDialog: BaseDialog<*>?=null
	private val clearAll = MutableLiveData<Boolean>(false)

	/**
	 * Filled by the companion's `addMissingItem`, one entry per order item, each with a quantity
	 * of 0.
	 */
	val missingItems: ArrayList<MissingItem?> = ArrayList<MissingItem?>()
	val serviceState: ServicesModel get() = servicesModel



	/**
	 * Unless an existing deal is being edited, the back stack is popped to the main screen before
	 * the deal fragment is shown. In edit mode the fragment is created with `finishOnComplete`
	 * set. A null event does nothing.
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun displayDealDiscountFragment(displayDealDiscountFragment: DisplayDealDiscountFragment?) {

		if (displayDealDiscountFragment != null && !displayDealDiscountFragment.editDealMode) {
			ViewRouter.getInstance().popToMain(this)
		}
		displayDealDiscountFragment?.let {
			DealDiscountFragment.DealDiscountFragmentFactory.showIn(
				DealDiscountFragment.DealDiscountFragmentFactory.newInstance(it.deal, it.productID, it.showDealOnly, finishOnComplete = it.editDealMode), this
			)
		}
	}

	/**
	 * The notification id is taken from the order uid's `hashCode`, so this only clears a
	 * notification posted under that same hash; a null uid cancels id 2. Any exception from the
	 * system service is printed and ignored.
	 */
	fun cancelNotification(orderUid: String?) {
		try {
			val manager =
				this@MainActivity.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
			manager.cancel(orderUid?.hashCode() ?: 2)


		} catch (ex: Exception) {
			ex.printStackTrace()
		}
	}

	/**
	 * Only ratings of 4.0 or more lead on: 3.5 returns here, 4.0 continues. The store rating
	 * prompt is then shown only when the `show_store_rating` resource flag is true, and failures
	 * are silently dropped.
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun feedbackSubmitted(event: SubmitFeedback) {
		if (this.isFinishing || event.rate < 4.0) {
			return
		}
		try {
			if (resources.getBoolean(R.bool.show_store_rating)) {
				RatingPrompt.show(this)
			}
		} catch (ex: java.lang.Exception) {
		}
	}


	/**
	 * A repeat order needs a valid delivery address, so when it is missing or invalid the address
	 * popup is shown and nothing is loaded. An empty `orderId` also does nothing. Otherwise the
	 * order is fetched from "getOrderDetails/<id>" behind a loader, and the parsed
	 * `PurchaseOrderObject` goes to `RepeatOrderHandler`.
	 */
	fun loadOrderDetails(orderId: String) {
		val addressObject = servicesModel.currentAddress
		if (addressObject == null || !addressObject.isValidAddress) {
			ViewRouter.getInstance().showAddressPopup(context, R.string.add_address_label, null, false, true,false,true,null)
			return
		}
		if (orderId.length > 0) {
			val request = NetworkRequest<PurchaseOrderObject>()
			request.url = "getOrderDetails/".plus(orderId)
			request.gsonParser = com.google.gson.JsonObject()
			request.showLoader = true
			request.loaderMessage = getString(R.string.key_loading_title);
			request.callback = RepeatOrderHandler()
			request.responseType = PurchaseOrderObject::class.java
			request.execute(1)
		}

	}

	/**
	 * Clears any leftover product customisation before validating. `ReOrderCallback` receives the
	 * original items, the event, the store and an empty `processedItems` list to collect the items
	 * that pass.
	 */
	fun validateAndRepeatOrder(
		purchaseOrderObjectItems: List<PurchaseOrderItemObject>,
		event: RepeatOrderEvent,
		sel: ServiceObject
	) {
		Utilities.resetCustomization()
		val processedItems: java.util.ArrayList<PurchaseOrderItemObject> = java.util.ArrayList<PurchaseOrderItemObject>()
		Api.getInstance().validateMarketProductCustomizationItems(purchaseOrderObjectItems, ReOrderCallback(purchaseOrderObjectItems, event, processedItems, this, sel))
	}

	companion object {

		/**
		 * Shared by every instance and overwritten in each `onCreate`, so it reflects the most
		 * recently created MainActivity.
		 */
		var lifecycle: Lifecycle? = null
		val orderLiveData = MutableLiveData<String>()
		/**
		 * Set to true when back is pressed on the profile fragment. While it is true,
		 * `updateNavBarVisibility` keeps the navigation tabs hidden. `onCreate` observes it with
		 * `LoadingObserver`.
		 */
		val flagLiveData = MutableLiveData<Boolean>(false)
		/**
		 * A static queue of order actions that arrived while the screen was not resumed.
		 * `onResume` runs every entry and then clears the list, so each action runs once.
		 */
		val pendingRunnables = ArrayList<Runnable>()
		val currentLifecycle: Lifecycle? get() = lifecycle
		val accountTabClicked = MutableLiveData<Boolean>()
		val profileVisibleLiveData = MutableLiveData<Boolean>()
		val showBackLiveData = MutableLiveData<Boolean>()

		/**
		 * Records an order item that could not be re-added, reusing its id, label and image URL,
		 * with a quantity of 0.
		 */
		fun addMissingItem(
			activity: MainActivity,
			orderItem: PurchaseOrderItemObject
		) {
			activity.missingItems.add(
				MissingItem(
					orderItem.id,
					orderItem.itemLabel,
					orderItem.itemImageUrl,
					0
				)
			)
		}

		/**
		 * A null or empty promo code shows the "unable to apply promo" message and stops.
		 * Otherwise the code is applied for the active service's slug, and
		 * `ClearDeferredLinkAction` runs when that finishes.
		 */
		fun applyDeferredPromo(activity: MainActivity, differedLink: DifferedLink) {
			if (differedLink.promoCode.isNullOrEmpty()) {
				MainActivity.showMessageDialog(activity, activity, activity.getString(
					R.string.unable_to_apply_promo
				))
				return
			}
			ViewRouter.getInstance().applyPromo(
				activity,
				differedLink.promoCode,
				activity.servicesModel.activeService?.slug,
				false,
				ClearDeferredLinkAction(true, activity)
			)
		}
		/**
		 * True when no birthdate is stored or when `AgeRestrictionUtils` says it is not an
		 * adult's. An empty string is reported as invalid without being parsed.
		 */
		@JvmStatic fun isBirthdateInvalid(): Boolean {
			val birthdate = PreferenceStore.instance.getStringPreference("birthdate")
			return birthdate.isNullOrEmpty() || !AgeRestrictionUtils.isAdult(birthdate)
		}
		/**
		 * A null message still shows the dialog, just without any message text set.
		 */
		@JvmStatic fun showMessageDialog(weakReference: MainActivity, context: Context, message:String?) {
			val dialog = AlertDialogBuilder(context, 6, false)
			if (message!=null) {
				dialog.setMessage(message)
			}
			dialog.show();
		}
	}

	/**
	 * Gates a repeat order on the user's details. PMI items are checked first; legal-age checks
	 * apply only when there are no PMI items. Each path ends either in `validateAndRepeatOrder` or
	 * in a dialog whose callback carries the same items, event and store, so the repeat can
	 * continue after the user answers.
	 */
	fun checkUserDetailsBeforeRepeat(
		isPmi: Boolean,
		isLegalAgeRequired: Boolean,
		purchaseOrderObjectItems: List<PurchaseOrderItemObject>,
		event: RepeatOrderEvent,
		sel: ServiceObject
	) {
		val dialog = PromptDialog(context)

		val preferenceStore = PreferenceStore.instance

		if (isPmi) {
			val userName = preferenceStore.getStringPreference("fullName")?.trim() ?: ""
			// No birthdate yet: the prompt collects it, and `PmiConsentPromptCallback` continues
			// the PMI checks with the same inputs.
			if (preferenceStore.getStringPreference("birthdate")!!.isEmpty()) {
				PromptDialog.showDialog(context, true, false, PmiConsentPromptCallback(
					this,
					dialog,
					userName,
					purchaseOrderObjectItems,
					event,
					sel,
					isPmi,
					isLegalAgeRequired
				))
			} else if (isBirthdateInvalid()) {
				// Under-age users get a prompt with a plain callback, so the repeat stops here.
				PromptDialog.showDialog(context, false, false, DefaultDialogCallback())
			}
			else {
				// Reached when consent has been neither given nor refused and the user is not yet
				// a PMI user. A name-check prompt decides how to continue.
				if (!servicesModel.pmiConsentNotGiven && !servicesModel.pmiConsentGiven && !servicesModel.isPMIUser) {
					PromptDialog.showDialog(this, false, true, NameCheckProceedCallback(
						userName,
						this,
						purchaseOrderObjectItems,
						event,
						sel,
						isPmi,
						isLegalAgeRequired
					))
				} else if (!servicesModel.isPMIUser && !servicesModel.pmiConsentGiven) {
					// Reached only when consent was refused and the user is not a PMI user, so the
					// order repeats without any name checks.
					validateAndRepeatOrder(
						purchaseOrderObjectItems,
						event,
						sel
					)
				} else if (userName.isNotEmpty() && !userName.contains(" ", false)) {
					FullNameDialog(
						this,
						2
					)
					val nameListener = object : FullNameDialog.NameSubmitListener { override fun onClick(name: String?) {
						val serviceModel = ServicesModel.instance()
						// The registration flag is reset before `pmiRegisterUser` is called;
						// `PmiNameCallback` then resumes the repeat with the original items.
						serviceModel.isRegisterUserAPICalled = false
						Api.getInstance().pmiRegisterUser(this@MainActivity, PmiNameCallback(this@MainActivity,
							purchaseOrderObjectItems, event, sel))
					} }
					FullNameDialog.showFullNameDialog(
						this,
						nameListener,
						true,
						true,
						NameDialogListener()
					)
				} else {
					// The name is split on runs of whitespace, and both of the first two parts
					// must have at least 3 characters. "Abc Defg" repeats at once; "Ab Cdef" fails
					// on the first part; an empty name gives [""] and fails on size.
					val parts = userName.split(Regex("\\s+"))
					if (parts.size >= 2 && parts[0].length >= 3 && parts[1].length >= 3) {
						validateAndRepeatOrder(
							purchaseOrderObjectItems,
							event,
							sel
						)
					} else {
						FullNameDialog(
							this,
							2
						)

						val registerListener = object : FullNameDialog.NameSubmitListener { override fun onClick(name: String?) {
							val serviceModel = ServicesModel.instance()
							serviceModel.isRegisterUserAPICalled = false
							Api.getInstance()
								.pmiRegisterUser(this@MainActivity, PmiRegisterCallback(this@MainActivity, purchaseOrderObjectItems, event, sel))
						} }
						FullNameDialog.showFullNameDialog(this, registerListener, true, true, NameCheckDialogListener())
					}
				}
			}
		} else if (isLegalAgeRequired) {
			if (preferenceStore.getStringPreference("birthdate")!!.isEmpty()) {
				PromptDialog.showDialog(context, true, false, BirthdateProceedCallback(this,
					purchaseOrderObjectItems, event, sel, dialog))
			} else if (isBirthdateInvalid()) {
				PromptDialog.showDialog(context, false, false, DefaultDialogCallback())
			} else {
				validateAndRepeatOrder(
					purchaseOrderObjectItems,
					event,
					sel
				)
			}
		} else {
			validateAndRepeatOrder(
				purchaseOrderObjectItems,
				event,
				sel
			)
		}
	}

	/**
	 * A cart already in use must be confirmed away first; `ClearCartCallback` carries the order id
	 * forward to load it after the user agrees.
	 */
	fun clearCartAndLoadOrder(orderId: String) {
		if (servicesModel.isCartUsed()) {
			ViewRouter.getInstance()
				.clearCurrentCartConfirmation(this, ClearCartCallback(0, orderId, this))
		} else {
			loadOrderDetails(orderId)
		}
	}

	/**
	 * The activity finishes itself before starting `BaseActivity` with the "login" extra.
	 */
	fun login(view: View) {
		finish()
		startActivity(Intent(context, BaseActivity::class.java).putExtra("login", true))
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun loginEvent(event: LoginEvent?) {
		// Builds a two-button login prompt. `LoginDialogListener` decides what each button does.
		val dialog = ServicesAlertDialog(this, 2)
		dialog.setTitle(dialog.rootView.context.getString(2132019260))
		dialog.setMessage(dialog.rootView.context.getString(2132018727))
		dialog.positiveButton.text = context.getString(2132018726)
		dialog.negativeButton.text = context.getString(2132019177)
		dialog.setListener(LoginDialogListener(this))
		dialog.show()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun makeAnApiRequest(event: ApiRequest) {
		// Only requests of type 51966 are handled here. That is the same type `onBackPressed` and
		// `onResume` post through `EventManager`.
		if (event.type == 51966) {
			WidgetApiRequestHandler.makeApiRequest(this, worker, false)
		}
	}

	/**
	 * The dialog cannot be dismissed, and its negative button is hidden when `shouldUpdateApp` is
	 * true, so the update cannot be skipped then. It is kept in `updateDialog` so `onResume` can
	 * close it.
	 */
	fun showForceUpdateDialog(credibilityResponseBean: CredibilityResponseBean) {
		val dialog = ServicesAlertDialog(this, 2)
		dialog.setTitle(getString(2132019285))
		dialog.setMessage(credibilityResponseBean.forceUpdateDesc)
		dialog.positiveButton.text = getString(2132019283)
		dialog.setNegativeButtonVisible(!credibilityResponseBean.shouldUpdateApp)
		dialog.negativeButton.text = getString(2132017312)
		dialog.setDismissible(false)
		dialog.setListener(ForceUpdateListener(this))
		updateDialog = dialog
		dialog.show()
	}

	fun openOrderDetails(orderData: PurchaseOrderObject) {
		// The campaign widget's visibility value is set to 0 and the stack is popped to the main
		// screen before the order details are pushed.
		RamzanWidgetHandler.visibilityOfCampaignWidgetInContextOfNavBar.value = 0
		ViewRouter.getInstance().popToMain(this)
		ViewRouter.getInstance().updateView(this, OrderDetailsFragment.Factory.create(orderData, true))
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// For request 1991, a result other than RESULT_OK (-1) records the offered build as
		// ignored, as long as a build number is known.
		if (requestCode == 1991) {
			if (resultCode != -1 && update_build_number != null) {
				PreferenceStore.instance.putPreference(context, update_build_number, "ignoreUpdateBuild")
			}
		} else if (requestCode == 789) {
			val fragment = supportFragmentManager.fragments.lastOrNull()
			if (fragment is CourierFragment.CameraFragment) {
				if (resultCode == -1 && requestCode == 789) {
					try {
						// The photo path is filled in when the camera intent is built. Without it
						// there is no file to read, and the result is ignored.
						if (Utilities.currentPhotoPath != null) {
							fragment.imageFile = File(Utilities.currentPhotoPath)
							val fragmentContext = fragment.context
							if (fragmentContext != null) {
								val contentResolver = fragmentContext.contentResolver
								var bitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.fromFile(fragment.imageFile))
								// landscape photos are turned upright
								if (bitmap.width > bitmap.height) {
									val matrix = Matrix()
									matrix.postRotate(90.0f)
									bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
								}
								// Images larger than `maxImageSize` on either side are scaled to
								// fit it while keeping their shape. For example, with a limit of
								// 1000, a 2000x3000 photo has a ratio of 0.667, so its height
								// becomes 1000 and its width 666.
								val maxSize = Utilities.maxImageSize
								val width = bitmap.width.toDouble()
								val height = bitmap.height.toDouble()
								var newWidth = maxSize.toDouble()
								if (width > newWidth || height > newWidth) {
									val ratio = width / height
									val newHeight: Double
									if (ratio > 1.0) {
										newHeight = newWidth / ratio
									} else {
										newHeight = newWidth
										newWidth = ratio * newWidth
									}
									bitmap = Bitmap.createScaledBitmap(bitmap, newWidth.toInt(), newHeight.toInt(), true)
								}
								// The resized JPEG overwrites the original photo file at quality
								// 100; `use` closes the stream even if compression throws.
								FileOutputStream(fragment.imageFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
								// `ImageRefreshTask` runs two seconds later on the main thread.
								Handler().postDelayed(ImageRefreshTask(), 2000L)
							}
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
			}
		}
	}

	override fun onBackPressed() {
		val fragment = supportFragmentManager.fragments.lastOrNull()
		// Back is ignored entirely while the feedback dialog is the top fragment.
		if (fragment is FeedbackDialogFragment) {
			return
		}
		// Unless back is set to exit, each press posts the 51966 widget request through
		// `EventManager`.
		if (!Utilities.exitOnBack) {
			EventManager.getInstance().makeAnApiRequest(51966, null)
		}
		if (fragment is OrderDetailsFragment) {
			// Order details opened from the voucher or notification history screens return to
			// those screens. Both flags are cleared further down.
			if (VoucherHistoryActivity.openedFromOrderDetails) {
				startActivity(Intent(this, VoucherHistoryActivity::class.java))
			}
			if (NotificationHistoryActivity.openedFromOrderDetails) {
				startActivity(Intent(this, NotificationHistoryActivity::class.java))
			}
		}
		// The top fragment is cast to the navigation-bar fragment type and handed to
		// `BackPressAction` on the worker.
		val mainFragment = fragment as MainFragment
		worker.executeInBackground(BackPressAction(mainFragment, this))
		if (fragment is ProfileFragment) {
			flagLiveData.value = true
		}
		VoucherHistoryActivity.openedFromOrderDetails = false
		NotificationHistoryActivity.openedFromOrderDetails = false
		// Back-navigable fragments other than home navigate back inside the app. On home, the
		// counter decides: the first press shows a toast and starts a 5-second timer that resets
		// the count, and a second press within that time moves the task to the background. When
		// `exitOnBack` is set, the first press finishes instead.
		if (fragment is BackNavigableFragment && fragment !is HomeFragment) {
			mainFragment.navigateBack()
		} else if (++backPressCount == 2) {
			BasketFragment.isOpened = false
			moveTaskToBack(true)
			backPressCount = 0
		} else if (Utilities.exitOnBack) {
			finish()
		} else {
			Utilities.showToast(getString(2132018589))
			// a second back press within this window sends the app to the background
			object : CountDownTimer(5000L, 1000L) {
				override fun onFinish() {
					this@MainActivity.backPressCount = 0
				}

				override fun onTick(millisUntilFinished: Long) {
				}
			}.start()
		}
	}

	lateinit var binding: MainActivityBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = MainActivityBinding.inflate(layoutInflater)
		// The shared lifecycle is published first, so anything reading the companion during the
		// rest of setup sees this instance.
		MainActivity.lifecycle = lifecycle
		setContentView(binding.root)
		worker = Worker(lifecycle)
		helper = Helper(this, this)
		navItem = binding.navigationBar.findViewById<View?>(R.id.nav_item)

		LocationServices.getFusedLocationProviderClient(this)


		// In immersive builds the status bar gets the app blue colour with dark status-bar icons,
		// and the window background uses the same colour.
		if (context.resources.getBoolean(R.bool.immersive)) {
			val window: Window = getWindow()

			val top = ColorResolver.getDrawable(this, R.color.app_blue)

			val flags =
				getWindow().decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			getWindow().decorView.systemUiVisibility = flags
			window.statusBarColor = ColorResolver.getColor(this, R.color.app_blue)
			window.setBackgroundDrawable(top)
		}
		Utilities.configureWindow(this)
		val navigationBar =  binding.navigationBar
		navigationBar.activity = this
		val searchIcon = navigationBar.searchIcon as ImageView
		val myOrdersIcon = navigationBar.logoImage as ImageView
		val bannerIcon = navigationBar.bannerImage as ImageView
		val profileIcon = navigationBar.profileIcon as ImageView
		val tabIcons = Arrays.asList<ImageView?>(searchIcon, myOrdersIcon, bannerIcon, profileIcon)
		navigationBar.tabIcons = tabIcons

		val tab1: View? = null
		val tab2: View? = null
		val tab3: View? = null
		val tab4: View? = null
		val hab = navigationBar.resources.getBoolean(R.bool.nav_bar_tab_separators)
		if (hab) {
			navigationBar.tabIndicators = Arrays.asList<View?>(tab1!!, tab2!!, tab3!!, tab4!!)
			NavigationBar.animateAlpha(tab1, false)
			NavigationBar.animateAlpha(tab2, false)
			NavigationBar.animateAlpha(tab3, false)
		}
		// At start the search tab is tinted as selected and the other three as unselected.
		navigationBar.updateCartBadge()
		val selectedTint = true
		navigationBar.tintIcon(searchIcon, selectedTint)
		val unselectedTint = false
		navigationBar.tintIcon(profileIcon, unselectedTint)
		navigationBar.tintIcon(bannerIcon, unselectedTint)
		navigationBar.tintIcon(myOrdersIcon, unselectedTint)
		// An order action carried by the launch intent is handled before the home fragment is
		// shown.
		handleOrderAction(intent)
        val homeFragment = HomeFragment()
        viewRouter.updateView(this, homeFragment)
        // The update check is asynchronous; on success its info goes through
        // `AppUpdateSuccessListener` to `AppUpdateListener`.
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
        val checkForUpdate = AppUpdateListener(this)
        appUpdateInfoTask.addOnSuccessListener(
			AppUpdateSuccessListener(
				checkForUpdate
			)
		)
        viewModel.viewModelData.observe(this, ViewModelObserver(this))
        val userLoggedIn = Utilities.isUserLoggedIn();
        // Logged-out users see the login layout in place of the navigation bar.
        if (!userLoggedIn) {
            binding.navigationBar.setVisibility(View.GONE);
            binding.loginLayout.setVisibility(View.VISIBLE);
        } else {
            binding.navigationBar.setVisibility(View.VISIBLE);
            binding.loginLayout.setVisibility(View.GONE);
        }

        // Country changes are passed through two adapters to `StateObserver`, and only while this
        // activity's lifecycle is active.
        CountryManager
            .countryLiveData
            .observe(this, CountryManager.LiveDataObserverAdapter(ResultForwarder(StateObserver(this, 0)))
        );
        HubTelPaymentGatewayActivity
            .paymentResultLiveData
            .observe(this, ObserverFunctionAdapter(ActionCallback(this, 0))
        );
        orderLiveData.observe(this, ObserverFunctionAdapter(CartObserver(this)));
        NotificationDispatcher
            .getInstance(applicationContext)
            .observe(this, NetworkObserver(this));
        flagLiveData.observe(this, ObserverFunctionAdapter(LoadingObserver(this, 0)));
        if (Utilities.openVoucher) {
            this.startActivity(Intent(this, VoucherHistoryActivity::class.java));
        }
        val currentIntent: Intent? = this.getIntent();
        if (currentIntent != null) {
            // The launch intent is checked for a deferred link on a separate worker, which is
            // passed into the action.
            val intentWorker: Worker = Worker(this.lifecycle);
            intentWorker.executeInBackground(DeferredLinkIntentAction(currentIntent, this, intentWorker));
        }

        val model: ServicesModel = servicesModel;
        // A pending deferred link needs the services list, so it is consumed once
        // `servicesLiveData` emits.
        if (model.haveDeferredLinkToConsume.get() || model.isDeferredLink) {
            model.servicesLiveData.observe(this, ObserverFunctionAdapter(DeferredLinkObserver(this)));
        }
	}

    public override fun onDestroy() {
        super.onDestroy();
        // Both receivers are unregistered in one try, so if the first call throws, the second is
        // skipped and the exception is only printed.
        try {
            LocalBroadcast.getInstance(this.context).unregisterReceiver(this.unreadCountReceiver);
            this.unregisterReceiver(this.orderReceiver);
        } catch (e: Exception) {
            e.printStackTrace();
        }

        // Cached currency rates and queued collection dialogs are cleared; any error while
        // clearing the dialogs is ignored by `runCatching`.
        CurrencyRates.reset();
        runCatching {
            CollectionDialogCheckHelper.pendingDialogs.clear()
        }
    }

    /** A tapped order notification: the order is refreshed, opened or offered again. */
    fun handleOrderAction(intent: Intent) {
		// When the extra is missing, `action` is null and the null-safe `equals` calls below are
		// all false, so nothing happens.
		val action: String? = intent.getStringExtra("actionViewOrder")
		// If the action is to update orders, refresh active orders
		if (action.equals("UPDATE_ORDER", false)) {
			refreshActiveOrders(null)
		} else if (action.equals("VIEW_ORDER", false)) {
			val orderUid = intent.getStringExtra("orderUid")
			cancelNotification(orderUid)
			orderUid?.let {
				val viewOrderRunnable = ViewOrderRunnable(this, it)
				// Same queuing as in `orderReceiver`: the action runs at once when resumed,
				// otherwise it waits for the relaunched activity's `onResume`. Here the VIEW_ORDER
				// relaunch adds NEW_TASK and the RE_ORDEr one does not, the reverse of the
				// receiver.
				if (lifecycle.currentState === Lifecycle.State.RESUMED) {
					viewOrderRunnable.run()
				} else {
					pendingRunnables.add(viewOrderRunnable)
					val mainIntent = Intent(this.applicationContext, MainActivity::class.java)
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP))
					this.startActivity(mainIntent)
				}
			}
        } else if (action.equals("RE_ORDEr", false)) {
			val orderUid = intent.getStringExtra("orderUid")
			cancelNotification(orderUid)

            orderUid?.let { uid ->
                if (intent.getStringExtra("click_action").equals("REORDER")) {
                    val showMessageRunnable = ReorderTask(this, uid)
                    if (lifecycle.currentState === Lifecycle.State.RESUMED) {
                        showMessageRunnable.run()
                    } else {
                        pendingRunnables.add(showMessageRunnable)
                        val mainIntent =
                            Intent(this.applicationContext, MainActivity::class.java)
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        this.startActivity(mainIntent)
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent);
        // `setIntent` comes first so `getIntent` below, and later callers, see the new intent
        // rather than the launch one.
        this.setIntent(intent);
        handleOrderAction(intent)
        val newIntent = this.getIntent();
        if (newIntent != null) {
            val intentWorker = Worker(this.lifecycle);
            intentWorker.executeInBackground(DeferredLinkIntentAction(newIntent, this, intentWorker));
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request 7 continues only when its first permission was granted (0 is
        // PERMISSION_GRANTED). If the camera permission is still missing, it is requested under
        // code 3; otherwise the camera opens at once.
        if (requestCode == 7) {
            // An empty results array, as when the request is interrupted, is treated as a denial.
            if ((grantResults.size == 0 || grantResults[0] != 0)) {
                return;
            }
            if (ColorResolver.checkSelfPermission(
                    this,
                    "android.permission.CAMERA"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionRequester.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 3);
                return;
            }

            startActivityForResult(Utilities.buildCameraIntent(this), 789);
            return;
        }

        // Request 3 is the camera permission; when it is granted, the camera opens with request
        // code 789, which `onActivityResult` handles.
        if (requestCode != 3) {
            return;
        }

        if (grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startActivityForResult(Utilities.buildCameraIntent(this), 789);
    }

    override fun onResume() {
        super.onResume();
        // A forced-update dialog from before is closed; the credibility check below can raise a
        // new one.
        val dialog: BaseDialog<*>? = this.updateDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

		Api.getInstance().checkCredibility(this, true, ShowAlternativesAction(this, 1), CredibilityErrorCallback())
	    refreshActiveOrders(null);
        // The order receiver is registered for each of the three actions, matching the actions
        // `orderReceiver` checks.
        ContextCompat.registerReceiver(this, orderReceiver, IntentFilter("UPDATE_ORDER"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, orderReceiver, IntentFilter("VIEW_ORDER"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, orderReceiver, IntentFilter("RE_ORDEr"), ContextCompat.RECEIVER_NOT_EXPORTED)

        LocalBroadcast.getInstance(this.context).registerReceiver(
            unreadCountReceiver,
            IntentFilter(
                "com.freshchat.consumer.sdk.UserRestoreIdGenerated"));
        // Returning to the screen restarts the double-press-to-leave count.
        backPressCount = 0;

        val preferenceStore: PreferenceStore = PreferenceStore.instance;
        // The "clearAll" preference is acted on once: it is reset to false before the cart is
        // cleared and the stack popped to main.
        if (preferenceStore.getBooleanPreference("clearAll")) {
            preferenceStore.putPreference(this.context, false, "clearAll");
            servicesModel.clearCart(true);
            ViewRouter.getInstance().popToMain(this);
        }

        processDifferedLink(null);
        val runnables = pendingRunnables;
        // Each queued action runs in its own try, so one failure does not stop the rest. The list
        // is cleared afterwards.
        for (runnable in runnables) {
            try {
                runnable.run();
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }

        runnables.clear();
        worker.executeInBackground(NavigationAction(this, 1));
        updateNavBarVisibility();
        EventManager.getInstance().makeAnApiRequest(51966, null);
    }

    override fun onStart() {
        super.onStart();
        // EventBus delivery is tied to the started state, so none of the `@Subscribe` methods run
        // while the activity is stopped.
        EventBus.getDefault().register(this);
        getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(networkObserver)
    }

    override fun onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(networkObserver)
    }

    /**
     * While `flagLiveData` is false, POS builds show only the cart item, and only with a non-empty
     * cart. Other builds show the tab layout only when `cartCount` is above 0, for example visible
     * at 3 and gone at 0. A hidden layout also gets a visibility toggle queued on the notification
     * dispatcher with its enabled state. When the flag is true, the tabs are hidden.
     */
    fun updateNavBarVisibility() {
        val navBarTabs = binding.navigationBar.findViewById<View?>(R.id.bottom_bar_whole_layout);
        if (flagLiveData.value == false) {
            if (resources.getBoolean(R.bool.pos)) {
                val count = cartCount;
                if (navItem != null) {
                    navItem?.visibility = if (count > 0) View.VISIBLE else View.GONE;
                }
				navBarTabs?.visibility = View.GONE;


            } else {
                val count = cartCount
                navBarTabs?.visibility = if (count > 0) View.VISIBLE else View.GONE
                if (navItem != null) {
                    navItem?.visibility = View.GONE;
                }
                val a1 = binding.navigationBar.findViewById<View>(R.id.bottom_bar_whole_layout);
                val dispatcher = NotificationDispatcher.getInstance(applicationContext)
                val isShow = dispatcher.isEnabled();
                if (a1.visibility == View.GONE) {
                    dispatcher.addAction(ViewVisibilityToggle(a1, isShow));
                }

            }
        } else if (navBarTabs != null) {
            navBarTabs.visibility = View.GONE;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paymentMethodForCheckoutUpdated(event: PaymentMethodSet) {

    }

    /**
     * Runs only for logged-in users once services are loaded. Any earlier observer is removed
     * first, so repeated calls leave only one observer on the inventory. The current link is
     * placed in a holder shared with the new observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun processDifferedLink(event: ConsumeDifferedLink?) {
        if (Utilities.isUserLoggedIn()) {
            val model = servicesModel
            if (model.servicesLoaded()) {
                val linkRef = Ref.ObjectRef<DifferedLink>()
                linkRef.element = model.differedLink
                try {
                    model.inventoryLiveData.removeObserver(deepLinksFromExternalSourceObserver)
                } catch (ignored: Throwable) {
                }

                deepLinksFromExternalSourceObserver = DifferedLinkObserver(this, linkRef)
                model.inventoryLiveData.observe(this, deepLinksFromExternalSourceObserver)
            }
        }
    }

    /**
     * POS builds load up to 50 orders, other builds 10; logged-out users load nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshActiveOrders(event: RefreshActiveOrders?) {
        if (Utilities.isUserLoggedIn()) {
            if (resources.getBoolean(R.bool.pos)) {
                viewModel.loadOrders(50)
            } else {
                viewModel.loadOrders(10)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun repeatOrder(event: RepeatOrderEvent) {
        val model = servicesModel
        // The cart is cleared before the store is looked up, so it ends up empty even when the
        // store is not found.
        model.clearCart(true)
        var service: ServiceObject?

        if (ServicesModel.instance().singleStore) {
            service = model.singleStoreService
            if (service.id != event.purchaseOrder.storeId) {
                service = null
            }
        } else {
            service = model.findProviderByName(event.purchaseOrder.serviceSlug)
            if (service == null) {
                service = model.findProviderById(event.purchaseOrder.serviceSlug)
                if (service == null) {
                    service = model.findProviderByName(event.purchaseOrder.providerUid)
                }
            }
        }

        if (service == null) {
            val title = this.getString(R.string.store_not_found_title)
            val messageFormat = this.resources.getString(R.string.log_again);
            Utilities.showAlert(title, String.format(messageFormat, event.purchaseOrder.providerName))
            return
        }

        var requiresLegalAge: Boolean? = null
        var isPmiDevice: Boolean? = null

        // Items not found on the current menu are skipped. The first PMI "Device" item ends the
        // scan, since the PMI checks take precedence over legal age.
        for (purchaseOrderItemObject in event.purchaseOrder.items) {
            val menuItemObject = model.findMenuItemById(purchaseOrderItemObject.marketProductItemId) ?: continue
			if (menuItemObject.isPMIItem == true && menuItemObject.pmiProductType.equals("Device", ignoreCase = true)) {
				isPmiDevice = true
				break
			}
			if (menuItemObject.requiresLegalAge) {
				requiresLegalAge = true
			}
		}

		checkUserDetailsBeforeRepeat(isPmiDevice == true, requiresLegalAge == true, event.purchaseOrder.items, event, service)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
	fun showDealYProductsPopup(e: ShowDealYProductsPopup) {
		val deal = e.deal
		val callback = DealCallback()
		val dialog = DealDiscountItemDialog(
			this,
			worker,
			false,
			deal,
			true,
			false,
			false,
			callback
		)
		dialog.show()
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun showMissingItems(event: MissingItemsEventData) {
		// An empty list shows nothing.
		if (!event.list.isEmpty()) {
			servicesModel.displayMissingItems(
				this@MainActivity,
				event.list

			)


		}
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun uniqueItemAddedToCart(event: UniqueItemAddedToCart) {
		// The gift-card restriction message appears at most once while the flag on the shared
		// `ServicesModel` stays true.
		if (event.item.isGiftVoucherItem && !ServicesModel.instance()
				.giftVoucherDialogMessageShown
		) {
			ServicesModel.instance().giftVoucherDialogMessageShown = true
			val dialog = DialogWithMessageAndButton(
				this@MainActivity,
				true,
				DialogWithMessageAndButton.ButtonType.OK,
				getString(R.string.key_in_app_gift_card_purchase_restriction_msg)
			)
			dialog.setMaxHeight(150)
			dialog.show()
		}
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun updateCart(e: UpdateCartEvent) {
		this@MainActivity.binding.navigationBar.updateCartBadge()
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun updateNavBar(event: NavBarEvent) {
		// Logged-out users never see the bar. Showing animates it back to translationY 0. Hiding
		// slides it 220 pixels down, and `HideNavBarTask` runs when that slide ends; both
		// animations last 10 ms.
		if (!Utilities.isUserLoggedIn()) {
			this@MainActivity.binding.navigationBar.visibility = View.GONE
		} else if (event.show) {
			this@MainActivity.binding.navigationBar.visibility = View.VISIBLE
			val animate: ViewPropertyAnimator = this@MainActivity.binding.navigationBar.animate()
			animate.translationY(0f)
			animate.setDuration(10L)
			animate.setInterpolator(AccelerateInterpolator())
		} else {
			val animation = this@MainActivity.binding.navigationBar.animate()
			animation.translationYBy(220f).withEndAction(HideNavBarTask(this, 0))
			animation.setDuration(10L)
			animation.setInterpolator(AccelerateInterpolator())
		}
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun updateNavBarColor(event: NavBarColorEvent) {
		this@MainActivity.binding.navigationBar.selectTab(event.index)
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun viewCart(event: ViewCartEvent) {
		this@MainActivity.binding.navigationBar.openBasket()
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun viewEvent(event: DisplayBanner) {
		// Banner handling runs on the worker through `BannerClickAction`.
		this.worker.executeInBackground((BannerClickAction(0, this, event.banner)))
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun updateNavBarColor(event: PopToMainEvent) {
		ViewRouter.getInstance().popToMain(this)
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun viewEvent(event: ViewOrderDetails) {
		ViewRouter.getInstance().showOrderDetails(this, OrderDetailsFragment.Factory.create(event.purchaseOrder, false))
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
	fun viewEvent(event: GetOrderFeedback) {
		// Feedback is checked only for logged-in users when the `show_feedback_prompt` resource
		// flag is set. If `checkOrderFeedback` returns null, nothing is enqueued.
		if (Utilities.isUserLoggedIn() &&
				(this.resources.getBoolean(R.bool.show_feedback_prompt))
		) {
			Market.api
				.checkOrderFeedback()
				?.enqueue(CountryChangeObserver(this))
		}
	}
}
