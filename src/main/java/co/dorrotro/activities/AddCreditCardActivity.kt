/*
 * Collects a card number, expiry and CVV and reformats the two text fields as the user types. On a
 * debounced tap it validates the input, then sends it with the user's name and email to
 * Api.instance.saveCreditCard. If servicesModel.checkoutProdKey is null, onCreate stops after
 * setting the layout, so no listeners are attached. The text watchers keep the expiry as MM/YY and
 * group card digits in fours, and the click handler removes those separators before checking each
 * part. Any failed check shows a toast and returns without calling the API.
 */
package co.dorrotro.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ActivityAddCardBinding
import co.dorrotro.pojos.UserInfo
import co.dorrotro.pojos.services.CreditCardParam

import app.callbacks.CardExpiryKeyListener
import app.callbacks.CardNumberKeyListener
import app.home.DebouncedClickListener

import java.util.Calendar

class AddCreditCardActivity : MyAppCompatActivity() {

    lateinit var binding: ActivityAddCardBinding


    override fun getScreenTitle(): String {
        return "Add Card"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_card)
        if (servicesModel.checkoutProdKey == null) {
            return
        }
        binding.expiryField.setOnKeyListener(CardExpiryKeyListener(this))

        binding.addCreditCard.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                val cc = binding.creditCardField.text.toString()
                val expityString = binding.expiryField.text.toString()
                val cvv = binding.cvv.text.toString()

                // Strips the spaces the card-number watcher inserts, along with any hyphens,
                // before the all-digits check.
                val creditCardId = cc.replace(" ".toRegex(), "").replace("-".toRegex(), "")
                // Turns space or hyphen separators into a slash. A slash-free expiry of 3 or 4
                // digits is then split after the month, so 125 becomes 0125 and then 01/25, and
                // 1227 becomes 12/27.
                var expiryDate = expityString.replace(" ".toRegex(), "/").replace("-".toRegex(), "/")

                if (expiryDate.length == 3) {
                    expiryDate = "0$expiryDate"
                }
                if (expiryDate.length == 4) {
                    val s1 = expiryDate.substring(0, 2)
                    val s2 = expiryDate.substring(2)
                    expiryDate = "$s1/$s2"
                }

