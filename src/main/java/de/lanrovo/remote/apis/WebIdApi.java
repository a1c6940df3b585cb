/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package de.lanrovo.remote.apis;

public interface WebIdApi {
}
