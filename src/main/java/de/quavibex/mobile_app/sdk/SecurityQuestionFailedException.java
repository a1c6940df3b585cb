/*
 * Checked SDK exception holding the security question that was not answered correctly; the
 * one-argument constructor supplies a default message and delegates to the two-argument one.
 */
package de.quavibex.mobile_app.sdk;

public class SecurityQuestionFailedException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = 4221165065118319741L;

    private final String secretQuestion;

    public SecurityQuestionFailedException(String secretQuestion)
    {
        this("Required security question was not answered correctly.", secretQuestion);
    }

    public String getSecretQuestion()
    {
        return secretQuestion;
    }

    public SecurityQuestionFailedException(
            String message,
            String secretQuestion)
    {
        super(message);
        // The question is not null-checked, so getSecretQuestion may return null.
        this.secretQuestion = secretQuestion;
    }
}
