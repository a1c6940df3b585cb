/*
 * Checked SDK exception that records a non-blank action id and stores it trimmed.
 */
package de.quavibex.mobile_app.sdk;

public class UserActionNotFoundException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = 6265004148686542813L;

    private final String actionId;

    public UserActionNotFoundException(String actionId)
    {
        super();

        // Null and blank ids throw IllegalArgumentException; e.g. "  abc " is stored as "abc",
        // while "   " is rejected.
        if (actionId == null)
        {
            throw new IllegalArgumentException("actionId cannot be null!");
        }
        else if (actionId.trim().isEmpty())
        {
            throw new IllegalArgumentException("actionId cannot be empty!");
        }

        this.actionId = actionId.trim();
    }

    public String getActionId()
    {
        return actionId;
    }
}
