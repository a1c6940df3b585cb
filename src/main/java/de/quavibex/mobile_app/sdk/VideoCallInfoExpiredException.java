/*
 * WebIdMobileAppSdkException subtype with no members of its own, whose message is null.
 */
package de.quavibex.mobile_app.sdk;

public class VideoCallInfoExpiredException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = -8481181902189555036L;
}
