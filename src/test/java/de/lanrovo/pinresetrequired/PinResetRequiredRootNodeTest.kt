/*
 * Runs the PIN reset required root node inside a Robolectric activity, with its dependency graphs
 * built from reflection proxies, and walks the flow from the intro through the identity check to
 * PIN entry. The fake API records each process id request. The KYC node factory records each start
 * and keeps navigateNext for the test to call. The view model factory gives the nodes a
 * PinResetRequiredViewModel over that API. The parents must be in DiComponentRegistry before the
 * activity is built; tearDown closes the controller and removes them so no later test sees them.
 */
package de.lanrovo.pinresetrequired

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.text.BasicText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.accountrecovery.resetpin.data.api.model.StartResetPinApiModel
import de.lanrovo.accountrecovery.resetpin.navigation.ResetPinNodeFactory
import de.lanrovo.accountrecovery.resetpin.presentation.newpin.enter.EnterPinNode
import de.lanrovo.common.core.security.EcdsaKeyStoreManager
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineArgs
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineKycType
import de.lanrovo.kyc.fourthline.v2.publicapi.KycFourthlineNodeFactory
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.node
import de.lanrovo.pinresetrequired.data.api.PinResetRequiredApi
import de.lanrovo.pinresetrequired.data.api.model.GetProcessIdRequestModel
import de.lanrovo.pinresetrequired.di.PinResetRequiredComponent
import de.lanrovo.pinresetrequired.presentation.PinResetIntroNode
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.close
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.top
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A PIN reset the backend requires: the intro starts the reset process for the notice's token, the
 * reset flow hands on to the identity check, and after it the new PIN is entered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinResetRequiredRootNodeTest {

    /**
     * Hosts the tree in Compose. root is assigned inside the node builder, so it can be read only
     * after setContent has created the tree.
     */
    class HostActivity : AppCompatActivity() {
        internal lateinit var root: PinResetRequiredRootNode

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate because AppCompatActivity requires a
            // Theme.AppCompat descendant, and the plain Application in the Config supplies none.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                TreeHost(this, true, observer) { context ->
                    PinResetRequiredRootNode(context, "token-1", ModalStack(PinResetRequiredRootNode.Target.Intro)).also { root = it }
                }
            }
        }
    }

    /**
     * Each request the intro sends; the test expects exactly one, carrying the notice's token.
     */
    private val requests = mutableListOf<GetProcessIdRequestModel>()
    /**
     * Answers every request with process-1 and 60, recording the request only when the Single is
     * subscribed.
     */
    private val api = object : PinResetRequiredApi {
        override fun getProcessId(request: GetProcessIdRequestModel) =
            Single.fromCallable { requests += request; StartResetPinApiModel("process-1", 60) }
    }

    /** The identity check of the KYC module, as far as this flow sees it: it is started, then done. */
    private val reAuths = mutableListOf<FourthlineArgs>()
    /**
     * Starts as a no-op and becomes the flow's navigateNext once the identity check node is
     * created. Calling it is how the test finishes the check.
     */
    private var reAuthDone: () -> Unit = {}
    private val kycNodeFactory = object : KycFourthlineNodeFactory {
        // Records the arguments, keeps navigateNext, ignores onBackClicked and returns a plain
        // text node.
        override fun createReAuth(context: NodeContext, args: FourthlineArgs, navigateNext: () -> Unit, onBackClicked: () -> Unit): NavNode {
            reAuths += args
            reAuthDone = navigateNext
            return node(context) { BasicText("identity check") }
        }
    }

    /**
     * Returns a PinResetRequiredViewModel for whatever class is requested, built over the fake
     * API, a key store manager proxy and the same token.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PinResetRequiredViewModel(api, proxy(EcdsaKeyStoreManager::class.java), "token-1") as T
    }

    /** The graphs as the application's graph hands them out: they give each node what it injects. */
    private val parents = listOf(
        object : PinResetRequiredComponent.PinResetRequiredComponentProvider {
            // create asserts the token it receives. It then returns a component that injects by
            // node type: the root node gets the view model factory and a real ResetPinNodeFactory,
            // the intro gets the view model factory, and any other node is left alone.
            override val pinResetRequiredComponentFactory = object : PinResetRequiredComponent.Factory {
                override fun create(token: String): PinResetRequiredComponent = injecting { node ->
                    assertEquals("token-1", token)
                    when (node) {
                        is PinResetRequiredRootNode -> node.also { it.viewModelFactory = viewModelFactory }.resetPinNodeFactory = ResetPinNodeFactory()
                        is PinResetIntroNode -> node.viewModelFactory = viewModelFactory
                    }
                }
            }
        },
        component("de.lanrovo.accountrecovery.resetpin.di.ResetPinComponent\$ParentComponent") { node ->
            node.javaClass.getMethod("setKycFourthlineNodeFactory", KycFourthlineNodeFactory::class.java).invoke(node, kycNodeFactory)
        },
    )

    /**
     * Kept so that tearDown can close the activity; it stays null if building fails.
     */
    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        close(controller)
        // Removes exactly the instances added here, so the registry's other components are kept.
        DiComponentRegistry.components.removeAll(parents)
    }

    @Test
    fun `the required PIN reset starts its process, checks the identity and asks for the new PIN`() {
        DiComponentRegistry.components.addAll(parents)
        // setup() takes the activity through create, start, resume and visible, so onCreate
        // composes the tree and sets root.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        settle()
        assertTrue(host.root.top() is PinResetIntroNode)

        // One click sends a single request with the notice's token and an empty second field, and
        // the identity check is then started with the ResetPin type.
        host.click("Reset my PIN")
        assertEquals(listOf(GetProcessIdRequestModel("token-1", "")), requests)
        assertEquals(listOf(FourthlineArgs(FourthlineKycType.ReAuth.ResetPin, false)), reAuths)

        // Calling the kept navigateNext finishes the check. After settling, the root's top is the
        // reset PIN flow node, and that node's own top is EnterPinNode.
        reAuthDone()
        settle()
        val flow = host.root.top() as NavigationNode<*>
        assertTrue(flow.top() is EnterPinNode)
    }

    /**
     * Builds interface implementations at run time with java.lang.reflect.Proxy. injecting hands
     * args[0] of every call to its callback, so only calls with at least one argument can reach
     * it.
     */
    private companion object {
        /**
         * Every method returns null, so any method with a primitive return type would throw when
         * called on this proxy.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> proxy(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

        /** A component whose every inject method hands its node to [inject]. */
        @Suppress("UNCHECKED_CAST")
        inline fun <reified C> injecting(crossinline inject: (Any) -> Unit): C =
            Proxy.newProxyInstance(C::class.java.classLoader, arrayOf(C::class.java)) { _, _, args -> inject(args[0]) } as C

        /** A parent component (of an internal graph, found by [name]) whose factory makes components that hand their nodes to [inject]. */
        fun component(name: String, inject: (Any) -> Unit): Any {
            // single() requires the parent interface to declare exactly one method; that method's
            // return type is taken as the factory.
            val parent = Class.forName(name)
            val factory = parent.getMethod(parent.methods.single().name).returnType
            // The factory must likewise have exactly one method, and its return type is the
            // component.
            val component = factory.methods.single().returnType
            // The component hands the node over for inject and returns null for every other
            // method.
            val made = Proxy.newProxyInstance(component.classLoader, arrayOf(component)) { _, method, args ->
                if (method.name == "inject") inject(args[0]) else null
            }
            // The factory returns the same component for any call and any arguments.
            val madeFactory = Proxy.newProxyInstance(factory.classLoader, arrayOf(factory)) { _, _, _ -> made }
            // equals, hashCode and toString are answered by identity and by name, so the registry
            // can compare entries and removeAll in tearDown finds this one; every other call
            // returns the factory.
            return Proxy.newProxyInstance(parent.classLoader, arrayOf(parent)) { proxy, method, args ->
                when (method.name) {
                    "equals" -> proxy === args[0]
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> name
                    else -> madeFactory
                }
            }
        }
    }
}
