/*
 * Shows the help screen, a ViewPager2 of help pages linked to a TabLayout with three tab titles.
 * It opens on the tab given by the intent's "selected_index" extra. The companion viewPager holds
 * the current pager from onCreate until onDestroy.
 */
package com.selsaria.reversi.help

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.selsaria.reversi.R
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import pages.HelpPagerAdapter

class HelpActivity : AppCompatActivity() {

    /**
     * Shared by all instances, replaced on every onCreate and cleared on onDestroy.
     */
    companion object {
        var viewPager: ViewPager2? = null
    }

    /**
     * Only the size is used, which gives three tabs.
     */
    private val tabArray = intArrayOf(0, 1, 2)
    private val tabCount = tabArray.size

    private val tabTitles =
        arrayOf("BASICS", "ACTIONS", "MENU")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        setSupportActionBar(findViewById(R.id.tbTopBar))
        supportActionBar!!.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        viewPager = findViewById(R.id.pagerIngame)

        val pagerAdapter = HelpPagerAdapter(this, this)
        viewPager?.adapter = pagerAdapter

        val tabs = findViewById<View>(R.id.tabs) as TabLayout
        val pager = viewPager!!

        // link the tab layout with the pager so both stay in sync
        val tabConfig = TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = tabTitles[position] }
        // attach creates the tabs from the adapter, so it must run before getTabAt below.
        // tabTitles is indexed by position and covers positions 0 to 2.
        val tabMediator = TabLayoutMediator(tabs, pager, tabConfig)
        tabMediator.attach()

        // select the tab requested by the caller
        val tab = tabs.getTabAt(intent.getIntExtra("selected_index", 0).coerceIn(0, tabCount - 1))!!
        // The extra is clamped to 0..2, so 5 selects tab 2 and -1 selects tab 0.
        val parent = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
        parent.selectTab(tab)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPager = null
    }

    /**
     * Up finishes this activity and returns true to mark the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
