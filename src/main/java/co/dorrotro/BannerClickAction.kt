/*
 * Handles two deferred jobs, chosen by kind. A nonzero kind trims the basket's recommended groups
 * to those with at least one in-stock product and hands that list to BasketInitTask on the main
 * thread. Kind 0 routes a tapped banner: it first sorts the BannerDto into a BannerType, then
 * resolves the target against the activity's ServicesModel. It then schedules the matching action
 * through the activity's worker, or shows a BannerFragment when the type is unknown. A banner
 * route that returns normally ends by reporting the banner through Segment.
 */
package co.dorrotro

import actions.BrandProductsAction
import android.os.Bundle
import androidx.fragment.app.Fragment
import strings.StringUtils as StringChecks
import co.dorrotro.MainActivity.BannerType
import co.dorrotro.analytics.Segment
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.fragments.BasketFragment
import co.dorrotro.fragments.BasketInitTask
import co.dorrotro.fragments.BannerFragment
import co.dorrotro.pojos.BannerDto
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.pojos.services.MenuCategoryObject
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Worker
import com.google.gson.Gson
import com.kingsleyadio.deeplink.DeepLinkUri
import routes.MissingCollectionAction
import routes.MissingGroupAction
import strings.StringUtils
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref
import co.dorrotro.ClickAction as DealDiscountAction
import co.dorrotro.CollectionAction as OpenCollectionAction
import routes.MissingGroupAction as DeferredAction
import routes.MissingGroupAction as HomeFragmentAction

/**
 * target and argument change meaning with kind: kind 0 expects a MainActivity and a BannerDto,
 * while any other kind expects a BasketFragment and a Worker, and the casts in invoke depend on
 * that pairing.
 */
class BannerClickAction(val kind: Int, val target: Any, val argument: Any) : Function0<Unit> {

