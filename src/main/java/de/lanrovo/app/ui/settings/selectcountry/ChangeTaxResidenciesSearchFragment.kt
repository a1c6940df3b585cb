/*
 * Shows the tax-residency search screen on top of BaseSearchFragment. The fragment receives
 * excluded entries in its arguments and gets its view model from the inherited factory. Two
 * view-model streams drive navigation on the main thread. A picked result opens
 * ChangeAddTaxResidencyFragment in the same container. A FATCA signal shows an error dialog.
 */
package de.lanrovo.app.ui.settings.selectcountry

import android.os.Bundle

import androidx.fragment.app.viewModels

import de.lanrovo.app.R
import de.lanrovo.app.ui.settings.addtaxresidency.ChangeAddTaxResidencyFragment
import de.lanrovo.coreandroid.extensions.createFatcaErrorDialog
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel
import de.lanrovo.presentation.viewmodels.simplesearch.ChangeTaxResidenciesSearchViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

class ChangeTaxResidenciesSearchFragment : BaseSearchFragment() {

    /**
     * The view model is created through the inherited viewModelFactory and scoped to this
     * fragment. It is exposed only through the contract interface that the base class works with.
     */
    override val viewModel: SimpleSearchViewModelContract by viewModels<ChangeTaxResidenciesSearchViewModel> { viewModelFactory }
    override val trackingScreenName: String = ChangeTaxResidenciesSearchFragment::class.java.simpleName

    companion object {
        fun newInstance(selectedCountryCodes: ArrayList<String>): ChangeTaxResidenciesSearchFragment {
            return ChangeTaxResidenciesSearchFragment().apply {
                arguments = Bundle().apply {
                    // This uses the same key the activity reads from its intent, so the excluded
                    // list passes through unchanged.
                    putStringArrayList("extra.arrayList.excluded_entries", selectedCountryCodes)
                }
            }
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // If the stream errors, it is logged and then terminates, so later selections would no
        // longer navigate.
        disposables += viewModel.output.selectedItem()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = this::showFragmentForResult
            )

        disposables += viewModel.output.showFatcaErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    val context = requireActivity()
                    infoDialog = context.createFatcaErrorDialog()
                }
            )
    }

    private fun showFragmentForResult(entry: SimpleSearchModel.SearchResult) {
        val addTaxResidencyFragment = ChangeAddTaxResidencyFragment.newInstance(
            entry.prefixText,
            entry.iconUrl
        )
        // parentFragmentManager targets the activity's frameFragment container that holds this
        // fragment, so the add screen appears in its place.
        parentFragmentManager.showFragment(R.id.frameFragment, addTaxResidencyFragment)
    }
}
