package co.dorrotro.fragments;

/** Posted once the store's pager is set up: the first page shown gets what a page change gives it. */
public final class InitialPageRunnable implements Runnable {
    private final StoreFragment fragment;
    private final int index;

    public InitialPageRunnable(StoreFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        // The post can run after the fragment has left its activity; the page change is then
        // skipped.
        if (fragment.isAdded()) {
            fragment.onPageSelected(index);
        }
    }
}
