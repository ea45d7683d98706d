/*
 * Keeps DateSelectDialog's selected-date text in step with the picker.
 */
package co.dorrotro.libs.alertdialog;

import android.widget.DatePicker;

public final class DateChangedListener implements DatePicker.OnDateChangedListener {
    public final DateSelectDialog owner;

    public DateChangedListener(DateSelectDialog dateSelectDialog) {
        this.owner = dateSelectDialog;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at 0, so 1 is added: monthOfYear 0 shows as month 1, unpadded,
        // in day / month / year order.
        this.owner.setSelectedDate(dayOfMonth + " / " + (monthOfYear + 1) + " / " + year);
    }
}
