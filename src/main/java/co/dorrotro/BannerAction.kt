/*
 * Gives a result that depends on kind. Kind 0 casts the argument to BannerDto, asks the event
 * manager to display it and returns Unit; any other kind returns whether the argument is null.
 */
package co.dorrotro

import co.dorrotro.pojos.BannerDto
import co.dorrotro.ui.model.EventManager

class BannerAction(private val kind: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        if (kind == 0) {
            val bannerDto = p1 as BannerDto
            MainActivity.orderLiveData.let {
                EventManager.getInstance().displayBanner(bannerDto)
            }
            return Unit
        } else {
            return p1 == null
        }
    }
}
