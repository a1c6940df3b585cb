/*
 * Extends SSLPeerUnverifiedException, which makes it an IOException caught by SSL and I/O
 * handlers, not a WebIdMobileAppSdkException.
 */
package de.quavibex.mobile_app.sdk;

import javax.net.ssl.SSLPeerUnverifiedException;

public class CertificatePinningFailedException
        extends SSLPeerUnverifiedException
{
    private static final long serialVersionUID = 766443749308085577L;

    public CertificatePinningFailedException(String message)
    {
        super(message);
    }
}
