/*
 * TanVerificationException subtype with no members of its own; its message and cause are always
 * null.
 */
package de.quavibex.mobile_app.sdk;

public class TanIllegalStateException
        extends TanVerificationException
{
    private static final long serialVersionUID = 8372455551606748640L;
}
