package de.lanrovo.remote.models.request.topic

/**
 * All topics which a user can subscribe to
 */
interface Topic {
    /**
     * Each topic supplies this as a constructor default naming the request, e.g. "ticker".
     */
    val type: String
}
