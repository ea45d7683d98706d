/*
 * Shows one home page from the services model as a titled vertical list. The page id comes from
 * the arguments or from saved state, and the page is looked up in servicesModel.pages. The page's
 * items then feed a HomeListAdapter. The id is also written to servicesModel.currentHomePage
 * during setup and on each trackScreen call.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.NavBarFragment
import co.dorrotro.R
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.PageFragmentBinding
import co.dorrotro.pojos.MarketHomePage
import co.dorrotro.utils.MLinearLayoutManger
import ui.HomeListAdapter
import java.util.ArrayList

class HomePageFragment : NavBarFragment(FragmentTypes.HOME_PAGE, true) {
    private lateinit var binding: PageFragmentBinding

    private var page: MarketHomePage? = null
    private var pageId: String? = null
    private lateinit var homePageAdapter: HomeListAdapter

    /**
     * A page labelled "Deals" yields "Page Deals"; before a page is found, or when it has no
     * label, the result is just "Page".
     */
    override fun getLabel(): String? {
        val label = page?.label
        if (label != null) {
            return "Page " + label
        }
        return "Page"
    }

    override fun trackScreen() {
        super.trackScreen()
        servicesModel.currentHomePage = pageId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.page_fragment,
            container,
            false,
            null
        )
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments take priority; saved state is read only when the arguments carry no id.
        var pageKey = arguments?.getString("pageId")
        if (pageKey == null && savedInstanceState != null) {
            // Any stored value is turned into a string; a missing one stops setup.
            val raw = savedInstanceState.get("pageId") ?: return
            pageKey = raw.toString()
        }
        if (pageKey == null) return
        this.pageId = pageKey
        servicesModel.currentHomePage = pageKey
        // An id with no matching page returns early, leaving the list and title unset.
        page = servicesModel.pages[pageKey] ?: return
        homePageAdapter = HomeListAdapter(
            activity, this, ArrayList(), getViewLifecycleOwner()
        )
        binding.recyclerView.setHasFixedSize(true)
        // Keeps up to 100 off-screen item views cached, so scrolling back does not rebind them.
        binding.recyclerView.setItemViewCacheSize(100)
        binding.recyclerView.setAdapter(homePageAdapter)
        getActivity()
        val layoutManager: LinearLayoutManager = MLinearLayoutManger(1)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.setLayoutManager(layoutManager)
        homePageAdapter.setItems(page!!.items)
        binding.title.setText(page!!.label)
    }
}
