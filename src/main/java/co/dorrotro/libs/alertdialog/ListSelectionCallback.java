/*
 * Item-pick listener that ListDialog attaches to its adapter: it forwards the chosen item, then
 * closes the list.
 */
package co.dorrotro.libs.alertdialog;

import app.home.ServiceListAdapter;
import app.home.ThrottledPositionListener;

public final class ListSelectionCallback extends ThrottledPositionListener<Object> {
    public final ListDialog.OnItemSelectedListener itemCallback;
    public final ListDialog listDialog;

    public ListSelectionCallback(ListDialog listDialog, ServiceListAdapter serviceListAdapter, ListDialog.OnItemSelectedListener onItemSelectedListener) {
        super(serviceListAdapter);
        this.listDialog = listDialog;
        this.itemCallback = onItemSelectedListener;
    }

    @Override
    public final void onPositionSelected(Object obj) {
        // Forwarding before dismiss means the item callback runs before ListDialog's own dismiss
        // callback receives null.
        this.itemCallback.onItemSelected(obj);
        this.listDialog.dismiss();
    }
}
