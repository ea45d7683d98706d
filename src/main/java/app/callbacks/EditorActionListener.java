/*
 * Runs a place search on the address screen when an action key is pressed in its search field, and
 * hides the keyboard first.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import co.dorrotro.activities.CreateEddressActivity;
import co.dorrotro.utils.Utilities;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CreateEddressActivity activity;

    public EditorActionListener(CreateEddressActivity createEddressActivity) {
        activity = createEddressActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = CreateEddressActivity.INIT_FLAG;
        CreateEddressActivity createEddressActivity = activity;
        createEddressActivity.getClass();
        // Done, next, unspecified and search actions hide the keyboard.
        boolean z = true;
        if (!(i == 6 || i == 5 || i == 0 || i == 3)) {
            z = false;
        }
        if (z) {
            Utilities.hideKeyboard(createEddressActivity);
            // The query is the field's current text at the moment of the key press.
            createEddressActivity.searchPlaces(textView.getText().toString());
        }
        // Returning true marks the action as consumed. Any other action id returns false and keeps
        // the default handling.
        return z;
    }
}
