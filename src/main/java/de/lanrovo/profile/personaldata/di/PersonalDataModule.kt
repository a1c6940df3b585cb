/*
 * Supplies the bindings that PersonalDataComponent pulls in: the document verification node
 * factory, and a PersonalDataApi built by Retrofit with the authorizing HTTP client.
 */
package de.lanrovo.profile.personaldata.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import de.lanrovo.profile.personaldata.data.api.PersonalDataApi
import de.lanrovo.profile.personaldata.documentverification.navigation.ProcessDocumentVerificationNodeFactory
import de.lanrovo.profile.personaldata.documentverification.navigation.ProcessDocumentVerificationNodeFactoryImpl
import okhttp3.OkHttpClient
import javax.inject.Named
import retrofit2.Retrofit

@Module
abstract class PersonalDataModule {

    @Binds
    abstract fun bindProcessDocumentVerificationNodeFactory(
        factory: ProcessDocumentVerificationNodeFactoryImpl,
    ): ProcessDocumentVerificationNodeFactory

    companion object {
        /**
         * There is no scope annotation, so every injection builds a new Retrofit and a new api
         * proxy.
         */
        @Provides
        fun providePersonalDataApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): PersonalDataApi =
            retrofitBuilder.client(okHttpClient).build().create(PersonalDataApi::class.java)
    }
}
