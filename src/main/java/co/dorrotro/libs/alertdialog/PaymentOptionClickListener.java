/*
 * Click handler for one payment option row: it hands its stored option to the dialog's selection
 * callback and then hides the dialog.
 */
package co.dorrotro.libs.alertdialog;

import android.view.View;

import co.dorrotro.pojos.PaymentOption;

public final class PaymentOptionClickListener implements View.OnClickListener
{
    public final PaymentOption option;
    public final PaymentOptionDialog2 dialog;

    public PaymentOptionClickListener(PaymentOptionDialog2 dialog, PaymentOption option)
    {
        this.dialog=dialog;
        this.option=option;
    }

    @Override
    public final void onClick(View v)
    {
        // The callback runs before hide(), so it still sees the dialog open.
        dialog.onSelectCallback.invoke(option);
        dialog.hide();
    }
}
