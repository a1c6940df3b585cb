/*
 * Dagger subcomponent for the required PIN reset. Its factory binds the notice token under the
 * TOKEN name, which PinResetRequiredViewModel injects. Its module adds the view model to the view
 * model map and builds the Retrofit API. Nodes reach the factory through
 * PinResetRequiredComponentProvider and inject themselves.
 */
package de.lanrovo.pinresetrequired.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.pinresetrequired.PinResetRequiredRootNode
import de.lanrovo.pinresetrequired.PinResetRequiredViewModel
import de.lanrovo.pinresetrequired.data.api.PinResetRequiredApi
import de.lanrovo.pinresetrequired.presentation.PinResetIntroNode
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The graph of a PIN reset the backend requires, built with the token of its notice.
 */
@Subcomponent(modules = [PinResetRequiredComponent.PinResetRequiredModule::class])
interface PinResetRequiredComponent {

    fun inject(node: PinResetRequiredRootNode)
    fun inject(node: PinResetIntroNode)

    @Subcomponent.Factory
    interface Factory {
        // Each call builds a new graph holding the given token.
        fun create(@BindsInstance @Named(PinResetRequiredViewModel.TOKEN) token: String): PinResetRequiredComponent
    }

    /**
     * PinResetIntroNode looks this up among AppDiHolder's components and requires exactly one
     * implementation.
     */
    interface PinResetRequiredComponentProvider {
        val pinResetRequiredComponentFactory: Factory
    }

    @Module
    abstract class PinResetRequiredModule {

        /**
         * The key under which a map based ViewModelProvider.Factory finds the view model.
         */
        @Binds
        @IntoMap
        @ViewModelKey(PinResetRequiredViewModel::class)
        abstract fun bindPinResetRequiredViewModel(viewModel: PinResetRequiredViewModel): ViewModel

        companion object {
            /**
             * Sets the client on the given builder, then builds a Retrofit instance and creates
             * the API implementation from it.
             */
            @Provides
            fun providePinResetRequiredApi(okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): PinResetRequiredApi =
                retrofitBuilder.client(okHttpClient).build().create(PinResetRequiredApi::class.java)
        }
    }
}
