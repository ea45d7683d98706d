package app.callbacks

import co.dorrotro.activities.AddCreditCardActivity

/** Delete key in the card expiry field: a separator ("/") before the cursor goes together with the digit before it. */
class CardExpiryKeyListener(activity: AddCreditCardActivity) : SeparatorDeleteKeyListener({ activity.binding.expiryField }, '/')
