/*
 * Pads the fragment's recycler grid, using the header view's height as top padding, then sets its
 * layout manager.
 */
package co.dorrotro.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref

internal class RecyclerPaddingRunnable(
    private val fragment: PageObjectFragment,
    private val sidePadding: Int,
    private val bottomPadding: Ref.IntRef,
    private val layoutManager: LinearLayoutManager,
) : Runnable {

    override fun run() {
        // The header height and the bottom padding are read when this runs, so changes made after
        // it was built are used; pageHeader must be non-null by then.
        fragment.binding.recyclerGridView.setPadding(
            sidePadding,
            fragment.pageHeader!!.binding.headerView.height,
            sidePadding,
            bottomPadding.element,
        )
        fragment.binding.recyclerGridView.setLayoutManager(layoutManager)
    }
}
