/*
 * Handles clicks whose meaning depends on kind, with target and extra cast differently for each
 * kind. For a banner, the action URL is parsed into a link type and an id. That pair is routed to
 * a product screen, a store screen or an external viewer chooser. For billing, the entered VAT and
 * name are sent and the reply goes to BillingSaveCallback, with extra as its completion. Input
 * that is empty when nothing is saved is rejected instead. Other kinds do nothing.
 */
package co.dorrotro.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.api.Market
import co.dorrotro.libs.alertdialog.BillingDetailsDialog
import co.dorrotro.libs.alertdialog.BillingSaveCallback
import co.dorrotro.pojos.BannerDto
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.utils.Utilities
import com.kingsleyadio.deeplink.DeepLinkUri
import java.util.Locale

// Kind 0 opens a banner's deep link, kind 1 saves billing details.
internal class MultiActionClickListener(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val banner = target as BannerDto
                val bannerFragment = extra as BannerFragment
                // A null or unparsable URL becomes a null link, so type and id are both null.
                val deepLinkUri = try { DeepLinkUri.parse(banner.actionUrl!!) } catch (_: Exception) { null }
                val (type, id) = if (deepLinkUri == null) {
                    null to null
                } else {
                    val linkType = deepLinkUri.host
                    val paths = deepLinkUri.pathSegments
                    if (linkType.length > 0) {
                        if (paths.size == 1) {
                            val parsedType = try { DifferedLink.DifferedLinkType.valueOf(
                                linkType.uppercase(Locale.ROOT)
                            ) } catch (_: Exception) { null }
                            parsedType to try { paths[0] } catch (_: Exception) { null }
                        } else {
                            val parsedType = try { DifferedLink.DifferedLinkType.valueOf(
                                paths[0].uppercase(Locale.ROOT)
                            ) } catch (_: Exception) { null }
                            parsedType to try { paths[1] } catch (_: Exception) { null }
                        }
                    } else {
                        null to null
                    }
                }
                if (type == DifferedLink.DifferedLinkType.PRODUCT) {
                    val instance = bannerFragment.servicesModel
                    // The product is looked up by id first, then by a product whose sku equals the
                    // id; with neither, an alert reports it unavailable.
                    var menuItem: MenuItemObject? = instance.findMenuItemById(id as String?)
                    if (menuItem == null) {
                        menuItem = bannerFragment.servicesModel.productsMap.values.firstOrNull { id == it.sku }
                    }
                    if (menuItem != null) {
                        val activity = bannerFragment.activity as MainActivity?
                        val dealsCollection = CollectionData(
                            "deep_link",
                            banner.id!!,
                            CollectionData.Type.DEEP_LINK,
                        )
                        // The collection is tagged with the banner's id, so the banner must have
                        // one.
                        bannerFragment.viewRouter.viewProduct(activity, menuItem, dealsCollection, true, true, true)
                    } else {
                        Utilities.showAlert(bannerFragment.getString(R.string.product_not_available), bannerFragment.getString(R.string.alert_text))
                    }
                } else if (type == DifferedLink.DifferedLinkType.STORE) {
                    val instance2 = bannerFragment.servicesModel
                    run {
                        // Stores are matched by name first, then by id; with no match the click
                        // does nothing.
                        val provider = instance2.findProviderByName(id as String?) ?: bannerFragment.servicesModel.findProviderById(id)
                        if (provider != null) {
                            bannerFragment.viewRouter.goToServiceProvider(
                                bannerFragment.activity as MainActivity?,
                                provider.slug,
                                null,
                                null,
                                null,
                                CollectionData(
                                    "deep_link",
                                    provider.label!!,
                                    CollectionData.Type.DEEP_LINK,
                                ),
                            )
                        }
                    }
                } else {
                    // Any other type, including null, opens the raw action URL through a system
                    // chooser; a null URL does nothing.
                    val context = bannerFragment.requireContext()
                    val actionUrl = banner.actionUrl
                    if (actionUrl != null) {
                        val uri = Uri.parse(actionUrl)
                        context.startActivity(
                            Intent.createChooser(Intent("android.intent.action.VIEW", uri), "Choose app to View")
                        )
                    }
                }
                return
            }

            1 -> {
                val dialog = target as BillingDetailsDialog
                val instance = dialog.servicesModel
                val savedName = instance.billingName
                val vatInput = dialog.vatInput
                val nameInput = dialog.nameInput
                // The dialog is closed with an alert only when nothing is saved and both fields
                // are blank. Any other case, even one with a blank field, still sends both values.
                if ((savedName.isNullOrEmpty() && instance.billingVat.isNullOrEmpty() && nameInput.text.isEmpty() && vatInput.text.isEmpty())) {
                    dialog.dismiss()
                    Utilities.showAlert(dialog.context.getString(R.string.empty_billing_details), dialog.context.getString(R.string.alert_title))
                    return
                }
                // The request carries the current text of both fields, VAT first; the reply and
                // any failure go to BillingSaveCallback, with extra cast to a no-argument
                // function.
                Market.api.updateBillingInfo(
                    Market.BillingInfoParam(vatInput.text.toString(), nameInput.text.toString())
                )!!.enqueue(
                    { r, t -> BillingSaveCallback(dialog, extra as () -> Unit).invoke(r, t) }
                )
                return
            }

            // The FirebaseUI EmailLinkFragment case is left out: it calls FirebaseUI internals no served library has.
        }
    }
}
