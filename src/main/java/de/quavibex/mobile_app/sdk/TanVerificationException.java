/*
 * Base type shared by TanIncorrectException and TanIllegalStateException; it adds nothing beyond a
 * serialVersionUID.
 */
package de.quavibex.mobile_app.sdk;

public class TanVerificationException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = -874996332079653910L;
}
