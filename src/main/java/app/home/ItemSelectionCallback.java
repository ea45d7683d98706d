/*
 * Generic single-method callback that receives one selected item of type T.
 */
package app.home;

public interface ItemSelectionCallback<T> {

    void onItemSelected(T item);
}
