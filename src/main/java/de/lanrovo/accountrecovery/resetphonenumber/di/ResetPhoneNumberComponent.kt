/*
 * Dagger subcomponent for the phone number reset screens: its factory binds the hosting activity
 * into the graph, and resetPhoneNumberComponent finds that factory among AppDiHolder's registered
 * components. ResetPhoneNumberModule builds the Retrofit API from an OkHttpClient and a
 * Retrofit.Builder, which the parent graph must provide.
 */
package de.lanrovo.accountrecovery.resetphonenumber.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import de.lanrovo.accountrecovery.resetphonenumber.data.api.ResetPhoneNumberApi
import de.lanrovo.accountrecovery.resetphonenumber.navigation.ResetPhoneNumberNodeRoot
import de.lanrovo.accountrecovery.resetphonenumber.presentation.enterpuk.PukNode
import de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.enter.EnterPhoneNumberNode
import de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.verify.VerifyPhoneNumberNode
import de.lanrovo.accountrecovery.resetphonenumber.presentation.oldphonenumber.OldPhoneNumberNode
import de.lanrovo.accountrecovery.resetphonenumber.presentation.verifypin.LoginNode
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.profile.personaldata.phone.navigation.ProfileChangePhoneNumberModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The graph of the reset of a lost phone number, built for the activity that hosts it.
 */
@Subcomponent(modules = [ResetPhoneNumberModule::class, ResetPhoneNumberViewModelModule::class, ProfileChangePhoneNumberModule::class])
internal interface ResetPhoneNumberComponent {

    /**
     * Field injection targets; a node's injected fields stay unset until it calls its inject.
     */
    fun inject(node: ResetPhoneNumberNodeRoot)
    fun inject(node: OldPhoneNumberNode)
    fun inject(node: LoginNode)
    fun inject(node: PukNode)
    fun inject(node: EnterPhoneNumberNode)
    fun inject(node: VerifyPhoneNumberNode)

    @Subcomponent.Factory
    interface Factory {
        // @BindsInstance makes the activity injectable anywhere in this subgraph, with one
        // component per activity passed in.
        fun create(@BindsInstance activity: AppCompatActivity): ResetPhoneNumberComponent
    }

    /**
     * Implemented by the application's graph, which registers itself in the registry.
     */
    interface ResetPhoneNumberComponentHolder {
        val resetPhoneNumberComponentFactory: Factory
    }
}

@Module
internal object ResetPhoneNumberModule {

    @Provides
    fun provideResetPhoneNumberApi(okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): ResetPhoneNumberApi =
        retrofitBuilder.client(okHttpClient).build().create(ResetPhoneNumberApi::class.java)
}

/**
 * single() throws if no registered component, or more than one, implements the holder, so exactly
 * one must be registered before any node injects.
 */
internal fun resetPhoneNumberComponent(activity: AppCompatActivity): ResetPhoneNumberComponent =
    AppDiHolder.components.filterIsInstance<ResetPhoneNumberComponent.ResetPhoneNumberComponentHolder>().single()
        .resetPhoneNumberComponentFactory.create(activity)
