/*
 * Rebuilds a fragment's product list from a list of item ids, optionally parses collection
 * metadata from JSON, and then queues a task on the main thread through the fragment's worker. It
 * runs as a plain function object, so the caller chooses the thread, and the fragment's products
 * and collectionData are set before that main-thread task is queued.
 */
package co.dorrotro.fragments

import co.dorrotro.WorkerTask
import co.dorrotro.pojos.CollectionData
import com.google.gson.Gson
import java.util.ArrayList

internal class CollectionLoadTask(private val fragment: ProductCollectionFragment, private val itemIds: ArrayList<*>,
                                  private val collectionJson: String?, private val showOutOfStock: Boolean?,
                                  private val sourceTag: String?) : Function0<Unit> {
    override operator fun invoke() {
        fragment.products = arrayListOf()
        // The cast is unchecked, and ids that match no menu item are skipped. Out-of-stock items
        // are kept only when showOutOfStock is exactly true, so null counts as false.
        for (id in itemIds as ArrayList<String>) {
            val p = fragment.viewModel.findMenuItemById(id)
            if (p != null) {
                if (showOutOfStock == true) {
                    fragment.products.add(p)
                } else if (!p.isOutOfStock) {
                    fragment.products.add(p)
                }
            }
        }
        // When collectionJson is null, the fragment keeps its earlier collectionData.
        if (collectionJson != null) {
            fragment.collectionData = Gson().fromJson(collectionJson, CollectionData::class.java)
        }
        fragment.worker.executeInMainThread(WorkerTask(1, fragment, sourceTag))
    }
}
