/*
 * A subtype of Topic with no members, so privileged topics can be told apart by their type alone.
 */
package de.lanrovo.common.core.network;

public interface PrivilegedTopic extends Topic {}
