/*
 * ViewPager2 adapter with four fixed pages. FragmentStateAdapter calls createFragment only when a
 * page is first needed and keeps each fragment's state afterwards.
 */
package com.belvazo.hyhhome

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvazo.hyhhome.fragment.MiguFragment
import com.belvazo.hyhhome.fragment.MyFragment
import com.belvazo.hyhhome.fragment.life.LifeFragment
import com.belvazo.hyhhome.fragment.main.HomeFragment

class HomePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Must equal the number of position branches in createFragment. A larger count sends positions
     * past 3 to the else branch, which throws.
     */
    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment {
        val message = "Create fragment at $position"
        // Position 0 is HomeFragment, 1 is LifeFragment, 2 is MiguFragment and 3 is MyFragment.
        return when (position) {
            0 -> HomeFragment()
            1 -> LifeFragment()
            2 -> MiguFragment()
            3 -> MyFragment()
            else -> throw IllegalArgumentException("What are you expecting?")
        }
    }
}
