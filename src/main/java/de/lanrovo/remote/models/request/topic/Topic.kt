package de.lanrovo.remote.models.request.topic

/**
 * All topics which a user can subscribe to
 */
interface Topic : de.lanrovo.common.core.network.Topic {
    /**
     * Each topic supplies this as a constructor default naming the request, e.g. "ticker".
     */
    override val type: String
}
