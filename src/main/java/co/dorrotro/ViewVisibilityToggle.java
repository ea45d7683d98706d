/*
 * Callback that sets a view's visibility from a Boolean argument combined with a flag fixed at
 * construction.
 */
package co.dorrotro;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewVisibilityToggle implements Function1 {
    public final View view;
    public final boolean flag;

    public ViewVisibilityToggle(View view, boolean flag) {
        this.flag = flag;
        this.view = view;
    }

    @Override
    public Object invoke(Object value) {
        boolean isTablet = ((Boolean)value).booleanValue();
        // The view is hidden with GONE only when both the value and the flag are false; any true
        // makes it VISIBLE, so a false value with a true flag shows it. A null view is skipped,
        // and a null value throws on unboxing.
        if(!isTablet && !flag) {
            if(view != null) {
                view.setVisibility(View.GONE);
            }
        } else if(view != null) {
            view.setVisibility(View.VISIBLE);
        }

        return Unit.INSTANCE;
    }
}
