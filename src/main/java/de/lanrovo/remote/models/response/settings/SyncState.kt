/*
 * Lists the sync states; Gson maps each constant to and from the JSON string in its SerializedName
 * annotation, not the constant name.
 */
package de.lanrovo.remote.models.response.settings

import com.google.gson.annotations.SerializedName

enum class SyncState {
    @SerializedName("waitingNew")
    WAITING_NEW,

    @SerializedName("new")
    NEW,

    @SerializedName("waitingUpd")
    WAITING_UPD,

    @SerializedName("upd")
    UPD,

    @SerializedName("synchronized")
    SYNCHRONIZED,

    @SerializedName("pending")
    PENDING,

    @SerializedName("error")
    ERROR
}
