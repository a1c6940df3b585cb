/*
 * Describes a person with a required first and last name and optional title, sex, date of birth,
 * address parts, nationality and Mrz name variants. All values are fixed after construction and
 * exposed through getters. The two-name constructor delegates to the full one with nulls, so both
 * paths share the same name checks.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotEmptyArgumentException;

public final class User {
    private final String firstName;
    private final String lastName;
    private final String title;
    private final ESex sex;
    private final String dateOfBirth;

    private final String address;
    private final String street;
    private final String streetNo;
    private final String zip;
    private final String city;

    private final String nationality;
    private final String firstNameMrz;
    private final String lastNameMrz;

    /**
     * Calling this with two names gives a user whose getDateOfBirth, getZip and every other
     * optional getter return null.
     */
    public User(String firstName, String lastName) {
        this(firstName, lastName, null, null, null, null, null, null, null, null, null, null, null);
    }

    public User(final String firstName, final String lastName,
        final String title, final ESex sex,
         final String dateOfBirth,
        final String address, final String street, final String streetNo, final String zip, final String city,
        final String nationality, final String firstNameMrz, final String lastNameMrz
    ) {
        // Only null is rejected, and it raises AssertNotEmptyArgumentException. An empty string
        // such as "" passes and is stored.
        if (firstName == null) {
            throw new AssertNotEmptyArgumentException("firstName");
        }
        if (lastName == null) {
            throw new AssertNotEmptyArgumentException("lastName");
        }
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.sex = sex;
        this.dateOfBirth = dateOfBirth;
        // The address is kept as its own string beside street, number, zip and city. Nothing here
        // builds it from those parts or checks that they match.
        this.address = address;
        this.street = street;
        this.streetNo = streetNo;
        this.zip = zip;
        this.city = city;
        this.nationality = nationality;
        this.firstNameMrz = firstNameMrz;
        this.lastNameMrz = lastNameMrz;

    }

    public String getTitle() { return title; }
    public ESex getSex() {
        return sex;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public String getZip() {
        return zip;
    }

    public String getCity() {
        return city;
    }

    public String getNationality() {
        return nationality;
    }

    public String getFirstNameMrz() {
        return firstNameMrz;
    }

    public String getLastNameMrz() {
        return lastNameMrz;
    }

}
