/*
 * Two-argument Kotlin callback run after billing details are saved. It copies the name and VAT
 * inputs into the shared ServicesModel, closes the dialog, refreshes billing, and then runs the
 * optional success action.
 */
package co.dorrotro.libs.alertdialog;

import co.dorrotro.utils.Utilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BillingSaveCallback implements Function2 {
    public final BillingDetailsDialog sheet;
    public final Function0 onSuccess;

    public BillingSaveCallback(BillingDetailsDialog bottomSheetDialog, Function0 function0) {
        this.sheet = bottomSheetDialog;
        this.onSuccess = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Void voidResponse = (Void) obj;
        Throwable th = (Throwable) obj2;
        BillingDetailsDialog bottomSheetDialog = this.sheet;
        // The model fields are written from the inputs before dismiss.
        bottomSheetDialog.servicesModel.billingName = bottomSheetDialog.getNameInput().getText().toString();
        bottomSheetDialog.servicesModel.billingVat = bottomSheetDialog.getVatInput().getText().toString();
        bottomSheetDialog.dismiss();
        Utilities.refreshBilling();
        // onSuccess may be null, in which case nothing more runs.
        if (this.onSuccess != null) {
            this.onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
