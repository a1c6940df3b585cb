/*
 * Builds the PIN reset's object graph for each activity and injects its nodes. The parent graph
 * exposes the subcomponent factory through ParentComponent. resetPinComponent finds that parent
 * among the app's components and creates a subcomponent bound to the given activity.
 * ResetPinModule makes the API from the shared OkHttpClient and Retrofit builder.
 */
package de.lanrovo.accountrecovery.resetpin.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import de.lanrovo.accountrecovery.resetpin.data.api.ResetPinApi
import de.lanrovo.accountrecovery.resetpin.navigation.ResetPinNodeRoot
import de.lanrovo.accountrecovery.resetpin.presentation.enterpuk.EnterPukNode
import de.lanrovo.accountrecovery.resetpin.presentation.newpin.confirm.ConfirmPinNode
import de.lanrovo.accountrecovery.resetpin.presentation.securityquestion.SecurityQuestionNode
import de.lanrovo.accountrecovery.resetpin.presentation.smscode.SmsCodeNode
import de.lanrovo.accountrecovery.resetpin.presentation.updatephonenumberprompt.UpdatePhoneNumberPromptNode
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.profile.personaldata.phone.navigation.ProfileChangePhoneNumberModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The graph of the PIN reset, built for the activity that hosts it. The reset steps go through
 * the app's PIN reset repository, in the application's graph.
 */
@Subcomponent(modules = [ResetPinModule::class, ResetPinViewModelModule::class, ProfileChangePhoneNumberModule::class])
internal interface ResetPinComponent {

    fun inject(node: ResetPinNodeRoot)
    fun inject(node: SmsCodeNode)
    fun inject(node: SecurityQuestionNode)
    fun inject(node: EnterPukNode)
    fun inject(node: ConfirmPinNode)
    fun inject(node: UpdatePhoneNumberPromptNode)

    @Subcomponent.Factory
    interface Factory {
        // The activity becomes a binding, so anything in this graph can take it as a dependency.
        fun create(@BindsInstance activity: AppCompatActivity): ResetPinComponent
    }

    interface ParentComponent {
        val resetPinComponentFactory: Factory
    }
}

@Module
internal object ResetPinModule {

    /**
     * Sets the client on the injected builder and builds a new Retrofit instance on each call,
     * since no scope is set.
     */
    @Provides
    fun provideResetPinApi(okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): ResetPinApi =
        retrofitBuilder.client(okHttpClient).build().create(ResetPinApi::class.java)
}

/**
 * single throws when no component, or more than one, implements ParentComponent.
 */
internal fun resetPinComponent(activity: AppCompatActivity): ResetPinComponent =
    AppDiHolder.components.filterIsInstance<ResetPinComponent.ParentComponent>().single().resetPinComponentFactory.create(activity)
