/*
 * Gson request model of the person data: each fluent setter stores one field and returns this, so
 * a caller can chain all of them, and fields never set stay null. Apart from sex, which goes
 * through SexEnum's adapter, every field is a plain string with no format check here, so dates,
 * zip codes and nationality are sent exactly as the caller supplies them.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The end user as read from the identity document.
 */
public class User {
    /**
     * Only two wire strings exist; fromValue throws for any other, so reading a User with a
     * different sex string fails, and writing can only emit MALE or FEMALE.
     */
    @JsonAdapter(SexEnum.Adapter.class)
    public enum SexEnum {
        MALE("MALE"),
        FEMALE("FEMALE");

        private final String value;

        SexEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

        /** Exact match on the wire string; an unknown one throws IllegalArgumentException. */
        public static SexEnum fromValue(String value) {
            for (SexEnum b : values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<SexEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final SexEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public SexEnum read(final JsonReader jsonReader) throws IOException {
                return fromValue(jsonReader.nextString());
            }
        }
    }

    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    /**
     * A plain string, not a date type: no format is enforced here, so whatever format the caller
     * builds is what the body carries.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("sex")
    private SexEnum sex;
    @SerializedName("street")
    private String street;
    @SerializedName("streetNo")
    private String streetNo;
    @SerializedName("title")
    private String title;
    @SerializedName("zip")
    private String zip;
    /**
     * Held apart from firstName and lastName, so both forms are sent side by side; nothing here
     * compares or derives one from the other.
     */
    @SerializedName("firstNameMrz")
    private String firstNameMrz;
    @SerializedName("lastNameMrz")
    private String lastNameMrz;

    /**
     * Each setter returns this, so new User().firstName(a).lastName(b) fills two fields in one
     * expression; calling a setter twice keeps the last value.
     */
    public User address(String address) {
        this.address = address;
        return this;
    }

    public User city(String city) {
        this.city = city;
        return this;
    }

    public User dateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
        return this;
    }

    public User firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public User lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public User nationality(String nationality) {
        this.nationality = nationality;
        return this;
    }

    public User sex(SexEnum sex) {
        this.sex = sex;
        return this;
    }

    public User street(String street) {
        this.street = street;
        return this;
    }

    public User streetNo(String streetNo) {
        this.streetNo = streetNo;
        return this;
    }

    public User title(String title) {
        this.title = title;
        return this;
    }

    public User zip(String zip) {
        this.zip = zip;
        return this;
    }

    public User firstNameMrz(String firstNameMrz) {
        this.firstNameMrz = firstNameMrz;
        return this;
    }

    public User lastNameMrz(String lastNameMrz) {
        this.lastNameMrz = lastNameMrz;
        return this;
    }
}
