package de.lanrovo.remote

import de.lanrovo.common.feature.domain.error.BackendErrorException
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.data.managers.EndpointManager
import de.lanrovo.remote.apis.AuthApi
import de.lanrovo.remote.converters.GsonPayloadConverter
import de.lanrovo.remote.di.RemoteApiModule
import de.lanrovo.remote.models.request.SendCodeRequest
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A registration's SMS code sent through the app's Retrofit stack (RemoteApiModule) to a backend
 * answered here by an interceptor: the request it sends and the errors callers see.
 */
class RemoteErrorTest {

    private val module = RemoteApiModule()
    private val gson = module.provideGson(module.provideTypeAdapters())
    private val sent = mutableListOf<String>()

    private fun authApi(code: Int, body: String): AuthApi {
        val backend = Interceptor { chain ->
            val request = chain.request()
            sent += request.method + " " + request.url.encodedPath + " " +
                Buffer().also { request.body?.writeTo(it) }.readUtf8()
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        val endpoint = object : EndpointManager {
            override val endpointUrl = "http://backend.test"
        }
        return module.provideAuthApi(
            OkHttpClient.Builder().addInterceptor(backend).build(),
            module.provideRxRetrofitBuilder(gson, GsonPayloadConverter(gson), endpoint)
        )
    }

    private fun sendCode(code: Int, body: String): Throwable? =
        authApi(code, body).sendCode("reg1", SendCodeRequest("1234")).materialize<Unit>().blockingGet().error

    private fun sendCodeError(code: Int, body: String): Throwable = sendCode(code, body)!!

    @Test
    fun `the code is sent to the registration and an accepted code completes`() {
        assertEquals(null, sendCode(204, ""))
        assertEquals(listOf("""PATCH /api/v1/auth/account/reg1/code {"code":"1234"}"""), sent)
    }

    @Test
    fun `a rejected code reaches the caller as the backend's first error`() {
        val error = sendCodeError(400, """{"errors":[{"errorCode":"VALIDATION_CODE_INVALIDATED","errorField":"code"}]}""")
        assertTrue(error is BackendErrorException)
        assertEquals(ResponseErrorType.VALIDATION_CODE_INVALIDATED, (error as BackendErrorException).backendError.errorCode)
        assertEquals(400, error.httpCode)
    }

    @Test
    fun `server failures and an empty 401 get fixed error types`() {
        val serverError = sendCodeError(503, "") as BackendErrorException
        assertEquals(ResponseErrorType.SERVER_ERROR, serverError.backendError.errorCode)
        val unauthorized = sendCodeError(401, "") as BackendErrorException
        assertEquals(ResponseErrorType.AUTHENTICATION_ERROR, unauthorized.backendError.errorCode)
    }
}
