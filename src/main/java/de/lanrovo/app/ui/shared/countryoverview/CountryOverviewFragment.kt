/*
 * Abstract fragment that shows an editable list of overview entries and connects it to a view
 * model contract supplied by subclasses. In onViewCreated, the list row delete action, the add
 * button and the submit button are routed through open hooks that forward to viewModel.input.
 * registerSubscriptions binds each viewModel.output stream to one view: the list controller, the
 * loading indicator, the error dialog, the hint text and the submit button state. A region
 * returned from the country selection screen is passed to the subclass through handleEntryAdded.
 */
package de.lanrovo.app.ui.shared.countryoverview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.ui.shared.countryoverview.controller.CountryOverviewController
import de.lanrovo.app.ui.shared.countryoverview.listmodels.CountryOverviewEntryModel
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.viewmodels.countryoverview.CountryOverviewViewModelContract
import de.lanrovo.presentation.viewmodels.countryoverview.entities.CountryOverviewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_country_overview.*
import timber.log.Timber
import javax.inject.Inject

/**
 * Subclasses must provide the view model and decide what happens with a region picked on the
 * selection screen.
 */
abstract class CountryOverviewFragment : BaseFragment(R.layout.fragment_country_overview) {

    protected abstract val viewModel: CountryOverviewViewModelContract

    abstract fun handleEntryAdded(region: Region)

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var controller: CountryOverviewController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The three click handlers are open so subclasses can add behaviour, and by default each one
     * only forwards the action to the view model input.
     */
    protected open fun addEntryClicked() {
        viewModel.input.addEntry()
    }

    protected open fun submitClicked() {
        viewModel.input.submitClicked()
    }

    protected open fun deleteClicked(entry: CountryOverviewModel) {
        viewModel.input.deleteEntry(entry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(app_bar.toolbar)

        // The anonymous listener calls the overridable deleteClicked rather than the view model
        // directly, so a subclass override also applies to row deletes.
        controller.deleteEntryClickListener = object :
                CountryOverviewEntryModel.OnEntryClickListener {
            override fun deleteEntry(countryOverview: CountryOverviewModel) {
                this@CountryOverviewFragment.deleteClicked(countryOverview)
            }
        }
        listEntries
                .setController(controller)

        textButtonEdit
                .setOnClickListener { addEntryClicked() }

        // The button starts disabled and changes only when nextButtonEnabled emits a value.
        fabSubmit.apply {
            state = TRFabButton.FabButtonState.Disabled
            clickListener = { submitClicked() }
        }
    }

    override fun registerSubscriptions() {
        // Each stream is moved to the main thread because its onNext touches views or the
        // controller. An error is only logged, and it ends that subscription. All subscriptions go
        // into disposables so they are released together.
        disposables += viewModel.output.entryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { controller.entries = it }
                )

        disposables += viewModel.output.progressBarIsVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = {
                            app_bar
                                    .setShowingLoading(it)
                        }
                )

        disposables += viewModel.output.handleError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = {
                            infoDialog = errorDialogCreator.create(it, requireActivity())
                        }
                )

        disposables += viewModel.output.showGenericHint()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onNext = {
                            textErrorMessage.visibility =
                                    if (it) View.VISIBLE else View.GONE
                        }
                )

        disposables += viewModel.output.nextButtonEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .toFabButtonState()
                .subscribeBy(
                        onError = Timber::e,
                        onNext = {
                            fabSubmit.state = it
                        }
                )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200: request code of the country selection screen
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // The region is asserted non-null, so an OK result with no region in its data throws a
            // NullPointerException.
            handleEntryAdded(BaseSearchFragment.getReturnedRegion(data)!!)
        }
    }
}
