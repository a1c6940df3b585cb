/*
 * Shows the tax overview list. The view model's output streams feed a TaxOverviewController that
 * backs the list, drive the app bar's loading indicator and raise error dialogs. Views are wired
 * in onViewCreated, and subscriptions are made in registerSubscriptions and collected in
 * disposables.
 */
package de.lanrovo.app.ui.settings.taxoverview

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import de.lanrovo.app.R
import de.lanrovo.app.ui.settings.taxoverview.view.TaxOverviewController
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.presentation.viewmodels.settings.taxoverview.TaxOverviewViewModel
import de.lanrovo.presentation.viewmodels.settings.taxoverview.TaxOverviewViewModelContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_tax_overview.*

import timber.log.Timber

import javax.inject.Inject

class TaxOverviewFragment : BaseFragment(
    R.layout.fragment_tax_overview
) {

    @Inject lateinit var errorDialogCreator: ErrorDialogCreator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This controller is attached to the list in setupViewContent. Each overview the view model
     * emits replaces its item.
     */
    private val taxOverviewController = TaxOverviewController()
    override val trackingScreenName: String = this::class.java.simpleName

    /**
     * The view model is resolved lazily through the injected factory, so viewModelFactory must be
     * injected before the first access.
     */
    private val viewModel: TaxOverviewViewModelContract by viewModels<TaxOverviewViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(app_bar.toolbar) { actionbar ->
            actionbar.setDisplayShowTitleEnabled(true)
            actionbar.title = getString(R.string.settings_tax_information_tax_overview_title)
        }
        setupViewContent()
    }

    private fun setupViewContent() {
        tax_overview_list.apply {
            setController(taxOverviewController)
            // The flag is inverted here: the app bar shadow shows when the listener reports false
            // and hides when it reports true.
            scrolledToTopListener {
                app_bar.showShadow = !it
            }
        }
        setupListeners()
    }

    private fun setupListeners() {
        taxOverviewController.onLearnMoreClickListener = object :
            TaxOverviewController.OnLearnMoreClickListener {
            // The controller passes a string resource id, which is resolved to the URL text before
            // the website is opened.
            override fun onClicked(@StringRes urlRes: Int) {
                requireActivity().openWebsite(getString(urlRes))
            }
        }
    }

    /**
     * Each stream is moved to the main thread because its handler touches views or the controller.
     * Stream errors are only logged, and every subscription is added to disposables.
     */
    override fun registerSubscriptions() {
        viewModel.output.taxOverview()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = { taxOverviewController.item = it })
            .addTo(disposables)
        viewModel.output.error()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = {
                it.consume {
                    infoDialog = errorDialogCreator.create(it, requireActivity())
                }
            })
            .addTo(disposables)
        viewModel.output.requestInProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e, onNext = {
                app_bar.setShowingLoading(it)
            })
            .addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_LAST_UPDATED_TIMESTAMP =
            "de.lanrovo.settings.tax_overview.lastUpdatedTimestamp"

        /**
         * The timestamp goes into the arguments bundle under the same key the activity reads from
         * its intent.
         */
        fun newInstance(lastUpdatedTimestamp: Long) = TaxOverviewFragment().apply {
            arguments = Bundle().apply {
                putLong(
                    ARG_LAST_UPDATED_TIMESTAMP,
                    lastUpdatedTimestamp
                )
            }
        }
    }
}
