/*
 * Supplies the three pages of a ViewPager: open options at position 0, favorites at 1 and history
 * for any other position. Each fragment is created on its first request and cached, so later calls
 * for the same position return the same instance. The favorites and history instances can be read
 * from outside but only set here. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
 * page is resumed.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixtevo.fireplayer.R

class HomeFragmentAdapter(
    private val context: Context, fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Filled by getItem; it stays null until page 0 is first requested.
     */
    private var openFragment: OpenOptionsFragment? = null
    var favoritesFragment: FavoritesFragment? = null
        private set
    var historyFragment: HistoryFragment? = null
        private set

    /**
     * Returns the cached fragment if there is one, otherwise creates it and stores it, so position
     * 1 always yields the same FavoritesFragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        POSITION_OPEN_OPTION -> openFragment.let { fragment ->
            fragment ?: OpenOptionsFragment.newInstance().also {
                openFragment = it
            }
        }
        POSITION_FAVORITE -> favoritesFragment.let { fragment ->
            fragment ?: FavoritesFragment.newInstance().also {
                favoritesFragment = it
            }
        }
        else -> historyFragment.let { fragment ->
            fragment ?: HistoryFragment.newInstance().also {
                historyFragment = it
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        POSITION_OPEN_OPTION -> context.getString(R.string.open)
        POSITION_FAVORITE -> context.getString(R.string.favorites)
        else -> context.getString(R.string.recent)
    }

    /**
     * Must stay in step with getItem and getPageTitle, where position 2 falls into the else
     * branches.
     */
    override fun getCount() = 3

    companion object {
        private const val POSITION_OPEN_OPTION = 0
        private const val POSITION_FAVORITE = 1
    }
}
