/*
 * A Volley error listener for saving the birthdate: it shows a long "something went wrong" toast.
 */
package co.dorrotro.ui.model

import android.content.Context
import android.widget.Toast
import co.dorrotro.R
import co.dorrotro.utils.BirthdatePickerFragment
import com.android.volley.Response
import com.android.volley.VolleyError

/** The birthdate could not be saved: the user is told so. */
class BirthdateErrorListener(private val fragment: BirthdatePickerFragment, private val context: Context?) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // Without a context nothing is shown.
        val ctx = context ?: return
        Toast.makeText(ctx, ctx.getString(R.string.something_went_wrong_error), Toast.LENGTH_LONG).show()
    }
}
