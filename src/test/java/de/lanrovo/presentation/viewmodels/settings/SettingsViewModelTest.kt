package de.lanrovo.presentation.viewmodels.settings

import android.app.Application
import com.gojuno.koptional.toOptional
import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.SettingsRepositoryImpl
import de.lanrovo.coreandroid.domain.appearance.AppearanceThemeTypeUseCase
import de.lanrovo.coreandroid.domain.auth.LogoutUseCase
import de.lanrovo.coreandroid.manager.theme.ThemeManagerImpl
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.remote.apis.SettingsApi
import de.lanrovo.remote.datasources.SettingsRemoteDataSource
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import de.lanrovo.testing.StandInApis
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The settings screen's view model against the backend stand-in, through the app's settings repository, remote data
 * source and Retrofit API: it shows the account that the backend holds and starts the change screens with its data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val standIn = BackendStandIn.start()
    private val context = RuntimeEnvironment.getApplication()
    private val apis = StandInApis(context)

    private fun <T> api(type: Class<T>): T = apis.api(type)

    /** The screen's other collaborators (tracking, biometrics, flags, the stored settings): they answer no, or nothing. */
    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    /**
     * Waits for one value and also asserts that exactly one has arrived by then, so a stream that
     * had already emitted twice fails here.
     */
    private fun <T : Any> Observable<T>.first(): T = test().awaitCount(1).also { it.assertValueCount(1) }.values()[0]

    @Test
    fun `the settings show the backend's account and start the change screens with it`() {
        // Gives a random seven-digit suffix from 1,000,000 to 9,999,999, so each run logs in under
        // a different number.
        val phone = "+49151" + (1_000_000..9_999_999).random()
        // `apply` changes the account object returned by `openAccount`, and the assertions below
        // expect the settings to show these values.
        val account = standIn.openAccount(phone, "1234", BigDecimal.ZERO).apply {
            citizenships += listOf("DE", "AT")
            taxResidencies["DE"] = "12345678901"
            taxResidencies["AT"] = null
            referenceAccount = "DE02120300000000202051"
        }
        apis.login(phone, "1234")
        val repository = SettingsRepositoryImpl(SettingsRemoteDataSource(api(SettingsApi::class.java)), quiet())
        // This one proxy serves both the biometrics use case and the theme manager, so both read
        // false or null from it.
        val preferences = quiet<de.lanrovo.common.feature.domain.preferences.PreferenceRepository>()
        val viewModel = SettingsViewModel(repository, quiet(), LogoutUseCase(quiet()), TrackErrorEventUseCase(quiet()),
            BiometricsActivatedUseCase(preferences), quiet(), TrackEventUseCase(quiet()), quiet(),
            ThemeManagerImpl(AppearanceThemeTypeUseCase(preferences)))
        val output = viewModel.output

        assertEquals("Erika Muster", output.fullname().timeout(10, TimeUnit.SECONDS).first())
        // The citizenships are expected as country names joined with ", " in the order they were
        // added, DE before AT.
        assertEquals("${Region.DE.countryName()}, ${Region.AT.countryName()}", output.citizenships().first())
        assertEquals(Region.AT.countryName(), output.taxResidencies().first())
        assertEquals("12345678901".toOptional(), output.taxResidencyTaxId().first())

        // The navigation outputs are subscribed before the clicks, so the emissions the clicks
        // cause are recorded.
        val cashAccount = output.showCashAccountScreen().test()
        val referenceAccountChange = output.startChangeReferenceAccountProcess().test()
        val taxIdShown = output.startShowCurrentTaxId().test()
        viewModel.input.cashAccountClicked()
        viewModel.input.changeReferenceAccountClicked()
        viewModel.input.changeTaxIdClicked()
        cashAccount.assertValue(account.cashIban)
        // The reference-account change is started with the account's reference IBAN paired with
        // the phone number used to log in.
        referenceAccountChange.assertValue("DE02120300000000202051" to phone)
        taxIdShown.assertValue("12345678901")
    }
}
