package de.evvono.mobile_app.sdk;

/**
 * Exception is thrown when a function argument is null.
 */
public class AssertNotNullArgumentException extends IllegalArgumentException {

    private final String argumentName;

    public AssertNotNullArgumentException(String argumentName){
        // The message reads "entryLink cannot be null!"; a null name gives "null cannot be null!".
        super(argumentName + " cannot be null!");
        this.argumentName = argumentName;
    }

    public String getArgumentName() {
        return argumentName;
    }
}
