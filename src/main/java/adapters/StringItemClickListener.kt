package adapters

import android.view.View

/** Click on a row of [StringListAdapter]: hands the row's text to the adapter's listener. */
class StringItemClickListener(val adapter: StringListAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // position was fixed when the listener was made and indexes dataSource directly.
        adapter.listener.invoke(adapter.dataSource[position])
    }
}
