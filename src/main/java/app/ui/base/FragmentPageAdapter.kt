/*
 * Serves a fixed list of pages to a pager: the count is the list size, and each position returns
 * the page already built at that index.
 */
package app.ui.base

import androidx.fragment.app.Fragment
import pager.FragmentAdapter
import java.util.ArrayList

/**
 * 组建Adapter：Fragment
 */
 class FragmentPageAdapter(fragment: Fragment, val fragments: ArrayList<BaseFragment>) : FragmentAdapter(fragment) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
