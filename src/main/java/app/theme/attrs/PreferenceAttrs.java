/*
 * Holds one fixed int value, 16842948, in a public static single-element array.
 */
package app.theme.attrs;

public final class PreferenceAttrs {

    public static final int[] attrs = {
            16842948
    };

}
