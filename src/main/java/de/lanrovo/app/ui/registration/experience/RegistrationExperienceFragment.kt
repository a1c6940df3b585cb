/*
 * Runs the registration step where the user picks an experience level for each instrument type on
 * a horizontal list of cards. Card clicks go from the Epoxy controller's listeners into the view
 * model's input. The view model's output streams then refill the cards, enable the submit button
 * and scroll on to the next card or the submit button. They also show errors or info pages and
 * finally open the terms screen. A feature flag decides whether a crypto card follows derivatives,
 * and onStop tells the view model to stop its requests.
 */
package de.lanrovo.app.ui.registration.experience

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.experience.controllers.RegistrationExperienceController
import de.lanrovo.app.ui.registration.experience.listmodels.ExperienceSliderEntryModel
import de.lanrovo.app.ui.registration.terms.RegistrationTermsFragment
import de.lanrovo.app.ui.views.recyclerview.TRSnappingRecyclerView
import de.lanrovo.common.feature.flag.FeatureFlagCrypto
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.presentation.viewmodels.registration.experience.ExperienceViewModelContract
import de.lanrovo.presentation.viewmodels.registration.experience.RegistrationExperienceViewModel
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class RegistrationExperienceFragment : BaseFragment(R.layout.fragment_registration_experience) {

    @Inject
    lateinit var registrationExperienceController: RegistrationExperienceController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Typed as the contract but built as RegistrationExperienceViewModel through the injected
     * factory; the delegate is lazy, so injection must be done before the first access.
     */
    private val viewModel: ExperienceViewModelContract by viewModels<RegistrationExperienceViewModel> { viewModelFactory }

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    override val trackingScreenName: String = "registration_experience"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar of the custom app bar becomes the support toolbar; the same app bar later
        // shows the loading state.
        setSupportToolbar(
            requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar
        )

        setupRecyclerView()
        registerListeners()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<EpoxyRecyclerView>(R.id.listExperiences).apply {
            // A horizontal layout manager whose only change is a slower smooth scroll, used when
            // the list advances after a selection.
            layoutManager = object : LinearLayoutManager(this@RegistrationExperienceFragment.context) {
                init {
                    orientation = HORIZONTAL
                }

                override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State, position: Int) {
                    // Scrolls more slowly than the default smooth scroller
                    val smoothScroller = object : LinearSmoothScroller(this@RegistrationExperienceFragment.context) {
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                            // With no display metrics the divisor falls back to 1, giving 80 ms
                            // per pixel.
                            val dpi = displayMetrics?.densityDpi ?: 1
                            // The return value is milliseconds per pixel. At densityDpi 320 it is
                            // 0.25 ms, so a 1000 px move takes about 250 ms. The library default
                            // uses 25 over dpi, so this is 3.2 times slower.
                            return 80f / dpi
                        }
                    }
                    smoothScroller.targetPosition = position
                    startSmoothScroll(smoothScroller)
                }
            }
        }.setController(registrationExperienceController)
    }

    override fun registerSubscriptions() {
        viewModel.output.cards()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { cards ->
                    registrationExperienceController.experienceSliderEntries = cards
                }
            )
            .addTo(disposables)

        viewModel.output.nextButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireView().findViewById<Button>(R.id.buttonSubmit).isEnabled = it
                }
            )
            .addTo(disposables)

        viewModel.output.selectedFundExperienceLevel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireView().findViewById<TRSnappingRecyclerView>(R.id.listExperiences).smoothScrollToNextEntry(0)
                }
            )
            .addTo(disposables)

        viewModel.output.selectedStockExperienceLevel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireView().findViewById<TRSnappingRecyclerView>(R.id.listExperiences).smoothScrollToNextEntry(1)
                }
            )
            .addTo(disposables)

        viewModel.output.selectedDerivatesExperienceLevel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    if (isCryptoFeatureEnabled()) {
                        requireView().findViewById<TRSnappingRecyclerView>(R.id.listExperiences)
                            .smoothScrollToNextEntry(2)
                    } else {
                        requireView().findViewById<ScrollView>(R.id.wrapperMainContent)
                            .smoothScrollTo(0, requireView().findViewById<Button>(R.id.buttonSubmit).bottom)
                    }
                }
            )
            .addTo(disposables)

        viewModel.output.selectedCryptoExperienceLevel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireView().findViewById<ScrollView>(R.id.wrapperMainContent)
                        .smoothScrollTo(0, requireView().findViewById<Button>(R.id.buttonSubmit).bottom)
                }
            )
            .addTo(disposables)

        viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { show ->
                requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(show)
            }
            .addTo(disposables)

        viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    infoDialog = errorDialogCreator.create(it, requireActivity())
                }
            )
            .addTo(disposables)

        viewModel.output.showNextFragment()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    parentFragmentManager.showFragment(
                        R.id.frameFragment,
                        RegistrationTermsFragment.newInstance()
                    )
                }
            )
            .addTo(disposables)

        viewModel.output.showDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    handleDialogs(it)
                }
            )
            .addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        // Called on every stop, not only when leaving the step, so requests also stop when the app
        // goes to the background.
        viewModel.input.stopRequests()
    }

    /**
     * Each info type opens its own URL string resource in a browser. Any other dialog type matches
     * no branch and does nothing.
     */
    private fun handleDialogs(dialogType: ExperienceModel.DialogType) {
        if (dialogType == ExperienceModel.DialogType.DerivativesInfoDialog) {
            requireActivity().openWebsite(getString(R.string.onboarding_experience_instr_type_deriv_info_url))
        } else if (dialogType == ExperienceModel.DialogType.StocksInfoDialog) {
            requireActivity().openWebsite(getString(R.string.onboarding_experience_instr_type_stock_info_url))
        } else if (dialogType == ExperienceModel.DialogType.FundsInfoDialog) {
            requireActivity().openWebsite(getString(R.string.onboarding_experience_instr_type_fund_info_url))
        } else if (dialogType == ExperienceModel.DialogType.CryptosInfoDialog) {
            requireActivity().openWebsite(getString(R.string.onboarding_experience_instr_type_crypto_info_url))
        }
    }

    private fun registerListeners() {
        registrationExperienceController.onExperienceLevelClickListener = object : ExperienceSliderEntryModel.ExperienceLevelClickListener {
            override fun onClick(experienceLevel: ExperienceModel.ExperienceLevel, experienceType: ExperienceModel.ExperienceType) {
                // Both the chosen level and the card's type are forwarded, so one listener serves
                // every card.
                viewModel.input.setExperience(experienceLevel, experienceType)
            }
        }
        registrationExperienceController.onCardInfoClickListener = object : ExperienceSliderEntryModel.CardInfoClickListener {
            override fun onClick(experienceType: ExperienceModel.ExperienceType) {
                viewModel.input.onInfoClicked(experienceType)
            }
        }
        // With the button not clickable, taps fall through to the wrapper layout. That layout then
        // handles taps on the whole button area.
        requireView().findViewById<Button>(R.id.buttonSubmit).isClickable = false
        requireView().findViewById<LinearLayout>(R.id.wrapperButtonSubmit).setOnClickListener {
            // A tap while the button is disabled does nothing, so submitting waits until
            // nextButtonEnabled has emitted true.
            if (requireView().findViewById<Button>(R.id.buttonSubmit).isEnabled) {
                viewModel.input.submitExperienceInformation()
            }
        }
    }

    private fun isCryptoFeatureEnabled(): Boolean =
        featureFlagProvider.isFeatureEnabled(FeatureFlagCrypto.INSTANCE)

    companion object {
        // Takes no arguments, so all state comes from the injected view model.
        fun newInstance() = RegistrationExperienceFragment()
    }
}
