package de.lanrovo.onboarding.v2.impl.di

import dagger.Module
import dagger.Provides
import de.lanrovo.onboarding.v2.impl.data.api.OnboardingApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
object OnboardingModule {

    @Provides
    fun provideOnboardingApi(okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): OnboardingApi =
        retrofitBuilder.client(okHttpClient).build().create(OnboardingApi::class.java)
}
