/*
 * Provides the profile's Retrofit APIs over the OkHttpClient named authorizationOkHttpClient, and
 * pulls in the view model bindings through includes.
 */
package de.lanrovo.profile.di

import dagger.Module
import dagger.Provides
import de.lanrovo.profile.otherservices.data.OtherServicesApi
import de.lanrovo.profile.statements.data.StatementsApi
import okhttp3.OkHttpClient
import javax.inject.Named
import retrofit2.Retrofit

@Module(includes = [ProfileViewModelModule::class])
object ProfileModule {

    /**
     * Sets the named client on the injected builder, builds a Retrofit and creates the interface.
     * There is no scope annotation, so each injection gets a new instance.
     */
    @Provides
    fun provideStatementsApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): StatementsApi =
        retrofitBuilder.client(okHttpClient).build().create(StatementsApi::class.java)

    /**
     * Same steps as provideStatementsApi, for OtherServicesApi.
     */
    @Provides
    fun provideOtherServicesApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): OtherServicesApi =
        retrofitBuilder.client(okHttpClient).build().create(OtherServicesApi::class.java)
}
