/*
 * Supplies a map of header names to values for web view authorization.
 */
package de.lanrovo.domain.repository;

import java.util.Map;

public interface WebViewHeaderRepository {

    Map<String, String> getWebViewAuthorizationHeaders();

}
