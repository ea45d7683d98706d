/*
 * Click listener whose onClick does nothing, whichever view is clicked.
 */
package app.sysabex;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {}
}
