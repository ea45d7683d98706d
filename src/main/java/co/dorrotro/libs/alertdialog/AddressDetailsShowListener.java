/*
 * When the address sheet appears, queues a SheetRunnable for it on the current thread's looper, so
 * the work runs after the show callback rather than inside it.
 */
package co.dorrotro.libs.alertdialog;

import android.content.DialogInterface;
import android.os.Handler;

import sheets.SheetRunnable;

public final class AddressDetailsShowListener implements DialogInterface.OnShowListener {
    public final AddressDetailsSheet sheet;

    public AddressDetailsShowListener(AddressDetailsSheet bottomSheetDialog) {
        this.sheet = bottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        new Handler().post(new SheetRunnable(this.sheet, 2));
    }
}
