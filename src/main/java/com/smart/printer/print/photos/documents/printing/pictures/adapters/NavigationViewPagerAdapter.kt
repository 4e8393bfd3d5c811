package com.smart.printer.print.photos.documents.printing.pictures.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.smart.printer.print.photos.documents.printing.pictures.fragments.HomeFragment
import com.smart.printer.print.photos.documents.printing.pictures.fragments.RecentFragment
import com.smart.printer.print.photos.documents.printing.pictures.fragments.SettingsFragment

/**
 * The three pages of MainActivity's pager, in the order of the bottom navigation menu: Home,
 * Recents, Settings. MainActivity maps menu items to these positions, so the order must stay.
 */
class NavigationViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> RecentFragment()
            else -> SettingsFragment()
        }
    }
}
