/*
 * Auth error with a fixed message for requests rejected with status 401.
 */
package de.lanrovo.errormonitoring.auth

class UnAuthorizedRequestError : AuthError("Request failed with unauthorized error (401)")
