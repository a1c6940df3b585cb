package de.lanrovo.mainscreen.di

import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.mainscreen.navigation.MainScreenNavigator
import de.lanrovo.mainscreen.presentation.NextGenActivity
import de.lanrovo.mainscreen.presentation.home.HomeNode
import de.lanrovo.mainscreen.presentation.rootnode.NextGenFlowNode
import de.lanrovo.mainscreen.presentation.rootnode.NextGenRootNode
import de.lanrovo.navigationdeeplinks.navigators.DeepLinkNavigator

/**
 * The main screen's graph, made for one NextGenFlowNode with its navigators (and its home screen). The application
 * graph implements [ComponentHolder], [PaymentComponentHolder] and [RootComponentHolder] and registers itself in the DI
 * registry.
 */
@Subcomponent
interface MainScreenComponent {
    fun inject(node: NextGenFlowNode)

    fun inject(node: HomeNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance node: NextGenFlowNode,
            @BindsInstance mainScreenNavigator: MainScreenNavigator,
            @BindsInstance deepLinkNavigator: DeepLinkNavigator,
        ): MainScreenComponent
    }

    interface ComponentHolder {
        val mainScreenComponentFactory: Factory
    }

    /**
     * What the hosting activity needs: payment callbacks, app state and the initial target.
     */
    @Subcomponent
    interface PaymentDependenciesComponent {
        fun inject(activity: NextGenActivity)

        @Subcomponent.Factory
        interface Factory {
            fun create(): PaymentDependenciesComponent
        }
    }

    interface PaymentComponentHolder {
        val paymentDependenciesComponentFactory: PaymentDependenciesComponent.Factory
    }

    /**
     * What the main screen's root node needs: the deep link navigator and the factories of the
     * modals it opens.
     */
    @Subcomponent
    interface RootComponent {
        fun inject(node: NextGenRootNode)

        @Subcomponent.Factory
        interface Factory {
            fun create(): RootComponent
        }
    }

    interface RootComponentHolder {
        val mainScreenRootComponentFactory: RootComponent.Factory
    }
}
