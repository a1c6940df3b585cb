package de.lanrovo.app.ui.shared.htmlscreen;

import de.lanrovo.domain.interactor.order.GetAuthorizedWebViewHeaders;

/**
 * Stores the headers use case on the activity by plain assignment, without any null check.
 */
public final class AuthorizedWebViewActivity_MembersInjector {
  public static void injectGetAuthorizedWebViewHeaders(AuthorizedWebViewActivity instance,
      GetAuthorizedWebViewHeaders getAuthorizedWebViewHeaders) {
    instance.getAuthorizedWebViewHeaders = getAuthorizedWebViewHeaders;
  }
}
