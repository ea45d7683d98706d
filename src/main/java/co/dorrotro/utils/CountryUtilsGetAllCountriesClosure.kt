package co.dorrotro.utils

import android.content.Context
import co.dorrotro.pojos.Country
import co.dorrotro.utils.CountryManager as CountryUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the bundled country list from the assets and hands it to [callback]
 * on the thread chosen by [threadMain].
 */
internal class CountryUtilsGetAllCountriesClosure(
    private val context: Context?,
    private val countryUtils: CountryUtils,
    private val threadMain: Boolean,
    private val callback: (List<Country>) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val countries: List<Country> = try {
            // A null context throws inside the try and ends in an empty list.
            val input = context!!.assets.open("countries.json")
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()

            // byte buffer into a string
            val text = String(buffer, Charsets.UTF_8)
            val gson = Gson()
            val parsed = gson.fromJson(text, Array<Country>::class.java)

            // fromJson returns null for empty input. The !! turns that into an exception, which
            // also yields an empty list.
            parsed!!.toList()
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }
        // The callback always runs, with an empty list on any failure.
        countryUtils.runOnThread({ callback(countries) }, threadMain)
    }
}
