/*
 * Wires the remote layer into Dagger. It builds one shared Gson from a multibound set of type
 * adapters, and uses it in three Retrofit.Builder bindings that share the same converter chain and
 * call adapter. Each @Singleton API provider takes a builder, attaches a qualified OkHttpClient,
 * builds a Retrofit instance and creates the interface proxy. The qualifier on the client
 * parameter decides which client stack an API's calls go through. DocumentUploadApi instead builds
 * its own client inside its provider.
 */
package de.lanrovo.remote.di

import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import dagger.Module
import dagger.Provides

import de.lanrovo.cards.impl.data.deserializer.CardLockDeserializer
import de.lanrovo.remote.gsonadapters.PaymentAuthorizationResponseDeserializer
import de.lanrovo.remote.gsonadapters.PaymentAuthorizationThreeDSRequestSerializer
import de.lanrovo.remote.models.request.payment.PaymentAuthorizationThreeDSRequestApiModel
import de.lanrovo.remote.models.response.payment.PaymentAuthorizationResponseApiModel
import de.lanrovo.savingsvault.data.SavingsVaultTimelineListDeserializer
import de.lanrovo.savingsvault.data.model.SavingsVaultPositionApiModel
import de.lanrovo.cards.impl.data.deserializer.CardsHomeDeserializer
import de.lanrovo.cards.impl.data.model.CardLockApiModel
import de.lanrovo.cards.impl.data.model.CardsHomeApiModel
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.common.feature.models.api.YearMonthDay
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.remote.OrderResponse
import de.lanrovo.coreandroid.TypeAdapter
import de.lanrovo.data.converters.PayloadConverter
import de.lanrovo.data.kotlinextensions.defaultTimeout
import de.lanrovo.data.managers.EndpointManager
import de.lanrovo.data.models.response.PortfolioResponse
import de.lanrovo.data.models.response.PriceAlarmResponse
import de.lanrovo.data.models.response.TimelineResponse
import de.lanrovo.remote.apis.AddressChangeApi
import de.lanrovo.remote.apis.AssetsApi
import de.lanrovo.remote.apis.AuthApi
import de.lanrovo.remote.apis.CountriesApi
import de.lanrovo.remote.apis.DeleteAccountApi
import de.lanrovo.remote.apis.DeviceResetApi
import de.lanrovo.remote.apis.DocumentUploadApi
import de.lanrovo.remote.apis.DocumentsApi
import de.lanrovo.remote.apis.EmailChangeApi
import de.lanrovo.remote.apis.ExemptionOrderChangeApi
import de.lanrovo.remote.apis.LoginApi
import de.lanrovo.remote.apis.LogoutApi
import de.lanrovo.remote.apis.MobileNumberChangeApi
import de.lanrovo.remote.apis.MobileNumberResetApi
import de.lanrovo.remote.apis.PayoutApi
import de.lanrovo.remote.apis.PinChangeApi
import de.lanrovo.remote.apis.PinResetApi
import de.lanrovo.remote.apis.ReferenceAccountChangeApi
import de.lanrovo.remote.apis.RegistrationAccountApi
import de.lanrovo.remote.apis.RegistrationApi
import de.lanrovo.remote.apis.RegistrationCountriesApi
import de.lanrovo.remote.apis.SessionApi
import de.lanrovo.remote.apis.SettingsApi
import de.lanrovo.remote.apis.TaxIdChangeApi
import de.lanrovo.remote.apis.TaxInformationApi
import de.lanrovo.remote.apis.TaxResidenciesChangeApi
import de.lanrovo.remote.apis.WebIdApi
import de.lanrovo.remote.converters.NullOnEmptyConverterFactory
import de.lanrovo.remote.converters.RxErrorCallAdapterFactory
import de.lanrovo.remote.gsonadapters.ActionDeserializer
import de.lanrovo.remote.gsonadapters.BigDecimalAdapter
import de.lanrovo.remote.gsonadapters.CurrencyAdapter
import de.lanrovo.remote.gsonadapters.JwtAdapter
import de.lanrovo.remote.gsonadapters.LocalDateDeserializer
import de.lanrovo.remote.gsonadapters.LocalDateTimeDeserializer
import de.lanrovo.remote.gsonadapters.OrderErrorDeserializer
import de.lanrovo.remote.gsonadapters.PortfolioStatusTypeAdapter
import de.lanrovo.remote.gsonadapters.PriceAlarmStatusTypeAdapter
import de.lanrovo.remote.gsonadapters.ResponseErrorTypeAdapter
import de.lanrovo.remote.gsonadapters.TimeStampDateAdapter
import de.lanrovo.remote.gsonadapters.TimelineDetailDeserializer
import de.lanrovo.remote.gsonadapters.TimelineDetailTableDataDeserializer
import de.lanrovo.remote.gsonadapters.TimelineTypeDeserializer
import de.lanrovo.remote.gsonadapters.YearMonthDayAdapter

