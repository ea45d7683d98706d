/*
 * Holds thirteen consecutive int values, 2130969961 to 2130969973, in ascending order, in a public
 * static array whose elements any code can overwrite.
 */
package app.ratingbar.ui;

public final class RatingBarAttrs {
    public static final int[] ratingBarStyleIds = {
            2130969961,
            2130969962,
            2130969963,
            2130969964,
            2130969965,
            2130969966,
            2130969967,
            2130969968,
            2130969969,
            2130969970,
            2130969971,
            2130969972,
            2130969973
    };
}
