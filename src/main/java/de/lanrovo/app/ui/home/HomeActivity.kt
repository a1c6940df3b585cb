/*
 * Hosts four tab fragments in a non-swipeable ViewPager2 and keeps it in step with a bottom
 * navigation bar. The bar's selectedEntry LiveData drives navigation: its observer records
 * currentTab, moves the pager and notifies registered listeners, while page changes set the bar's
 * highlighted item and hide the keyboard. The starting tab comes from a serializable intent extra
 * or the default, and a search deep-link action overrides it; onNewIntent applies the same check
 * with the visible page as fallback. A welcome flag from the intent is consumed on the first
 * onStart, and a successful cash-out result opens a bottom-sheet dialog.
 */
package de.lanrovo.app.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.orders.OrderManagerFragment
import de.lanrovo.app.ui.home.portfolio.PortfolioFragment
import de.lanrovo.app.ui.home.profile.ProfileFragment
import de.lanrovo.app.ui.home.search.SearchFragment
import de.lanrovo.app.ui.shared.infobottomsheet.InfoBottomSheetDialogFragment
import de.lanrovo.app.ui.views.BottomNavigationBar
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.ConnectionLostDisplayer
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.presentation.viewmodels.home.HomeViewModel
import de.lanrovo.presentation.viewmodels.home.HomeViewModelContract
import javax.inject.Inject

class HomeActivity : BaseActivity(R.layout.activity_home), BottomBarOwner {

    override val trackingScreenName = HomeActivity::class.java.simpleName

    /**
     * Kept so that a second cash-out result arriving while the dialog is visible does not stack
     * another one.
     */
    private var cashOutSuccessDialog: InfoBottomSheetDialogFragment? = null

    @Inject
    lateinit var connectionLostDisplayer: ConnectionLostDisplayer

    /**
     * Read from the intent in onCreate and reset after the first onStart, so later onStart calls
     * do not repeat the first-start handling.
     */
    private var isFirstStart: Boolean = false
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda reads viewModelFactory only when viewModel is first accessed, so
     * injection must be complete before the first use in onCreate.
     */
    private val viewModel: HomeViewModelContract by viewModels<HomeViewModel> { viewModelFactory }

    /**
     * Listener for user navigation item clicks
     */
    val onNavigationItemClickListener = mutableListOf<NavigationItemClickListener>()
    /**
     * Written only by the bar observer; the back-press handler compares it with
     * DEFAULT_SELECTED_TAB.
     */
    private var currentTab = TabPosition.PROFILE

    private val onViewPagerPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Maps the page index back to a tab, e.g. 1 becomes SEARCH, which is the only tab that
        // leaves the keyboard open.
        override fun onPageSelected(position: Int) {
            val selectedTab = tabPositionFromValue(position)
            findViewById<BottomNavigationBar>(R.id.bottomNavigationHome).setSelectedMenuItem(selectedTab.toBottomSheetPosition())
            // Hide the keyboard when any tab other than search is shown
            if (selectedTab != TabPosition.SEARCH) {
                findViewById<ViewPager2>(R.id.viewPagerHome).hideKeyboard()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the adapter exists, which works because LiveData only delivers to this
        // observer once the activity is started.
        registerLiveDataObserver()

        // Example: an extra of ORDERS plus the search deep-link action ends on SEARCH; with no
        // extra and no action, PORTFOLIO is shown.
        val initialTab = initialTab(intent) ?: DEFAULT_SELECTED_TAB
        val tabToSelect = getTabPositionForIntent(intent, fallbackTab = initialTab)

        setupViewPager()
        selectTab(tabToSelect)

        isFirstStart = intent.getBooleanExtra("extra.boolean.showWelcomePopup", false)
        // Removing the extra means a later onCreate with this same intent reads false and does not
        // trigger first-start handling again.
        intent.removeExtra("extra.boolean.showWelcomePopup")
        viewModel.input.sendPushNotificationToken()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            val currentPosition = tabPositionFromValue(findViewById<ViewPager2>(R.id.viewPagerHome).currentItem)
            // The current page is the fallback, so only the search deep link changes the tab here;
            // a selected-tab extra on the new intent is ignored.
            val tabToSelect = getTabPositionForIntent(this, fallbackTab = currentPosition)
            selectTab(tabToSelect)
        }
    }

