/*
 * Handles an email verification link by reading a token from the launching intent, passing it to
 * the view model and routing on the result. onCreate forwards the token, or goes straight to the
 * launch flow when there is none. registerSubscriptions listens on the main thread for two view
 * model outputs: a next-screen decision and token validation errors. A Position decision opens the
 * waiting list in a cleared new task, while Unknown and dismissed errors go to the launch flow.
 */
package de.lanrovo.waitinglist.presentation.verification

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider

import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.navigation.LaunchNavigator
import de.lanrovo.waitinglist.R
import de.lanrovo.waitinglist.presentation.intro.WaitinglistActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign

import javax.inject.Inject

class WaitingListEmailVerificationActivity : BaseActivity(R.layout.activity_waitinglist_verification) {

    // region VARIABLES
    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var launchNavigator: LaunchNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // endregion

    // region PROPERTIES
    private val viewModel: WaitinglistEmailVerificationViewModelContract by viewModels<WaitinglistEmailVerificationViewModel> { viewModelFactory }
    override val trackingScreenName: String = WaitingListEmailVerificationActivity::class.java.simpleName
    // endregion

    // region CREATION
    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is forced before super.onCreate so the delegate already has it when the
        // activity is created.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        super.onCreate(savedInstanceState)
        // A missing extra yields null, which skips the view model entirely and sends the user to
        // the launch flow.
        getTokenFromIntent(intent)?.run { viewModel.input.setEmailToken(this) }
            ?: kotlin.run { openLaunchActivity() }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        disposables += viewModel.output.nextScreen
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { screenType ->
                when (screenType) {
                    // Only Unknown and Position navigate; any other screen type falls into the
                    // empty else branch and is ignored.
                    WaitinglistEmailVerificationViewModelContract.NextScreenType.Unknown -> openLaunchActivity()
                    WaitinglistEmailVerificationViewModelContract.NextScreenType.Position -> openWaitingListPositionScreen()
                    else -> {
                    }
                }
            }
        disposables += viewModel.output.tokenValidationError
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorDialogType ->
                val dialog = errorDialogCreator.create(errorDialogType, this)
                // The OK button sends the user to the launch flow after a failed token validation.
                dialog.positiveButton(
                    getString(R.string.ok_button_title)
                ) { openLaunchActivity() }
                infoDialog = dialog
            }
    }
    // endregion

    // region FUNCTIONS
    private fun getTokenFromIntent(intent: Intent): String? {
        return intent.getStringExtra("extra.string.token")
    }

    private fun openWaitingListPositionScreen() {
        Intent(this, WaitinglistActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes every activity already in the task,
            // including this one, so back from the position screen cannot return here.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("extra.string.start_screen", WaitinglistActivity.StartScreen.Position.id)
        }.run { startActivity(this) }
    }

    private fun openLaunchActivity() {
        launchNavigator.startLaunchAsNewTask(this)
    }
    // endregion
}
