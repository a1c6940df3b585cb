/*
 * Wires the referral feature into Dagger. ReferralComponent is a subcomponent built from
 * ReferralModule; it injects the referral nodes and the share receiver. The application's graph
 * exposes the component's Factory through ParentComponent. referralComponent() finds that graph
 * among AppDiHolder.components and creates a new component on each call, so each caller gets its
 * own.
 */
package de.lanrovo.referral.v2.impl.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.referral.v2.impl.data.api.ReferralApi
import de.lanrovo.referral.v2.impl.presentation.invitation.ReferralInvitationNode
import de.lanrovo.referral.v2.impl.presentation.invitation.ReferralInvitationViewModel
import de.lanrovo.referral.v2.impl.presentation.overview.ReferralOverviewNode
import de.lanrovo.referral.v2.impl.presentation.overview.ReferralOverviewRootNode
import de.lanrovo.referral.v2.impl.presentation.overview.ReferralOverviewViewModel
import de.lanrovo.referral.v2.impl.receiver.ShareReferralBroadcastReceiver
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The referral's graph: ReferralComponent, and ParentComponent, which the application's graph
 * implements.
 */
interface ReferralDi {

    @Subcomponent(modules = [ReferralModule::class])
    interface ReferralComponent {
        fun inject(node: ReferralOverviewRootNode)
        fun inject(node: ReferralOverviewNode)
        fun inject(node: ReferralInvitationNode)
        fun inject(receiver: ShareReferralBroadcastReceiver)

        @Subcomponent.Factory
        interface Factory {
            fun create(): ReferralComponent
        }
    }

    interface ParentComponent {
        val referralOverviewComponentFactory: ReferralComponent.Factory
    }

    @Module
    abstract class ReferralModule {

        /**
         * Adds the ViewModel to a Dagger map, with its class as the key.
         */
        @Binds
        @IntoMap
        @ViewModelKey(ReferralOverviewViewModel::class)
        abstract fun bindReferralOverviewViewModel(viewModel: ReferralOverviewViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(ReferralInvitationViewModel::class)
        abstract fun bindReferralInvitationViewModel(viewModel: ReferralInvitationViewModel): ViewModel

        companion object {
            /**
             * The API is built on the client named authorizationOkHttpClient, so its calls go
             * through that client's setup rather than through any client already on the builder.
             */
            @Provides
            fun provideReferralApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): ReferralApi =
                retrofitBuilder.client(okHttpClient).build().create(ReferralApi::class.java)
        }
    }
}

/**
 * single() throws unless exactly one component in AppDiHolder implements ParentComponent.
 */
internal fun referralComponent(): ReferralDi.ReferralComponent =
    AppDiHolder.components.filterIsInstance<ReferralDi.ParentComponent>().single().referralOverviewComponentFactory.create()
