/*
 * Runs after the date-of-birth check returns and turns the prompt into a final acknowledgement
 * screen.
 */
package co.dorrotro.libs.alertdialog;

import android.view.View;
import android.widget.TextView;

import co.dorrotro.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateOfBirthResultCallback implements Function1 {
    public final ConfirmInputClickListener clickHandler;

    public DateOfBirthResultCallback(ConfirmInputClickListener confirmInputClickListener) {
        this.clickHandler = confirmInputClickListener;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        PromptDialog promptDialog = this.clickHandler.dialog;
        // The dialog can no longer be cancelled by back press or outside touch, so it closes only
        // through the button.
        promptDialog.setCancelable(false);
        promptDialog.primaryTextView = (TextView) promptDialog.contentView.findViewById(R.id.dialog_title);
        promptDialog.secondaryTextView = (TextView) promptDialog.contentView.findViewById(R.id.dialog_message);
        promptDialog.secondaryTextView.setVisibility(View.GONE);
        promptDialog.contentLayout.setVisibility(View.GONE);
        promptDialog.primaryTextView.setText(promptDialog.context.getString(R.string.you_are_all_set));
        // Relabelling to got_it stops the label matching button_confirm.
        // ConfirmInputClickListener's next click then reports the date and closes instead of
        // calling the API again.
        promptDialog.confirmButton.setText(R.string.got_it);
        return Unit.INSTANCE;
    }
}
