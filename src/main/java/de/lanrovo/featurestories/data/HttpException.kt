/*
 * Pairs an HTTP status code with a non-null cause, and Exception(cause) takes its message from
 * that cause.
 */
package de.lanrovo.featurestories.data

data class HttpException(
    val code: Int,
    override val cause: Throwable
) : Exception(cause)
