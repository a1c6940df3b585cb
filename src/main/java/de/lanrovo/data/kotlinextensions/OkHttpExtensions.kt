/*
 * OkHttp helpers that set a Bearer Authorization header and apply one timeout to connect, read and
 * write.
 */
package de.lanrovo.data.kotlinextensions

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * header() replaces any existing Authorization value.
 */
fun Request.withAuthorizationToken(token: String) : Request =
    newBuilder().header("Authorization", "Bearer $token").build()

fun OkHttpClient.Builder.defaultTimeout(timeout: Long, timeUnit: TimeUnit) = this.also {
    connectTimeout(timeout, timeUnit)
    readTimeout(timeout, timeUnit)
    writeTimeout(timeout, timeUnit)
}
