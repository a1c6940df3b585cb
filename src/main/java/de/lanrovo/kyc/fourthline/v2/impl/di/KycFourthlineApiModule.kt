/*
 * Provides FourthlineMifidApi by building Retrofit from the injected builder with the client named
 * authorizationOkHttpClient.
 */
package de.lanrovo.kyc.fourthline.v2.impl.di

import dagger.Module
import dagger.Provides
import de.lanrovo.kyc.fourthline.v2.impl.api.FourthlineMifidApi
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The Fourthline flow's v2 API, on the client with the customer's session.
 */
@Module
abstract class KycFourthlineApiModule {

    companion object {
        /**
         * This method has no scope, so each injection builds its own Retrofit and API proxy.
         */
        @Provides
        fun provideFourthlineMifidApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): FourthlineMifidApi =
            retrofitBuilder.client(okHttpClient).build().create(FourthlineMifidApi::class.java)
    }
}
