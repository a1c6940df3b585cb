package de.lanrovo.testing

import android.content.Context
import de.lanrovo.coreandroid.TypeAdapter
import de.lanrovo.common.feature.domain.auth.SessionTokenRepository
import de.lanrovo.data.converters.PayloadConverter
import de.lanrovo.data.interceptors.AuthorizationInterceptor
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.local.datasources.EnvironmentStorageDataSource
import de.lanrovo.local.managers.SharedPreferencesManager
import de.lanrovo.remote.apis.AuthApi
import de.lanrovo.remote.apis.DeleteAccountApi
import de.lanrovo.remote.apis.LoginApi
import de.lanrovo.remote.apis.LogoutApi
import de.lanrovo.remote.converters.GsonPayloadConverter
import de.lanrovo.remote.datasources.AuthRemoteDataSource
import de.lanrovo.remote.di.RemoteApiModule
import de.lanrovo.remote.managers.AssetsEndpointManager
import de.lanrovo.remote.managers.HttpEndpointManager
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient

/**
 * The app's Retrofit APIs as RemoteApiModule builds them (with a feature's own [typeAdapters] in its Gson), pointed at the
 * backend stand-in, with the session token of the last [login] in the authorization header as the app's AuthorizationInterceptor adds it.
 */
class StandInApis(context: Context, typeAdapters: Set<TypeAdapter> = emptySet()) {
    val environment = EnvironmentStorageDataSource(SharedPreferencesManager(context)).also { BackendStandIn.pointApp(context) }
    private val module = RemoteApiModule()
    val gson = module.provideGson(module.provideTypeAdapters() + typeAdapters)
    val payloadConverter: PayloadConverter = GsonPayloadConverter(gson)
    var sessionToken = ""
        private set
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthorizationInterceptor(object : SessionTokenRepository {
            override fun setSessionToken(sessionToken: String) = Unit
            override fun getSessionTokenObservable(): Single<String> = Single.just(sessionToken)
            override fun removeSessionToken() = Unit
        }))
        .build()

    fun <T> api(type: Class<T>): T =
        module.provideRxRetrofitBuilder(gson, payloadConverter, HttpEndpointManager(environment)).client(client).build().create(type)

    fun <T> assetsApi(type: Class<T>): T =
        module.provideRxRetrofitAssetsBuilder(gson, payloadConverter, AssetsEndpointManager(environment)).client(client).build().create(type)

    val auth by lazy {
        AuthRemoteDataSource(api(LoginApi::class.java), api(LogoutApi::class.java), api(AuthApi::class.java), api(DeleteAccountApi::class.java))
    }

    /** Logs in through the app's AuthRemoteDataSource; later calls carry its session token. */
    fun login(phone: String, pin: String) {
        sessionToken = auth.login(pin, phone).blockingGet().sessionToken
    }
}
