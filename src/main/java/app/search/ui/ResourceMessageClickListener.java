/*
 * Reports a tap to the owning ChipAdapter's onItemClick callback with the fixed position and the
 * no_recent_searches string in place of chip text; the string is looked up through the owner's
 * context at click time, not when the listener is made.
 */
package app.search.ui;

import android.content.Context;
import android.view.View;

import co.dorrotro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceMessageClickListener implements View.OnClickListener {
    public final ChipAdapter owner;
    public final int position;

    public ResourceMessageClickListener(ChipAdapter chipAdapter, int position) {
        this.owner = chipAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function2<String, Integer, Unit> function2 = this.owner.onItemClick;
        Context context = this.owner.context;
        function2.invoke(String.valueOf(context != null ? context.getString(R.string.no_recent_searches) : null), this.position);
    }
}
