/*
 * Supplies the review screen and the report dialog. The module puts LoginReviewViewModel into the
 * multibound ViewModel map and builds LoginReviewApi from the injected Retrofit builder with the
 * injected OkHttpClient. loginReviewComponent() builds a fresh subcomponent from the one parent
 * component in AppDiHolder.
 */
package de.lanrovo.loginreview.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.loginreview.data.LoginReviewApi
import de.lanrovo.loginreview.presentation.LoginReviewViewModel
import de.lanrovo.loginreview.presentation.report.ReportDialogNode
import de.lanrovo.loginreview.presentation.review.ReviewScreenNode
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The graph of the review of a login from an unknown device.
 */
@Subcomponent(modules = [LoginReviewComponent.LoginReviewModule::class])
interface LoginReviewComponent {

    fun inject(node: ReviewScreenNode)
    fun inject(node: ReportDialogNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): LoginReviewComponent
    }

    interface ParentComponent {
        val loginReviewComponentFactory: Factory
    }

    @Module
    abstract class LoginReviewModule {

        @Binds
        @IntoMap
        @ViewModelKey(LoginReviewViewModel::class)
        abstract fun bindLoginReviewViewModel(viewModel: LoginReviewViewModel): ViewModel

        companion object {
            /**
             * Has no scope annotation, so each request for the API builds a new Retrofit instance;
             * in practice that happens when the view model is created.
             */
            @Provides
            fun provideLoginReviewApi(okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): LoginReviewApi =
                retrofitBuilder.client(okHttpClient).build().create(LoginReviewApi::class.java)
        }
    }
}

/**
 * single() throws unless exactly one registered component implements ParentComponent.
 */
internal fun loginReviewComponent(): LoginReviewComponent =
    AppDiHolder.components.filterIsInstance<LoginReviewComponent.ParentComponent>().single().loginReviewComponentFactory.create()
