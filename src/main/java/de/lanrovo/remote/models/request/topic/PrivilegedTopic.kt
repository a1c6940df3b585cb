package de.lanrovo.remote.models.request.topic

/**
 * Marker for topics that are only available to an authorized user
 */
interface PrivilegedTopic : Topic, de.lanrovo.common.core.network.PrivilegedTopic
