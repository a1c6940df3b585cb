/*
 * Auth error for a failed access token refresh that keeps its cause, which may be null.
 */
package de.lanrovo.errormonitoring.auth

class AccessTokenRefreshError(override val cause: Throwable?) : AuthError("Failed to refresh access token!")
