/*
 * Shows a screen with two tabs, ETF and Stock, for choosing an instrument for a savings plan. Each
 * tab holds a search results fragment that is fixed to the savable filter tag and the savings-plan
 * flow. onCreate sets up the toolbar, then the ViewPager2 and its adapter, then the
 * TabLayoutMediator that names the tabs. The adapter and the tab labels both read their positions
 * from TabPosition, so a tab's label always matches its fragment.
 */
package de.lanrovo.app.ui.savingsplansearch

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.search.results.SearchResultsFragment
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

class SavingsPlanSearchActivity : BaseActivity(R.layout.activity_savings_plan_search) {

    override val trackingScreenName: String = SavingsPlanSearchActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar: MaterialToolbar = findViewById(R.id.baseToolbar)
        setupToolbar(toolbar)

        // The pager needs its adapter before the mediator is attached, because
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter.
        val pager = setUpViewPager()
        setUpTabLayout(pager)
    }

    private fun setUpViewPager(): ViewPager2 {
        val pager = SavingsPlanSearchPager(this)
        return findViewById<ViewPager2>(R.id.viewpager_savings_plan).apply {
            adapter = pager
            // Swiping is turned off, so the user can change pages only by tapping a tab.
            isUserInputEnabled = false
        }
    }

    private fun setUpTabLayout(viewPager: ViewPager2) {
        val tabLayout = findViewById<TabLayout>(R.id.savings_plan_option_tabs)

        // Any position other than the two TabPosition values gets an empty label, but the adapter
        // reports only two pages.
        val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = when (position) {
                TabPosition.ETF.position -> {
                    resources.getString(R.string.savings_plan_creation_instruments_tab_etfs)
                }
                TabPosition.STOCK.position -> {
                    resources.getString(R.string.savings_plan_creation_instruments_tab_stocks)
                }
                else -> ""
            }
        }

        TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy).attach()
    }

    private inner class SavingsPlanSearchPager(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        /**
         * This count must match the TabPosition entries, because createFragment throws for any
         * other position.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment =
            when (position) {
                TabPosition.ETF.position -> {
                    // The ETF tab searches instruments of type FUND.
                    searchResultsFragment(InstrumentType.FUND)
                }
                TabPosition.STOCK.position -> {
                    searchResultsFragment(InstrumentType.STOCK)
                }
                else -> throw IllegalArgumentException("Unsupported tab position: $position")
            }
    }

    private fun searchResultsFragment(instrumentType: InstrumentType): SearchResultsFragment {
        // Both tabs get the same fixed savable tag and savings-plan flow, and differ only in
        // instrument type.
        val type = SearchResultsFragment.SearchDetailType.SavingsPlans(instrumentType)
        return SearchResultsFragment.newInstance(
            searchType = type,
            fixedTags = listOf(savableFilter()),
            searchFlowType = InstrumentScreenType.SavingsPlan
        )
    }

    /**
     * Builds a new tag on each call, with the fixed id "savable", the section "attribute" and a
     * localized display name.
     */
    private fun savableFilter(): SearchModel.Tag {
        val filterTagSavableName = getString(R.string.filter_tag_savable_name)
        return SearchModel.Tag(
            id = "savable",
            name = filterTagSavableName,
            section = "attribute"
        )
    }

    /**
     * Runs the base toolbar setup first, then turns on display of the title.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * These values are adapter page indices, so ETF is page 0 and STOCK is page 1.
     */
    enum class TabPosition(val position: Int) {
        ETF(0),
        STOCK(1)
    }
}
