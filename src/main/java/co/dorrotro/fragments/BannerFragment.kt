/*
 * Shows one banner that arrives as JSON and fills the title, image, subtitle, description and
 * action button from it. When the banner's thirdPartyUid matches a known service and the user is
 * logged in, it also asks the Api for that service's products and passes the result to
 * BannerProductsCallback. setWorkerActive creates a thread pool and a main-looper handler in
 * onViewCreated and releases them in onDestroy. The fragment is registered on the default EventBus
 * only between onStart and onStop, so cart events delivered in that window recalculate the basket.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ui.base.NavBarFragment
import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.libs.alertdialog.SimpleDialog
import co.dorrotro.pojos.BannerDto
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.components.ProductListView
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import app.callbacks.HomeSearchClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Nav bar visibility is fixed when the instance is constructed, taken from the shared model's
 * singleStore flag at that moment.
 */
class BannerFragment : NavBarFragment(
	fragmentType = FragmentTypes.BANNER,
	navBarVisible = ServicesModel.instance().singleStore){

	// UI references
	private var imageView: SimpleDraweeView? = null
	private var titleView: TextView? = null
	private var subtitleView: TextView? = null
	private var serviceLinkView: TextView? = null
	private var descriptionView: TextView? = null
	/**
	 * Assigned in onViewCreated, so loadServiceForBanner must not run before the view is created.
	 */
	lateinit var progressDialog: SimpleDialog
	var productListView: ProductListView? = null
	var promoButton: Button? = null
	/**
	 * Set only when the banner's thirdPartyUid matches a service; while it is null, cart events
	 * are ignored and the service link is hidden.
	 */
	var activeService: ServiceObject? = null

	// Background work
	var executor: ExecutorService? = null
	/**
	 * Both executor and handler are null until setWorkerActive(true) runs and are set back to null
	 * when the fragment is destroyed.
	 */
	private var handler: Handler? = null
	override fun getLabel(): String {
		return "Banner"
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater.inflate(R.layout.fragment_banner, container, false)
		imageView = view.findViewById(R.id.imageView)
		titleView = view.findViewById(R.id.bannerTitle)
		subtitleView = view.findViewById(R.id.bannerSubtitle)
		serviceLinkView = view.findViewById(R.id.serviceLink)
		descriptionView = view.findViewById(R.id.bannerDescription)
		promoButton = view.findViewById(R.id.bannerButton)
		productListView = view.findViewById(R.id.productList)
		try {
			val imageParams = imageView?.layoutParams
			// The image height is one third of the screen width; for example, a 1080 px wide
			// screen gives a 360 px tall image. On any exception the trace is printed and the
			// layout height stays unchanged.
			imageParams?.height = requireContext().resources.displayMetrics.widthPixels/3
			imageView?.layoutParams = imageParams
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return view
	}

	/**
	 * shutdownNow interrupts running tasks, and pending handler messages are dropped, so no queued
	 * work reaches a destroyed fragment.
	 */
	override fun onDestroy() {
		super.onDestroy()
		// clean up threads
		setWorkerActive(false)
	}

	override fun onStart() {
		super.onStart()
		// Paired with unregister in onStop; events posted while the fragment is stopped never
		// reach updateCart.
		EventBus.getDefault().register(this)
	}
	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		Utilities.disablePullToRefresh()
		setWorkerActive(true)
		progressDialog = SimpleDialog(requireContext())

		// requireArguments throws if the fragment has no arguments. The saved-state copy is used
		// only when the argument itself is missing.
		var jsonIn = requireArguments().getString("bannerData")
		if (jsonIn == null && savedInstanceState != null) {
			jsonIn = savedInstanceState.getString("bannerData")
		}

		activeService = null
		if (jsonIn != null) {
			try {
				// A parse failure lands in the empty catch and leaves activeService null, so the
				// code below hides the service link.
				val bannerDto = Gson().fromJson(jsonIn, BannerDto::class.java)

				// Sets the banner data
				bannerDto?.let { bindBanner(it) }
				bannerDto?.let {
					// Products are requested only for a matched service with a logged-in user;
					// otherwise the list is INVISIBLE, so it still takes up layout space.
					activeService = servicesModel.servicesMapThirdPartyUid[it.thirdPartyUid]
					if(activeService != null && Utilities.checkLogin()){
						// Loads the service's menu items for the banner
						loadServiceForBanner(activeService!!,bannerDto)
					}else{
						productListView?.visibility = View.INVISIBLE
					}
				}
			} catch (e: Exception) {

			}
		}

		// For multi-marketplace only
		if(activeService != null && !servicesModel.singleStore){
			serviceLinkView?.visibility = View.VISIBLE
			serviceLinkView?.setOnClickListener(HomeSearchClickListener(this, 1))
		}else{
			serviceLinkView?.visibility = View.GONE
		}
	}

	/**
	 * Delivered on the main thread. The basket is recalculated only when this banner is bound to a
	 * service.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun updateCart(event: EventManager.UpdateCartEvent?) {
		if (activeService == null) {
			return
		}
		servicesModel.calculateBasket()
	}



	/**
	 * Activating first deactivates, so an executor from an earlier call is shut down before a new
	 * one replaces it.
	 */
	private fun setWorkerActive(active: Boolean) {
		if (active) {
			setWorkerActive(false)
			executor = Executors.newCachedThreadPool()
			handler = Handler(Looper.getMainLooper())
		} else {
			executor?.shutdownNow()
			handler?.removeCallbacksAndMessages(null)
			executor = null
			handler = null
		}
	}

	/**
	 * With null or empty items, no request is sent, the dialog is dismissed and the list is
	 * hidden. Otherwise the dialog stays shown until the asynchronous loadService result reaches
	 * BannerProductsCallback.
	 */
	private fun loadServiceForBanner(service: ServiceObject, bannerDto:BannerDto){
		if(bannerDto.items.isNullOrEmpty()){
			progressDialog.dismiss()
			productListView?.visibility = View.INVISIBLE
			return
		}else{
			progressDialog.show2()
		}
		val callback = BannerProductsCallback(this,bannerDto)
		Api.getInstance().loadService(service,callback)
	}

	/**
	 * Blank or null fields hide their view. promoCode takes priority over actionUrl for the
	 * button. For example, with a promoCode, an actionUrl and no actionLabel, the button shows
	 * copy_code and uses BannerPromoClickListener. With neither promoCode nor actionUrl, the
	 * button is hidden.
	 */
	private fun bindBanner(banner: BannerDto) {
		titleView?.text = banner.title
		if (!banner.imageUrl.isNullOrBlank()) {
			imageView?.setImageURI(banner.imageUrl!!)
		} else {
			imageView?.visibility = View.GONE
		}
		if (banner.subtitle.isNullOrBlank()) {
			subtitleView?.visibility = View.GONE
		} else {
			subtitleView?.text = banner.subtitle
			subtitleView?.visibility = View.VISIBLE
		}
		if (banner.description.isNullOrBlank()) {
			descriptionView?.visibility = View.GONE
		} else {
			descriptionView?.text = banner.description
			descriptionView?.visibility = View.VISIBLE
		}
		if (!banner.promoCode.isNullOrBlank()) {
			promoButton?.visibility = View.VISIBLE
			if (banner.actionLabel.isNullOrBlank()) {
				promoButton?.text = getString(R.string.copy_code)
			} else {
				promoButton?.text = banner.actionLabel
			}
			promoButton?.setOnClickListener(BannerPromoClickListener(this,banner))
		} else if (!banner.actionUrl.isNullOrBlank()) {
			promoButton?.visibility = View.VISIBLE
			if (banner.actionLabel.isNullOrBlank()) {
				promoButton?.text = getString(co.dorrotro.R.string.more_info)
			} else {
				promoButton?.text = banner.actionLabel
			}
			promoButton?.setOnClickListener(MultiActionClickListener(0,banner,this))
		} else {
			promoButton?.visibility = View.GONE
		}
	}
}
