/*
 * Takes a boolean signal. When it is true, it reloads the notification history and resets the
 * dispatcher's pendingRefresh flag to false. When it is false, it does nothing and returns Unit.
 */
package app.callbacks;

import notifications.NotificationDispatcher;

import co.dorrotro.activities.NotificationHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationVisibilityCallback implements Function1 {
    public final NotificationHistoryActivity activity;
    public final NotificationDispatcher viewModel;

    public NotificationVisibilityCallback(NotificationHistoryActivity notificationHistoryActivity, NotificationDispatcher notificationDispatcher) {
        activity = notificationHistoryActivity;
        viewModel = notificationDispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationHistoryActivity notificationHistoryActivity = activity;
        NotificationDispatcher notificationDispatcher = viewModel;
        // A null argument fails with a NullPointerException when unboxed.
        boolean booleanValue = (Boolean) obj;
        boolean flag = NotificationHistoryActivity.INIT_FLAG;
        if (booleanValue) {
            notificationHistoryActivity.reloadNotifications();
            // The reset runs under the dispatcher's monitor, so it is serialized with any other
            // code that synchronizes on the same object.
            synchronized (notificationDispatcher) {
                notificationDispatcher.pendingRefresh.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
