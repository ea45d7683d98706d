package callback;

/** Data-binding click listener of the favourites screen: hands the click to the binding with its source id. */
public final class FavoritesClickListener implements android.view.View.OnClickListener {
    final OnClickCallback mListener;
    final int mSourceId;

    public FavoritesClickListener(OnClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The source id tells the binding which view was clicked, since one callback serves them
        // all.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface OnClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
