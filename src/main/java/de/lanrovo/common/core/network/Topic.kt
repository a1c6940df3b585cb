package de.lanrovo.common.core.network

/**
 * A topic a user can subscribe to; type names the request, e.g. "ticker". Kotlin form of
 * Topic.java, whose decompiled form cannot declare the property that every topic overrides.
 */
interface Topic {
    val type: String
}
