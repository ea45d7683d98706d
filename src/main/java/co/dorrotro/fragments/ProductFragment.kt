/*
 * Shows one product's detail screen. It binds the model's active product into a data-binding
 * layout and wires up quantity and add-to-cart controls, a favourite toggle, an
 * additives/allergens dialog, an image pager, customization groups and several related-product
 * lists. The flag addToOrderOnProductView picks between two modes. When it is false, each plus or
 * minus tap writes to the cart at once through addToCartProduct. When it is true, only a local
 * quantity counter changes, and that count is sent later by addToCart. updateButtons re-derives
 * the buttons, count and total from product state after quantity changes, and its results depend
 * on bindProducts having run first.
 */
package co.dorrotro.fragments

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.adapters.CustomizationAdapter
import network.ApiRequest
import callbacks.AddClickListener
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.analytics.Segment
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.ProductFragmentBinding
import co.dorrotro.libs.alertdialog.RecyclerDialog
import co.dorrotro.libs.alertdialog.SimpleDialog
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.SectionHeaderItem
import co.dorrotro.pojos.services.IProductCustomizationItem
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.ProductCustomizationGroup
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.components.ProductListView
import co.dorrotro.ui.lists.items.SearchResultItem
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.NonScrollingManager
import co.dorrotro.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.JsonObject
import androidx.core.content.ContextCompat as ColorResolver
import currency.CurrencyRates
import app.home.DebouncedClickListener
import app.home.PreferenceStore
import json.JsonBodyBuilder
import app.ui.base.NavBarFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.search.ui.SearchResultAdapter
import strings.StringUtils as TextUtils2
import co.dorrotro.ui.model.IListItem
import java.util.ArrayList
import java.util.Collections

/**
 * The second superclass argument is read from the ServicesModel singleton once, when this fragment
 * instance is constructed. A later change to addToOrderOnProductView does not reach the superclass
 * for this instance.
 */
