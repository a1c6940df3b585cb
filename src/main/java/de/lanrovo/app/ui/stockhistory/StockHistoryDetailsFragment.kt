/*
 * Shows a three-column table whose title, header row and data rows all come from one parcelable
 * argument object. newInstance stores that object in the fragment arguments under a fixed key.
 * onViewCreated reads it back and sets the toolbar title, then writes the header row into the app
 * bar's three TextViews. It also hands the data rows, converted to StockDetailListRow, to a
 * controller attached to the recycler view.
 */
package de.lanrovo.app.ui.stockhistory

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.app.R
import de.lanrovo.app.ui.stockhistory.controller.StockHistoryDetailsController
import de.lanrovo.app.ui.views.recyclerview.NoAnimationRecyclerView
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.stockhistory.entities.StockDetailListRow
import kotlinx.android.parcel.Parcelize

class StockHistoryDetailsFragment : BaseFragment(R.layout.fragment_stock_history_details) {

    override val trackingScreenName: String = this::class.java.simpleName

    /**
     * One controller exists per fragment instance and outlives view recreation, so its rows are
     * reassigned on every onViewCreated.
     */
    private val stockHistoryDetailsController = StockHistoryDetailsController()

    /**
     * Plain string columns let the same Row type serve for both the header and every data row,
     * mapped by position to column1, column2 and column3.
     */
    @Parcelize
    data class StockHistoryDetailsArgs(
        val title: String,
        val titleRow: Row,
        val dataRows: List<Row>,
    ) : Parcelable {
        @Parcelize
        data class Row(
            val column1: String,
            val column2: String,
            val column3: String,
        ) : Parcelable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = fragmentArguments(requireArguments())

        setSupportToolbar(requireView().findViewById<MaterialToolbar>(R.id.toolbar)) {
            it.setDisplayShowTitleEnabled(true)
            it.setTitle(args.title)
        }

        requireView().findViewById<NoAnimationRecyclerView>(R.id.listStockHistory).setController(
            stockHistoryDetailsController
        )

        requireView().findViewById<AppBarLayout>(R.id.appBar).let { appBarLayout ->
            appBarLayout.findViewById<TextView>(R.id.column1).text = args.titleRow.column1
            appBarLayout.findViewById<TextView>(R.id.column2).text = args.titleRow.column2
            appBarLayout.findViewById<TextView>(R.id.column3).text = args.titleRow.column3
        }

        // Each data row becomes one list row in the same order. An empty dataRows list gives an
        // empty list under the header.
        stockHistoryDetailsController.stockHistoryDetailsRows = args.dataRows.map { it.toDetailRow() }
    }

    private fun StockHistoryDetailsArgs.Row.toDetailRow(): StockDetailListRow {
        return StockDetailListRow(
            Text.string(column1),
            Text.string(column2),
            Text.string(column3)
        )
    }

    companion object {
        /**
         * The safe cast makes a missing key and a parcelable of another type both end in the
         * exception, so the fragment only works when it was created through newInstance.
         */
        private fun fragmentArguments(args: Bundle): StockHistoryDetailsArgs {
            return args.getParcelable<Parcelable>("extra.string.stockhistory.details") as? StockHistoryDetailsArgs
                ?: throw IllegalArgumentException("extra.string.stockhistory.details missing")
        }

        fun newInstance(args: StockHistoryDetailsArgs): StockHistoryDetailsFragment {
            return StockHistoryDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra.string.stockhistory.details", args)
                }
            }
        }
    }

}
