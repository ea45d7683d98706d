/*
 * DecimalInputFilter is checked by appending keys one at a time to a real EditText, so the filter
 * judges each keystroke as typed input.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {
    private String type(int decimals, String... keys) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[] {new DecimalInputFilter(decimals)});
        for (String key : keys) field.getText().append(key);
        return field.getText().toString();
    }

    @Test
    public void amountFieldKeepsOnlyValidAmounts() {
        assertEquals("12.5", type(1, "1", "2", ".", "5", "5"));
        // With 0 decimals the point is still accepted, but no digit after it.
        assertEquals("12.", type(0, "1", "2", ".", "5"));
        // A second leading zero is refused.
        assertEquals("0", type(1, "0", "0"));
        // The six digits are accepted in one append, but a seventh digit is refused.
        assertEquals("100000", type(1, "100000", "1"));
        // A sign and a letter are both rejected.
        assertEquals("7", type(1, "7", "-", "x"));
    }
}
