/*
 * Builds a KycViewModel whose repository and tracking rest only on do-nothing proxies. It then
 * records the torch state while the camera is switched, the torch is toggled twice and the camera
 * is switched back.
 */
package de.lanrovo.kyc.webid

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.data.datasources.user.WebIdDataSource
import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 21's video call: the torch that the customer turned off stays off when the camera turns to the front.
 */
class KycViewModelTest {
    /**
     * Returns a proxy on which every call returns null; a method with a primitive return type
     * would throw on that null.
     */
    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theTorchTurnedOffByHandStaysOffOnTheSwitchToTheFrontCamera() {
        val viewModel = KycViewModel(WebIdKycRepository(quiet<WebIdDataSource>(), quiet<IWebIdMobileAppSdk>(), quiet<DateFormatter>()),
            true, TrackEventUseCase(quiet<TrackingRepository>()))
        val torch = viewModel.torchState().test()
        viewModel.toggleCamera()
        viewModel.toggleTorch()
        viewModel.toggleTorch()
        viewModel.toggleCamera()
        assertEquals(false, torch.values().last())
    }
}
