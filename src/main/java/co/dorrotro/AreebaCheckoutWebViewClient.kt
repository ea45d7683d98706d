/*
 * Drives a hosted card-checkout flow inside the payment activity's WebView by reacting to each
 * finished page load according to its URL. The first URL test that matches picks one action. It
 * can configure the local checkout page with the token, restyle the hosted pay page and reveal a
 * close button, or save the card under the token and end the flow. The activity's webView must be
 * non-null whenever a configure or pay page finishes, or the !! throws.
 */
package co.dorrotro

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import co.dorrotro.api.Api
import co.dorrotro.pojos.services.CreditCardParam
import co.dorrotro.utils.Utilities

internal class AreebaCheckoutWebViewClient(private val activity: AreebaPaymentGatewayActivity,
                                           private val token: String,
                                           private val backgroundColor: String) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // The branches are tested in this order and only one runs, so a URL matching several
        // patterns gets only the first matching action.
        if (url.contains("areeba_checkout.html")) {
            activity.webView!!.loadUrl(String.format("javascript:configure('%s');", token))
        } else if (url.contains("/checkout/pay/")) {
            // the script ends with null so it yields no result
            activity.webView!!.loadUrl("javascript:" +
                    "document.getElementsByClassName('submitButton')[2].innerText = 'Add Card';" +
                    "document.getElementsByClassName('submitButton')[2].style.borderStyle = 'none';" +
                    "document.getElementsByClassName('checkoutFooter')[0].style.display = 'none';" +
                    "document.getElementsByClassName('cancelButton')[2].style.display = 'none';" +
                    "document.getElementsByClassName('submitButton')[2].style.background = '" + backgroundColor + "';" +
                    "null")
            // Progress is hidden only after the pay page has been restyled; the close button then
            // finishes the activity through kind 0 of DispatchingClickListener.
            Utilities.hideProgress()

            val btnClose = activity.findViewById<AppCompatTextView>(R.id.btn_close)
            btnClose.visibility = View.VISIBLE
            btnClose.setOnClickListener(DispatchingClickListener(activity, 0))
        } else if (url.contains("/checkout/receipt/")) {
            val creditCardParam = CreditCardParam()
            creditCardParam.token = token
            Api.getInstance().saveCreditCard(activity, creditCardParam, FinishPaymentActivityAction(activity) as () -> Unit)
        } else if (url.contains("https://storefront.example", true)) {
            val creditCardParam = CreditCardParam()
            creditCardParam.token = token
            Api.getInstance().saveCreditCard(activity, creditCardParam, FinishOrInvokeAction(activity, 0) as () -> Unit)
        }
    }
}
