/*
 * Supplies OnboardingApi to the onboarding graph, built by Retrofit on the shared builder with the
 * client named authorizationOkHttpClient.
 */
package de.lanrovo.onboarding.v2.impl.di

import dagger.Module
import dagger.Provides
import de.lanrovo.onboarding.v2.impl.data.api.OnboardingApi
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
object OnboardingModule {

    /**
     * Unscoped, so every injection builds a new Retrofit and API proxy.
     */
    @Provides
    fun provideOnboardingApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): OnboardingApi =
        retrofitBuilder.client(okHttpClient).build().create(OnboardingApi::class.java)
}
