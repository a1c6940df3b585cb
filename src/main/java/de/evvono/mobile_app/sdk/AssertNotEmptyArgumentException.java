package de.evvono.mobile_app.sdk;

/**
 * Exception is thrown when a function argument is empty.
 */
public class AssertNotEmptyArgumentException extends IllegalArgumentException {

    /**
     * Kept apart from the message so callers can tell which argument failed without parsing text.
     */
    private final String argumentName;

    public AssertNotEmptyArgumentException(String argumentName){
        super(argumentName + " cannot be empty!");
        this.argumentName = argumentName;
    }

    public String getArgumentName() {
        return argumentName;
    }
}
