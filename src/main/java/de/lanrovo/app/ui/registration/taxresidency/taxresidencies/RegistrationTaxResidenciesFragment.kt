/*
 * Shows the registration step where the user lists tax residencies, reusing the shared country
 * overview screen with registration texts and a visible submit button. The base class drives the
 * screen, while this class adds two view model streams: one opens a country search activity with
 * the existing entries excluded, the other replaces the content of R.id.frameFragment with the
 * bank account step. The add and submit clicks send a tracking event before the base behaviour
 * runs.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencies

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.bankaccount.RegistrationBankAccountFragment
import de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.RegistrationTaxResidencyCountrySearchActivity
import de.lanrovo.app.ui.shared.countryoverview.CountryOverviewFragment
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.presentation.viewmodels.countryoverview.CountryOverviewViewModelContract
import de.lanrovo.presentation.viewmodels.taxresidencies.RegistrationTaxResidenciesViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class RegistrationTaxResidenciesFragment : CountryOverviewFragment() {

    @Inject
    lateinit var trackClickEventUseCase: TrackClickEventUseCase

    /**
     * The property is typed as the contract but built as RegistrationTaxResidenciesViewModel
     * through viewModelFactory, so the factory must be injected before the first access.
     */
    override val viewModel: CountryOverviewViewModelContract by viewModels<RegistrationTaxResidenciesViewModel> { viewModelFactory }

    override val trackingScreenName = "registration_tax_residencies"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lines run after super.onViewCreated so the registration texts overwrite whatever
        // the base class set on the same views.
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).headline = getString(R.string.tax_residencies_change_header)
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)
            .description = getString(R.string.tax_residencies_change_subheader)
        requireView().findViewById<Button>(R.id.textButtonEdit).text = getString(R.string.tax_residencies_change_add_button)
        requireView().findViewById<TextView>(R.id.textErrorMessage).text = getString(R.string.onboarding_add_other_tax_hint)
        requireView().findViewById<TRFabButton>(R.id.fabSubmit).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun handleEntryAdded(region: Region) {
    }

    /**
     * Calling super first keeps the base subscriptions, and both streams here go into the same
     * disposables.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Each emission carries the entries already in the list, passed as the excluded_entries
        // extra so the search screen can leave them out. An error is only logged, and it ends that
        // stream.
        disposables += viewModel.output.showAddEntryScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = { existingEntries->
                    val intent = Intent(requireActivity(), RegistrationTaxResidencyCountrySearchActivity::class.java)
                    intent.putStringArrayListExtra("extra.arrayList.excluded_entries", existingEntries)
                    // 200 is the request code for the country search result
                    startActivityForResult(intent, 200)
                }
            )

        // Each emission moves registration on by showing the bank account step in R.id.frameFragment.
        disposables += viewModel.output.showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    parentFragmentManager.showFragment(R.id.frameFragment, RegistrationBankAccountFragment.newInstance())
                }
            )
    }

    override fun addEntryClicked() {
        // The event is sent before super, so it is recorded before the base class reacts to the
        // click.
        trackClickEventUseCase(TrackingClickEvent.AddResidencyButton)

        super.addEntryClicked()
    }

    override fun submitClicked() {
        trackClickEventUseCase(TrackingClickEvent.NextButton)

        super.submitClicked()
    }

    companion object {
        /**
         * The fragment takes no arguments, so its state comes from the view model.
         */
        fun newInstance(): RegistrationTaxResidenciesFragment {
            return RegistrationTaxResidenciesFragment()
        }
    }
}
