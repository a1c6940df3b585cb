/*
 * Holds a user's first and last name for a user action, both required and fixed at construction.
 */
package de.quavibex.mobile_app.sdk.internal;

import androidx.annotation.NonNull;

import de.quavibex.mobile_app.sdk.AssertNotEmptyArgumentException;

import java.io.Serializable;

/**
 * User details for an user-action, like the first-name and last-name.
 */
public final class JointUserActionUser implements Serializable {

    /** Generated serial ID. */
    private static final long serialVersionUID = 8249289165810673972L;

    private final String firstname;
    private final String lastname;

    public JointUserActionUser(String firstname, String lastname) {

        // Only null is checked, so an empty or blank string is stored as is; the @NonNull on both
        // getters holds because of these two checks.
        if(firstname == null) {
            throw new AssertNotEmptyArgumentException("firstname");
        }
        if(lastname == null) {
            throw new AssertNotEmptyArgumentException("lastname");
        }

        this.firstname = firstname;
        this.lastname = lastname;
    }

    @NonNull
    public String getFirstName() {
        return firstname;
    }

    @NonNull
    public String getLastName() {
        return lastname;
    }
}
