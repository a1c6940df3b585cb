/*
 * Shows the user's current phone number and starts the change flow. The number arrives as an
 * argument, is handed to the view model in onCreate, and comes back through mobileNumber() into
 * the text view. Tapping edit calls changeClicked; when the view model emits startChangeProcess,
 * the PUK step is shown in frameFragment. progressBarIsVisible drives the app bar loading
 * indicator.
 */
package de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberPukFragment
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.presentation.viewmodels.settings.currentphonenumber.CurrentPhoneNumberViewModel
import de.lanrovo.presentation.viewmodels.settings.currentphonenumber.CurrentPhoneNumberViewModelContract
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class CurrentPhoneNumberFragment : BaseFragment(R.layout.fragment_current_data) {

    /**
     * viewModels is lazy, so this factory is first read when viewModel is touched in onCreate and
     * must be injected before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CurrentPhoneNumberViewModelContract by viewModels<CurrentPhoneNumberViewModel> { viewModelFactory }

    override val trackingScreenName: String = "change_number_initiation"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing phone-number argument reaches the view model as an empty string, not null.
        viewModel.input.setPhoneNumber(getPhoneNumber())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)

        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).headline = getString(R.string.mobile_number_change_header)
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).description = getString(R.string.mobile_number_change_subheader)

        registerListeners()
    }

    override fun registerSubscriptions() {
        // Errors on this stream are only logged with Timber; each new number is written to
        // textData, looked up again through requireView.
        disposables += viewModel.output.mobileNumber()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<TextView>(R.id.textData).text = it
                }
            )

        disposables += viewModel.output.startChangeProcess()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Shown in the R.id.frameFragment container of the parent manager, the same one this
                // fragment belongs to.
                parentFragmentManager.showFragment(
                    R.id.frameFragment,
                    ChangeMobileNumberPukFragment.newInstance(),
                )
            }

        // Each Boolean turns the app bar's loading indicator on or off.
        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    requireView().findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it)
                }
            )
    }

    private fun registerListeners() {
        // The click does not navigate by itself; navigation waits for the view model's
        // startChangeProcess emission.
        requireView().findViewById<Button>(R.id.textButtonEdit).setOnClickListener {
            viewModel.input.changeClicked()
        }
    }

    private fun getPhoneNumber(): String {
        // Returns an empty string when the arguments or the key are absent.
        return arguments?.getString("extra.string.phone_number") ?: ""
    }

    companion object {
        fun newInstance(
            phoneNumber: String,
        ) = CurrentPhoneNumberFragment().apply {
            // This key must match the one read in getPhoneNumber.
            arguments = Bundle().apply {
                putString("extra.string.phone_number", phoneNumber)
            }
        }
    }
}
