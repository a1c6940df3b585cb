/*
 * Signs each outgoing request and attaches the signature plus a timestamp header. The payload is
 * the epoch-millisecond timestamp, a dot and the UTF-8 request body, signed with SHA512withECDSA
 * using the private key stored under a fixed key store alias.
 */
package de.lanrovo.remote.interceptors

import de.lanrovo.common.core.security.EcdsaKeyStoreManager
import de.lanrovo.common.core.security.Signer
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import timber.log.Timber
import java.io.IOException
import java.security.PrivateKey
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SignatureInterceptor @Inject constructor(
    private val keyStoreManager: EcdsaKeyStoreManager,
    private val signer: Signer,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timestamp = System.currentTimeMillis().toString()
        val body = bodyToString(request.body)

        val privateKey: PrivateKey = keyStoreManager.getPrivateKey("lanrovo.keystore.device_key")
        // The same timestamp string goes into the header and the payload, so a receiver can
        // rebuild it; timestamp 1000 with no body gives the payload 1000 followed by a dot.
        val payload = "$timestamp.$body"
        val signature = signer.sign(payload, privateKey, "SHA512withECDSA") ?: ""

        return chain.proceed(request.newBuilder()
                .header("X-Zeta-Timestamp", timestamp)
                .header("X-Zeta-Signature", signature)
                .build())
    }

    private fun bodyToString(body: RequestBody?): String {
        var str = ""
        try {
            val buffer = Buffer()
            if (body != null) {
                body.writeTo(buffer)
                str = buffer.readUtf8()
            }
        } catch (e: IOException) {
            // A body that fails to write is only logged, and the request is signed as if it had no
            // body.
            Timber.e(e)
        }
        return str
    }
}
