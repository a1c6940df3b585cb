/*
 * Returns, synchronously and without caching, the web-view authorization headers the repository
 * builds, as a header-name-to-value map.
 */
package de.lanrovo.domain.interactor.order

import de.lanrovo.domain.repository.WebViewHeaderRepository
import javax.inject.Inject

class GetAuthorizedWebViewHeaders @Inject constructor(private val webViewHeaderRepository: WebViewHeaderRepository) {
    operator fun invoke(): Map<String, String> {
        return webViewHeaderRepository.getWebViewAuthorizationHeaders()
    }
}
