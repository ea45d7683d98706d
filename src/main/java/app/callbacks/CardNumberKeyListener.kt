package app.callbacks

import co.dorrotro.activities.AddCreditCardActivity

/** Delete key in the card number field: a separator (" ") before the cursor goes together with the digit before it. */
class CardNumberKeyListener(activity: AddCreditCardActivity) : SeparatorDeleteKeyListener({ activity.binding.creditCardField }, ' ')
