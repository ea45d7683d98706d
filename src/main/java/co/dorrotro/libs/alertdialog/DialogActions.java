package co.dorrotro.libs.alertdialog;

/** The actions a {@link ServicesAlertDialog} reports, under the name {@link OnClickListener#onClick}. */
public final class DialogActions {
    private DialogActions() {
    }

    /** Told when the dialog's button is clicked; the dialog closes after it. */
    public interface OnClickListener extends BaseDialog.ServiceConfirmListener {
        void onClick(ServicesAlertDialog dialog);

        /**
         * Lets an OnClickListener stand wherever a ServiceConfirmListener is expected; confirming
         * calls onClick.
         */
        @Override
        default void onConfirm(ServicesAlertDialog servicesAlertDialog) {
            onClick(servicesAlertDialog);
        }
    }
}
