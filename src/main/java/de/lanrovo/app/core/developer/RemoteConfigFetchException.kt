/*
 * Signals a failed remote configuration fetch, keeping the original throwable as cause.
 */
package de.lanrovo.app.core.developer

class RemoteConfigFetchException(throwable: Throwable) : Exception("Unable to fetch remote configuration from repository!", throwable)
