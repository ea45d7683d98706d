/*
 * Orders list items by comparing their item labels with compareTo, for the sorted subcategory
 * picker in the store screen; both arguments must be IListItem.
 */
package co.dorrotro.fragments;

import co.dorrotro.ui.model.IListItem;

import java.util.Comparator;

public final class ItemLabelComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        IListItem firstItem = (IListItem) first;
        IListItem secondItem = (IListItem) second;
        return firstItem.getItemLabel().compareTo(secondItem.getItemLabel());
    }
}
