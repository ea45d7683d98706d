/*
 * Shows favorite stores above a tabbed pager that has one FavoriteItemsFragment page per entry of
 * servicesModel.favorites. onCreateView inflates the binding, onViewCreated builds the pager
 * adapter and tab strip, and then reloadFavorites fills both. The same reload runs whenever an
 * UpdateFavoritesEvent arrives while the fragment is started. Every pager callback reads
 * servicesModel.favorites live, so that list must be rebuilt before the adapter is told to
 * refresh.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.NavBarFragment
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.FragmentFavoritesBinding
import co.dorrotro.ui.model.EventManager
import co.dorrotro.utils.FragmentPagerAdapterBase
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoritesFragment : NavBarFragment(FragmentTypes.FAVORITES, true, 2) {
    lateinit var binding: FragmentFavoritesBinding

    private lateinit var favoritesPagerAdapter: FavoritesPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.favorites_fragment, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        MainActivity.showBackLiveData.value = false
        (activity as MainActivity).updateNavBarVisibility()
    }

    override fun getLabel(): String {
        return "Favorites"
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only between onStart and onStop, so refreshFavorites never
        // runs while it is stopped; the register and unregister calls must stay paired.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.callback = this
        binding.executePendingBindings()

        childFragmentManager.beginTransaction().replace(R.id.favorite_stores, FavoriteStoresFragment()).commit() // the favourite stores, above the products
        // The adapter must be created before getPagerAdapter or reloadFavorites is called, because
        // reading the lateinit field earlier throws UninitializedPropertyAccessException.
        favoritesPagerAdapter = FavoritesPagerAdapter(childFragmentManager)
        binding.favoritesPager.adapter = getPagerAdapter()
        binding.slidingTabs.apply {
            tabLayoutRes = R.layout.custom_tab
            tabTitleId = R.id.tabtitle
            tabImageId = R.id.tabImageViewIcon
            setTabImageViewHidden(true)
            setViewPager(binding.favoritesPager)
        }

        reloadFavorites()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        reloadFavorites()
    }

    inner class FavoritesPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapterBase(fragmentManager) {
        override fun getPageTitle(num: Int): CharSequence? {
            // num must be below favorites.size, and getCount reads the same list, so titles and
            // page count change together.
            return servicesModel.favorites[num].name
        }

        override fun getCount(): Int {
            return servicesModel.favorites.size
        }

        override fun getItem(item: Int): Fragment {
            return FavoriteItemsFragment().apply {
                // Each page gets its position as "fav_object" and that favorite's slug as
                // "activeService"; for example, page 1 receives favorites[1].slug.
                arguments =
                    Bundle().apply {
                        this.putInt("fav_object", item)
                        this.putString("activeService", servicesModel.favorites[item].slug)
                    }
            }
        }

        override fun getPageImageUrl(item: Int): String? {
            return null
        }
    }

    fun getPagerAdapter(): FavoritesPagerAdapter {
        return favoritesPagerAdapter
    }

    private fun reloadFavorites() {
        servicesModel.buildFavorites()
        val pagerAdapter = getPagerAdapter()

        // The adapter is notified, reattached and rebound to the tabs, so the tab strip rebuilds
        // its titles for the new count.
        pagerAdapter.notifyDataSetChanged()
        binding.favoritesPager.adapter = pagerAdapter
        binding.slidingTabs.setViewPager(binding.favoritesPager)
        // Goes back to the first tab only when a favorite exists; with zero pages, currentItem is
        // not set.
        if (pagerAdapter.count > 0) binding.favoritesPager.currentItem = 0
        for (i in 0 until pagerAdapter.count) {
            // Pages the pager has already created are found by the
            // "android:switcher:<pagerId>:<position>" tag; a page that is missing or has a null
            // binding is skipped.
            val fragment = childFragmentManager.findFragmentByTag("android:switcher:" + R.id.favorites_pager + ":" + i) as FavoriteItemsFragment?
            if (fragment?.binding != null) {
                fragment.refreshItems()
            }
        }
        binding.model = servicesModel
    }
}
