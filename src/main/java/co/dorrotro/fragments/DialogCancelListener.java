/*
 * Dialog button listener that cancels the dialog whichever button was pressed, so the dialog's
 * cancel handling runs.
 */
package co.dorrotro.fragments;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override 
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
