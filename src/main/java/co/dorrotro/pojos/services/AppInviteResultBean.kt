package co.dorrotro.pojos.services

import java.io.Serializable

/** The user's referral invite: its link and promo code. */
class AppInviteResultBean : Serializable {
    /**
     * Both null until the answer fills them.
     */
    var inviteLink: String? = null
    var promoCode: String? = null
}
