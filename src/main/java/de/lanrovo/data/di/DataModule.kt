/*
 * Builds the app's OkHttp clients and binds AuthManager for Dagger. One unscoped provider returns
 * a newly configured builder with a timeout, certificate pinning, header interceptors and any
 * debug interceptors. Each singleton client provider takes its own builder, appends the
 * interceptors its requests need, and builds it. Clients are told apart by @Named qualifiers, and
 * the plain client is bound to the unqualified OkHttpClient type.
 */
package de.lanrovo.data.di

import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase
import de.lanrovo.common.feature.domain.auth.AuthManager
import de.lanrovo.common.feature.domain.auth.SessionTokenRepository
import de.lanrovo.common.feature.domain.registration.JurisdictionSetterUseCase
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase
import de.lanrovo.common.repository.TokenRepository
import de.lanrovo.common.utils.BuildTypes
import de.lanrovo.data.datasources.auth.SessionTokenRemoteDataSource
import de.lanrovo.data.interceptors.AuthorizationInterceptor
import de.lanrovo.data.kotlinextensions.defaultTimeout
import de.lanrovo.data.managers.AppStateManager
import de.lanrovo.data.managers.impls.DefaultAuthManager
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase
import de.lanrovo.domain.interactor.securedata.ClearSecureDataStorage
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.domain.repository.PushNotificationRepository
import de.lanrovo.domain.repository.auth.AuthRepository
import de.lanrovo.domain.repository.auth.LoginRepository

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import dagger.Provides
import dagger.Module

/**
 * Only buildDebugInterceptors is open, so a subclass of this module can change the debug
 * interceptor list but not the other providers.
 */
