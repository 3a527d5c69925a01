package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 adapter whose pages are child fragments of [fragment]. */
abstract class FragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment)
