package co.dorrotro.activities

import android.app.Activity
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.ClickHandler2
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ActivityHubtelBinding
import co.dorrotro.pojos.services.PurchaseOrderObject

/**
 * The online payment gateway's page ("co.dorrotro.extraUrl") for an order ("co.dorrotro.extraData").
 * Leaving it tells MainActivity, through [paymentResult], to show the order's details.
 */
class HubTelPaymentGatewayActivity : MyAppCompatActivity() {

    lateinit var binding: ActivityHubtelBinding
    var order: PurchaseOrderObject? = null

    override fun getScreenName(): String = "Payment Gateway"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHubtelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the intent carries no order; the payment result then holds a null order.
        order = intent.getSerializableExtra("co.dorrotro.extraData") as PurchaseOrderObject?
        binding.backButton.setOnClickListener(ClickHandler2(this, 0))
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // A plain WebViewClient keeps the gateway's redirects inside this WebView instead of
        // handing them to a browser.
        binding.webview.webViewClient = WebViewClient()
        // Without a URL extra the page stays blank.
        intent.getStringExtra("co.dorrotro.extraUrl")?.let { binding.webview.loadUrl(it) }
    }

    /** The gateway is left: the order's details show what the payment came to. */
    fun processPayment() {
        // Always true: it records that the gateway was left, not that the payment went through.
        paymentResult.value = Pair(true, order)
        setResult(Activity.RESULT_OK)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        processPayment()
    }

    companion object {
        /** (left the gateway, the order paid for); MainActivity resets it to (false, null) once shown. */
        @JvmField
        val paymentResult = MutableLiveData<Pair<Boolean, PurchaseOrderObject?>>()

        /**
         * Read-only view of paymentResult for observers.
         */
        val paymentResultLiveData: LiveData<Pair<Boolean, PurchaseOrderObject?>>
            get() = paymentResult
    }
}
