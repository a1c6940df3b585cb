/*
 * Fills the getAuthorizedWebViewHeaders field of an AuthorizedWebViewActivity through one static
 * method that receives the instance and the value and assigns it with no other work.
 */
package de.lanrovo.app.ui.shared.htmlscreen;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.domain.interactor.order.GetAuthorizedWebViewHeaders;

public final class AuthorizedWebViewActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.htmlscreen.AuthorizedWebViewActivity.getAuthorizedWebViewHeaders")
  public static void injectGetAuthorizedWebViewHeaders(AuthorizedWebViewActivity instance,
      GetAuthorizedWebViewHeaders getAuthorizedWebViewHeaders) {
    instance.getAuthorizedWebViewHeaders = getAuthorizedWebViewHeaders;
  }
}
