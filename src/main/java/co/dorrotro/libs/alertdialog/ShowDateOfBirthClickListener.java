/*
 * Debounced tap handler on PromptDialog's date field. It asks the shared ViewRouter to show the
 * date-of-birth picker, passing a DialogCallback bound to this listener.
 */
package co.dorrotro.libs.alertdialog;

import android.view.View;

import co.dorrotro.ui.model.ViewRouter;
import app.home.DebouncedClickListener;

public final class ShowDateOfBirthClickListener extends DebouncedClickListener {
    public final PromptDialog dialog;

    public ShowDateOfBirthClickListener(PromptDialog promptDialog) {
        this.dialog = promptDialog;
    }

    @Override
    public final void onSafeClick(View view) {
        ViewRouter.Companion.getInstance().showDateOfBirthDialog(this.dialog.context, new DialogCallback(this, 0));
    }
}