import java.time.LocalDate
import java.time.LocalDateTime

import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

import dagger.multibindings.ElementsIntoSet
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class RemoteApiModule {

    @Singleton
    @Provides
    fun provideGson(extraDeserializers: Set<@JvmSuppressWildcards TypeAdapter>): Gson {
        val gsonBuilder = GsonBuilder()
        // Each entry registers its jsonDeserializer under its own type. Gson applies a
        // registerTypeAdapter registration only to that exact type, not to subclasses, so a
        // subtype of a registered class falls back to default reflection.
        extraDeserializers.forEach { typeAdapter ->
            gsonBuilder.registerTypeAdapter(typeAdapter.type, typeAdapter.jsonDeserializer)
        }
        // All registrations must happen before create(), because later changes to the builder do
        // not reach the returned Gson.
        return gsonBuilder.create()
    }

    @Singleton
    @Provides
    fun provideAddressChangeApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): AddressChangeApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(AddressChangeApi::class.java)
    }

    /**
     * Only this API takes the assets-qualified builder, so its base URL comes from the assets
     * endpoint manager instead of the http one. It pairs that builder with the unqualified
     * OkHttpClient.
     */
    @Singleton
    @Provides
    fun provideAssetsApi(okHttpClient: OkHttpClient, @Named("assetsRetrofitBuilder") retrofitBuilder: Retrofit.Builder): AssetsApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(AssetsApi::class.java)
    }

    /**
     * Takes the signature-qualified client. DeviceResetApi, MobileNumberResetApi and PinResetApi
     * use the same client, while most other APIs here use the authorization-qualified one.
     */
    @Singleton
    @Provides
    fun provideAuthApi(@Named("signatureOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): AuthApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(AuthApi::class.java)
    }

    @Singleton
    @Provides
    fun provideDeleteAccountApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): DeleteAccountApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(DeleteAccountApi::class.java)
    }

    @Singleton
    @Provides
    fun provideSettingsApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): SettingsApi {
        return retrofitBuilder.client(okHttpClient).build()
                .create(SettingsApi::class.java)
    }

    /**
     * Takes the unqualified OkHttpClient, as do RegistrationCountriesApi and AssetsApi. Calls on
     * this proxy therefore go through whatever that binding provides, not the authorization client
     * stack.
     */
    @Singleton
    @Provides
    fun provideCountriesApi(okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): CountriesApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(CountriesApi::class.java)
    }

    @Singleton
    @Provides
    fun provideRegistrationCountriesApi(
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): RegistrationCountriesApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(RegistrationCountriesApi::class.java)
    }

    @Singleton
    @Provides
    fun provideDeviceResetApi(
            @Named("signatureOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): DeviceResetApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(DeviceResetApi::class.java)
    }

    @Singleton
    @Provides
    fun provideDocumentsApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): DocumentsApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(DocumentsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideEmailChange(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): EmailChangeApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(EmailChangeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideExemptionOrderApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): ExemptionOrderChangeApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(ExemptionOrderChangeApi::class.java)
    }

    /**
     * The login-qualified client is used by this API alone, so any change to that binding affects
     * only login calls.
     */
    @Singleton
    @Provides
    fun provideLoginApi(@Named("loginOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): LoginApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(LoginApi::class.java)
    }

    @Singleton
    @Provides
    fun provideLogoutApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): LogoutApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(LogoutApi::class.java)
    }

    @Singleton
    @Provides
    fun provideMobileNumberChangeApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): MobileNumberChangeApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(MobileNumberChangeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideMobileNumberResetApi(
            @Named("signatureOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): MobileNumberResetApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(MobileNumberResetApi::class.java)
    }

    @Singleton
    @Provides
    fun providePayoutApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): PayoutApi {
        return retrofitBuilder.client(okHttpClient).build()
                .create(PayoutApi::class.java)
    }

    /**
     * The nested RegistrationApi.PersonalApi interface gets its own Retrofit instance and proxy,
     * separate from the RegistrationApi proxy created further down. Both use the authorization
     * client.
     */
    @Singleton
    @Provides
    fun providePersonalApi(
        @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): RegistrationApi.PersonalApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(RegistrationApi.PersonalApi::class.java)
    }

    @Singleton
    @Provides
    fun providePinChangeApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): PinChangeApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(PinChangeApi::class.java)
    }

    @Singleton
    @Provides
    fun providePinResetApi(
            @Named("signatureOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): PinResetApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(PinResetApi::class.java)
    }

    @Singleton
    @Provides
    fun provideReferenceAccountChangeApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): ReferenceAccountChangeApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(ReferenceAccountChangeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideRegistrationAccountApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): RegistrationAccountApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(RegistrationAccountApi::class.java)
    }

    @Singleton
    @Provides
    fun provideRegistrationApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): RegistrationApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(RegistrationApi::class.java)
    }

    /**
     * No OkHttpClient is injected here. The provider builds its own from a fresh builder, so none
     * of the interceptors or settings on the qualified client bindings apply to upload calls. Only
     * what is added below does.
     */
    @Singleton
    @Provides
    fun provideDocumentUploadApi(
            retrofitBuilder: Retrofit.Builder
    ): DocumentUploadApi {

        // defaultTimeout is an extension from the data module, called here with 30 seconds.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .defaultTimeout(30, TimeUnit.SECONDS)

        // BASIC level logs only the request and response lines, without headers or bodies.
        val loggingInterceptor =
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)


        // Added as a network interceptor, so OkHttp logs each request actually sent over the
        // network, including every redirect or retry hop, rather than once per call.
        okHttpClientBuilder.addNetworkInterceptor(loggingInterceptor)

        // The injected default builder still supplies the http endpoint base URL, the converters
        // and the call adapter. Only the client differs from the other APIs.
        return retrofitBuilder.client(okHttpClientBuilder.build()).build()
            .create(DocumentUploadApi::class.java)
    }

    /**
     * The session-qualified client is used by SessionApi alone.
     */
    @Singleton
    @Provides
    fun provideSessionApi(@Named("sessionOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): SessionApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(SessionApi::class.java)
    }

    @Singleton
    @Provides
    fun provideTaxIdChangeApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): TaxIdChangeApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(TaxIdChangeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideTaxResidenciesApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): TaxResidenciesChangeApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(TaxResidenciesChangeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideWebIdApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): WebIdApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(WebIdApi::class.java)
    }

    @Singleton
    @Provides
    fun provideTaxInformationApi(
            @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
            retrofitBuilder: Retrofit.Builder): TaxInformationApi {
        return retrofitBuilder.client(okHttpClient).build()
            .create(TaxInformationApi::class.java)
    }

    /**
     * Deliberately unscoped: Dagger calls this for every injection, so each API provider receives
     * a new Retrofit.Builder. Scoping it would share one mutable builder, and each client() call
     * would overwrite the previous one for any later build().
     */
    @Provides
    fun provideRxRetrofitBuilder(
        gson: Gson,
        payloadConverter: PayloadConverter,
        @Named("httpEndpointManager")
        endpointManager: EndpointManager,
    ): Retrofit.Builder {
        // Retrofit asks converter factories in the order they are added and uses the first that
        // accepts the type. Scalars comes first so String and primitive bodies are handled before
        // Gson. GsonConverterFactory accepts every type, so any factory placed after it would
        // never be reached.
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorCallAdapterFactory(payloadConverter = payloadConverter))
            .baseUrl(endpointManager.endpointUrl)
    }

    /**
     * Same converters and call adapter as the default builder. It differs only in taking its base
     * URL from the assets-qualified EndpointManager. It is unscoped for the same reason as the
     * default builder.
     */
    @Provides
    @Named("assetsRetrofitBuilder")
    fun provideRxRetrofitAssetsBuilder(
        gson: Gson,
        payloadConverter: PayloadConverter,
        @Named("assetsEndpointManager")
        endpointManager: EndpointManager,
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                RxErrorCallAdapterFactory(payloadConverter = payloadConverter)
            )
            .baseUrl(endpointManager.endpointUrl)
    }

    /**
     * Configured exactly like the default builder, including the http-qualified endpoint manager.
     * The separate name only gives it a distinct binding key, so it can be injected without
     * clashing with the unqualified Retrofit.Builder.
     */
    @Provides
    @Named("waitinglistRetrofitBuilder")
    fun provideRxRetrofitWaitinglistBuilder(
        gson: Gson,
        payloadConverter: PayloadConverter,
        @Named("httpEndpointManager")
        endpointManager: EndpointManager,
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                RxErrorCallAdapterFactory(
                    payloadConverter = payloadConverter
                )
            )
            .baseUrl(endpointManager.endpointUrl)
    }

    @Provides
    @ElementsIntoSet
    fun provideTypeAdapters(): Set<TypeAdapter> {
        // Each pair maps a type to the deserializer Gson uses for it. The last entry needs
        // TypeToken.getParameterized because a plain class literal would register raw List. The
        // built type is List of SavingsVaultPositionApiModel.TimelineApiModel, so
        // SavingsVaultTimelineListDeserializer handles only lists with that exact element type,
        // and other lists keep Gson's default handling.
        return setOf(
            TypeAdapter(TimelineResponse.TimelineType::class.java, TimelineTypeDeserializer()),
            TypeAdapter(TimelineResponse.TableData::class.java, TimelineDetailTableDataDeserializer()),
            TypeAdapter(TimelineResponse.TimelineDetail::class.java, TimelineDetailDeserializer()),
            TypeAdapter(AttributeAction::class.java, ActionDeserializer()),
            TypeAdapter(BigDecimal::class.java, BigDecimalAdapter()),
            TypeAdapter(Currency::class.java, CurrencyAdapter()),
            TypeAdapter(JWT::class.java, JwtAdapter()),
            TypeAdapter(Date::class.java, TimeStampDateAdapter()),
            TypeAdapter(YearMonthDay::class.java, YearMonthDayAdapter()),
            TypeAdapter(PortfolioResponse.PortfolioStatusType::class.java, PortfolioStatusTypeAdapter()),
            TypeAdapter(PriceAlarmResponse.PriceAlarmStatusType::class.java, PriceAlarmStatusTypeAdapter()),
            TypeAdapter(OrderResponse.OrderError::class.java, OrderErrorDeserializer()),
            TypeAdapter(ResponseErrorType::class.java, ResponseErrorTypeAdapter()),
            TypeAdapter(LocalDate::class.java, LocalDateDeserializer()),
            TypeAdapter(LocalDateTime::class.java, LocalDateTimeDeserializer()),
            TypeAdapter(CardsHomeApiModel::class.java, CardsHomeDeserializer()),
            TypeAdapter(CardLockApiModel::class.java, CardLockDeserializer()),
            TypeAdapter(PaymentAuthorizationResponseApiModel::class.java, PaymentAuthorizationResponseDeserializer()),
            TypeAdapter(PaymentAuthorizationThreeDSRequestApiModel::class.java, PaymentAuthorizationThreeDSRequestSerializer()),
            TypeAdapter(
                TypeToken.getParameterized(List::class.java, SavingsVaultPositionApiModel.TimelineApiModel::class.java).type,
                SavingsVaultTimelineListDeserializer(),
            )
        )
    }
}
