/*
 * Dagger module that builds the two Retrofit interfaces from an injected builder and then the
 * repositories that take them. The main API gets the OkHttpClient named authorizationOkHttpClient,
 * while the zip upload API gets the unnamed OkHttpClient binding. No provider carries a scope
 * annotation, so Dagger runs each one again for every injection that needs it.
 */
package de.lanrovo.kyc.fourthline.di

import android.content.Context
import javax.inject.Named
import com.welrora.kyc.zipper.Zipper
import de.lanrovo.kyc.fourthline.api.FourthlineApi
import de.lanrovo.kyc.fourthline.api.FourthlineZipUploadApi
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineDocumentRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineStartRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineStatusRepository
import de.lanrovo.kyc.fourthline.domain.SupportedDocumentsRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import dagger.Provides
import dagger.Module

@Module
internal class KycFourthlineDependenciesModule {

    @Provides
    fun provideFourthlineApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): FourthlineApi {
        // client() sets the client on the injected builder itself and returns that same builder,
        // so if the builder binding is shared, both API providers write to one object.
        return retrofitBuilder
            .client(okHttpClient)
            .build()
            .create(FourthlineApi::class.java)
    }

    @Provides
    fun provideFourthlineZipUploadApi(okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): FourthlineZipUploadApi {
        return retrofitBuilder
            .client(okHttpClient)
            .build()
            .create(FourthlineZipUploadApi::class.java)
    }

    @Provides
    fun provideSupportedDocumentsRepository(fourthlineApi: FourthlineApi): SupportedDocumentsRepository {
        return SupportedDocumentsRepository(fourthlineApi)
    }

    @Provides
    fun provideStartRepository(fourthlineApi: FourthlineApi): FourthlineStartRepository {
        return FourthlineStartRepository(fourthlineApi)
    }

    @Provides
    fun provideStatusRepository(fourthlineApi: FourthlineApi): FourthlineStatusRepository {
        return FourthlineStatusRepository(fourthlineApi)
    }

    @Provides
    fun provideDataCollectionRepository(): FourthlineDataCollectionRepository {
        // The type is returned without a constructor call, so it is a Kotlin object and every call
        // hands out the same instance.
        return FourthlineDataCollectionRepository
    }

    @Provides
    fun provideDocumentZipAndUploadRepository(
        context: Context,
        fourthlineApi: FourthlineApi,
        fourthlineZipUploadApi: FourthlineZipUploadApi
    ): FourthlineDocumentRepository {
        // A new Zipper is created on every call and passed in along with the injected Android
        // context.
        return FourthlineDocumentRepository(fourthlineApi, fourthlineZipUploadApi, Zipper(), context)
    }
}
