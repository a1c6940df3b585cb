/*
 * Holds one user action as a Gson-mapped object: an id, a customer number, an expiration time, a
 * nested UserActionStatus and a type drawn from the nested UserActionTypeEnum. Gson fills the
 * private fields by their @SerializedName keys, and the enum's Adapter turns each type into its
 * wire string and back, failing on any string the enum does not list. The fluent methods and
 * setters only assign fields, so each field stays null until it is set or read from JSON. equals,
 * hashCode and toString all cover the same five fields.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class UserActionInfo {
    public static final String SERIALIZED_NAME_ACTION_ID = "actionId";
    public static final String SERIALIZED_NAME_CUSTOMER_NO = "customerNo";
    public static final String SERIALIZED_NAME_EXPIRATION_DATE = "expirationDate";
    public static final String SERIALIZED_NAME_USER_ACTION_STATUS = "userActionStatus";
    public static final String SERIALIZED_NAME_USER_ACTION_TYPE = "userActionType";

    @SerializedName("actionId")
    private String actionId;

    @SerializedName("customerNo")
    private String customerNo;

    @SerializedName("expirationDate")
    private OffsetDateTime expirationDate;

    /**
     * The annotation makes Gson use the nested Adapter for this type wherever it appears, so JSON
     * carries the getValue() strings.
     */
    @JsonAdapter(UserActionTypeEnum.Adapter.class)
    public enum UserActionTypeEnum {
        AGE_16("AGE_16"),
        AGE_18("AGE_18"),
        AGE_21("AGE_21"),
        PASS("PASS"),
        DOC("DOC"),
        SIG("SIG"),
        CERT("CERT");

        private String value;

        UserActionTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Scans all constants for an exact, case-sensitive match: "AGE_18" returns AGE_18, while
         * "age_18" or null match nothing and end in IllegalArgumentException.
         */
        public static UserActionTypeEnum fromValue(String value) {
            for (UserActionTypeEnum b : UserActionTypeEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }

        public static class Adapter extends TypeAdapter<UserActionTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final UserActionTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public UserActionTypeEnum read(final JsonReader jsonReader) throws IOException {
                // nextString expects a string token, and its result goes straight to fromValue, so
                // an unlisted type in a response makes reading throw instead of yielding null.
                String value = jsonReader.nextString();
                return UserActionTypeEnum.fromValue(value);
            }
        }
    }

    @SerializedName("userActionStatus")
    private UserActionStatus userActionStatus;

    @SerializedName("userActionType")
    private UserActionTypeEnum userActionType;

    public UserActionInfo() {
    }

    /**
     * Fluent form of setActionId: it assigns the field and returns this so calls chain, e.g. new
     * UserActionInfo().actionId(id).customerNo(no).
     */
    public UserActionInfo actionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public UserActionInfo customerNo(String customerNo) {
        this.customerNo = customerNo;
        return this;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public UserActionInfo expirationDate(OffsetDateTime expirationDate) {
        this.expirationDate = expirationDate;
        return this;
    }

    public OffsetDateTime getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(OffsetDateTime expirationDate) {
        this.expirationDate = expirationDate;
    }

    public UserActionInfo userActionStatus(UserActionStatus userActionStatus) {
        this.userActionStatus = userActionStatus;
        return this;
    }

    public UserActionStatus getUserActionStatus() {
        return userActionStatus;
    }

    public void setUserActionStatus(UserActionStatus userActionStatus) {
        this.userActionStatus = userActionStatus;
    }

    public UserActionInfo userActionType(UserActionTypeEnum userActionType) {
        this.userActionType = userActionType;
        return this;
    }

    public UserActionTypeEnum getUserActionType() {
        return userActionType;
    }

    public void setUserActionType(UserActionTypeEnum userActionType) {
        this.userActionType = userActionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Because this compares getClass rather than using instanceof, a subclass instance never
        // equals a UserActionInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        UserActionInfo userActionInfo = (UserActionInfo) o;
        // Objects.equals treats two nulls as equal, so two fresh instances with no fields set are
        // equal.
        if (!Objects.equals(this.actionId, userActionInfo.actionId)) return false;
        if (!Objects.equals(this.customerNo, userActionInfo.customerNo)) return false;
        if (!Objects.equals(this.expirationDate, userActionInfo.expirationDate)) return false;
        if (!Objects.equals(this.userActionStatus, userActionInfo.userActionStatus)) return false;
        if (!Objects.equals(this.userActionType, userActionInfo.userActionType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(actionId, customerNo, expirationDate, userActionStatus, userActionType);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserActionInfo {\n");
        sb.append("    actionId: ").append(toIndentedString(actionId)).append("\n");
        sb.append("    customerNo: ").append(toIndentedString(customerNo)).append("\n");
        sb.append("    expirationDate: ").append(toIndentedString(expirationDate)).append("\n");
        // The nested UserActionStatus prints over several lines, and toIndentedString shifts its
        // inner lines four spaces right so they nest under this key.
        sb.append("    userActionStatus: ").append(toIndentedString(userActionStatus)).append("\n");
        sb.append("    userActionType: ").append(toIndentedString(userActionType)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null instead of failing on a toString call.
        if (o == null) {
            return "null";
        }
        // A space run follows each newline, so a value printing as "a\nb" becomes "a\n    b"; the
        // first line stays unindented because it follows the key on the same line.
        return o.toString().replace("\n", "\n    ");
    }

}
