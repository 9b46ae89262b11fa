package com.selsaria.reversi.help

import K0.d_2
import L1.g_2
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.selsaria.reversi.R
import com.google.android.material.tabs.TabLayout
import h.h_2
import j1.j
import l3.k_2
import pages.HelpPagerAdapter
import recycler.x_2

class HelpActivity : h_2() {

    /**
     * Shared by all instances and replaced on every onCreate.
     */
    companion object {
        var viewPager: ViewPager2? = null
    }

    /**
     * Three tabs, in the same order as tabTitles.
     */
    private val tabArray = intArrayOf(0, 1, 2)
    private val tabCount = tabArray.size

    private val tabTitles =
        arrayOf("BASICS", "ACTIONS", "MENU")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        E(findViewById(R.id.tbTopBar))
        v()!!.run {
            D()
            B(true)
        }
        viewPager = findViewById(R.id.pagerIngame)

        val pagerAdapter = HelpPagerAdapter(this, this)
        viewPager?.adapter = pagerAdapter

        val tabs = findViewById<View>(R.id.tabs) as TabLayout
        val pager = viewPager!!

        // link the tab layout with the pager so both stay in sync
        val tabConfig = g_2(this, 15)
        // The mediator is wired up by hand; the adapter must already be on the pager (set above),
        // or attaching throws.
        val tabMediator = j()
        tabMediator.b = tabs
        tabMediator.c = pager
        tabMediator.d = tabConfig
        // The attached flag blocks a second attach of the same mediator.
        if (tabMediator.a) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        tabMediator.e = pager.adapter
        if (tabMediator.e == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        tabMediator.a = true
        val pageChangeCallback = l3.j(tabs)
        (pager.v.b as ArrayList<Any?>).add(pageChangeCallback)
        val tabSelectedListener = k_2(pager)
        val selectedListeners = tabs.h0
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener)
        }
        // Watches the adapter so the tabs are rebuilt when its data changes.
        val adapterObserver = d_2(tabMediator, 1)
        (tabMediator.e as x_2).a.registerObserver(adapterObserver)
        tabMediator.a()
        tabs.i(pager.currentItem, 0f, true, true, true)

        // select the tab requested by the caller
        val tab = tabs.e(intent.getIntExtra("selected_index", 0))!!
        val parent = tab.f ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
        parent.h(tab, true)
    }
}
