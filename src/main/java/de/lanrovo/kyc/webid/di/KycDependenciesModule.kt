/*
 * Builds the WebID SDK and the repository that uses it. Release builds get production credentials
 * and all other builds get testing ones. The SDK is created as a singleton inside WebIdSdkWrapper,
 * and WebIdKycRepository is also exposed as the domain KycRepository, so code that depends on the
 * interface gets this implementation.
 */
package de.lanrovo.kyc.webid.di

import android.content.Context

import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.data.datasources.user.WebIdDataSource
import de.lanrovo.domain.repository.user.KycRepository
import de.lanrovo.kyc.webid.BuildConfig
import de.lanrovo.kyc.webid.WebIdCredentials
import de.lanrovo.kyc.webid.WebIdKycRepository
import de.evvono.mobile_app.sdk.WebIdSdkEnvironment
import de.evvono.mobile_app.sdk.impl.WebIdMobileAppSdkFactory

import javax.inject.Singleton
import dagger.Provides
import dagger.Module

@Module
class KycDependenciesModule {

    @Provides
    fun providesWebIdKycRepository(
        webIdDataSource: WebIdDataSource,
        webIdSdkWrapper: WebIdSdkWrapper,
        dateFormatter: DateFormatter,
    ): WebIdKycRepository =
        WebIdKycRepository(webIdDataSource, webIdSdkWrapper.sdk, dateFormatter)

    @Provides
    fun providesWebIdCredentials(): WebIdCredentials =
        if (BuildConfig.BUILD_TYPE == "release") {
            WebIdCredentials.PRODUCTION
        } else {
            WebIdCredentials.TESTING
        }

    @Provides
    @Singleton
    fun providesWebIdSdk(context: Context, credentials: WebIdCredentials): WebIdSdkWrapper {
        // The sha array is spread into the environment's varargs parameter.
        val sdkEnvironment = WebIdSdkEnvironment(credentials.url, *credentials.sha)
        val sdk = WebIdMobileAppSdkFactory().create(
            sdkEnvironment,
            credentials.username,
            credentials.apiKey,
            context
        )

        return WebIdSdkWrapper(sdk)
    }

    @Provides
    fun providesKycRepository(webIdKycRepository: WebIdKycRepository): KycRepository {
        return webIdKycRepository
    }
}
