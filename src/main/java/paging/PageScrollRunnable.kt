package paging

import co.dorrotro.fragments.PageObjectFragment

/**
 * Posted to a store page's list when the page is shown again. [kind] 1: the page was scrolled past
 * the header already, so no offset is needed; the page is marked adjusted and its scroll listener
 * (taken off while the page changed) is put back.
 */
class PageScrollRunnable(private val fragment: PageObjectFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Kinds other than 1 do nothing.
        when (kind) {
            1 -> {
                fragment.headerAdjusted = true
                // With no listener the page is only marked adjusted.
                fragment.scrollListener?.let { fragment.binding.recyclerGridView.addOnScrollListener(it) }
            }
        }
    }
}
