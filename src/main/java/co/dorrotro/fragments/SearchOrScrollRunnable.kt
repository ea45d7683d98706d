/*
 * Kind 0 launches the search API call in the search fragment's lifecycle scope, so the call is
 * cancelled with that lifecycle. Any other kind scrolls a product screen back to the top.
 */
package co.dorrotro.fragments

import androidx.lifecycle.lifecycleScope
import app.ui.base.NavBarFragment
import co.dorrotro.databinding.ProductFragmentBinding
import kotlinx.coroutines.launch

class SearchOrScrollRunnable(
    val target: NavBarFragment,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val fragment = this.target as SearchFragment
                fragment.lifecycleScope.launch(block = SearchFragmentCallSearchAPIClosure3x1(fragment))
            }
            else -> {
                val binding: ProductFragmentBinding = (this.target as ProductFragment).binding
                binding.scroller.scrollTo(0, 0)
            }
        }
    }

}
