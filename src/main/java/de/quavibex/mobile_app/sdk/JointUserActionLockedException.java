/*
 * Checked SDK exception with a fixed locked-resource message; the second constructor also records
 * a cause, which getCause returns.
 */
package de.quavibex.mobile_app.sdk;

public class JointUserActionLockedException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = 3652344571459649504L;

    public JointUserActionLockedException()
    {
        super("The resource that is being accessed is locked");
    }

    public JointUserActionLockedException(Throwable cause)
    {
        super("The resource that is being accessed is locked", cause);
    }
}
