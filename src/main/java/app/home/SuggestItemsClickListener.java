/*
 * Debounced click handler that opens the suggest-items screen through ViewRouter. The context must
 * be a MyAppCompatActivity, and the 500 ms window is shared with every other debounced listener.
 */
package app.home;

import android.content.Context;
import android.view.View;

import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.ui.model.ViewRouter;

public final class SuggestItemsClickListener extends DebouncedClickListener {
    public final Context context;

    public SuggestItemsClickListener(Context context) {
        this.context = context;
    }

    @Override // app.home.DebouncedClickListener
    public final void onSafeClick(View view) {
        ViewRouter.Companion.getInstance().suggestItems((MyAppCompatActivity) this.context);
    }
}
