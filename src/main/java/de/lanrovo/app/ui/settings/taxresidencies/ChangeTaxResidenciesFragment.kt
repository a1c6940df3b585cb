package de.lanrovo.app.ui.settings.taxresidencies

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.ui.settings.selectcountry.ChangeTaxResidenciesSearchActivity
import de.lanrovo.app.ui.shared.countryoverview.CountryOverviewFragment
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.presentation.viewmodels.countryoverview.CountryOverviewViewModelContract
import de.lanrovo.presentation.viewmodels.taxresidencies.ChangeTaxResidenciesViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class ChangeTaxResidenciesFragment : CountryOverviewFragment() {

    @Inject
    lateinit var trackClickEventUseCase: TrackClickEventUseCase
    private val viewModelDelegate by viewModels<ChangeTaxResidenciesViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run after super, so they replace the header and button text that the base screen
        // set up.
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).headline = getString(R.string.tax_residencies_change_header)
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).description = getString(R.string.tax_residencies_change_subheader)
        requireView().findViewById<Button>(R.id.textButtonEdit).text = getString(R.string.tax_residencies_change_add_button)
        // The submit FAB is hidden on this screen, although submitClicked still wraps the base
        // handler with tracking.
        requireView().findViewById<TRFabButton>(R.id.fabSubmit).visibility = View.GONE
    }

    override fun registerSubscriptions() {
        // Calling super first keeps the base screen's subscriptions; this one goes into the same
        // disposables.
        super.registerSubscriptions()

        // The emission is handled on the main thread because it builds an Intent and starts an
        // activity. An error is only logged, and under Rx it ends this subscription, so later add
        // requests open nothing.
        disposables += viewModel.output.showAddEntryScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    val intent = Intent(requireActivity(), ChangeTaxResidenciesSearchActivity::class.java).apply {
                        // putStringArrayListExtra needs an ArrayList of strings, which is what
                        // each emission supplies. The result comes back under request code 200.
                        putStringArrayListExtra("extra.arrayList.excluded_entries", it)
                    }
                    startActivityForResult(intent, 200)
                }
            )
    }

    override val viewModel: CountryOverviewViewModelContract
        get() = viewModelDelegate

    /**
     * Fixed tracking name for this screen. It overrides the base value.
     */
    override val trackingScreenName = "change_ref_account_tax_residency_initiation"
    /**
     * The region is not used; this override only shows a success toast.
     */
    override fun handleEntryAdded(region: Region) {
        requireActivity().showToast(getString(R.string.notifications_tax_residencies_change_success))
    }

    companion object {
        fun newInstance() = ChangeTaxResidenciesFragment()
    }

    override fun addEntryClicked() {
        // The click is tracked before the base handler runs. This order holds for addEntryClicked
        // and submitClicked.
        trackClickEventUseCase(TrackingClickEvent.AddResidencyButton)
        super.addEntryClicked()
    }

    override fun submitClicked() {
        trackClickEventUseCase(TrackingClickEvent.NextButton)
        super.submitClicked()
    }
}
