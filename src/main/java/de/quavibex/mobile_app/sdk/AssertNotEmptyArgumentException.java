/*
 * Unchecked argument exception that records which argument was empty; its message is the name
 * followed by " cannot be empty!", e.g. "pinningShaKeys cannot be empty!".
 */
package de.quavibex.mobile_app.sdk;

public class AssertNotEmptyArgumentException
        extends IllegalArgumentException
{
    private static final long serialVersionUID = -918807549021275044L;

    private final String argumentName;

    public AssertNotEmptyArgumentException(String argumentName)
    {
        super(argumentName + " cannot be empty!");
        // A null name is stored as null, and the message then reads "null cannot be empty!".
        this.argumentName = argumentName;
    }

    public String getArgumentName()
    {
        return argumentName;
    }
}
