/*
 * Lets callers read a NamedLink from any implementing object without knowing its concrete type.
 */
package de.quavibex.mobile_app.sdk;

import de.quavibex.mobile_app.sdk.domain.NamedLink;

public interface IEntryLinkProvider
{
    NamedLink getEntryLink();
}
