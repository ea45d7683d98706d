package app.diff

import androidx.recyclerview.widget.DiffUtil

/** Differences between the list an adapter shows and its new list; items are compared by equality. */
class ItemDiffCallback<T>(oldItems: List<T>, private val newItems: List<T>) : DiffUtil.Callback() {
    /**
     * The old list is copied, so later changes to the adapter's list cannot alter the diff while
     * it runs.
     */
    private val oldItems: List<T> = ArrayList(oldItems)

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Identity and contents use the same equality, so a changed item is a removal plus an
     * insertion, never a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
