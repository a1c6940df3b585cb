/*
 * Abstract base for a success screen that leads on to the lock screen, with the concrete view
 * model supplied by a subclass. onCreate passes the phone number from the arguments to the view
 * model and routes back presses to showNextScreen, as the submit button does. When the view
 * model's showLoginScreen stream emits a phone number, the fragment starts LockScreenActivity with
 * it and finishes the current activity.
 */
package de.lanrovo.app.ui.shared.resetsuccess

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxbinding4.view.clicks

import de.lanrovo.app.R
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.presentation.viewmodels.resetsuccess.ResetSuccessViewModelContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_reset_success.*

import timber.log.Timber

abstract class BaseSuccessFragment : BaseFragment(R.layout.fragment_reset_success) {

    /**
     * A missing argument becomes an empty string rather than null.
     */
    private val phoneNumber: String
        get() = arguments?.getString("extra.string.phone_number").orEmpty()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected abstract val viewModel: ResetSuccessViewModelContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass's viewModel must already be usable here, because it is read during
        // onCreate.
        viewModel.input.setPhoneNumber(phoneNumber)

        registerBackPressBehavior { viewModel.input.showNextScreen() }
    }

    override fun registerSubscriptions() {
        disposables += buttonSubmit.clicks().subscribeBy(
            onError = Timber::e,
            onNext = { viewModel.input.showNextScreen() }
        )

        // Emissions are moved to the main thread because startLogin starts an activity.
        disposables += viewModel.output.showLoginScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = ::startLogin
            )
    }

    private fun startLogin(phoneNumber: String) {
        val ambientActivity = requireActivity()
        val intent = Intent(ambientActivity, LockScreenActivity::class.java).apply {
            // The new-task and clear-top flags start LockScreenActivity in a new task, or reuse an
            // existing instance and clear the activities above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("extra.string.phone_number", phoneNumber)
        }

        ambientActivity.apply {
            startActivity(intent, null)
            // Finishing the current activity means back navigation does not return to this success
            // screen.
            finish()
        }
    }
}
