/*
 * Touch hook for an amount field in PriceRangeDialog: on finger-down it saves the field's text in
 * the dialog and removes ".00" so the user edits the bare number.
 */
package co.dorrotro.libs.alertdialog;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import strings.StringUtils;

public final class AmountTouchListener implements View.OnTouchListener {
    public final PriceRangeDialog holder;
    public final EditText amountField;

    public AmountTouchListener(PriceRangeDialog priceRangeDialog, EditText editText) {
        this.holder = priceRangeDialog;
        this.amountField = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            String valueOf = String.valueOf(this.amountField != null ? this.amountField.getText() : null);
            this.holder.setLastText(valueOf);
            if (this.amountField != null) {
                // For example, "150.00" becomes "150".
                this.amountField.setText(StringUtils.replace(valueOf, ".00", ""));
            }
            String valueOf2 = String.valueOf(this.amountField != null ? this.amountField.getText() : null);
            // If stripping leaves nothing, as with a text of just ".00", the saved text is put
            // back so the field does not go blank.
            if (valueOf2.length() == 0) {
                if (this.amountField != null) {
                    this.amountField.setText(this.holder.getLastText());
                }
            } else if (this.amountField != null) {
                this.amountField.setText(String.valueOf(this.amountField.getText()));
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the touch for
        // focus and cursor.
        return false;
    }
}
