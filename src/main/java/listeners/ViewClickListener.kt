package listeners

import android.view.View

/** Told of a double tap on a list row: the row's 1-based position and its view. */
typealias ViewClickListener = (Int, View) -> Unit
