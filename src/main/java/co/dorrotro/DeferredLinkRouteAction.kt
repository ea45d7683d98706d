/*
 * Routes a deferred link by the type held in typeRef. A product opens its detail screen, a store
 * opens its service provider page, and any other type opens url in a chooser. valueRef must hold a
 * String for the product and store cases, or the cast throws.
 */
package co.dorrotro

import android.content.Intent
import android.net.Uri
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.DifferedLink
import kotlin.jvm.internal.Ref

internal class DeferredLinkRouteAction(private val typeRef: Ref.ObjectRef<*>,
                                       private val activity: MainActivity,
                                       private val valueRef: Ref.ObjectRef<*>,
                                       private val linkValue: String,
                                       private val url: String?) : () -> Unit {

    override fun invoke() {
        when (typeRef.element) {
            DifferedLink.DifferedLinkType.PRODUCT -> {
                var product = activity.servicesModel.findMenuItemById(valueRef.element as String)

                // Fallback: when no menu item has the id, the first product in productsMap whose
                // sku equals the value is used. For example, the value "123" with no item of id
                // 123 but a product of sku "123" still opens that product.
                if (product == null) {
                    product = activity.servicesModel.productsMap.values.firstOrNull { it.sku == valueRef.element }
                }
                if (product != null) {
                    activity.viewRouter.viewProduct(activity, product,
                            CollectionData("deep_link", linkValue, CollectionData.Type.DEEP_LINK), true, true, true)
                } else {
                    MainActivity.showMessageDialog(activity, activity, activity.getString(R.string.product_not_found))
                }
            }
            DifferedLink.DifferedLinkType.STORE -> {

                var provider = activity.servicesModel.findProviderByName(valueRef.element as String)
                if (provider == null) {
                    provider = activity.servicesModel.findProviderById(valueRef.element as String)
                }
                    // A store matched by neither name nor id leaves the action doing nothing; a
                    // found provider must have a non-null label, or !! throws.
                    provider?.run {
                        activity.viewRouter.goToServiceProvider(activity, slug, null, null, null,
                                CollectionData("deep_link", label!!, CollectionData.Type.DEEP_LINK))
                    }
            }
            else  -> {
                url?.run {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivity(Intent.createChooser(intent, "Choose app to View"))
                }
            }
        }
    }
}
