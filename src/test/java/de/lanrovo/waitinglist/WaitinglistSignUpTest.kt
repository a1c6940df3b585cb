package de.lanrovo.waitinglist

import android.app.Application
import com.gojuno.koptional.None
import de.lanrovo.app.core.rx.AppSchedulerProvider
import de.lanrovo.common.core.push.PushDataSource
import de.lanrovo.common.core.security.DefaultBase64
import de.lanrovo.common.core.security.DefaultCrypto
import de.lanrovo.common.core.security.DefaultKeyVault
import de.lanrovo.common.core.security.aes.DefaultAesKeyStore
import de.lanrovo.common.core.security.repository.SecureDataRepositoryImpl
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingDialogEvent
import de.lanrovo.common.core.tracking.TrackingErrorEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.common.feature.domain.registration.AllJurisdictionsUseCase
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase
import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource
import de.lanrovo.data.repositories.PreferenceRepositoryImpl
import de.lanrovo.host.AndroidKeyStoreProvider
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.local.managers.SharedPreferencesManager
import de.lanrovo.testing.StandInApis
import de.lanrovo.waitinglist.api.WaitinglistApi
import de.lanrovo.waitinglist.api.di.RemoteModule
import de.lanrovo.waitinglist.domain.interactor.MessageOfTheDayUseCase
import de.lanrovo.waitinglist.domain.repository.PushNotificationRepositoryImpl
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepositoryImpl
import de.lanrovo.waitinglist.presentation.confirm.WaitinglistConfirmEmailViewModel
import de.lanrovo.waitinglist.presentation.email.WaitinglistEmailViewModel
import de.lanrovo.waitinglist.presentation.email.WaitinglistEmailViewModelContract.NextScreenType
import de.lanrovo.waitinglist.presentation.position.WaitinglistPositionViewModel
import de.lanrovo.waitinglist.presentation.verification.WaitinglistEmailVerificationViewModel
import de.lanrovo.waitinglist.presentation.verification.WaitinglistEmailVerificationViewModelContract
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Signing up for the waiting list through its view models as its screens hand on: the email screen, the confirmation
 * screen, the email link's verification screen and the position screen, with the app's repository and Retrofit stack
 * on the backend stand-in and the registration token in the app's key vault.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaitinglistSignUpTest {
    private val standIn = BackendStandIn.start()
    private val context = RuntimeEnvironment.getApplication()
    private val dataSource = RemoteModule().bindWaitinglistRemoteDataSource(StandInApis(context).api(WaitinglistApi::class.java))
    private val repository = WaitinglistRepositoryImpl(dataSource)
    /**
     * The token is kept in a DefaultKeyVault over an AES key store taken from the Android key
     * store, the same storage path the app uses.
     */
    private val registrationToken = SecureWaitingslistRegistrationTokenUseCase(SecureDataRepositoryImpl(
        DefaultKeyVault(context, DefaultAesKeyStore(AndroidKeyStoreProvider.install().let {
            KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        }), DefaultCrypto(DefaultBase64()))))

    /**
     * These preferences are shared by the email screen and MessageOfTheDayUseCase.
     */
    private val preferences = PreferenceRepositoryImpl(SharedPreferencesManager(context))

    /**
     * Every tracking call is dropped, while isTrackingEnabled still reports true, so the view
     * models run their tracking paths.
     */
    private val tracking = object : TrackingRepository {
        override fun trackEvent(event: TrackingEvent) = Unit
        override fun disableAnalytics(disable: Boolean) = Unit
        override fun trackOrder(orderType: de.lanrovo.common.feature.models.OrderType, orderMode: de.lanrovo.common.feature.models.OrderMode,
            isin: String, instrumentId: Int, totalPrice: java.math.BigDecimal) = Unit
        override fun trackChartRange(historyRange: de.lanrovo.common.feature.domain.model.HistoryRange) = Unit
        override fun trackClickEvent(event: TrackingClickEvent) = Unit
        override fun trackDialogOpen(event: TrackingDialogEvent) = Unit
        override fun trackErrorEvent(event: TrackingErrorEvent) = Unit
        override fun isTrackingEnabled() = true
    }

    @Test
    fun anEmailSignUpIsConfirmedByItsLinkAndThenShowsThePlaceInTheList() {
        // nanoTime gives a new address on each run.
        val email = "anna.${System.nanoTime()}@example.org"

        val emailScreen = WaitinglistEmailViewModel(repository, TrackErrorEventUseCase(tracking), TrackEventUseCase(tracking),
            TrackClickEventUseCase(tracking), registrationToken, preferences, AppSchedulerProvider())
        // The country is set before the submit because the registration request carries it.
        emailScreen.setCountry("DE")
        // The test subscribes before submitting so that it sees the screen change the submit
        // causes.
        val afterEmail = emailScreen.showNextScreen().test()
        emailScreen.submitEmail(email)
        // The answer arrives from another thread, so the test waits for the first value before it
        // checks it.
        afterEmail.awaitCount(1)
        afterEmail.assertValue(NextScreenType.ConfirmationScreen(email))

        // Until the address is confirmed, the confirmation screen says so.
        val confirmScreen = WaitinglistConfirmEmailViewModel(repository, registrationToken, TrackEventUseCase(tracking),
            TrackErrorEventUseCase(tracking))
        // The confirmation screen gets the same country and address that the email screen
        // registered.
        confirmScreen.input.setCountry("DE")
        confirmScreen.input.setEmail(email)
        // Subscribed before the check is triggered, because the address is not confirmed yet.
        val notConfirmed = confirmScreen.output.showNotValidatedInfo().test()
        confirmScreen.input.validateConfirmationState()
        notConfirmed.awaitCount(1)
        // Exactly one not-confirmed notice is shown for the one check.
        notConfirmed.assertValueCount(1)

        // The link of the confirmation email opens the verification screen with its token.
        val link = standIn.log.lines.last { it.startsWith("email to $email:") }.substringAfterLast('/')
        val verification = WaitinglistEmailVerificationViewModel(repository, registrationToken)
        val errors = verification.output.tokenValidationError.test()
        val afterLink = verification.output.nextScreen.test()
        // A wrong token is sent first and must raise a validation error before the right one is
        // sent.
        verification.input.setEmailToken("not-$link")
        errors.awaitCount(1)
        verification.input.setEmailToken(link)
        // The right token moves on to the position screen.
        afterLink.awaitCount(1)
        afterLink.assertValue(WaitinglistEmailVerificationViewModelContract.NextScreenType.Position)
        // Verifying the link stored a non-empty registration token that the later screens read.
        assertTrue(registrationToken.read()!!.isNotEmpty())

        // The confirmation screen now moves on as well.
        confirmScreen.output.showNextScreen().test().awaitCount(1).assertValue(None)

        // The push token that the position screen's push repository sends.
        val push = object : PushDataSource {
            override fun getPushToken(): Maybe<String> = Maybe.just("push-1")
            override fun setPushToken(token: String, deviceId: String): Completable = Completable.complete()
            override fun deletePushToken() = Unit
        }
        val device = object : DeviceInfoDataSource {
            override fun getDeviceVersion() = "15"
            override fun getModel() = "model"
            override fun getManufacturer() = "maker"
            override fun getPlatform() = "android"
            override fun getSdkInt() = 35
        }
        // The same use case goes to the position screen, so the region it reports afterwards comes
        // from the position answer.
        val jurisdiction = AllJurisdictionsUseCase()
        val positionScreen = WaitinglistPositionViewModel(repository,
            PushNotificationRepositoryImpl(push, dataSource, device),
            TrackEventUseCase(tracking), TrackErrorEventUseCase(tracking), MessageOfTheDayUseCase(preferences), registrationToken, jurisdiction)
        val position = positionScreen.output.position.test()
        position.awaitCount(1)
        // The position is shown as a number made only of digits.
        assertTrue(position.values().first().toNullable()!!.matches(Regex("\\d+")))
        // The timeout makes the test fail instead of hang when no jurisdiction is ever emitted.
        assertEquals(Region.fromCountryCode("DE"), jurisdiction.jurisdiction().timeout(5, TimeUnit.SECONDS).blockingGet().region)
    }

    @Test
    fun aPositionRequestThatFailsShowsTheErrorAndHidesTheProgress() {
        // A registration token that the backend does not know: it answers the position request with an error.
        registrationToken.set("unknown-token")
        // A lambda stands in for the push repository and completes at once, so only the position
        // request can fail.
        val positionScreen = WaitinglistPositionViewModel(repository, { Completable.complete() }, TrackEventUseCase(tracking),
            TrackErrorEventUseCase(tracking), MessageOfTheDayUseCase(preferences), registrationToken, AllJurisdictionsUseCase())
        // Both streams are subscribed before the failure arrives, so the test sees both the error
        // and the last progress state.
        val progress = positionScreen.output.progressBarIsVisible().test()
        val errors = positionScreen.output.showErrorDialog().test()
        errors.awaitCount(1)
        errors.assertValueCount(1)
        // After the error, the last progress value shows the progress hidden.
        assertEquals(false, progress.values().last())
    }
}
