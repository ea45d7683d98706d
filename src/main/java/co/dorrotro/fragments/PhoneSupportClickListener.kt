/*
 * A dialog button listener that, for kind 0, phones support about the order shown in an
 * OrderDetailsFragment and records the contact in analytics; any other kind does nothing.
 */
package co.dorrotro.fragments

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import co.dorrotro.analytics.Segment
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.utils.Utilities

class PhoneSupportClickListener(val fragment: Fragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                (fragment as OrderDetailsFragment).let {
                    val uri =
                        if (Utilities.isNotNullOrEmpty(it.order.servicePhoneNumber)) {
                            Uri.parse("tel:${it.order.servicePhoneNumber}")
                        } else {
                            Uri.parse("tel:${it.servicesModel.supportPhoneNumber}")
                        }
                    try {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_CALL,
                                uri,
                            ),
                        )
                    } catch (e: SecurityException) {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                uri,
                            ),
                        )
                    }
                    // The contact is logged after either the direct call or the dialer fallback.
                    Segment.supportContacted(it.getOrderUid(), it.service.value as ServiceObject)
                }
            }
            // The Facebook DeviceAuthDialog case is left out: it calls Facebook SDK internals and the Facebook SDK is not in the build.
        }
    }
}
