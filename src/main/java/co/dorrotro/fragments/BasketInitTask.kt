/*
 * Runs one of two basket-related setup steps, picked by id. Id 0 takes a list of recommended
 * categories. It either fills the basket's horizontal recommendations list or hides that section.
 * Any other id shows collection dialogs for a single category in the given context. Both steps run
 * inside runCatching, so any exception thrown during the work is dropped.
 */
package co.dorrotro.fragments

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import co.dorrotro.pojos.services.MenuCategoryObject
import co.dorrotro.utils.CollectionDialogCheckHelper
import adapters.CategoryAdapter
import java.io.Serializable

class BasketInitTask(private val id: Int, private val arg3: Serializable, private val arg: Any) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                // This cast sits outside runCatching, so an arg3 that is not an ArrayList throws
                // here and is not swallowed.
                val recommendations = arg3 as ArrayList<MenuCategoryObject>
                // Failures while filling the recommendations are ignored
                runCatching {
                    val basketFragment = arg as BasketFragment
                    val binding = basketFragment.binding
                    // An empty list hides recommendationsView rather than installing an adapter.
                    // In that case the expand/collapse touch listener below is never set.
                    if (recommendations.isNotEmpty()) {
                        binding.basketProducts.adapter = CategoryAdapter(recommendations, RecommendationCollectionOpener(basketFragment))
                        binding.basketProducts.layoutManager = LinearLayoutManager(basketFragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                        basketFragment.showRecommendations2()
                        binding.imageExpandCollapseRecharge.setOnTouchListener(ReorderTask(basketFragment, basketFragment.requireActivity()))
                    } else {
                        binding.recommendationsView.visibility = View.GONE
                    }
                }
            }

            else -> {
                // In this branch arg is a Context and arg3 is a single category. Both casts come
                // before runCatching, so a wrong type still throws.
                val requireContext = arg as Context

                val menuCategoryObject = arg3 as MenuCategoryObject
                runCatching {
                    CollectionDialogCheckHelper.showCollectionDialogs(requireContext, menuCategoryObject)
                }
            }
        }
    }
}
