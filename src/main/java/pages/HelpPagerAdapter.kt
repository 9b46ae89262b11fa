/*
 * Feeds the Help screen's pager. The adapter reports one page per entry of PAGES and builds a
 * fragment that carries only its index. The fragment turns that index back into a string resource
 * when it builds its view. Because both sides read the same PAGES array, adding a string there
 * adds a page.
 */
package pages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsaria.reversi.R

/**
 * Pages of the Help screen: 0 BASICS, 1 ACTIONS, 2 MENU, each one plain text.
 */
class HelpPagerAdapter(activity: FragmentActivity, @Suppress("UNUSED_PARAMETER") context: Context) : FragmentStateAdapter(activity) {

    override fun getItemCount() = PAGES.size

    /**
     * The index goes in the arguments bundle rather than a field, so it comes back when the system
     * recreates the fragment.
     */
    override fun createFragment(position: Int): Fragment =
        HelpPageFragment().apply { arguments = Bundle().apply { putInt("page", position) } }

    companion object {
        val PAGES = intArrayOf(R.string.help_basics, R.string.help_actions, R.string.help_menu)
    }
}

/**
 * One Help page: the page's text in a scrolling view.
 */
class HelpPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 16 dp in pixels: on a screen of density 2.0 this gives 32 px of padding on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            textSize = 16f
            setText(HelpPagerAdapter.PAGES[requireArguments().getInt("page")])
        }
        return ScrollView(requireContext()).apply { addView(text) }
    }
}
