/*
 * Drives LockScreenViewModel with an AuthManager proxy that answers only login. It records the
 * phone number and PIN and succeeds only for 1357, with an Active account. Every other
 * collaborator is a proxy returning null, except the biometrics helper, which answers false to
 * every call. The phone number is set on the view model right after construction. PIN digits go in
 * one at a time through addPinNumber, as the type helper does.
 */
package de.lanrovo.presentation.viewmodels.lockscreen

import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.common.feature.domain.auth.AccountState
import de.lanrovo.common.feature.domain.auth.AuthManager
import de.lanrovo.common.feature.domain.error.BackendErrorException
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.coreandroid.biometrics.BiometricsHelper
import de.lanrovo.coreandroid.biometrics.ShouldPromptForBiometricsUseCase
import de.lanrovo.coreandroid.domain.auth.LogoutUseCase
import de.lanrovo.domain.interactor.user.LoginUseCase
import de.lanrovo.domain.repository.auth.DeviceResetRepository
import de.lanrovo.domain.repository.auth.PinResetRepository
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract.LockScreenPinState
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract.NextScreenType
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The lock screen's PIN check: four digits log in with the stored phone number; the right PIN opens the account's
 * next screen, a wrong one fails the dots without an error dialog and may be retyped.
 */
class LockScreenViewModelTest {

    /**
     * Each login attempt as phone number and PIN, in call order.
     */
    private val logins = mutableListOf<String>()

    /**
     * Calls other than login return null.
     */
    private val authManager = proxy(AuthManager::class.java) { name, args ->
        if (name != "login") return@proxy null
        // login's first argument is taken as the PIN and its second as the phone number.
        val (pin, phoneNumber) = args
        logins += "$phoneNumber $pin"
        // Any other PIN fails with a backend authentication error carrying 401, which the second
        // test expects to show as a failed PIN and not as an error dialog.
        if (pin == "1357") Single.just<AccountState>(AccountState.Active)
        else Single.error<AccountState>(BackendErrorException(ResponseError.BackendError(ResponseErrorType.AUTHENTICATION_ERROR), 401))
    }

    /**
     * phoneNumber is set with apply before any digit is typed, because each login is recorded with
     * it.
     */
    private val viewModel = LockScreenViewModel(
        isUnlockOnly = false,
        loginUseCase = LoginUseCase(authManager),
        logoutUseCase = LogoutUseCase(authManager),
        pinResetRepository = proxy(PinResetRepository::class.java) { _, _ -> null },
        deviceResetRepository = proxy(DeviceResetRepository::class.java) { _, _ -> null },
        trackErrorEventUseCase = TrackErrorEventUseCase(proxy(TrackingRepository::class.java) { _, _ -> null }),
        shouldPromptForBiometricsUseCase = ShouldPromptForBiometricsUseCase(
            BiometricsActivatedUseCase(proxy(PreferenceRepository::class.java) { _, _ -> null }),
            proxy(BiometricsHelper::class.java) { _, _ -> false },
        ),
    ).apply { phoneNumber = "+4915123456789" }

    /**
     * Each character is added as a digit; digitToInt throws for a character that is not a digit.
     */
    private fun type(pin: String) = pin.forEach { viewModel.input.addPinNumber(it.digitToInt()) }

    @Test
    fun `the right PIN logs in and opens the account`() {
        // Three digits are not enough to start a login.
        type("135")
        assertEquals(emptyList<String>(), logins)
        // The fourth digit starts the login at once.
        type("7")
        assertEquals(listOf("+4915123456789 1357"), logins)
        assertEquals(LockScreenPinState.Success, viewModel.output.pinState().blockingFirst())
        var next: NextScreenType? = null
        // The value of showNextScreen is read through consume, which hands over the screen type.
        viewModel.output.showNextScreen().blockingFirst().consume { next = it }
        assertEquals(NextScreenType.Active, next)
    }

    @Test
    fun `a wrong PIN fails and may be entered again`() {
        type("2468")
        assertEquals(LockScreenPinState.Failure, viewModel.output.pinState().blockingFirst())
        // test() subscribes, and assertNoValues checks that nothing has been emitted so far.
        viewModel.output.showErrorDialog().test().assertNoValues()

        // clearPin empties the entry so a new PIN can be typed; both attempts reach the
        // AuthManager.
        viewModel.input.clearPin()
        type("1357")
        assertEquals(listOf("+4915123456789 2468", "+4915123456789 1357"), logins)
        assertEquals(LockScreenPinState.Success, viewModel.output.pinState().blockingFirst())
    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T
    }
}