    private fun selectTab(tabToSelect: TabPosition) {
        // Jumps without animation, and the bar selection is set as well so both views agree.
        findViewById<ViewPager2>(R.id.viewPagerHome).setCurrentItem(tabToSelect.value, false)
        findViewById<BottomNavigationBar>(R.id.bottomNavigationHome)
            .setSelectedMenuItem(tabToSelect.toBottomSheetPosition())
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopListening in onStop, so the connection display is active only while the
        // activity is visible.
        connectionLostDisplayer.startListening(findViewById(R.id.root))

        if (isFirstStart) {
            viewModel.input.handleFirstStart()
            isFirstStart = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from any tab other than the default returns to it; on the default tab the callback
        // disables itself so onBackPressed falls through to the normal handling.
        registerBackPressBehavior {
            // behavior for navigating from other tabs to portfolio
            if (currentTab != DEFAULT_SELECTED_TAB) {
                findViewById<ViewPager2>(R.id.viewPagerHome)
                        .setCurrentItem(DEFAULT_SELECTED_TAB.value, false)
            } else {
                it.isEnabled = false
                onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only this request code with RESULT_OK and a non-null payout string shows the dialog;
            // other codes are ignored.
            23 -> {
                // Handle return of cash out.
                if (resultCode == Activity.RESULT_OK) {
                    getPayoutAmountFromResult(data)?.let { payoutAmount ->
                        showCashOutSuccessDialog(payoutAmount)
                    }
                }
            }
        }
    }

    private fun getPayoutAmountFromResult(data: Intent?): String? =
        data?.getStringExtra("extra.string.valuePayoutAmount")

    override fun onStop() {
        super.onStop()
        connectionLostDisplayer.stopListening()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, balancing the registration in setupViewPager.
        findViewById<ViewPager2>(R.id.viewPagerHome).unregisterOnPageChangeCallback(onViewPagerPageChangeCallback)
        super.onDestroy()
    }

    fun setNavigationSelectedEntry(selectedEntry: TabPosition) {
        // Setting the LiveData value triggers the same observer as a user tap, so the pager moves,
        // currentTab updates and listeners are notified.
        findViewById<BottomNavigationBar>(R.id.bottomNavigationHome).selectedEntry.value =
            selectedEntry.toBottomSheetPosition()
    }

    /**
     * Shows notification badge on order manager item
     */
    override fun showOrderManagerBadge(show: Boolean) {
        findViewById<BottomNavigationBar>(R.id.bottomNavigationHome).showOrdersBadge = show
    }

    private fun registerLiveDataObserver() {
        findViewById<BottomNavigationBar>(R.id.bottomNavigationHome).selectedEntry.observe(this, Observer { navItem ->
            navItem ?: return@Observer
            // Null entries were already skipped, so the mapping always has a nav item to convert.
            val position = navItem.toTabPosition()
            currentTab = position
            findViewById<ViewPager2>(R.id.viewPagerHome).setCurrentItem(position.value, false)
            onNavigationItemClickListener.forEach { listener ->
                listener.onNavigationItemClick(position)
            }
        })
    }

    private fun setupViewPager() {
        findViewById<ViewPager2>(R.id.viewPagerHome).adapter = HomeViewPager(this)
        // With a limit of 4 and four tabs, every page stays alive once created, so tab state
        // survives switching.
        findViewById<ViewPager2>(R.id.viewPagerHome).offscreenPageLimit = 4
        // Disable swiping
        findViewById<ViewPager2>(R.id.viewPagerHome).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.viewPagerHome).registerOnPageChangeCallback(onViewPagerPageChangeCallback)
    }

    private fun showCashOutSuccessDialog(cashOutAmount: String) {
        // Skips creating a new dialog while the previous one is still on screen.
        if (cashOutSuccessDialog?.isVisible == true) return

        getString(R.string.cash_mgr_send_success_title).let { title ->
            getString(R.string.cash_mgr_send_success_msg, cashOutAmount).let { text ->
                cashOutSuccessDialog = InfoBottomSheetDialogFragment.newInstance(title, text).also {
                    it.show(supportFragmentManager, it.tag)
                }
            }
        }
    }

    /******************** Interface ********************/

    /**
     * To be notified when user clicks a navigation item
     */
    interface NavigationItemClickListener {
        fun onNavigationItemClick(position: TabPosition)
    }

    /**
     * Used by [ViewPager2] to create fragments for the navigation tabs
     */
    inner class HomeViewPager(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun createFragment(position: Int): Fragment {
            // The when is exhaustive over TabPosition, so each page index maps to exactly one
            // fragment.
            return when (tabPositionFromValue(position)) {
                TabPosition.PORTFOLIO -> PortfolioFragment.newInstance()
                TabPosition.SEARCH -> SearchFragment.newInstance()
                TabPosition.ORDERS -> OrderManagerFragment.newInstance()
                TabPosition.PROFILE -> ProfileFragment.newInstance()
            }
        }

        /**
         * Page count equals the enum size, giving indices 0 to 3 that match each tab's value.
         */
        override fun getItemCount(): Int = TabPosition.values().size

    }

    private fun tabPositionFromValue(position: Int): TabPosition {
        // Any index with no matching value, such as 4 or -1, throws instead of selecting a tab.
        return TabPosition.values().firstOrNull { it.value == position }
            ?: throw IllegalArgumentException("Unsupported tab position: $position")
    }

    /**
     * Mapping to and from NavItem is one-to-one, so converting a tab to a nav item and back
     * returns the same tab.
     */
    private fun TabPosition.toBottomSheetPosition(): BottomNavigationBar.NavItem {
        return when (this) {
            TabPosition.PORTFOLIO -> BottomNavigationBar.NavItem.PORTFOLIO
            TabPosition.SEARCH -> BottomNavigationBar.NavItem.SEARCH
            TabPosition.ORDERS -> BottomNavigationBar.NavItem.ORDERS
            TabPosition.PROFILE -> BottomNavigationBar.NavItem.PROFILE
        }
    }

    private fun BottomNavigationBar.NavItem.toTabPosition(): TabPosition {
        return when (this) {
            BottomNavigationBar.NavItem.PORTFOLIO -> TabPosition.PORTFOLIO
            BottomNavigationBar.NavItem.SEARCH -> TabPosition.SEARCH
            BottomNavigationBar.NavItem.ORDERS -> TabPosition.ORDERS
            BottomNavigationBar.NavItem.PROFILE -> TabPosition.PROFILE
        }
    }

    private fun getTabPositionForIntent(
        intent: Intent,
        fallbackTab: TabPosition
    ): TabPosition {
        var tabPostion = fallbackTab
        if (intent.action == "action.deep_link_show_search") {
            // clear the action so the deep link is handled only once
            intent.action = null
            tabPostion = TabPosition.SEARCH
        }
        return tabPostion
    }

    private fun initialTab(intent: Intent?): TabPosition? {
        // A missing extra yields null, and onCreate then uses DEFAULT_SELECTED_TAB.
        return intent?.getSerializableExtra("extra.int.selectedTab") as TabPosition?
    }

    /**
     * Each value is the ViewPager2 page index, so values must stay contiguous from 0 and agree
     * with the adapter's fragment order.
     */
    enum class TabPosition(val value: Int) {
        PORTFOLIO(0),
        SEARCH(1),
        ORDERS(2),
        PROFILE(3)
    }

    companion object {

        /**
         * Used both as the starting tab and as the target of the back-press handler.
         */
        val DEFAULT_SELECTED_TAB = TabPosition.PORTFOLIO
    }
}
