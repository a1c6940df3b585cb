/*
 * An empty interface that groups topic types; implementers have no methods to provide.
 */
package de.lanrovo.common.core.network;

public interface Topic {
}