                // The + quantifier rejects an empty number as well as any non-digit.
                if (!"[0-9]+".toRegex().matches(creditCardId)) {
                    Toast.makeText(context, getString(R.string.invalid_credit_card),
                        Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                val expiryTokens = expiryDate.split("/").toTypedArray()
                // Exactly one slash is required. Inputs such as 12/27/1 or 1227x leave a token
                // count other than two.
                if (expiryTokens.size != 2) {
                    Toast.makeText(context, getString(R.string.expiration_format),
                        Toast.LENGTH_SHORT).show()
                    return
                }
                var expiryMonth = expiryTokens[0]
                // A one-digit month such as 3 is padded to 03 before the two-digit check.
                if (expiryMonth.length == 1) {
                    expiryMonth = "0$expiryMonth"
                }
                if (expiryMonth.length != 2 || !"[0-9]+".toRegex().matches(expiryMonth)) {
                    Toast.makeText(context, getString(R.string.wrong_month),
                        Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                try {
                    val month = expiryMonth.toInt()
                    // Rejects months outside 1 to 12, such as 00 or 13.
                    if (month < 1 || month > 12) {
                        Toast.makeText(context, getString(R.string.wrong_month),
                            Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (ignored: Exception) {
                    Toast.makeText(context, getString(R.string.wrong_month),
                        Toast.LENGTH_SHORT).show()
                    return
                }
                var expiryYear = expiryTokens[1]
                // A four-digit year keeps only its last two digits, so 2027 becomes 27.
                if (expiryYear.length == 4) {
                    expiryYear = expiryYear.substring(2)
                }
                if (expiryYear.length != 2 || !"[0-9]+".toRegex().matches(expiryYear)) {
                    Toast.makeText(context, getString(R.string.wrong_12_year),
                        Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    val year = expiryYear.toInt()
                    // Within the 2000s, the year modulo 1000 equals its two-digit form. The card
                    // year must lie between that and ten years later inclusive, so if it gives 31,
                    // years 31 through 41 pass.
                    val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR) % 1000
                    if (year < currentYear) {
                        Toast.makeText(context, getString(R.string.wrong_12_year),
                            Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (year > currentYear + 10) {
                        Toast.makeText(context, getString(R.string.wrong_12_year),
                            Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (ignored: Exception) {
                    Toast.makeText(context, getString(R.string.wrong_12_year),
                        Toast.LENGTH_SHORT).show()
                    return
                }



                // The CVV must be all digits and at least three long, and no upper length is
                // enforced.
                if (!"[0-9]+".toRegex().matches(cvv) || cvv.length < 3) {
                    Toast.makeText(context, getString(R.string.addcard_blank_cvv),
                        Toast.LENGTH_SHORT).show()
                    return
                }

                // Re-derives month and year from the already validated expiry with the same
                // padding and trimming, so both toInt calls parse two-digit numbers.
                val parts = expiryDate.split("/").toTypedArray()
                var mm = parts[0]
                if (mm.length == 1) {
                    mm = "0$mm"
                }

                var yy = parts[1]
                if (yy.length == 4) {
                    yy = yy.substring(2)
                }

                val cardParam = CreditCardParam()
                // The cardholder name and email come from UserInfo, not from this form.
                cardParam.name = UserInfo.name
                cardParam.email = UserInfo.email
                cardParam.expiryMonth = mm.toInt()
                cardParam.expiryYear = yy.toInt()
                cardParam.cardNumber = creditCardId
                cardParam.cvv = cvv
                Api.instance.saveCreditCard(this@AddCreditCardActivity, cardParam)

            }

        })

        binding.expiryField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Reformat the typed expiry as MM/YY
                if (i2 == 0) return
                // i2 is the number of inserted characters, so deletions return above without
                // reformatting and a backspace is not undone. From here the whole field is
                // rebuilt.
                val oldRaw = binding.expiryField.text.toString()
                // Each run of non-digits becomes one slash.
                var newRaw = oldRaw.replace("[^0-9]+".toRegex(), "/")
                val firstDigit = newRaw.substring(0, 1)
                // A first digit from 2 to 9 cannot start a two-digit month, so the text is
                // replaced by that digit padded with 0. For example, typing 5 gives 05 and then
                // 05/. A non-digit first character clears the field.
                if (!firstDigit.equals("0", ignoreCase = true) && !firstDigit.equals("1",
                        ignoreCase = true)) {
                    newRaw = try {
                        Integer.parseInt(firstDigit)
                        "0$firstDigit"
                    } catch (e: Exception) {
                        ""
                    }
                }
                // Two digits with no slash get one appended, so 12 becomes 12/.
                if (newRaw.length == 2 && !newRaw.contains("/")) {
                    newRaw += "/"
                }
                val indexOfSlash = newRaw.indexOf("/")
                // A slash after one digit means a one-digit month, so 1/ becomes 01/.
                if (indexOfSlash == 1) {
                    newRaw = "0$newRaw"
                }
                // Caps the text at five characters, the length of MM/YY.
                if (newRaw.length > 5) {
                    newRaw = newRaw.substring(0, 5)
                }
                if (newRaw.length >= 2) {
                    val secondDigit = newRaw.substring(1, 2)
                    // A month starting with 1 can only continue with 0, 1 or 2, and anything else
                    // is forced to 12/. Typing 13 first becomes 13/ above and then ends as 12/.
                    if (firstDigit.equals("1", ignoreCase = true) && !secondDigit.equals(
                            "0", ignoreCase = true) && !secondDigit.equals("1",
                            ignoreCase = true) && !secondDigit.equals("2", ignoreCase = true)) {
                        newRaw = newRaw.substring(0, 1) + "2/"
                    }
                }
                // setText fires this watcher again, so the text is replaced only when it differs.
                // The second pass produces the same text and stops, and the cursor moves to the
                // end.
                if (compareValues(
                        binding.expiryField.text.toString(),
                        newRaw
                    ) != 0
                ) {
                    binding.expiryField.setText(newRaw)
                    binding.expiryField.setSelection(newRaw.length)
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        binding.creditCardField.setOnKeyListener(CardNumberKeyListener(this))


        binding.creditCardField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only insertions are reformatted, so deleting a space is not undone.
                if (count == 0) return
                val oldRaw = binding.creditCardField.text.toString()
                // Any run of non-digits collapses to one space.
                var newRaw = oldRaw.replace("[^0-9]+".toRegex(), " ")
                // As digits arrive one at a time, a space is inserted before the 5th, 9th and 13th
                // digit. For example, 12345 becomes 1234 5, and 1234 56789 becomes 1234 5678 9.
                if (newRaw.length == 5) {
                    newRaw = newRaw.substring(0, 4) + " " + newRaw.substring(4)
                } else if (newRaw.length == 10) {
                    newRaw = newRaw.substring(0, 9) + " " + newRaw.substring(9)
                } else if (newRaw.length == 15) {
                    newRaw = newRaw.substring(0, 14) + " " + newRaw.substring(14)
                } else if (newRaw.length > 19) {
                    // Longer text is cut to 19 characters, which is sixteen digits in four groups
                    // with three spaces.
                    newRaw = newRaw.substring(0, 19)
                }
                // As in the expiry watcher, replacing only on change stops the re-entered call
                // from setting the text again.
                if (compareValues(
                        binding.creditCardField.text.toString(),
                        newRaw
                    ) != 0
                ) {
                    binding.creditCardField.setText(newRaw)
                    binding.creditCardField.setSelection(newRaw.length)
                }

            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }
}
