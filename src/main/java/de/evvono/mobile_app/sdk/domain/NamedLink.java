package de.evvono.mobile_app.sdk.domain;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

import java.net.URI;

/**
 * A URI with an optional label. The URI is required; the label is either null or has visible text.
 */
public final class NamedLink {

  private final URI link;
  private final String labelLocalized;

  /**
   * A link with an optional localized label.
   */
  public NamedLink(final URI link, final String labelLocalized) {
    if (link == null) {
      throw new AssertNotNullArgumentException("link");
    }

    // Null means no label. A whitespace-only label such as "  " is rejected. A present label is
    // stored untrimmed.
    if (labelLocalized != null && labelLocalized.trim().isEmpty()) {
      throw new IllegalArgumentException("labelLocalized cannot be empty, but null!");
    }

    this.link = link;
    this.labelLocalized = labelLocalized;
  }

  /** The URL of the link. */
  @SuppressWarnings("null")
  public URI getLink() {
    return link;
  }

  /**
   * A localized label of the link, may be null but never blank.
   */
  public String getLabelLocalized() {
    return labelLocalized;
  }

}
