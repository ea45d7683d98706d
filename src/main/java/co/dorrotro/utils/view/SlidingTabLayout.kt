/*
 * Builds a horizontally scrolling row of tabs, one per page of a ViewPager, and keeps it in step
 * as pages change. setViewPager reads the adapter as a FragmentPagerAdapterBase. It fills tabStrip
 * with either an inflated tabLayoutRes view or a default bold TextView per page, and registers
 * TabPageChangeListener. That listener passes the page and swipe fraction to tabStrip and scrolls
 * this view to follow. It also forwards each event to the optional pageChangeListener. A tap on a
 * tab selects its page and starts a background CategoryLookupTask for the tab's title. The tab
 * layout, the ids and the hidden flag are read only inside setViewPager, so they must be set
 * before it.
 */
package co.dorrotro.utils.view

import images.ImageUtils
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import co.dorrotro.R
import co.dorrotro.utils.CategoryLookupTask
import co.dorrotro.utils.CollectionDialogCheckHelper
import co.dorrotro.utils.FragmentPagerAdapterBase
import co.dorrotro.utils.Worker
import com.facebook.drawee.view.SimpleDraweeView

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 *
 *
 * To use the component, simply add it to your view hierarchy. Then in your
 * [android.app.Activity] or [android.support.v4.app.Fragment] call
 * [.setViewPager] providing it the ViewPager this layout is being used for.
 *
 *
 * The colors can be customized by providing an array of colors
 * via [.setSelectedIndicatorColors] and [.setDividerColors].
 */
