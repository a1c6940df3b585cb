package de.quavibex.mobile_app.sdk;

/**
 * Exception thrown when the end-user is not finished with his
 * User Action yet when calling {@link IWebIdMobileAppSdk#verifyActionId(String)}
 */
public class UserActionNotFinishedException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = -7752440972254009881L;
}
