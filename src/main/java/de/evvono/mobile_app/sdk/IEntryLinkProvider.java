/*
 * Exposes the entry link carried by each exception implementing it.
 */
package de.evvono.mobile_app.sdk;

import de.evvono.mobile_app.sdk.domain.NamedLink;

public interface IEntryLinkProvider {
    NamedLink getEntryLink();
}