class SlidingTabLayout(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(
        context, attrs, 0
    ), View.OnClickListener {
    /**
     * 24dp converted to pixels, for example 48 px at density 2.0. It is subtracted from the scroll
     * target so a moving tab stops short of the left edge.
     */
    private val edgePadding: Int
    private val tabStrip: TabStripView
    /**
     * 0 means no custom layout, and a default TextView is built for each tab.
     */
    var tabLayoutRes: Int = 0
    /**
     * Looked up in the inflated layout. When it is absent, the layout's root must itself be a
     * TextView, or setting the title fails with a NullPointerException.
     */
    var tabTitleId: Int = 0
    /**
     * A SimpleDraweeView with this id gets the page's image URL from the adapter, or is set to
     * GONE when images are hidden.
     */
    var tabImageId: Int = 0
    var tabImagesHidden: Boolean = false

    /**
     * Colorizer handed on to the tab strip. Set with [.setCustomTabColorizer].
     */
    interface TabColorizer

    private var viewPager: ViewPager? = null
    /**
     * Receives every event the internal listener gets, after the strip has been updated. It is not
     * registered with the pager itself.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Remembers the last page reported by onPageScrolled, so that page's title can be deselected
     * when the page changes.
     */
    private var lastSelectedPosition: Int = 0

    /**
     * The fill-viewport setting stretches the strip to this view's width when the tabs together
     * are narrower.
     */
    init {

        // Disable the Scroll Bar
        isHorizontalScrollBarEnabled = false

        // Make sure that the Tab Strips fills this View
        setFillViewport(true)

        edgePadding = (24 * resources.displayMetrics.density).toInt()
        tabStrip = TabStripView(context)

        addView(
            tabStrip, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Has effect only on tabs built by a later setViewPager call.
     */
    fun setTabImageViewHidden(tabImagesHidden: Boolean) {
        this.tabImagesHidden = tabImagesHidden
    }

    fun setCustomTabColorizer(tabColorizer: TabColorizer?) {
        tabStrip.setCustomTabColorizer(tabColorizer)
    }

    fun setDividerColors(vararg colors: Int) {
        tabStrip.setDividerColors(*colors)
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        this.pageChangeListener = listener
    }

    fun setSelectedIndicatorColors(vararg colors: Int) {
        tabStrip.setSelectedIndicatorColors(*colors)
    }

    /**
     * Set the [ViewPager] this layout shows tabs for.
     *
     * @param viewPager - the ViewPager to set.
     */
    fun setViewPager(viewPager: ViewPager?) {
        // Clearing first makes a repeated call rebuild the tabs instead of appending to them.
        tabStrip.removeAllViews()

        this.viewPager = viewPager

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(TabPageChangeListener())

            // The pager needs an adapter of this type before this call, or the cast throws.
            val categoryAdapter = viewPager.adapter as FragmentPagerAdapterBase

            val tabCount = categoryAdapter.getCount()
            for (i in 0..<tabCount) {

                var tabView: View? = null

                var tabTitleView: TextView? = null

                var tabImageView: SimpleDraweeView? = null

                // The title and image ids are looked up only in an inflated layout.
                if (tabLayoutRes != 0) {
                    tabView = LayoutInflater.from(context)
                        .inflate(tabLayoutRes, tabStrip, false)

                    tabTitleView = tabView.findViewById<TextView>(tabTitleId)

                    tabImageView =
                        tabView.findViewById<SimpleDraweeView>(tabImageId)

                    if (tabImageView != null) {
                        if (!tabImagesHidden) {
                            tabImageView.setImageURI(
                                ImageUtils.toUri(
                                    categoryAdapter.getPageImageUrl(i)
                                )
                            )
                        } else {
                            tabImageView.setVisibility(View.GONE)
                        }
                    }
                }

                // The default tab is a centred, bold, all-caps 12sp label with 16dp padding and
                // the theme's selectable background for touch feedback.
                if (tabView == null) {
                    tabView = TextView(getContext())
                    (tabView as TextView).gravity = Gravity.CENTER
                    (tabView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    (tabView as TextView).setTypeface(Typeface.DEFAULT_BOLD)

                    val outValue = TypedValue()
                    getContext().getTheme().resolveAttribute(
                        android.R.attr.selectableItemBackground, outValue,
                        true
                    )
                    (tabView as TextView).setBackgroundResource(outValue.resourceId)

                    (tabView as TextView).setAllCaps(true)

                    val padding = (16 * resources.displayMetrics.density).toInt()
                    (tabView as TextView).setPadding(padding, padding, padding, padding)
                }

                if (tabTitleView == null && tabView is TextView) {
                    tabTitleView = tabView as TextView
                }

                // Child order in the strip matches page order, which onClick relies on to map a
                // tapped view back to its page index.
                tabTitleView!!.setText(categoryAdapter.getPageTitle(i))

                (tabView as View).setOnClickListener(this)

                tabStrip.addView(tabView)
            }
        }
    }

    /**
     * Once the view is on screen, the strip scrolls straight to the pager's current page with no
     * offset.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (viewPager != null) {
            scrollToTab(viewPager!!.getCurrentItem(), 0)
        }
    }

    /**
     * The tapped view's position in the strip is used as the page index, and its title is the
     * category sent to CategoryLookupTask.
     */
    override fun onClick(v: View) {
        if (tabStrip.getChildCount() > 0) {
            val index = tabStrip.indexOfChild(v)
            viewPager!!.setCurrentItem(index)

            val adapterBase = viewPager!!
                .getAdapter() as FragmentPagerAdapterBase?
            val category = adapterBase!!.getPageTitle(index).toString()

            if (category != null) {
                CollectionDialogCheckHelper.getPendingDialogs(context)
                try {
                    // A new Worker is created on every tap. An Exception raised while creating or
                    // submitting the task is printed, not rethrown.
                    val worker = Worker(null)
                    worker.executeInBackground(
                        CategoryLookupTask(category, worker, context)
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Scroll the tab strip to show the tab at `tabIndex`.
     *
     * @param tabIndex - index of the tab to show
     * @param positionOffset - pixels added to the left edge of that tab
     */
    fun scrollToTab(tabIndex: Int, positionOffset: Int) {
        // Out-of-range or empty cases return without scrolling.
        val tabStripChildCount = tabStrip.childCount
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return
        }

        val selectedChild = tabStrip.getChildAt(tabIndex)
        if (selectedChild != null) {
            // Example: a tab whose left edge is at 300 px, with an offset of 50 and an edgePadding
            // of 48, gives scrollTo(302). The first tab at rest keeps its bare left edge.
            var targetScrollX = selectedChild.getLeft() + positionOffset

            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child or are mid-scroll, make sure we obey the offset
                targetScrollX -= edgePadding

            }

            scrollTo(targetScrollX, 0)
        }
    }

    private inner class TabPageChangeListener : ViewPager.OnPageChangeListener {
        /**
         * Kept so that onPageSelected can tell whether a swipe is still in progress.
         */
        private var scrollState = 0

        override fun onPageScrollStateChanged(state: Int) {
            this.scrollState = state

            if (pageChangeListener != null) {
                pageChangeListener!!.onPageScrollStateChanged(state)
            }
        }

        /**
         * positionOffset is the fraction of the way from position toward the next page.
         */
        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val tabStripChildCount = tabStrip.getChildCount()
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return
            }

            // The strip is given the page and the fraction, then redrawn.
            tabStrip.selectedPosition = position
            tabStrip.selectionOffset = positionOffset
            tabStrip.invalidate()

            val selectedTitle = tabStrip.getChildAt(position)
            // Example: a 200 px tab at a fraction of 0.25 adds 50 px, so the row slides in
            // proportion to the swipe.
            val extraOffset =
                ((if (selectedTitle != null) selectedTitle.width else 0) * positionOffset).toInt()
            scrollToTab(position, extraOffset)

            if (pageChangeListener != null) {
                pageChangeListener!!.onPageScrolled(
                    position, positionOffset,
                    positionOffsetPixels
                )
            }

            // When the resource flag is on, the current tab's text1 is marked selected and the
            // previous page's tab is cleared.
            if (getResources().getBoolean(R.bool.feature_livemenu_link_to_category)) {
                if (selectedTitle != null)
                    selectedTitle.findViewById<TextView>(R.id.text1).setSelected(true)
                if (position != lastSelectedPosition) {
                    val lastSelectedTitle = tabStrip.getChildAt(lastSelectedPosition)
                    if (lastSelectedTitle != null)
                        lastSelectedTitle.findViewById<TextView>(R.id.text1).setSelected(false)
                }
            }
            // Updated whether or not the flag is on.
            lastSelectedPosition = position
        }

        override fun onPageSelected(position: Int) {
            // While a swipe is running, onPageScrolled already moves the indicator. At rest it
            // snaps to the page with no offset.
            if (this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
                // Only update the indicator if we're not currently scrolling
                tabStrip.selectedPosition = position
                tabStrip.selectionOffset = 0f
                tabStrip.invalidate()
                scrollToTab(position, 0)
            }

            if (pageChangeListener != null) {
                pageChangeListener!!.onPageSelected(position)
            }
        }
    }
}
