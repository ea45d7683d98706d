/*
 * Ties PromptDialog's footer text to its checkbox: checking the box hides the footer, and
 * unchecking shows it again.
 */
package co.dorrotro.libs.alertdialog;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final PromptDialog dialog;

    public CheckedVisibilityListener(PromptDialog promptDialog) {
        this.dialog = promptDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        View view = this.dialog.footerView;
        if (isChecked) {
            // INVISIBLE rather than GONE keeps the footer's space, so the layout does not shift.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
