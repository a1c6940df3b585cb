/*
 * Lets a component that includes this module create GeneralDocumentsUploadingViewModel through its
 * ViewModel map. It also builds the upload-URL API from the injected Retrofit builder and the
 * OkHttp client named authorizationOkHttpClient.
 */
package de.lanrovo.generaldocumentuploading.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.generaldocumentuploading.data.api.GeneralDocumentUploadingApi
import de.lanrovo.generaldocumentuploading.presentation.GeneralDocumentsUploadingViewModel
import okhttp3.OkHttpClient
import javax.inject.Named
import retrofit2.Retrofit

/**
 * The document upload's API and view model, for the components of the flows that upload
 * documents.
 */
@Module
abstract class GeneralDocumentUploadingModule {

    /**
     * Adds the view model to the multibound ViewModel map, keyed by its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GeneralDocumentsUploadingViewModel::class)
    abstract fun bindGeneralDocumentsUploadingViewModel(viewModel: GeneralDocumentsUploadingViewModel): ViewModel

    companion object {
        /**
         * No scope is declared, so each request for the API builds a new Retrofit instance.
         */
        @Provides
        fun provideGeneralDocumentUploadingApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): GeneralDocumentUploadingApi =
            retrofitBuilder.client(okHttpClient).build().create(GeneralDocumentUploadingApi::class.java)
    }
}
