/*
 * Dagger module for the waitinglist backend: provides a singleton Retrofit WaitinglistApi built
 * from the injected OkHttpClient and the named builder, then wraps that API in
 * WaitinglistRemoteDataSource for consumers of WaitinglistDataSource.
 */
package de.lanrovo.waitinglist.api.di

import dagger.Module
import dagger.Provides

import de.lanrovo.waitinglist.api.WaitinglistApi
import de.lanrovo.waitinglist.api.datasources.WaitinglistDataSource
import de.lanrovo.waitinglist.api.datasources.WaitinglistRemoteDataSource

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@Module
class RemoteModule {

    @Singleton
    @Provides
    fun provideWaitinglistApi(
        okHttpClient: OkHttpClient,
        @Named("waitinglistRetrofitBuilder") retrofitBuilder: Retrofit.Builder
    ): WaitinglistApi {
        return retrofitBuilder.client(okHttpClient)
            .build()
            .create(WaitinglistApi::class.java)
    }

    /**
     * Unscoped, so each injection gets a new data source, all sharing the one singleton API
     * instance.
     */
    @Provides
    fun bindWaitinglistRemoteDataSource(
        waitinglistApi: WaitinglistApi
    ): WaitinglistDataSource {
        return WaitinglistRemoteDataSource(waitinglistApi = waitinglistApi)
    }

}
