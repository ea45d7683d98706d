package co.dorrotro.libs.alertdialog;

/** The action of a {@link ServicesAlertDialog} button, under the name {@link Listener#onAction}. */
public final class ServicesAlertAction {
    private ServicesAlertAction() {
    }

    public interface Listener extends BaseDialog.ServiceConfirmListener {
        void onAction(ServicesAlertDialog alert);

        /**
         * Lets a Listener stand wherever a ServiceConfirmListener is expected; confirming calls
         * onAction.
         */
        @Override
        default void onConfirm(ServicesAlertDialog servicesAlertDialog) {
            onAction(servicesAlertDialog);
        }
    }
}