class ProductFragment
    : NavBarFragment(FragmentTypes.PRODUCT, !ServicesModel.instance().addToOrderOnProductView) {
    // Assigned in onCreateView and used by every view update below.
    lateinit var binding: ProductFragmentBinding
    // Assigned only in bindProducts from model.activeProduct. Reading it earlier, for example
    // through updateButtons or trackScreen, throws UninitializedPropertyAccessException.
    lateinit var product: MenuItemObject
    // Set to product.service in bindProducts. It supplies the currency for the total and the
    // hideImages flag for the pager.
    lateinit var serviceObject: ServiceObject
    // Created in onViewCreated before bindViews can show or dismiss it.
    private lateinit var progressDialog: SimpleDialog

    // Stays false until bindProducts reads the "isEditable" argument, which defaults to true. When
    // false, updateButtons and bindViews hide the add controls and related sections.
    private var isEditable = false
    private var showStore = false
    // The three product lists are rebuilt on every bindProducts call, and bindViews uses their
    // sizes to decide section visibility.
    private var sameCategoryProducts = ArrayList<MenuItemObject>()
    private var sameBrandProducts = ArrayList<MenuItemObject>()
    // Parsed from the "collectionData" argument JSON in onViewCreated and left null when that
    // argument is absent. It is passed to cart calls, the image pager and the wishlist analytics.
    var collectionData: CollectionData? = null
    private var recommendedProducts = ArrayList<MenuItemObject>()
    // Used only when addToOrderOnProductView is true. It starts at 1, is reset by bindProducts, is
    // bounded by increaseQuantity and removeFromCart, and is sent by addToCart.
    private var quantity = 1

    override fun getLabel() = "Product Details"

    // Refreshes the buttons on each screen track. updateButtons reads product and binding, so this
    // assumes the view is bound.
    override fun trackScreen() {
        super.trackScreen()
        updateButtons()
    }

    /* *********************************** Created methods ********************************** */
    /* ************************************************************************************** */

    fun updateButtons() {
        // When editable, the three button states are checked in this order: out of stock (dimmed
        // grey label), already selected (add label hidden, count shown), then plain "add". After
        // that the count and total are set from itemsOrdered or quantity depending on the mode.
        // Last, the age and PMI checks may override the label through setAddButtonState.
        val isEditable = isEditable
        val model = servicesModel
        if (isEditable) {
            binding.addButtonLayout.visibility = View.VISIBLE
            if (product.isOutOfStock) {
                binding.addItem.alpha = .7f
                binding.addItem.text = getString(R.string.out_of_stock)
                binding.addItem.setTextColor(ColorResolver.getColor(requireContext(), R.color.text_grey))
                binding.addButtonLayout.background = ColorResolver.getDrawable(requireContext(), R.drawable.grey_button_rounded_corner)

                binding.addItem1.alpha = .7f
                binding.addItem1.text = getString(R.string.out_of_stock)
                binding.addItem1.setTextColor(ColorResolver.getColor(requireContext(), R.color.text_grey))
                binding.addButtonLayout1.background = ColorResolver.getDrawable(requireContext(), R.drawable.grey_button_rounded_corner)
            } else if (product.isItemSelected) {
                binding.addItem.visibility = View.GONE
                binding.itemCount.text = product.itemsCount()
                binding.addItem1.visibility = View.GONE
                binding.itemCount1.text = product.itemsCount()
                // The isProductQuantityVisible resource decides between restyling both add rows
                // and hiding them entirely. The same choice is made in the not-selected branch
                // below.
                if (resources.getBoolean(R.bool.isProductQuantityVisible)) {
                    binding.addButtonLayout.background = ColorResolver.getDrawable(requireContext(), R.drawable.black_rounded_button)
                    binding.addButtonLayout1.background = ColorResolver.getDrawable(requireContext(), R.drawable.black_rounded_button)
                } else {
                    binding.addButtonLayout.visibility = View.GONE
                    binding.addButtonLayout1.visibility = View.GONE
                }
                if (!model.addToOrderOnProductView) {
                    binding.addRemove.visibility = View.VISIBLE
                    binding.addRemove1.visibility = View.VISIBLE
                }
            } else {
                binding.addItem.alpha = 1f
                binding.addItem.text = getString(R.string.NO_product_manager_LIST_SUBMENU_LIST_HEADER_ADD_OPTION)
                binding.addItem.visibility = View.VISIBLE
                binding.addItem1.alpha = 1f
                binding.addItem1.text = getString(R.string.NO_product_manager_LIST_SUBMENU_LIST_HEADER_ADD_OPTION)
                binding.addItem1.visibility = View.VISIBLE
                if (!model.addToOrderOnProductView) {
                    binding.addRemove.visibility = View.GONE
                    binding.addRemove1.visibility = View.GONE
                }
                if (resources.getBoolean(R.bool.isProductQuantityVisible)) {
                    binding.addButtonLayout.background = ColorResolver.getDrawable(requireContext(), R.drawable.black_rounded_corner_button)
                    binding.addButtonLayout1.background = ColorResolver.getDrawable(requireContext(), R.drawable.black_rounded_corner_button)
                } else {
                    binding.addButtonLayout.visibility = View.GONE
                    binding.addButtonLayout1.visibility = View.GONE
                }
            }
        } else {
            binding.addButtonLayout.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }
        // Runs before the count and total below are read from product.
        model.calculateBasket()
        if (!model.addToOrderOnProductView) {
            // In cart mode the count mirrors what is already in the cart. In deferred mode it
            // shows the local quantity instead.
            binding.itemCount.text = product.itemsCount(product.itemsOrdered)
            binding.itemCount1.text = product.itemsCount(product.itemsOrdered)
        } else {
            binding.itemCount.text = product.itemsCount(quantity)
            binding.itemCount1.text = product.itemsCount(quantity)
        }
        // Worked example: totalPrice 2.5 with quantity 3 in deferred mode gives a total of 7.5,
        // formatted in the service's currency at 159.
        val total: Double
        if (!model.addToOrderOnProductView) {
            total = product.totalPrice * product.itemsOrdered
        } else {
            total = product.totalPrice * quantity
        }
        // Runs after the branches above and overrides them for out-of-stock products. The
        // add/remove controls, order text and total are hidden, the out-of-stock label is shown,
        // and the order button gets a disabled background and is disabled.
        if (product.isOutOfStock) {
            binding.addRemove.visibility = View.GONE
            binding.viewOrderTextView.visibility = View.GONE
            binding.totalPrice.visibility = View.GONE
            binding.addToOrderLayout.setBackgroundResource(R.drawable.disabled_rounded_button)
            binding.addToOrderLayout.setBackgroundResource(R.drawable.disabled_rounded_button)
            binding.outOfStockTextView.visibility = View.VISIBLE
            binding.addToOrderLayout.isEnabled = false
        }
        // The formatter takes the nullable fragment context and serviceObject.currency, so
        // serviceObject must already be set by bindProducts.
        binding.totalPrice.text = Utilities.getCurrencyFormatter(context, serviceObject.currency, false).format(total)

        // Purchase gating runs only for in-stock products. A missing or empty "birthdate"
        // preference replaces the label with the age-verification text. In setAddButtonState a
        // true second argument greys the button, while false changes only the text.
        if (!product.isOutOfStock) {
            if (product.requiresLegalAge) {
                // age restricted: a stored birth date is required
                var birthDate: String? = null
                if (PreferenceStore.getStringPreference("birthdate") != null) {
                    birthDate = PreferenceStore.getStringPreference("birthdate")
                }
                if (birthDate != null && birthDate.isNotEmpty()) {
                    // With a stored birth date, a product whose purchase is not allowed keeps the
                    // add label but is greyed out.
                    if (product.isPurchaseNotAllowed) {
                        setAddButtonState(resources.getString(R.string.NO_product_manager_LIST_SUBMENU_LIST_HEADER_ADD_OPTION), true)
                    }
                } else setAddButtonState(resources.getString(R.string.age_verification_alert_2), false)
            } else if (product.isPMIItem != null) {
                if (!product.isPMIItem && product.requiresLegalAge) {
                    var birthDate: String? = null
                    if (PreferenceStore.getStringPreference("birthdate") != null) {
                        birthDate = PreferenceStore.getStringPreference("birthdate")
                    }
                    if (birthDate != null && birthDate.isNotEmpty()) {
                        if (product.isPurchaseNotAllowed) {
                            setAddButtonState(resources.getString(R.string.NO_product_manager_LIST_SUBMENU_LIST_HEADER_ADD_OPTION), true)
                        }
                    } else setAddButtonState(resources.getString(R.string.age_verification_alert_2), false)
                } else if (product.isPMIItem) {
                    var birthDate: String? = null
                    if (PreferenceStore.getStringPreference("birthdate") != null) {
                        birthDate = PreferenceStore.getStringPreference("birthdate")
                    }
                    if (birthDate != null && birthDate.isNotEmpty()) {
                        if (product.isPurchaseNotAllowed) {
                            setAddButtonState(resources.getString(R.string.NO_product_manager_LIST_SUBMENU_LIST_HEADER_ADD_OPTION), true)
                        } else {
                            if (!product.checkPMIItemEligibility(product)) {
                                if (model.isPMIUser || model.pmiConsentGiven) {
                                    setAddButtonState(resources.getString(R.string.check_pmi_eligibility), false)
                                }
                            }
                        }
                    } else setAddButtonState(resources.getString(R.string.age_verification_alert_2), false)
                } else setAddButtonState(resources.getString(R.string.NO_product_manager_LIST_SUBMENU_LIST_HEADER_ADD_OPTION), false)
            } else {
                setAddButtonState(resources.getString(R.string.NO_product_manager_LIST_SUBMENU_LIST_HEADER_ADD_OPTION), false)
            }
        }
    }

    // Out-of-stock products, and single-selection products already selected, ignore the tap
    // entirely.
    fun increaseQuantity() {
        if (product.isOutOfStock) {
            return
        }
        if (product.isSingleSelection && product.isItemSelected) {
            return
        }
        val model = servicesModel
        // In cart mode the model is asked to set the count to itemsOrdered + 1. Only a successful
        // callback refreshes the buttons and broadcasts the grid and cart updates, so a failure
        // leaves the screen unchanged.
        if (!model.addToOrderOnProductView) {
            model.addToCartProduct(activity, product, product.itemsOrdered + 1, collectionData, object : AddToCartCallback {
                override fun onCartUpdated(success: Boolean) {
                    if (success) {
                        updateButtons()
                        EventManager.getInstance().updateGridItem(product.id)
                        EventManager.getInstance().updateCart()
                    }
                }
            })
        } else {
            // The quantity is capped by both stock and maxQty. For example, with stock 5, maxQty 3
            // and quantity 3, it stays 3. updateButtons still runs, so the display is refreshed
            // even when capped.
            if (quantity < product.stock && quantity < product.maxQty) {
                quantity++
            }
            updateButtons()
            return
        }
    }


    fun removeFromCart() {
        val model = servicesModel
        // In cart mode this requests itemsOrdered - 1 and refreshes only on success, the same way
        // increaseQuantity does.
        if (!model.addToOrderOnProductView) {
            model.addToCartProduct(activity, product, product.itemsOrdered - 1, collectionData, object : AddToCartCallback {
                override fun onCartUpdated(success: Boolean) {
                    if (success) {
                        updateButtons()
                        EventManager.getInstance().updateGridItem(product.id)
                        EventManager.getInstance().updateCart()
                    }
                }
            })
        } else {
            // In deferred mode it decrements only from a positive quantity, so 1 becomes 0 and the
            // total shows zero. At 0 nothing happens and the buttons are not refreshed.
            if (quantity > 0) {
                quantity--
                if (quantity < 0) {
                    quantity = 0
                }
                updateButtons()
                return
            }
        }
    }


    // Sets the same text on both add rows. Only when the flag is true are both backgrounds and
    // text colours switched to the disabled grey style. Otherwise the styling from updateButtons
    // is kept.
    fun setAddButtonState(text: String?, isLegalAgeProduct: Boolean) {
        binding.addItem.text = text
        binding.addItem1.text = text
        if (isLegalAgeProduct) {
            binding.addButtonLayout.setBackgroundResource(R.drawable.add_button_disabled)
            binding.addItem.setTextColor(ColorResolver.getColor(requireContext(), R.color.text_grey))
            binding.addButtonLayout1.setBackgroundResource(R.drawable.add_button_disabled)
            binding.addItem1.setTextColor(ColorResolver.getColor(requireContext(), R.color.text_grey))
        }
    }

    // Customized products must pass the mandatory-section check first and then the
    // minimum-selection check. The first non-empty message is shown as a toast, and nothing is
    // added. Both paths send the local quantity. The callback's second argument is true for
    // customized products and comes from isOrderWithSamePackingsAllowed otherwise.
    fun addToCart() {
        if (product.isOutOfStock) {
            return
        }
        if (product.hasCustomizations()) {
            var msg = product.checkForMandatorySection(context)
            if (msg == null || msg.isEmpty()) {
                msg = product.checkMinimumSelectionLimit(context, null)
                if (msg == null || msg.isEmpty()) {
                    servicesModel.addToCartProduct(activity, product, quantity, collectionData, ProductUpdateCallback(this, true))
                } else {
                    Utilities.showToast(msg)
                }
            } else {
                Utilities.showToast(msg)
            }
        } else {
            val togglePopup = resources.getBoolean(R.bool.isOrderWithSamePackingsAllowed)
            servicesModel.addToCartProduct(activity, product, quantity, collectionData, ProductUpdateCallback(this, togglePopup))
        }
    }


    /* *********************************** Lyfecycle methods ******************************** */
    /* ************************************************************************************** */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container. The fragment framework adds the returned
        // root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.product_fragment, container, false, null)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so updateCart events arrive only while
        // the fragment is started. EventBus rejects registering the same subscriber twice without
        // an unregister in between.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog must exist before bindViews, which either dismisses or shows it.
        progressDialog = SimpleDialog(requireContext())
        val collectionDataJson = arguments?.getString("collectionData")
        if (collectionDataJson != null) {
            collectionData = Gson().fromJson(collectionDataJson, CollectionData::class.java)
        }

        // The observation is bound to viewLifecycleOwner, so it ends when the view is destroyed.
        CurrencyRates.observeRates(viewLifecycleOwner, ProductFragmentOnViewCreatedClosure(1, this, ProductFragment::class.java,
                "onCurrencyExchangeDataReceivedFromApi", "onCurrencyExchangeDataReceivedFromApi(Lkotlin/Pair;)V", 0))
        // Tablet layouts bind immediately, treating inventory as available. Other layouts wait for
        // inventoryLiveData before binding.
        if (Utilities.isTabletLayout) {
            bindViews(true)
        } else {
            ServicesModel.instance().inventoryLiveData.observe(viewLifecycleOwner, ProductFragmentObserver(ProductFragmentOnViewCreatedClosure2(1, this,
                    ProductFragment::class.java, "OnInventoryDataAvailableNow", "OnInventoryDataAvailableNow(Z)V", 0)))
        }
    }

    // Always allows going back. As a side effect, a cart entry with this product's id, a price of
    // 0.0 and customizations is removed when the product fails either the minimum-selection or the
    // mandatory-section check. In that case itemsOrdered is reset to 0 and the cart and grid are
    // told to update. For example, a zero-priced customized item missing a required choice is
    // dropped on back.
    override fun isBackEnabled(): Boolean {
        val model = servicesModel
        if (model.cart.any { product.id == it.id && 0.0 == it.price && it.hasCustomizations() }) {
            var msg: String? = product.checkMinimumSelectionLimit(context, null)
            if (msg != null && msg.isNotEmpty()) {
                product.itemsOrdered = 0
                model.cart.remove(product)
                EventManager.getInstance().updateCart()
                EventManager.getInstance().updateGridItem(product.id)
                return true
            } else {
                msg = product.checkForMandatorySection(context)
                if (msg == null || msg.isEmpty()) {
                    return true
                } else {
                    product.itemsOrdered = 0
                    model.cart.remove(product)
                    EventManager.getInstance().updateCart()
                    EventManager.getInstance().updateGridItem(product.id)
                    return true
                }
            }
        }
        return true
    }

    // Delivered on the main thread and forwarded to the three related-product lists, so their item
    // rows can refresh after cart changes elsewhere.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        if (binding.relatedProducts != null) {
            binding.relatedProducts.onItemUpdated(event)
        }
        if (binding.relatedSupplier != null) {
            binding.relatedSupplier.onItemUpdated(event)
        }
        if (binding.relatedSubcategories != null) {
            binding.relatedSubcategories.onItemUpdated(event)
        }
    }

    private fun bindProducts() {
        val model = servicesModel
        // Every field the later steps read comes from the model's current active product, so this
        // must run before anything that touches product.
        product = model.activeProduct

        if (model.addToOrderOnProductView) {
            // Deferred mode starts from the cart count, or 1 if the product is not in the cart.
            // For example, itemsOrdered 0 gives 1, and itemsOrdered 2 gives 2.
            quantity = if (product.itemsOrdered == 0) 1 else product.itemsOrdered
        }

        // The favourite flag is recomputed from the model's id set on each bind, not kept from
        // earlier.
        product.isFavorite = model.favoriteIds.contains(product.id)
        binding.favorite.visibility = View.VISIBLE // the heart, where favourites are on (below)

        // Visibility follows Utilities.isFavoritesEnabled, while the click handler below is
        // attached only when the isFavoriteProductsEnabled resource is true.
        if (Utilities.isFavoritesEnabled()) {
            updateFavoriteIcon()
        } else {
            binding.favorite.visibility = View.GONE
        }

        if (Utilities.isEmpty(product.promoTag)) {
            binding.promoTag.visibility = View.GONE
        } else {
            binding.promoTag.visibility = View.VISIBLE
            binding.promoTag.text = product.promoTag
        }

        binding.add.setOnClickListener(AddClickListener(this, 1))

        binding.add1.setOnClickListener(ProductActionClickListener(this, 2))

        binding.addItem.setOnClickListener(AddItemClickListener(this))
        binding.addItem1.setOnClickListener(SecondaryAddItemClickListener(this))

        binding.remove.setOnClickListener(RemoveClickListener(this, 0))
        binding.remove1.setOnClickListener(SecondaryRemoveClickListener(this, 0))
        binding.addToOrderLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                addToCart()
            }
        })

        //additives
        val hasAdditives = (product.additives != null && product.additives.isNotEmpty()) || (product.allergens != null && product.allergens.isNotEmpty())

        // The button is shown when either list has entries. bindViews recomputes this with
        // isEditable taken into account.
        binding.additivesButton.visibility = if (hasAdditives) View.VISIBLE else View.GONE

        // A new dialog is built on every click. If the fragment has no context, the let returns
        // null and nothing is shown. Rows are a header followed by one item per entry, additives
        // first. For example, 2 additives and 1 allergen give 5 rows.
        binding.additivesButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                val dialog = context?.let {
                    val product = product
                    val dialog = RecyclerDialog(it, 1)
                    dialog.recyclerView = dialog.contentView.findViewById<RecyclerView>(R.id.recycler_view)
                    val items = ArrayList<IListItem>()
                    if (product.additives != null && product.additives.isNotEmpty()) {
                        items.add(SectionHeaderItem("Additives", it.resources.getString(R.string.additives)))
                        for (additives in product.additives) {
                            val item = SearchResultItem()
                            item.label = additives.label
                            items.add(item)
                        }
                    }

                    if (product.allergens != null && product.allergens.isNotEmpty()) {
                        items.add(SectionHeaderItem("Allergens", it.resources.getString(R.string.allergens)))

                        for (allergen in product.allergens) {
                            val item = SearchResultItem()
                            item.label = allergen.label
                            items.add(item)
                        }
                    }

                    val adapter = SearchResultAdapter(it, items, R.layout.additives_children)
                    adapter.showDividers = false
                    dialog.recyclerView?.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                    dialog.recyclerView?.adapter = adapter
                    dialog
                }
                dialog?.setCancelable(true)
                dialog?.show()
            }
        })

        // A toggle flips the flag, updates the icon and then changes both favoriteIds and
        // favoritesProducts. The first favourite ever added sets favoritesTooltip. Wishlist
        // analytics fire only when collectionData is present.
        if (resources.getBoolean(R.bool.isFavoriteProductsEnabled)) {
            binding.favorite.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    product.isFavorite = !product.isFavorite
                    updateFavoriteIcon()
                    if (product.isFavorite) {
                        if (servicesModel.favoriteIds.size == 0) {
                            servicesModel.favoritesTooltip = true
                        }
                        servicesModel.favoriteIds.add(product.id)
                        servicesModel.favoritesProducts.add(product)
                        if (collectionData != null) {
                            collectionData?.let { Segment.productAddedToWishList(product, it) }
                        }
                    } else {
                        servicesModel.favoritesProducts.remove(product)
                        servicesModel.favoriteIds.remove(product.id)
                        if (collectionData != null) {
                            collectionData?.let { Segment.productRemovedFromWishList(product, it) }
                        }
                    }
                    // Favourites are rebuilt locally before the request is sent. The request
                    // carries the product id and the new state as addItem, and an event is
                    // broadcast for that product.
                    servicesModel.buildFavorites()
                    val requestBody = JsonBodyBuilder.newBuilder()
                    (requestBody.json as JsonObject).addProperty("productId", product.id)
                    (requestBody.json as JsonObject).addProperty("addItem", product.isFavorite)
                    val body = requestBody.json as JsonObject
                    val apiRequest = ApiRequest.create<Any>("addToFavorites")
                    apiRequest.setBody(body)
                    apiRequest.execute(1)
                    EventManager.getInstance().updateFavorites(product.id)
                }
            })
        }

        // requireArguments throws if the fragment was created without an arguments bundle.
        // isEditable defaults to true and showStore to false.
        isEditable = requireArguments().getBoolean("isEditable", true)
        showStore = requireArguments().getBoolean("showStore", false)

        // Must be set before updateButtons runs at 659, which formats the total with
        // serviceObject.currency.
        serviceObject = product.service

        binding.priceText.text = product.getPriceWithCustomization(requireContext())

        if (product.discountLabel != null) {
            binding.discount.visibility = View.VISIBLE
            binding.discount.text = product.discountLabel
        } else {
            binding.discount.visibility = View.GONE
        }

        // The strike-through flag is OR-ed into the existing paint flags so the other text flags
        // are kept.
        if (product.getStrikedPriceLabel(context) != null) {
            binding.strikedPrice.text = product.getStrikedPriceLabel(context)
            binding.strikedPrice.paintFlags = binding.strikedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.strikedPrice.visibility = View.GONE
        }

        if (product.unitLabel != null) {
            binding.unitType.text = product.unitLabel
            binding.unitType.visibility = View.VISIBLE
        } else {
            binding.unitType.visibility = View.GONE
        }
        // When there is no description or it is empty, the description view is hidden. Otherwise
        // it gets localized "see more" and "see less" labels.
        val itemDescription = product.itemDescription
        if (itemDescription != null && itemDescription.isNotEmpty()) {
            binding.description.visibility = View.VISIBLE
            binding.description.seeMoreText = resources.getString(R.string.see_more)
            binding.description.seeLessText = resources.getString(R.string.see_less)
            binding.description.setContent(product.itemDescription)
        } else {
            binding.description.visibility = View.GONE
        }

        if (product.specialNote != null && product.specialNote.isNotEmpty()) {
            binding.specialNote.visibility = View.VISIBLE
            binding.specialNote.text = product.specialNote
        } else {
            binding.specialNote.visibility = View.GONE
        }

        binding.label.text = product.itemLabel
        binding.images.visibility = if (serviceObject.hideImages) View.GONE else View.VISIBLE
        val transitionName = arguments?.getString("transitionName")
        val adapter = ImagePagerAdapter(activity as MainActivity, product, collectionData, transitionName)
        binding.imagePager.adapter = adapter
        binding.indicator.setupWithViewPager(binding.imagePager, false)
        // The page indicator is shown only when the product has more than one image.
        binding.indicator.visibility = if (product.images.size > 1) View.VISIBLE else View.GONE

        // Groups are flattened into one list where each group is followed by its items. Every item
        // is tagged with its group's label and type. For groups A (2 items) and free group B (1
        // item), the list is A, a1, a2, B, b1. Items of free groups have their price set to 0.0 on
        // the product's own objects. Every element is cast to ProductCustomizationGroup.
        if (product.customizationItems != null && product.customizationItems.size > 0) {
            val groups = ArrayList<Any?>(product.customizationItems)
            val customizationAdapter = CustomizationAdapter(context, groups)
            customizationAdapter.setServiceObject(serviceObject)
            val items = ArrayList<IProductCustomizationItem>()
            for (i in groups.indices) {
                val group = groups[i] as ProductCustomizationGroup
                items.add(group)
                for (item in group.items) {
                    item.groupName = group.label
                    item.groupType = group.groupType
                    // items of a free group cost nothing
                    if (group.isFree) {
                        item.price = 0.0
                    }
                    items.add(item)
                }
            }
            customizationAdapter.items = items
            binding.customizations.adapter = customizationAdapter
            binding.customizations.visibility = View.VISIBLE
            binding.customizations.layoutManager = NonScrollingManager(RecyclerView.VERTICAL)
            customizationAdapter.customizationHandler = ProductCustomizationHandler(this, customizationAdapter)
        } else {
            // Without customizations, the customization list and the second add-button row are
            // both hidden.
            binding.customizations.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }

        //RELATED PRODUCT
        recommendedProducts = ArrayList()
        // For each of this product's recommendation tags, the tag's ids are looked up in the model
        // map. Then every product is scanned for one whose tags contain each id. Out-of-stock and
        // age-restricted matches are skipped. A product matching several ids is added once per
        // match. The work grows with tags × ids × all products.
        if (serviceObject.showRecommendations()) {
            if (product.recommendationTags != null) {
                val recommendations = model.productRecommendations
                if (recommendations != null && recommendations.isNotEmpty()) {
                    for (tag in product.recommendationTags) {
                        val ids = recommendations[tag]
                        ids?.let {
                            for (i in ids) {
                                for (p in model.productsMap.values) {
                                    if (p.recommendationTags != null && p.recommendationTags.contains(i)) {
                                        if (!p.outOfStock && !p.requiresLegalAge) {
                                            recommendedProducts.add(p)
                                        }
                                    }
                                }
                            }

                        }

                    }
                }
            }
            Collections.sort<MenuItemObject>(recommendedProducts, RecommendationComparator())
        }
        sameCategoryProducts = ArrayList()
        if (serviceObject.showRecommendations()) {

            // The isSubCategoryRecommendationsEnabled resource chooses subcategory or category
            // scope. Products with the same sku and age-restricted ones are excluded, but
            // out-of-stock ones are not.
            val products: List<MenuItemObject> = if (resources.getBoolean(R.bool.is_sub_category_recommendations_enabled)) {
                model.getProductsFromSameSubCategory(product)
            } else {
                model.getProductsFromSameCategory(product)
            }

            for (p in products) {
                if (product.sku != p.sku && !p.requiresLegalAge) {
                    sameCategoryProducts.add(p)
                }
            }
            Collections.sort<MenuItemObject>(sameCategoryProducts, MenuItemRecommendationComparator())
        }

        // Each section gets its own CollectionData key under the RECOMMENDATION type. The related
        // section's visibility depends only on its size, while the other two also need their
        // resource flags.
        var sectionTitle = getString(R.string.related_items)
        var data = CollectionData("related_products", sectionTitle, CollectionData.Type.RECOMMENDATION)
        binding.relatedProducts.bindList(sectionTitle, ArrayList<IListItem>(recommendedProducts), data)
        binding.relatedProducts.visibility = if (recommendedProducts.size > 0) View.VISIBLE else View.GONE

        sectionTitle = getString(R.string.same_category_products)
        data = CollectionData("same_categories", sectionTitle, CollectionData.Type.RECOMMENDATION)
        binding.relatedSubcategories.bindList(sectionTitle, ArrayList<IListItem>(sameCategoryProducts), data)
        binding.relatedSubcategories.setVisibility(if (resources
                        .getBoolean(R.bool.is_subcategory_products_enabled) && sameCategoryProducts.size > 0) View.VISIBLE else View.GONE)


        sectionTitle = getString(R.string.recommended_products)
        data = CollectionData("recommended_products", sectionTitle, CollectionData.Type.RECOMMENDATION)
        binding.recommendedProducts.bindList(sectionTitle,
                ArrayList<IListItem>(model.getRecommendedProduct()), data)

        binding.recommendedProducts.visibility = if (resources.getBoolean(R.bool.is_recommended_products_enabled) && model.getRecommendedProduct().size > 0) View.VISIBLE else View.GONE

        // same brand
        sameBrandProducts = ArrayList()
        // A product counts as same-brand when it is not this product, has a non-empty brand name
        // equal to this product's, belongs to the same service and is not age-restricted.
        for (p in model.productsMap.values) {
            if (p == product) {
                continue
            }
            if (TextUtils2.hasText(p.brandName)) {
                if (p.service == product.service) {
                    if (p.brandName == product.brandName) {
                        if (!p.requiresLegalAge) {
                            sameBrandProducts.add(p)
                        }
                    }
                }
            }
        }
        Collections.sort<MenuItemObject>(sameBrandProducts, MenuItemRecommendationOrderComparator())

        sectionTitle = getString(R.string.related_items_from_same_brand)
        data = CollectionData("related_brand", sectionTitle, CollectionData.Type.RECOMMENDATION)
        binding.relatedSupplier.bindList(sectionTitle, ArrayList<IListItem>(sameBrandProducts), data)
        // The supplier section uses the same isSubcategoryProductsEnabled flag as the subcategory
        // section.
        binding.relatedSupplier.setVisibility(if (resources
                        .getBoolean(R.bool.is_subcategory_products_enabled) && sameBrandProducts.size> 0) View.VISIBLE else View.GONE)

        // The tag list's toString is stripped of square brackets and dots by the regex. For
        // example, [vegan, new] becomes "vegan, new".
        if (product.tags != null && product.tags.isNotEmpty() && resources.getBoolean(R.bool.is_product_tag_enabled)) {
            binding.tags.visibility = View.VISIBLE
            binding.tags.text = product.tags.toString().replace("[\\[.\\]]".toRegex(),"")
        } else {
            binding.tags.visibility = View.GONE
        }

        // Posted to the scroller's message queue, so it runs after this binding pass has finished.
        binding.scroller.post(SearchOrScrollRunnable(this, 1))
        // Runs once all fields it reads (isEditable, serviceObject, quantity) are set.
        updateButtons()
        if (model.singleStore) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = serviceObject.itemLabel
            binding.title.visibility = View.VISIBLE
        }

        // The nav bar update takes true in cart mode and false in deferred mode.
        if (!model.addToOrderOnProductView) {
            EventManager.getInstance().updateNavBar(true)
        } else {
            EventManager.getInstance().updateNavBar(false)
        }

        // Each edit copies the full text into product.specialInstructions, so the product always
        // holds the latest text.
        binding.specialInstructions.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                product.specialInstructions = binding.specialInstructions.text.toString()
            }
        })

        binding.specialInstructions.visibility = if (product.hasSpecialInstructions) View.VISIBLE else View.GONE
        // Runs after updateButtons, so in deferred mode both add rows end up hidden regardless of
        // what updateButtons set.
        if (!model.addToOrderOnProductView) {
            binding.addButtonLayout.visibility = View.VISIBLE
        } else {
            binding.addButtonLayout.visibility = View.GONE

            binding.addButtonLayout1.visibility = View.GONE
        }
        binding.viewStoreButton.visibility = if (showStore) View.VISIBLE else View.GONE
        binding.viewStoreButton.setOnClickListener(ServiceProviderClickListener(this, 0))
    }

    // The filled heart is tinted orange and the outline is tinted dark, matching
    // product.isFavorite.
    fun updateFavoriteIcon() {
        if (product.isFavorite) {
            binding.favorite.setImageResource(R.drawable.favorite_sel)
            binding.favorite.setColorFilter(ColorResolver.getColor(requireContext(), R.color.orange))
        } else {
            binding.favorite.setImageResource(R.drawable.favorite_normal)
            binding.favorite.setColorFilter(ColorResolver.getColor(requireContext(), R.color.dark))
        }
    }

    // With inventory available, the progress dialog closes, the inventory observer is removed and
    // the product is bound. Otherwise the progress dialog stays up. The visibility block then
    // hides every optional section when the fragment is not editable and repeats the bindProducts
    // conditions otherwise.
    fun bindViews(inventoryAvailable: Boolean) {
        val model = servicesModel
        if (inventoryAvailable) {
            progressDialog.dismiss()
            // the inventory is there, so stop listening for it
            ServicesModel.instance().inventoryLiveData.removeObserver(ProductFragmentObserver(ProductFragmentOnInventoryDataAvailableNowClosure(1, this,
                    ProductFragment::class.java, "OnInventoryDataAvailableNow", "OnInventoryDataAvailableNow(Z)V", 0)))
            bindProducts()
        } else {
            progressDialog.show()
        }

        // This overrides the add-row visibility that bindProducts set, using only isEditable.
        binding.addButtonLayout.visibility = if (isEditable) View.VISIBLE else View.GONE
        binding.additivesButton.visibility = if (isEditable && (product.additives != null && !product.additives.isEmpty() || (product.allergens != null && !product.allergens.isEmpty()))) View.VISIBLE else View.GONE
        binding.customizationLayout.visibility = if (isEditable) View.VISIBLE else View.GONE
        binding.relatedProducts.visibility = if (isEditable && recommendedProducts.size > 0) View.VISIBLE else View.GONE
        // The same-brand and same-category sections share the isSubcategoryProductsEnabled flag,
        // as in bindProducts.
        binding.relatedSupplier.visibility = if (isEditable && resources.getBoolean(R.bool.is_subcategory_products_enabled) && sameBrandProducts.isNotEmpty()) View.VISIBLE else View.GONE
        binding.relatedSubcategories.visibility = if (isEditable && resources.getBoolean(R.bool.is_subcategory_products_enabled) && sameCategoryProducts.size > 0) View.VISIBLE else View.GONE
        binding.recommendedProducts.visibility = if (isEditable && resources.getBoolean(R.bool.is_recommended_products_enabled) && model.getRecommendedProduct().size > 0) View.VISIBLE else View.GONE
    }

    /* *********************************** Classes ****************************************** */
    /* ************************************************************************************** */

    class ImagePagerAdapter(@JvmField val activity: MainActivity, @JvmField val product: MenuItemObject, @JvmField val collectionData: CollectionData?, private val transitionName: String?) : PagerAdapter() {
        /**
         * There is one page per image URL. Each page object is the inflated view itself, which is
         * why isViewFromObject compares by identity.
         */
        override fun getCount(): Int {
            return product.images.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * The page view is inflated with no parent and added to the container manually. The shared
         * transition name is put on every page's image. A zoom listener is attached only when the
         * URL is not null. The watermark is hidden when its URL is empty.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.product_image, null)

            val image = view.findViewById<SimpleDraweeView>(R.id.image)
            val watermark = view.findViewById<SimpleDraweeView>(R.id.watermark)
            val imageUrl = product.images[position]
            image.transitionName = transitionName
            image.setImageURI(imageUrl)
            if (imageUrl != null) {
                image.setOnClickListener(ProductImageZoomClickListener(this, image, imageUrl))
            }
            image.setImageURI(imageUrl)
            watermark.setImageURI(product.watermarkUrl)
            watermark.visibility = if (Utilities.isEmpty(product.watermarkUrl)) View.GONE else View.VISIBLE
            // Inserted at index 0 of the container. destroyItem removes the same view object.
            container.addView(view, 0)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    // The success flag tells the caller whether the cart update went through. increaseQuantity and
    // removeFromCart refresh the screen only on true.
    interface AddToCartCallback {
        fun onCartUpdated(success: Boolean)
    }
}
