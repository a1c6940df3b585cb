/*
 * Lets the user switch tracking off and confirm the choice, which goes back to the caller as an
 * activity result. Each toggle of the switch goes to the view model input. The view model output
 * sets the submit button state and, through showNextScreen, ends the screen. onResume copies the
 * stored flag back onto the switch, and all three subscriptions are added to disposables.
 */
package de.lanrovo.app.ui.settings.trackingconfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.switchmaterial.SwitchMaterial
import com.jakewharton.rxbinding4.widget.checkedChanges

import de.lanrovo.app.R
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.app.ui.views.button.toSubmitButtonState
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.presentation.viewmodels.trackingconfig.TrackingConfigViewModel
import de.lanrovo.presentation.viewmodels.trackingconfig.TrackingConfigViewModelContract
import de.lanrovo.ui.TRAppBar

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class TrackingConfigActivity : BaseActivity(R.layout.activity_tracking_config) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access through the injected factory, so viewModelFactory must be set
     * before viewModel is first read.
     */
    private val viewModel: TrackingConfigViewModelContract by viewModels<TrackingConfigViewModel> { viewModelFactory }

    /**
     * Resolves to TrackingConfigActivity from the runtime class.
     */
    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(findViewById<TRAppBar>(R.id.app_bar).toolbar)

        findViewById<SubmitButton>(R.id.buttonSubmit).clickListener = { viewModel.input.submitClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the switch from the view model on every resume. If the checkedChanges
        // subscription is already active and the value differs, this assignment also reaches
        // disableTrackingConfig.
        findViewById<SwitchCompat>(R.id.switchTrackingConfig).isChecked = viewModel.output.isTrackingDisabled
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // skipInitialValue drops the state emitted on subscription, so only later changes reach
        // the view model.
        disposables += findViewById<SwitchMaterial>(R.id.switchTrackingConfig)
                .checkedChanges()
                .skipInitialValue()
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { viewModel.input.disableTrackingConfig(it) }
                )

        // observeOn moves emissions to the main thread before the button state is set.
        disposables += viewModel.output
                .submitButtonEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .toSubmitButtonState()
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { findViewById<SubmitButton>(R.id.buttonSubmit).state = it }
                )

        disposables += viewModel.output.showNextScreen().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = Timber::e,
                onNext = {
                    // Hand the chosen tracking setting back to the caller
                    val intent = Intent().apply {
                        // The caller must read this same key to get the boolean emitted by
                        // showNextScreen.
                        putExtra("extra.boolean.trackingConfigDisabled", it)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
        )
    }
}