@Module
open class DataModule {
    /**
     * Application interceptors run in the order they are added. The builder's base interceptors
     * run first, then authorizationInterceptor, then signatureInterceptor, which receives the
     * request as the authorization step passes it on.
     */
    @Provides
    @Singleton
    @Named("authorizationOkHttpClient")
    fun provideAuthorizationOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        @Named("signatureInterceptor") signatureInterceptor: Interceptor,
        authorizationInterceptor: AuthorizationInterceptor
    ): OkHttpClient = okHttpClientBuilder
        .addInterceptor(authorizationInterceptor)
        .addInterceptor(signatureInterceptor)
        .build()

    /**
     * Configured the same way as signatureOkHttpClient, but it is a separate singleton instance
     * under its own name.
     */
    @Provides
    @Singleton
    @Named("loginOkHttpClient")
    fun provideLoginOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        @Named("signatureInterceptor") signatureInterceptor: Interceptor
    ): OkHttpClient = okHttpClientBuilder
        .addInterceptor(signatureInterceptor)
        .build()

    /**
     * Has no qualifier, so any plain OkHttpClient injection gets only the base builder
     * configuration, with no signature, authorization or refresh interceptor.
     */
    @Provides
    @Singleton
    fun providePlainOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder
    ): OkHttpClient = okHttpClientBuilder.build()


    @Provides
    @Singleton
    @Named("signatureOkHttpClient")
    fun provideSignatureOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        @Named("signatureInterceptor") signatureInterceptor: Interceptor
    ): OkHttpClient = okHttpClientBuilder
        .addInterceptor(signatureInterceptor)
        .build()

    /**
     * refreshInterceptor is added before signatureInterceptor, so it handles each request first
     * and the signature step runs on what it forwards.
     */
    @Provides
    @Singleton
    @Named("sessionOkHttpClient")
    fun provideSessionOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        @Named("refreshInterceptor") refreshInterceptor: Interceptor,
        @Named("signatureInterceptor") signatureInterceptor: Interceptor
    ): OkHttpClient = okHttpClientBuilder
        .addInterceptor(refreshInterceptor)
        .addInterceptor(signatureInterceptor)
        .build()

    /**
     * Connections to the pinned host fail unless its certificate chain contains a key matching
     * this SHA-256 pin. Hosts that are not listed are not pinned.
     */
    @Provides
    @Singleton
    fun provideCertificatePinner(): CertificatePinner {
        return CertificatePinner.Builder()
            .add("api.broker.example", "sha256/ehfkatInpoIJi1ErMa/bCsK3IWm6nF6Dgirv3xSyn1Q=")
            .build()
    }

    @Provides
    fun provideOkHttpBuilder(
        debugInterceptors: List<@JvmSuppressWildcards Interceptor>,
        @Named("deviceIdInterceptor") deviceIdInterceptor: Interceptor,
        @Named("deviceInfoInterceptor") deviceInfoInterceptor: Interceptor,
        @Named("acceptedLanguagesInterceptor") acceptedLanguagesInterceptor: Interceptor,
        @Named("userAgentInterceptor") userAgentInterceptor: Interceptor,
        certificatePinner: CertificatePinner
    ): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .defaultTimeout(30L, TimeUnit.SECONDS)
        // Network interceptors run in the order they are added, after the application
        // interceptors, so the user agent is set before any debug interceptor sees the request.
        builder.addNetworkInterceptor(userAgentInterceptor)
        builder.addInterceptor(acceptedLanguagesInterceptor)
        builder.addInterceptor(deviceIdInterceptor)
        builder.addInterceptor(deviceInfoInterceptor)
        builder.certificatePinner(certificatePinner)
        // The list is empty when buildDebugInterceptors adds nothing, and then no network logging
        // is attached.
        debugInterceptors.forEach { builder.addNetworkInterceptor(it) }
        return builder
    }

    @Provides
    @Singleton
    fun provideDebugInterceptors(): List<Interceptor> = buildDebugInterceptors()

    @Provides
    @Singleton
    fun provideAuthManager(
        appStateManager: AppStateManager,
        loginRepository: LoginRepository,
        biometricsActivatedUseCase: BiometricsActivatedUseCase,
        firstLoginUseCase: FirstLoginUseCase,
        authRepository: AuthRepository,
        secureWaitingslistRegistrationTokenUseCase: SecureWaitingslistRegistrationTokenUseCase,
        securePhoneNumberUseCase: SecurePhoneNumberUseCase,
        tokenRepository: TokenRepository,
        clearSecureDataStorage: ClearSecureDataStorage,
        sessionTokenRemoteDataSource: SessionTokenRemoteDataSource,
        sessionTokenRepository: SessionTokenRepository,
        jurisdictionSetterUseCase: JurisdictionSetterUseCase,
        pushNotificationRepository: PushNotificationRepository,
    ): AuthManager {
        // Constructor arguments are positional, so their order must match DefaultAuthManager's
        // constructor. Here sessionTokenRepository comes before sessionTokenRemoteDataSource, the
        // reverse of the parameter list.
        return DefaultAuthManager(
            appStateManager,
            loginRepository,
            biometricsActivatedUseCase,
            firstLoginUseCase,
            authRepository,
            secureWaitingslistRegistrationTokenUseCase,
            securePhoneNumberUseCase,
            tokenRepository,
            clearSecureDataStorage,
            sessionTokenRepository,
            sessionTokenRemoteDataSource,
            jurisdictionSetterUseCase,
            pushNotificationRepository,
        )
    }

    /**
     * Adds body logging when the release build type is listed among the internal builds.
     */
    protected open fun buildDebugInterceptors(): List<Interceptor> {
        val debugInterceptors = mutableListOf<Interceptor>()
        // The outcome depends only on whether INTERNAL_BUILDS contains the literal "release", so
        // it stays the same for a given BuildTypes setup.
        if (BuildTypes.INTERNAL_BUILDS.contains("release")) {
            val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                // BODY level logs the headers and bodies of requests and responses.
                level = HttpLoggingInterceptor.Level.BODY
            }

            debugInterceptors.addAll(
                listOf(
                    httpLoggingInterceptor
                )
            )
        }
        return debugInterceptors
    }
}
