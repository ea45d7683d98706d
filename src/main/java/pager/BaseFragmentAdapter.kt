package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A ViewPager2 adapter whose pages live in the host fragment's child fragment manager. */
abstract class BaseFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment)
