/*
 * Lists three synchronization states: error, pending and synchronized.
 */
package de.lanrovo.common.feature.settings.domain;

public enum SyncStatus {
    ERROR,
    PENDING,
    SYNCHRONIZED
}
