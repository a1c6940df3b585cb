/*
 * Checks that a tax overview deep link queued before the tax flow exists is taken up by
 * ProfileTaxRootNode when the flow starts. The test registers a parent component that hands out a
 * proxied TaxComponent, queues the link through DeepLinkNavigator on a shared resolver, and only
 * then builds HostActivity. The root node gets that resolver injected; every other node gets a
 * view model factory whose repositories never answer, so the screens can be built without any
 * data. The root's back stack must end up as Main and then TaxOverview, and the link must be used
 * up.
 */
package de.lanrovo.navigationdeeplinks

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.domain.repository.user.TaxInformationRepository
import de.lanrovo.domain.repository.user.TaxResidenciesRepository
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigationdeeplinks.data.DeepLinkExtras
import de.lanrovo.navigationdeeplinks.graph.DeepLink
import de.lanrovo.navigationdeeplinks.navigators.DeepLinkNavigator
import de.lanrovo.tax.di.TaxComponent
import de.lanrovo.tax.presentation.ProfileTaxRootNode
import de.lanrovo.tax.presentation.ProfileTaxRootNode.Target
import de.lanrovo.tax.presentation.entry.EntryViewModel
import de.lanrovo.tax.presentation.overview.entry.MainScreenViewModel
import de.lanrovo.testing.NodeScreens.close
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A deep link to the tax overview, on its way before the tax flow opens, is resolved by the flow's root into its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaxDeepLinkTest {

    class HostActivity : AppCompatActivity() {
        /**
         * Owned by the activity rather than by saved state, so the test can read the stack
         * directly; it starts on Main.
         */
        internal val backStack = BackStack<Target>(Target.Main)

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent { TreeHost(this, true, observer) { context -> ProfileTaxRootNode(context, backStack) } }
        }
    }

    /**
     * Shared by the navigator that queues the link and the root node that resolves it.
     */
    private val resolver = DeepLinkResolver()

    /** The tax data, which never arrives: only the navigation is looked at. */
    private fun <T> pending(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> Single.never<Any>() })

    /**
     * Builds only the two tax view models; any other class fails with the class as its message.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            EntryViewModel::class.java -> EntryViewModel(pending(TaxResidenciesRepository::class.java))
            MainScreenViewModel::class.java ->
                MainScreenViewModel(pending(TaxInformationRepository::class.java), pending(TaxResidenciesRepository::class.java))
            else -> error(modelClass)
        } as T
    }

    /** The tax component as the application's graph hands it out: the root gets the resolver, the screens the view models. */
    private val parent = object : TaxComponent.ParentComponent {
        // The component is a dynamic proxy: every call is handled by the lambda below, which
        // treats its first argument as the node to inject.
        override val taxComponentFactory = object : TaxComponent.Factory {
            override fun create(): TaxComponent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaxComponent::class.java)) { _, _, args ->
                val node = args[0]
                if (node is ProfileTaxRootNode) {
                    // Only the root node gets the resolver, and with it the link that is already
                    // waiting.
                    node.deepLinkResolver = resolver
                } else {
                    // Other nodes get the factory through their public setViewModelFactory setter,
                    // found by reflection; a node without it throws NoSuchMethodException.
                    node.javaClass.getMethod("setViewModelFactory", ViewModelProvider.Factory::class.java).invoke(node, viewModelFactory)
                }
            } as TaxComponent
        }
    }

    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        close(controller)
        // Removes only this test's parent, leaving any other registered components in place.
        DiComponentRegistry.components.remove(parent)
    }

    @Test
    fun `the tax overview link opens the tax overview over the tax menu`() {
        DiComponentRegistry.components.add(parent)
        // The link is queued before the activity exists, so it waits in the resolver until the
        // root node asks for it.
        DeepLinkNavigator(resolver).navigate(DeepLink.Tax.TaxOverview, DeepLinkExtras())
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        settle()

        // TaxOverview is pushed over Main, so the tax menu stays underneath. The resolve call
        // after this fails the test through error if the link were handed out a second time.
        assertEquals(listOf(Target.Main, Target.TaxOverview), host.backStack.state.value!!.map { it.target })
        // The link is taken: the next root that asks gets nothing.
        resolver.resolve { _, _ -> error("resolved twice") }
    }
}