    override fun invoke() {
        if (kind != 0) {
            val mainActivity = target as BasketFragment
            try {
                val servicesModel: ServicesModel = mainActivity.servicesModel
                val recommendedGroupsOnBasket: List<MenuCategoryObject> = servicesModel.getRecommendedGroupsOnBasket(servicesModel.activeService)
                // Groups come from the active service's basket recommendations, and each group is
                // kept only if its own product list has at least one item not marked out of stock.
                val groupsWithStock: MutableList<MenuCategoryObject> = ArrayList()
                for (menuCategoryObject in recommendedGroupsOnBasket) {
                    val rankingPriority: List<MenuItemObject?> = mainActivity.servicesModel.getProductsForSubcategory(mainActivity.activeService, menuCategoryObject!!.id)
                    val inStockItems: MutableList<MenuItemObject> = ArrayList()
                    for (menuItemObject in rankingPriority) {
                        if (!menuItemObject!!.isOutOfStock) {
                            inStockItems.add(menuItemObject)
                        }
                    }
                    // Example: a group whose three products are all out of stock leaves
                    // inStockItems empty and is dropped, while a group with a single in-stock
                    // product is kept.
                    if (CommonUtils.isNotEmpty(inStockItems)) {
                        groupsWithStock.add(menuCategoryObject)
                    }
                }
                (argument as Worker).executeInMainThread(
                        BasketInitTask(0, groupsWithStock as java.io.Serializable, mainActivity))
            } catch (unused: Throwable) {
                // Any failure while building the list, such as a null hit by one of the !! checks,
                // ends the job here without scheduling BasketInitTask.
                return
            }
        } else {
            val activity = target as MainActivity
            val bannerDto = argument as BannerDto
            val bannerType: BannerType
            // The checks run in a fixed order, so the first matching field wins: a banner with
            // both a collectionId and a brand becomes COLLECTION, and one with none of the five
            // fields becomes UNKNOWN.
            bannerType = if (CommonUtils.isNotNullOrEmpty(bannerDto.collectionId)) {
                BannerType.COLLECTION
            } else if (CommonUtils.isNotNullOrEmpty(bannerDto.actionUrl)) {
                BannerType.LINK
            } else if (bannerDto.brand != null) {
                BannerType.BRAND
            } else if (bannerDto.group != null) {
                BannerType.GROUP
            } else if (bannerDto.dealAndDiscount != null) {
                BannerType.DEAL_DISCOUNT
            } else {
                BannerType.UNKNOWN
            }
            val servicesModel: ServicesModel = activity.servicesModel
            when (bannerType) {
                BannerType.BRAND -> {
                    if (bannerDto.brand != null && !bannerDto.brand!!.label.isNullOrEmpty()) {
                        val label: String = bannerDto.brand!!.label!!
                        val brandProducts = ArrayList<MenuItemObject>()
                        for (productObject in servicesModel.productsMap.values) {
                            val brandName = productObject.brandName
                            // A product qualifies only if it has a brand name, belongs to a
                            // service whose name equals the active service's, and has a brand name
                            // equal to the label; string equality is case-sensitive, so a label
                            // differing only in case matches nothing.
                            if (StringChecks.hasText(brandName) && productObject.service.name == servicesModel.activeService!!.name && brandName == label) {
                                brandProducts.add(productObject)
                            }
                        }
                        if (brandProducts.isEmpty()) {
                            // DeferredAction is MissingGroupAction imported under another name,
                            // here given 0 rather than the 1 used when the brand label is absent.
                            activity.worker.executeInMainThread(
                                    DeferredAction(activity, 0)
                            )
                        } else {
                            activity.worker.executeInMainThread(
                                    BrandProductsAction(activity, label, brandProducts, 1)
                            )
                        }
                    } else {
                        activity.worker.executeInMainThread(
                                MissingGroupAction(activity, 1)
                        )
                    }
                }
                BannerType.GROUP -> {
                    val groupId = bannerDto.groupId
                    // Routing here reads groupId; a null or empty groupId schedules
                    // MissingGroupAction with 1 instead.
                    if (!groupId.isNullOrEmpty()) {
                        val groupObject = servicesModel.getGroupForId(servicesModel.activeService!!, groupId)
                        val collectionDataPair: Pair<MenuCategoryObject?, MutableList<MenuItemObject>?>? =
                                if (groupObject != null) {
                                    val serviceObject: ServiceObject =
                                            servicesModel.activeService!!
                                    val productsForSubcategory = servicesModel
                                            .getProductsForSubcategory(serviceObject, groupObject.id)
                                    Pair(groupObject, productsForSubcategory)
                                } else {
                                    null
                                }
                        var categoryObject = collectionDataPair?.first
                        val itemList = collectionDataPair?.second

                        // Both the group and its product list must be present; otherwise
                        // HomeFragmentAction, another import name for MissingGroupAction, is
                        // scheduled with the activity alone.
                        if (categoryObject != null && itemList != null) {
                            // This route calls ViewRouter directly on the current thread instead
                            // of going through the worker, tagging the collection as a
                            // RECOMMENDATION.
                            ViewRouter.instance.viewProductCollection(activity,
                                itemList,
                                categoryObject.getCollectionData(CollectionData.Type.RECOMMENDATION),
                                true)
                        } else {
                            activity.worker.executeInMainThread(
                                HomeFragmentAction(activity)
                            )
                        }
                    } else {
                        activity.worker.executeInMainThread(
                            MissingGroupAction(activity, 1)
                        )
                    }
                }
                BannerType.DEAL_DISCOUNT -> {
                    var discountModel: DiscountModel? = null
                    // Scans the loaded deals in order and takes the first whose id matches the
                    // banner's deal and that isLive reports as live; a matching deal that is not
                    // live is skipped and the scan goes on.
                    val discountIterator: Iterator<*> = servicesModel.dealsAndDiscounts.iterator()
                    while (true) {
                        if (!discountIterator.hasNext()) {
                            break
                        }
                        val candidate = discountIterator.next() as DiscountModel?
                        if (StringUtils.equals(candidate?.id, bannerDto.dealAndDiscount?.id, false) && candidate!!.isLive()) {
                            discountModel = candidate
                            break
                        }
                    }
                    // When nothing matched, discountModel is still null and is handed to
                    // DealDiscountAction as it is.
                    activity.worker.executeInMainThread(
                            DealDiscountAction(0, discountModel, activity)
                    )
                }
                BannerType.COLLECTION -> {
                    // A miss on the collection id schedules MissingCollectionAction with 1; a hit
                    // opens the collection through OpenCollectionAction.
                    val collectionObject: MenuCategoryObject? =
                            servicesModel.findMenuCategoryById(bannerDto.collectionId)
                    if (collectionObject == null) {
                        activity.worker.executeInMainThread(
                                MissingCollectionAction(activity, 1)
                        )
                    } else {
                        activity.worker.executeInMainThread(
                                OpenCollectionAction(
                                        0, activity, collectionObject
                                )
                        )
                    }
                }
                BannerType.LINK -> {
                    val actionUrl = bannerDto.actionUrl
                    val id = bannerDto.id.orEmpty()
                    if (CommonUtils.isNotNullOrEmpty(actionUrl)) {
                        // The parsed type and id go into Ref holders that DeferredLinkRouteAction
                        // receives; both stay null when the host is empty or parsing throws.
                        val differedLinkType = Ref.ObjectRef<DifferedLink.DifferedLinkType?>()
                        val linkId = Ref.ObjectRef<String?>()
                        try {
                            val deepLinkUri: DeepLinkUri = DeepLinkUri.parse(actionUrl!!)
                            val scheme: String = deepLinkUri.host
                            val segmentsOfUrl: List<String> = deepLinkUri.pathSegments
                            if (scheme.isNotEmpty()) {
                                // With one path segment the host names the type and the segment is
                                // the id, so host product with segment 42 gives PRODUCT and 42;
                                // with more segments the first names the type and the second is
                                // the id.
                                if (segmentsOfUrl.size == 1) {
                                    differedLinkType.element = DifferedLink.DifferedLinkType.valueOf(scheme.uppercase(Locale.ROOT))
                                    linkId.element = segmentsOfUrl[0]
                                } else {
                                    // valueOf throws for a name outside DifferedLinkType, and a
                                    // link with no path segments throws here at segmentsOfUrl[0];
                                    // the catch below absorbs both.
                                    differedLinkType.element = DifferedLink.DifferedLinkType.valueOf(segmentsOfUrl[0].uppercase(Locale.ROOT))
                                    linkId.element = segmentsOfUrl[1]
                                }
                            }
                        } catch (ignored: Exception) {
                            // an unparseable link leaves the type and id unset
                        }
                        // Scheduled even when parsing failed, together with the banner id (empty
                        // when absent) and the raw URL.
                        activity.worker.executeInMainThread(
                                DeferredLinkRouteAction(differedLinkType, activity, linkId, id, actionUrl)
                        )
                    }
                }
                else -> {
                    // Any earlier fragment under the same identifier tag is removed first, so each
                    // identifier has at most one attached banner fragment.
                    val existingFragment: Fragment? = activity.getSupportFragmentManager().findFragmentByTag(bannerDto.identifier)
                    if (existingFragment != null) {
                        val removeTransaction = activity.getSupportFragmentManager().beginTransaction()
                        removeTransaction.remove(existingFragment)
                        removeTransaction.commitAllowingStateLoss()
                    }
                    val fragTransaction = activity.getSupportFragmentManager().beginTransaction()
                    fragTransaction.setCustomAnimations(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)



                    val fragment = BannerFragment()
                    val b = Bundle()
                    // BannerFragment receives the whole BannerDto serialised as JSON under the
                    // bannerData argument.
                    b.putString("bannerData", Gson().toJson(bannerDto))
                    fragment.arguments = b
                    fragTransaction.add(R.id.contentFragment, fragment, bannerDto.identifier!!)
                    // The back stack entry is named banner_ plus the identifier;
                    // commitAllowingStateLoss lets the commit proceed even after the activity has
                    // saved its state.
                    fragTransaction.addToBackStack("banner_" + bannerDto.identifier!!)
                    fragTransaction.commitAllowingStateLoss()
                }
            }
            // Runs after every banner route that returns normally, including the ones that
            // schedule a missing-target action.
            Segment.bannerViewed(bannerDto)
        }
    }
}
