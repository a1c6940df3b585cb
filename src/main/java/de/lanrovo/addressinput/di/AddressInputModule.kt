package de.lanrovo.addressinput.di

import dagger.Module
import dagger.Provides
import de.lanrovo.addressinput.data.AddressInputApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The address search's API, for the components of the flows that take an address.
 */
@Module
object AddressInputModule {

    @Provides
    internal fun provideAddressInputApi(okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): AddressInputApi =
        retrofitBuilder.client(okHttpClient).build().create(AddressInputApi::class.java)
}
