package de.lanrovo.profile.security

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.domain.repository.auth.PinChangeRepository
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.presentation.viewmodels.pin.BasePinViewModel
import de.lanrovo.presentation.viewmodels.pin.ChangePinCurrentPinViewModel
import de.lanrovo.presentation.viewmodels.pin.enterpin.ChangePinEnterPinViewModel
import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ChangePinConfirmPinViewModel
import de.lanrovo.profile.di.ProfileComponent
import de.lanrovo.profile.security.presentation.ProfileSecurityRootNode
import de.lanrovo.profile.security.presentation.ProfileSecurityRootNode.Target
import de.lanrovo.profile.security.presentation.main.SecurityMainNode
import de.lanrovo.profile.security.presentation.pin.currentpin.EnterCurrentPinNode
import de.lanrovo.profile.security.presentation.pin.newpin.EnterNewPinNode
import de.lanrovo.profile.security.presentation.pin.newpinconfirm.EnterNewPinConfirmNode
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import io.reactivex.rxjava3.core.Completable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Changing the PIN in the profile's security flow: current PIN, new PIN, confirmation, back to the security screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSecurityRootNodeTest {

    class HostActivity : AppCompatActivity() {
        internal lateinit var root: ProfileSecurityRootNode
        internal val backStack = BackStack<Target>(Target.SecurityScreenNode)

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                TreeHost(this, true, observer) { context -> ProfileSecurityRootNode(context, backStack).also { root = it } }
            }
        }
    }

    /** The backend's side of the PIN change, as the view models call it. */
    private val calls = mutableListOf<String>()
    private val pinChangeRepository = object : PinChangeRepository {
        override fun startPinChangeProcess(oldPin: String) = Completable.fromAction { calls += "start $oldPin" }
        override fun setNewPin(code: String, newPin: String) = Completable.fromAction { calls += "set $code $newPin" }
    }

    private val viewModelFactory = object : ViewModelProvider.Factory {
        private val tracking = TrackErrorEventUseCase(proxy(TrackingRepository::class.java))

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            ChangePinCurrentPinViewModel::class.java -> ChangePinCurrentPinViewModel(pinChangeRepository, tracking)
            ChangePinEnterPinViewModel::class.java -> ChangePinEnterPinViewModel(tracking)
            ChangePinConfirmPinViewModel::class.java -> ChangePinConfirmPinViewModel(pinChangeRepository, tracking)
            else -> error(modelClass)
        } as T
    }

    /** The profile's component as the application's graph hands it out: it gives each node the view model factory. */
    private val parent = object : ProfileComponent.ParentComponent {
        override val profileComponentFactory = object : ProfileComponent.Factory {
            override fun create(): ProfileComponent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileComponent::class.java)) { _, _, args ->
                args[0].javaClass.getMethod("setViewModelFactory", ViewModelProvider.Factory::class.java).invoke(args[0], viewModelFactory)
            } as ProfileComponent
        }
    }

    @After
    fun tearDown() {
        DiComponentRegistry.components.remove(parent)
    }

    private fun HostActivity.top(): NavNode = root.getChild(backStack.state.value!!.last { it.destinationState == BackStack.State.ACTIVE }.key)!!

    private inline fun <reified V : BasePinViewModel> HostActivity.type(pin: String) {
        val viewModel = ViewModelProvider(top() as androidx.lifecycle.ViewModelStoreOwner, viewModelFactory)[V::class.java]
        pin.forEach { viewModel.addPinNumber(it.digitToInt()) }
        settle()
    }

    @Test
    fun `the PIN is changed with the current PIN and a confirmed new one`() {
        DiComponentRegistry.components.add(parent)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        settle()
        assertTrue(host.top() is SecurityMainNode)

        host.backStack.push(Target.EnterCurrentPinScreen)
        settle()
        assertTrue(host.top() is EnterCurrentPinNode)
        host.type<ChangePinCurrentPinViewModel>("1357")
        assertTrue(host.top() is EnterNewPinNode)

        host.type<ChangePinEnterPinViewModel>("2468")
        assertTrue(host.top() is EnterNewPinConfirmNode)

        host.type<ChangePinConfirmPinViewModel>("2468")
        assertEquals(listOf("start 1357", "set 1357 2468"), calls)
        assertTrue(host.top() is SecurityMainNode)
    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> proxy(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
    }
}
