package listeners

import android.widget.Toast
import co.dorrotro.fragments.AccountInfoFragment
import co.dorrotro.utils.Utilities
import com.android.volley.Response
import com.android.volley.VolleyError

/** The gender update request failed: the wait ends and the user is told. */
class GenderUpdateErrorListener(private val fragment: AccountInfoFragment) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // The loader is hidden first, so it does not stay over the screen after the failure.
        Utilities.hideLoader()
        Toast.makeText(fragment.context, fragment.getString(2132018273), Toast.LENGTH_LONG).show()
    }
}
