/*
 * Declares one read accessor that returns the current connection information topic.
 */
package de.lanrovo.data.repositories;

import de.lanrovo.data.models.topic.ConnectionInfoTopic;

public interface ConnectionInfoRepository {
    ConnectionInfoTopic getConnectionInfo();
}
