package co.dorrotro.fragments;

/**
 * Posted to a store page's list when the page is shown while the store's header is partly collapsed:
 * the list scrolls to match the header's offset, then the page is marked adjusted and its scroll listener is put back.
 */
public final class HeaderOffsetRunnable implements Runnable {
    private final int headerOffset;
    private final PageObjectFragment fragment;

    public HeaderOffsetRunnable(int headerOffset, PageObjectFragment fragment) {
        this.headerOffset = headerOffset;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Scrolls by the gap between the header's offset and the list's own scroll. For example,
        // offset 300 with 120 scrolled moves 180 down.
        fragment.binding.recyclerGridView.scrollBy(0, headerOffset - fragment.scrollOffset);
        fragment.headerAdjusted = true;
        if (fragment.scrollListener != null) {
            // Re-added only after scrollBy, so that scroll's dy isn't counted into scrollOffset.
            fragment.binding.recyclerGridView.addOnScrollListener(fragment.scrollListener);
        }
    }
}
