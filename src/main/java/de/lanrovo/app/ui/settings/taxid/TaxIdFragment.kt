/*
 * Shows a screen for entering a new tax ID and wires its views to a ChangeTaxIdViewModelContract.
 * Typed text is debounced and sent to the view model for validation. The submit button sends the
 * trimmed text for submission. Every view model output is observed on the main thread and drives
 * one view: field error state, error text and its visibility, hint, toolbar loading, error dialog
 * and submit button state. All subscriptions go into the shared disposables. A success signal
 * finishes the host activity with RESULT_OK.
 */
package de.lanrovo.app.ui.settings.taxid

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.button.toSubmitButtonState
import de.lanrovo.common.models.ValidationState
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.ui.extensions.setErrorState
import de.lanrovo.presentation.viewmodels.settings.changetaxid.ChangeTaxIdViewModel
import de.lanrovo.presentation.viewmodels.settings.changetaxid.ChangeTaxIdViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_change_tax_id.*
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TaxIdFragment : BaseFragment(R.layout.fragment_change_tax_id) {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily through the injected factory, so viewModelFactory must be injected before
     * viewModel is first read. The fragment only talks to the view model's input and output sides.
     */
    private val viewModel: ChangeTaxIdViewModelContract by viewModels<ChangeTaxIdViewModel> { viewModelFactory }

    override val trackingScreenName = "change_ref_account_tax_id_new"

    companion object {
        fun newInstance(): TaxIdFragment {
            return TaxIdFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the toolbar's up arrow with a close icon.
        setSupportToolbar(app_bar.toolbar) { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)
        }

        // Submission sends the current trimmed text directly. It does not wait for the debounced
        // validation stream to catch up.
        buttonSubmit.clickListener = {
            viewModel.input.submitTaxId(inputTaxId.trimmedText())
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown on every resume.
        inputTaxId.showKeyboard()
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause runs, while the field is still in its
        // resumed state.
        inputTaxId.hideKeyboard()
        super.onPause()
    }

    override fun registerSubscriptions() {
        disposables += viewModel.output.taxIdIsInvalid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) { isInvalid ->
                inputTaxId.setErrorState(isInvalid)
            }

        disposables += viewModel.output.errorMessageIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) {
                // GONE rather than INVISIBLE, so the hidden message takes no layout space.
                textErrorMessage.visibility = if (it) View.VISIBLE else View.GONE
            }

        disposables += viewModel.output.validationState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    when {
                        // This when has no else branch, so any other state leaves the previous
                        // message text unchanged. For example, an Invalid carrying a different
                        // ValidationError keeps the old text. Whether the message shows at all is
                        // decided separately by errorMessageIsVisible.
                        it is ValidationState.GenericHint ->  setErrorText(R.string.generic_input_hint)
                        it is ValidationState.Invalid && (it.data is ChangeTaxIdViewModelContract.ValidationError.InvalidTaxId || it.data is ChangeTaxIdViewModelContract.ValidationError.TooShort) -> {
                            setErrorText(R.string.tax_id_change_invalid_hint)
                        }
                    }
                }
            )

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) {
                app_bar.setShowingLoading(it)
            }

        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) { error ->
                infoDialog = errorDialogCreator.create(error, requireActivity())
            }

        disposables += viewModel.output.showChangeTaxIdSuccessScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) {
                // Sets the result on the host activity and closes it. A caller that started the
                // activity for a result receives RESULT_OK.
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

        disposables += viewModel.output.submitButtonEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .toSubmitButtonState()
            .subscribeBy(onError = Timber::e) {
                buttonSubmit.state = it
            }

        // RxBinding's textChanges emits the current text on subscribe, so validation also runs
        // once for the initial field content. It emits the field's own Editable, which
        // FormattedEditText rewrites on the main thread, so the debounced text is handed back to
        // the main thread before it is read and validated.
        disposables += inputTaxId.textChanges()
            .debounce(10, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.trimmedText() }
            .subscribeBy(onError = Timber::e) {
                // A null trimmed text is validated as an empty string.
                viewModel.input.validateTaxId(it ?: "")
            }

        disposables += viewModel.output.taxIdPlaceholder()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) {
                // The placeholder is resolved against this fragment's resources at the moment it
                // arrives.
                inputTaxId.hint = it.resolve(resources)
            }
    }

    /**
     * Only sets the message text. Visibility is handled by the errorMessageIsVisible subscription.
     */
    private fun setErrorText(@StringRes id: Int) {
        textErrorMessage.text = getString(id)
    }
}
