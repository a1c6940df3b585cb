/*
 * Builds AuthRemoteDataSource on proxy APIs that record each call's last argument, taken as the
 * request body. The body of createAccount is then checked by serializing it with a plain Gson.
 */
package de.lanrovo.remote.datasources

import com.google.gson.Gson
import de.lanrovo.remote.apis.AuthApi
import de.lanrovo.remote.apis.DeleteAccountApi
import de.lanrovo.remote.apis.LoginApi
import de.lanrovo.remote.apis.LogoutApi
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The bodies that AuthRemoteDataSource hands to its Retrofit APIs.
 */
class AuthRemoteDataSourceTest {

    private val bodies = mutableListOf<Any?>()

    /**
     * Every proxy method answers Single.never, so no call ever completes and only the recorded
     * arguments matter.
     */
    private inline fun <reified T> api(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, args ->
            bodies += args?.last()
            Single.never<Any>()
        } as T

    @Test
    fun `a new account's request carries the invite's referral code`() {
        AuthRemoteDataSource(api<LoginApi>(), api<LogoutApi>(), api<AuthApi>(), api<DeleteAccountApi>())
            .createAccount("+4915112345678", "device-key", null, "DE", "FRIEND42")
        // single() also fails if createAccount made any number of API calls other than one.
        val json = Gson().toJson(bodies.single())
        assertTrue(json, "FRIEND42" in json)
    }
}
