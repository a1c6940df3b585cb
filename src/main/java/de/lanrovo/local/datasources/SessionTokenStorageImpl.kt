/*
 * Holds the current session JWT in memory for the app-wide singleton, parsing it on set and
 * exposing the raw string and expiry on read.
 */
package de.lanrovo.local.datasources

import com.auth0.android.jwt.JWT
import de.lanrovo.data.datasources.auth.SessionTokenStorageDataSource
import de.lanrovo.data.models.SessionToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionTokenStorageImpl @Inject constructor() : SessionTokenStorageDataSource {
    /**
     * Volatile, so a token set on one thread is seen by reads on other threads.
     */
    @Volatile
    private var sessionToken: JWT? = null


    override fun setSessionToken(token: String) {
        sessionToken = JWT(token)
    }

    override fun getSessionToken(): SessionToken? {
        // Expiry is in epoch milliseconds, and a token without an exp claim reports 0.
        return sessionToken?.let {
            SessionToken(
                token = it.toString(),
                expiresAt = it.expiresAt?.time ?: 0L
            )
        }
    }

    override fun removeSessionToken() {
        sessionToken = null
    }

}
