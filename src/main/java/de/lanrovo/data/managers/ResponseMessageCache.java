package de.lanrovo.data.managers;

/**
 * Entries are keyed by subscription id. storeResponseMessage also takes a timestamp that the
 * getter does not return.
 */
public interface ResponseMessageCache {
    /**
     * Stores a response message in the cache.
     * @param subscriptionId The subscription id
     * @param message The message to store
     * @param timestamp The timestamp of the message
     */
    void storeResponseMessage(String subscriptionId, String message, long timestamp);

    /**
     * Retrieves a cached response message by subscription id.
     * @param subscriptionId The subscription id
     * @return The cached response message
     */
    String getCachedResponseMessage(String subscriptionId);

    /**
     * Removes all cached response messages.
     */
    void clearCache();
}
