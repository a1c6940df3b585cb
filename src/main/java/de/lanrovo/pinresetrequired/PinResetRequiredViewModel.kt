/*
 * Starts the identity check reset that the backend demands. onResetPin sends the notice token and
 * this device's public key, and on success emits KycFlow arguments with the returned process id
 * through resetFlow. uiState moves from INTRO to STARTING, then back to INTRO on success or to
 * FAILED on error. onPinResetFlowFinished sets DONE.
 */
package de.lanrovo.pinresetrequired

import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinFlowArgs
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinKycArgs
import de.lanrovo.common.core.security.EcdsaKeyStoreManager
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.pinresetrequired.data.api.PinResetRequiredApi
import de.lanrovo.pinresetrequired.data.api.model.GetProcessIdRequestModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * A PIN reset the backend requires is done with an identity check; its process is started for the
 * notice's token and this device.
 */
class PinResetRequiredViewModel @Inject constructor(
    private val api: PinResetRequiredApi,
    private val keyStoreManager: EcdsaKeyStoreManager,
    @Named(TOKEN) private val token: String,
) : BaseViewModel() {

    enum class State { INTRO, STARTING, FAILED, DONE }

    private val state = BehaviorSubject.createDefault(State.INTRO)
    private val flowSubject = PublishSubject.create<Consumable<ResetPinFlowArgs.KycFlow>>()

    val uiState: Observable<State> = state
    val resetFlow: Observable<Consumable<ResetPinFlowArgs.KycFlow>> = flowSubject

    fun onResetPin() {
        // A tap while a request is running is ignored; from FAILED or DONE a new request may be
        // started.
        if (state.value == State.STARTING) return
        state.onNext(State.STARTING)
        // If the key store returns no key for the alias, the request is still sent, with an empty
        // device key.
        val deviceKey = keyStoreManager.getPublicKeyAsX962(DEVICE_KEY_ALIAS) ?: ""
        api.getProcessId(GetProcessIdRequestModel(token, deviceKey)).observe(
            {
                // Returning to INTRO before emitting re-enables the start button for when the user
                // comes back to this screen.
                state.onNext(State.INTRO)
                // Wrapping the arguments in a Consumable lets the receiving node act on each start
                // once.
                flowSubject.onNext(Consumable(ResetPinFlowArgs.KycFlow(ResetPinKycArgs(it.processId, verifying = false))))
            },
            { state.onNext(State.FAILED) },
        )
    }

    fun onPinResetFlowFinished() = state.onNext(State.DONE)

    companion object {
        const val TOKEN = "pinResetRequiredToken"
        private const val DEVICE_KEY_ALIAS = "lanrovo.keystore.device_key"
    }
}
