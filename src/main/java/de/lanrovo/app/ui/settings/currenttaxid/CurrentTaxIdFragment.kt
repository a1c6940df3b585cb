/*
 * Read-only screen that shows the user's current tax id, formatted as a tax id, with the edit
 * button hidden. The id travels in newInstance's argument bundle and is handed to the view model
 * in onCreate. It then comes back through the view model's taxId() stream, which is observed on
 * the main thread and written into textData. Stream errors are only logged, so the field simply
 * stays empty.
 */
package de.lanrovo.app.ui.settings.currenttaxid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.common.utils.StringValueFormatter
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.presentation.viewmodels.settings.currenttaxid.ChangeCurrentTaxIdViewModel
import de.lanrovo.presentation.viewmodels.settings.currenttaxid.CurrentTaxIdViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.fragment_current_data.*
import timber.log.Timber

class CurrentTaxIdFragment : BaseFragment(R.layout.fragment_current_data) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CurrentTaxIdViewModelContract by viewModels<ChangeCurrentTaxIdViewModel> { viewModelFactory }

    override val trackingScreenName = "change_tax_id_initiation"

    /**
     * Missing arguments or a missing key yield an empty string, so setTaxId always receives a
     * non-null value.
     */
    private val taxId: String
        get() = arguments?.getString(TAX_ID) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the view exists. The displayed text comes only from the output stream,
        // not straight from the arguments.
        viewModel.input.setTaxId(taxId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(app_bar.toolbar)

        textHeader.headline = getString(R.string.tax_id_change_header)
        textHeader.description = getString(R.string.tax_id_change_subheader)
        textButtonEdit.visibility = View.GONE
    }

    override fun registerSubscriptions() {
        // observeOn moves emissions to the main thread because textData is a view. The
        // subscription is added to disposables rather than kept in a field.
        disposables += viewModel.output.taxId()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { textData.text =  StringValueFormatter.format(it, StringValueFormatter.FormatType.TaxId) }
            )
    }

    companion object {
        /**
         * Public so CurrentTaxIdActivity reads its intent extra with the same key that newInstance
         * uses for the fragment arguments.
         */
        const val TAX_ID = "extra.string.tax_id"

        fun newInstance(taxId: String): CurrentTaxIdFragment {
            return CurrentTaxIdFragment().apply {
                arguments = Bundle().apply {
                    putString(TAX_ID, taxId)
                }
            }
        }
    }
}
