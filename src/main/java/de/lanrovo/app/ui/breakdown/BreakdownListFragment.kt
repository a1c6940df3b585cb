/*
 * Shows a titled list of graphic breakdown items. The companion defines the extra keys shared with
 * BreakdownListActivity and builds the fragment with the title and list in its arguments bundle.
 * It also reads them back, throwing IllegalArgumentException when one is missing. In onViewCreated
 * the title goes onto the app bar's toolbar with an up button, and the list is handed to a
 * BreakdownController attached to the recycler view.
 */
package de.lanrovo.app.ui.breakdown

import android.os.Bundle
import android.view.View
import de.lanrovo.app.R
import de.lanrovo.app.ui.breakdown.controller.BreakdownController
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import de.lanrovo.ui.TRAppBar

class BreakdownListFragment : BaseFragment(R.layout.fragment_breakdown_list) {

    companion object {
        const val EXTRA_PARCELABLE_BREAKDOWN_LIST = "extra.parcelable.breakdown.list"
        const val EXTRA_STRING_BREAKDOWN_TITLE = "extra.string.breakdown.title"

        /**
         * Passing the values as arguments rather than constructor parameters lets the fragment
         * rebuild its view from them after a configuration change or process recreation.
         */
        fun newInstance(title: String, items: List<InstrumentModel.GraphicBreakdownUiModel>) = BreakdownListFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(EXTRA_PARCELABLE_BREAKDOWN_LIST, ArrayList(items))
                putString(EXTRA_STRING_BREAKDOWN_TITLE, title)
            }
        }
        fun getBreakdownTitle(bundle: Bundle): String = bundle.getString(EXTRA_STRING_BREAKDOWN_TITLE) ?: throw IllegalArgumentException("Breakdown title is missing")
        fun getBreakdownList(bundle: Bundle): ArrayList<InstrumentModel.GraphicBreakdownUiModel> = bundle.getParcelableArrayList(EXTRA_PARCELABLE_BREAKDOWN_LIST) ?: throw IllegalArgumentException("Breakdown list is missing")

    }

    override val trackingScreenName: String
        get() = BreakdownListFragment::class.java.simpleName

    /**
     * The controller is created once per fragment instance, so it outlives view recreation. Each
     * onViewCreated resets its items and attaches it to the new recycler view.
     */
    private val breakdownController = BreakdownController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values are read again on every view creation instead of being cached in fields.
        val breakdownList = getBreakdownList(requireArguments())
        val breakdownTitle = getBreakdownTitle(requireArguments())

        // setDisplayShowTitleEnabled must be true for the assigned title to show on the toolbar.
        setSupportToolbar(requireView().findViewById<TRAppBar>(R.id.app_bar).toolbar) {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.title = breakdownTitle
        }

        // The whole list replaces the controller's items each time the view is created.
        breakdownController.breakdownItems = breakdownList
        requireView().findViewById<TRRecyclerView>(R.id.listBreakdownItems).setController(breakdownController)
    }
}
