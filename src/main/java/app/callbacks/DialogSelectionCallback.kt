package app.callbacks

import androidx.core.util.Consumer
import co.dorrotro.pojos.Country

/** Gets the country chosen in the country dialog (already saved as the selected one). */
fun interface DialogSelectionCallback : Consumer<Country>
