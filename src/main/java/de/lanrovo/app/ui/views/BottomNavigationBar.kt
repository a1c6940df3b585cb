/*
 * Draws a four-entry bottom bar whose entries are image views in an inflated layout, each
 * switching between a normal and a selected drawable. A tap, or a call to setSelectedMenuItem,
 * stores the entry in selectedEntry for observers and redraws every icon. Changing showOrdersBadge
 * redraws with the current entry, swapping the orders icon for its badge pair. Inside a
 * CoordinatorLayout the bar is moved by BottomNavigationBehaviour.
 */
package de.lanrovo.app.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.dpToPx
import de.lanrovo.app.ui.home.BottomNavigationBehaviour
import de.lanrovo.app.ui.views.imageview.SquaredImageView
import de.lanrovo.ui.extensions.resolveColorAttribute

class BottomNavigationBar : ConstraintLayout, CoordinatorLayout.AttachedBehavior {

    enum class NavItem {
        PORTFOLIO, SEARCH, ORDERS, PROFILE
    }

    private data class NavIcon(@DrawableRes val normal: Int,
                               @DrawableRes val selected: Int)

    /**
     * Stays empty until the first selection; observers receive each selection, including a repeat
     * of the same entry.
     */
    var selectedEntry: MutableLiveData<NavItem> = MutableLiveData()
        private set

    private val portfolioNavIcon = NavIcon(
            R.drawable.ic_menu_portfolio_normal, R.drawable.ic_menu_portfolio_selected)

    private val searchNavIcon = NavIcon(
            R.drawable.ic_menu_search_normal, R.drawable.ic_menu_search_selected)

    private val ordersNavIcon = NavIcon(
            R.drawable.ic_menu_orders_normal, R.drawable.ic_menu_orders_selected)

    /**
     * Used in place of ordersNavIcon while showOrdersBadge is true.
     */
    private val ordersBadgeNavIcon = NavIcon(
            R.drawable.ic_menu_orders_badge_normal, R.drawable.ic_menu_orders_badge_selected)

    private val profileNavIcon = NavIcon(
            R.drawable.ic_menu_profile_normal, R.drawable.ic_menu_profile_selected)

    var showOrdersBadge = false
        set(value) {
            field = value
            // Needs an entry to have been selected first: while selectedEntry is still empty the
            // !! throws.
            updateUi(selectedEntry.value!!)
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        val size = resources.getDimension(R.dimen.bottom_navigation_bar_size).toInt()
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, size)

        setBackgroundColor(resolveColorAttribute(R.attr.colorPrimarySurface))
        elevation = 8.dpToPx().toFloat()

        // Must run before the click listeners below, because view() looks the icons up among the
        // children this inflation adds.
        inflate(context, R.layout.bottom_navigation_bar, this)

        NavItem.values().forEach { item -> view(item).setOnClickListener { setSelectedMenuItem(item) } }
    }

    override fun getBehavior(): CoordinatorLayout.Behavior<BottomNavigationBar> {
        // A new behaviour object is built on each call.
        return BottomNavigationBehaviour(context)
    }

    fun setSelectedMenuItem(selectedItem: NavItem) {
        // Assigning value dispatches to observers synchronously, so this must be called on the
        // main thread.
        selectedEntry.value = selectedItem
        updateUi(selectedItem)
    }

    private fun updateUi(selectedItem: NavItem) {
        NavItem.values().forEach { item ->
            val icon = icon(item)
            // For example, with SEARCH selected and the badge shown, SEARCH gets its selected
            // drawable and ORDERS gets the normal drawable of the badge pair.
            val imageRes = if (item == selectedItem) icon.selected else icon.normal
            view(item).setImageResource(imageRes)
        }
    }

    private fun view(navItem: NavItem): SquaredImageView {
        return when (navItem) {
            NavItem.PORTFOLIO -> findViewById(R.id.menuPortfolio)
            NavItem.SEARCH -> findViewById(R.id.menuSearch)
            NavItem.ORDERS -> findViewById(R.id.menuOrders)
            NavItem.PROFILE -> findViewById(R.id.menuProfile)
        }
    }

    private fun icon(navItem: NavItem): NavIcon {
        return when (navItem) {
            NavItem.PORTFOLIO -> portfolioNavIcon
            NavItem.SEARCH -> searchNavIcon
            NavItem.ORDERS -> getOrdersNavIcon()
            NavItem.PROFILE -> profileNavIcon
        }
    }

    private fun getOrdersNavIcon(): NavIcon {
        return if (showOrdersBadge) ordersBadgeNavIcon else ordersNavIcon
    }
}
