/*
 * Shared screen logic for adding a tax residency: the user enters a tax ID for one country, and
 * the screen talks to a view model through Rx streams. The country code and flag URL come from the
 * fragment arguments and go into the view model's input in onCreate. registerSubscriptions binds
 * each output stream to one widget on the main thread. It also feeds the trimmed tax-ID text back
 * into validation. A tap on the submit area sends the trimmed text for submission, and the success
 * stream closes the hosting activity with the added region as its result.
 */
package de.lanrovo.app.ui.shared.addtaxresidency

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxbinding4.widget.textChanges

import de.lanrovo.app.R
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.ValidationState
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.loadFromUrl
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.selectcountry.BaseSearchFragment
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.presentation.viewmodels.addtaxresidencies.AddTaxResidencyViewModelContract
import de.lanrovo.ui.TRAppBarProgress

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

import javax.inject.Inject

abstract class BaseAddTaxResidencyFragment : BaseFragment(R.layout.fragment_add_tax_residencies) {

    /**
     * Abstract, so each subclass must provide the concrete view model. It is read in onCreate, so
     * it must be usable before any view exists.
     */
    protected abstract val viewModel: AddTaxResidencyViewModelContract

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    /**
     * A missing arguments bundle or a missing key gives an empty string rather than null. The
     * getter reads the arguments again on every access, and showSuccessScreen uses it as well.
     */
    private val countryCode: String
        get() = arguments?.getString("extra.string.country_code") ?: ""
    private val countryFlagUrl: String
        get() = arguments?.getString("extra.string.country_flag_url") ?: ""

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Set in onCreate rather than onViewCreated, so the values are pushed once per fragment
        // instance and not again each time the view is recreated.
        viewModel.input.setCountryCode(countryCode)
        viewModel.input.setCountryFlagUrl(countryFlagUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportToolbar(view.findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)

        // The listener is on the wrapper layout, not on the button. It sends the field's trimmed
        // text as it stands at the moment of the tap.
        view.findViewById<LinearLayout>(R.id.wrapperSubmit)
            .setOnClickListener {
                viewModel
                    .input
                    .submitTaxResidency(view.findViewById<EditText>(R.id.inputTaxId).trimmedText())
            }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard opens on every resume and closes in onPause, before super.onPause, so it
        // follows the screen's visibility.
        requireView().findViewById<EditText>(R.id.inputTaxId).showKeyboard()
    }

    override fun onPause() {
        requireView().findViewById<EditText>(R.id.inputTaxId).hideKeyboard()
        super.onPause()
    }

    override fun registerSubscriptions() {
        // Every subscription goes into disposables and switches to the main thread because it
        // touches views. Errors are only logged, and an errored stream delivers no further
        // updates.
        disposables += viewModel.output.taxIdIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { taxIdIsInvalid ->
                    requireView()
                        .findViewById<EditText>(R.id.inputTaxId)
                        .setErrorState(taxIdIsInvalid)
                }
            )

        disposables += viewModel.output.taxResidencyIconUrl()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { url ->
                    requireView()
                        .findViewById<ImageView>(R.id.iconSimpleSearchEntry)
                        .loadFromUrl(url)
                }
            )

        disposables += viewModel.output.taxResidencyCountryCode()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { countryCode ->
                    requireView().findViewById<TextView>(
                        R.id.textCountryCode
                    ).text = countryCode
                }
            )

        disposables += viewModel.output.errorMessageIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    requireView().findViewById<TextView>(R.id.textErrorMessage).visibility =
                        if (it) View.VISIBLE else View.GONE
                }
            )

        // Only two cases change the message text: GenericHint, and Invalid carrying
        // InvalidTaxResidency. Any other state leaves the previous text in place. Whether the
        // message shows at all is driven separately by errorMessageIsVisible.
        disposables += viewModel.output.validationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { validationState ->
                    validationState.let { state ->

                        when (state) {
                            is ValidationState.GenericHint -> {
                                setErrorText(R.string.generic_input_hint)
                            }
                            is ValidationState.Invalid -> {
                                when (state.data) {
                                    is AddTaxResidencyViewModelContract.ValidationError.InvalidTaxResidency -> {
                                        setErrorText(R.string.tax_residencies_change_insert_invalid_hint)
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    requireView()
                        .findViewById<TRAppBarProgress>(R.id.app_bar)
                        .setShowingLoading(it)
                }
            )

        // The created dialog is stored in the inherited infoDialog field instead of being kept
        // locally.
        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { errorType ->
                    infoDialog = errorDialogCreator.create(
                            errorType,
                            requireActivity()
                        )
                }
            )

        // Enabling and disabling affects only the button view. It does not affect the wrapper's
        // click listener that performs the submit.
        disposables += viewModel.output.submitButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { enabled ->
                    requireView().findViewById<Button>(R.id.buttonSubmit).isEnabled = enabled
                }
            )

        disposables += viewModel.output.showSuccessScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    showSuccessScreen()
                }
            )

        // RxBinding's textChanges emits the current text as soon as it is subscribed, so
        // validation also runs once for the initial content. It needs no observeOn because the
        // emissions come from the view's listener. Each value is trimmed first, so "  12345 " is
        // validated as "12345".
        disposables += requireView().findViewById<EditText>(R.id.inputTaxId)
            .textChanges()
            .map(CharSequence::trimmedText)
            .subscribeBy(
                onError = Timber::e,
                onNext = viewModel.input::validateTaxId
            )
    }

    /**
     * Changes only the text. Visibility stays with the errorMessageIsVisible subscription.
     */
    private fun setErrorText(@StringRes stringRes: Int) {
        requireView()
            .findViewById<TextView>(R.id.textErrorMessage)
            .text = getString(stringRes)
    }

    /**
     * The caller of the hosting activity receives RESULT_OK with the added country, and this activity closes.
     */
    private fun showSuccessScreen() {
        with(requireActivity()) {
            // The returned region is built from the same argument country code that was given to
            // the view model, which is an empty string if the argument was missing. setResult
            // comes before finish so the result is attached when the activity closes.
            setResult(Activity.RESULT_OK, Intent().putExtra(BaseSearchFragment.EXTRA_RETURN_DATA, Region.fromCountryCode(countryCode)))
            finish()
        }
    }
}
