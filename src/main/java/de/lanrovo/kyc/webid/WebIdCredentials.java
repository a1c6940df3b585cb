/*
 * Pairs each WebID setting, TESTING and PRODUCTION, with a base URI, an array of sha256-prefixed
 * base64 digests, a username and an API key, all private and read only through getters. The digest
 * arrays differ in length, one entry for testing and two for production, so callers must handle
 * any count. URI.create throws IllegalArgumentException on a malformed address, which would fail
 * loading of the whole enum.
 */
package de.lanrovo.kyc.webid;

import java.net.URI;

public enum WebIdCredentials {
  TESTING(URI.create("https://test.webid-solutions.de/"), new String[] {
      "sha256/0m47tebFsqJd2lwhVjDBNox+egJZoa/1c7tc+I5MXvI="
  }, "WEBID_USERNAME_PLACEHOLDER", "WEBID_TESTING_API_KEY_PLACEHOLDER"),

  PRODUCTION(URI.create("https://webid-gateway.de/"), new String[] {
      "sha256/6GueQbEhY5S5tNIZMyij+oGsuki38Z8ao6t3gZkDix4=",
      "sha256/nLIIud6ehzJQevTZkoktqnN8UqFf0g3C2EMI1ykjA1Q="
  }, "WEBID_USERNAME_PLACEHOLDER", "WEBID_PRODUCTION_API_KEY_PLACEHOLDER");

  private final URI url;

  private final String[] sha;

  private final String username;

  private final String apiKey;

  WebIdCredentials(URI url, String[] sha, String username, String apiKey) {
    this.url = url;
    this.sha = sha;
    this.username = username;
    this.apiKey = apiKey;
  }

  public final String getApiKey() {
    return this.apiKey;
  }

  public final String[] getSha() {
    return this.sha;
  }

  public final URI getUrl() {
    return this.url;
  }

  public final String getUsername() {
    return this.username;
  }
}
