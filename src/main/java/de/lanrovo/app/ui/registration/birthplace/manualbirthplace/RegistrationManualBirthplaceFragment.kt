/*
 * Lets the user type a birthplace city by hand and pick its country during registration. The
 * region comes from the fragment arguments and is passed to the view model in onCreate. A country
 * chosen in a separate search activity replaces it, both in the arguments and in the view model.
 * Trimmed city text flows to the view model for validation. The view model's outputs then drive
 * the country label and flag, the city error state, the hint, the submit button, the loading
 * indicator, error dialogs and the move to the citizenship screen.
 */
package de.lanrovo.app.ui.registration.birthplace.manualbirthplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.RegistrationBirthplaceCountrySearchActivity
import de.lanrovo.app.ui.registration.citizenship.citizenship.RegistrationCitizenshipFragment
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.ValidationState
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.toFabButtonState
import de.lanrovo.presentation.viewmodels.registration.manualbirthplace.ManualBirthplaceViewModelContract
import de.lanrovo.presentation.viewmodels.registration.manualbirthplace.RegistrationManualBirthplaceViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_registration_manual_birthplace.*
import timber.log.Timber

class RegistrationManualBirthplaceFragment : BaseFragment(R.layout.fragment_registration_manual_birthplace) {

    /**
     * The region is read from the arguments on every access and throws if it is absent. Because
     * onActivityResult writes the picked country back into the same bundle, later reads return the
     * latest choice rather than the one given to newInstance.
     */
    private val region: Region get() = requireArguments().getParcelable<Region>(EXTRA_REGION) ?: throw IllegalArgumentException("region is missing")

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is only used when the view model is first created. viewModelFactory must
     * therefore be set before the first access, which happens in onCreate.
     */
    private val viewModel: ManualBirthplaceViewModelContract by viewModels<RegistrationManualBirthplaceViewModel> { viewModelFactory }

    override val trackingScreenName: String = javaClass.simpleName

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    companion object {
        private const val EXTRA_CITY = "extra.string.city"
        private const val EXTRA_REGION = "extra.parcelable.region"
        private const val REQUEST_CODE_SELECT_COUNTRY = 200

        /**
         * A null city is stored as is, and onViewCreated then leaves the city field unfilled.
         */
        fun newInstance(city: String?, region: Region): RegistrationManualBirthplaceFragment {
            return RegistrationManualBirthplaceFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_CITY, city); putParcelable(EXTRA_REGION, region) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs again whenever the fragment is recreated. Since region reads the arguments,
        // the view model receives the last picked country, not necessarily the initial one.
        viewModel.input.setRegion(region)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toolbar
        app_bar.toolbar.also { setSupportToolbar(it) }

        // prefill city
        requireArguments().getString(EXTRA_CITY)?.let { inputCity.setText(it); }

        // open country selection
        wrapperCountry.setOnClickListener {
            // The chosen country comes back through onActivityResult under
            // REQUEST_CODE_SELECT_COUNTRY.
            startActivityForResult(Intent(requireActivity(), RegistrationBirthplaceCountrySearchActivity::class.java), REQUEST_CODE_SELECT_COUNTRY)
        }

        fabSubmit.apply {
            // The button starts disabled and only changes once the nextButtonEnabled subscription
            // emits a state.
            state = TRFabButton.FabButtonState.Disabled
            clickListener = {
                viewModel.input.submitBirthplace(inputCity.trimmedText())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search, any other request code, or a missing region in the result data
        // leaves the current region unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_COUNTRY -> {
                    // select country
                    BaseSearchFragment.getReturnedRegion(data)?.let { requireArguments().putParcelable(EXTRA_REGION, it); viewModel.input.setRegion(it) }
                }
            }
        }
    }

    // show the keyboard as soon as the screen opens
    override fun onResume() {
        super.onResume()
        // The keyboard is shown on each resume, and onPause hides it again before the fragment
        // leaves the foreground.
        inputCity.showKeyboard()
    }

    override fun onPause() {
        inputCity.hideKeyboard()
        super.onPause()
    }

    /**
     * Every stream is observed on the main thread because each handler touches views. An error is
     * only logged, which ends that one subscription while the others keep running. The final
     * subscription feeds each trimmed text change of the city field into validateCity, so
     * validation and button state follow typing.
     */
    override fun registerSubscriptions() {
        // country
        disposables += viewModel.output.country.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { textCountry.text = it }
                )

        // country icon
        disposables += viewModel.output.countryIconUrl.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { iconUrl ->
                            Picasso.get().load(iconUrl).into(iconCountry, object : Callback {
                                override fun onSuccess() {
                                    // The flag is shown only after Picasso has loaded it
                                    // successfully.
                                    iconCountry.isVisible = true
                                }

                                override fun onError(e: Exception?) {
                                    Timber.e(e, "Flag not found for url: $iconUrl")
                                    // On a failed load the flag view is hidden, so no empty or
                                    // stale image remains next to the country name.
                                    iconCountry.isGone = true
                                }
                            })
                        }
                )

        // city error state
        disposables += viewModel.output.cityIsInvalid().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            inputCity.setErrorState(it)
                        }
                )

        // fabButton
        disposables += viewModel.output.nextButtonEnabled().observeOn(AndroidSchedulers.mainThread()).toFabButtonState()
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            fabSubmit.state = it
                        }
                )

        // hint
        disposables += viewModel.output.errorMessageIsVisible().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            textErrorMessage.isVisible = it
                        }
                )

        // This only sets the hint's text. Whether the hint is shown comes from the separate
        // errorMessageIsVisible stream. An Invalid state sets the text only when its data is
        // CityInvalid, and any other state leaves the previous text in place.
        disposables += viewModel.output.validationState().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            when (it) {
                                is ValidationState.GenericHint -> textErrorMessage.text = getString(R.string.generic_input_hint)
                                is ValidationState.Invalid -> {
                                    val validationState = it
                                    if (validationState.data is ManualBirthplaceViewModelContract.ValidationError.CityInvalid) {
                                        textErrorMessage.text = getString(R.string.onboarding_birthplace_city_invalid_hint)
                                    }
                                }
                                else -> {}
                            }
                        }
                )

        // The loading indicator lives in the app bar and follows the view model's progress state.
        // Error dialogs from the next subscription are stored in infoDialog.
        disposables += viewModel.output.progressBarIsVisible().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { app_bar.setShowingLoading(it) }
                )

        // show errors
        disposables += viewModel.output.showErrorDialog().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            errorDialogCreator.create(it, requireActivity()).also { dialog ->
                                infoDialog = dialog
                            }
                        }
                )

        // The citizenship screen is shown through the parent fragment manager in the frameFragment
        // container, which is the container hosting this fragment's sibling registration steps.
        disposables += viewModel.output.showRegistrationNextScreen().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            parentFragmentManager.showFragment(R.id.frameFragment, RegistrationCitizenshipFragment.newInstance())
                        }
                )

        // input
        disposables += inputCity.textChanges().map { it.trimmedText() }
                .subscribeBy(onError = { Timber.e(it) }, onNext = viewModel.input::validateCity)
    }
}
