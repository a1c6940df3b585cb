/*
 * Dagger module that builds the push API on the authorizing HTTP client and exposes the remote
 * data source behind the PushDataSource interface.
 */
package de.lanrovo.common.core.push.di

import de.lanrovo.common.core.push.PushApi
import de.lanrovo.common.core.push.PushDataSource
import de.lanrovo.common.core.push.PushRemoteDataSource

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import dagger.Provides
import dagger.Module

/**
 * DI module for push token feature
 */
@Module
class PushModule {

    @Provides
    @Singleton
    fun providePushApi(
        @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): PushApi {
        // The shared builder is given the client named authorizationOkHttpClient, so push token
        // requests go through that client's setup.
        return retrofitBuilder.client(okHttpClient).build().create(PushApi::class.java)
    }

    @Provides
    fun providePushRemoteDataSource(pushApi: PushApi): PushDataSource {
        return PushRemoteDataSource(pushApi)
    }
}
