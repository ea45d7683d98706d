/*
 * Runs after an async result and picks one of two paths by kind. With kind 0 the target must be a
 * CheckoutFragment and the payload a String: the order count for a date is checked against the
 * active service's daily limit, and either a no-reservation task or a home message is posted to
 * the UI thread. With any other kind the target must be a HomeFragment and the payload an
 * AddressObject: its label is shown and its code is saved.
 */
package co.dorrotro.fragments

import app.ui.base.NavBarFragment
import co.dorrotro.api.Market
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.pojos.services.ServiceScheduleBean
import app.home.PreferenceStore
import tasks.HomeMessageTask
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class CheckoutResultHandler2(
    val target: NavBarFragment,
    val payload: Serializable,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response = p1 as Market.OrderCountResponse?
                if (response == null) {
                    return
                }
                val date: Date = Date(response.date)
                val fragment = target as CheckoutFragment
                val cal: Calendar = Calendar.getInstance(
                    fragment.servicesModel.getDefaultLocale()
                )
                cal.setTime(date)
                val activeService: ServiceObject = fragment.activeService
                // The schedule day is matched by converting its number to Calendar's count, for
                // example Sunday 7 becomes 7 % 7 + 1 = 1 and Monday 1 becomes 2. The first call
                // throws when no schedule entry matches the day.
                val sd: ServiceScheduleBean = activeService.schedule.first {
                    it.dayOfWeek % 7 + 1 == cal.get(Calendar.DAY_OF_WEEK) // Monday 1 to Sunday 7 (as the time picker reads them) in Calendar's Sunday-first count
                }
                // A null limit never blocks. With a limit of 20, a count of 20 already reaches it
                // and shows the no-reservation task.
                if (sd.dailyOrderLimit != null && response.ordersCount >= sd.dailyOrderLimit) {
                    // Both branches post through activity?, so nothing runs once the fragment has
                    // no activity.
                    fragment.activity?.runOnUiThread(
                        NoReservationDateTask(
                            fragment, cal, response
                        )
                    )
                } else {
                    fragment.activity?.runOnUiThread(
                        HomeMessageTask(
                            1,
                            fragment,
                            payload as String
                        )
                    )
                }
            }

            else -> {
                val address = payload as AddressObject
                val itemLabel: String = address.itemLabel.orEmpty()
                val fragment = target as HomeFragment
                fragment.updateLocationLabel(itemLabel)
                // Saves the address code through PreferenceStore together with the string
                // currentAddress.
                PreferenceStore
                    .putPreference(
                        fragment.context,
                        address.code,
                        "currentAddress"
                    )
            }
        }
    }
}
