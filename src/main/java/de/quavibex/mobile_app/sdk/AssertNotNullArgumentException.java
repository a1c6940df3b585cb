/*
 * Unchecked argument exception that names the null argument; e.g. with "url" the message is "url
 * cannot be null!" and getArgumentName returns "url".
 */
package de.quavibex.mobile_app.sdk;

public class AssertNotNullArgumentException
        extends IllegalArgumentException
{
    private static final long serialVersionUID = -1360509287246814783L;

    private final String argumentName;

    public AssertNotNullArgumentException(String argumentName)
    {
        super(argumentName + " cannot be null!");
        this.argumentName = argumentName;
    }

    public String getArgumentName()
    {
        return argumentName;
    }
}
