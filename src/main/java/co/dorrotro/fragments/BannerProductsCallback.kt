/*
 * Once a banner's service data arrives, starts a background load of the banner's products, or
 * closes the fragment's progress dialog when the fragment can no longer show them.
 */
package co.dorrotro.fragments

import co.dorrotro.MainActivity
import co.dorrotro.pojos.BannerDto
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.ServicesBean
import kotlin.jvm.internal.Ref

internal class BannerProductsCallback(
    private val fragment: BannerFragment,
    private val banner: BannerDto,
) : Function1<ServicesBean, Unit> {

    override fun invoke(product: ServicesBean) {
        // Both a host MainActivity and an available fragment are needed; otherwise the dialog is
        // dismissed so it does not stay on screen.
        if ((fragment.activity as MainActivity?) != null && !fragment.isUnavailable()) {
            // The loading flag starts true and the ended flag false; both are mutable holders
            // shared with the runnable.
            val isLoadingJson = Ref.BooleanRef()
            isLoadingJson.element = true
            val isDataEnded = Ref.BooleanRef()
            val dynamicCollection = CollectionData("banner_products", "Banner Products", CollectionData.Type.BANNER)
            // With a null executor no load is submitted.
            fragment.executor?.submit(
                ProductsLoadRunnable(
                    banner,
                    fragment,
                    isLoadingJson,
                    isDataEnded,
                    dynamicCollection,
                ),
            )
        } else {
            fragment.progressDialog.dismiss()
        }
    }
}
