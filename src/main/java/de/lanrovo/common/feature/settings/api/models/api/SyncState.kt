/*
 * Lists the synchronization states a record can report; Gson reads and writes each constant by the
 * string in its SerializedName annotation, not by its Kotlin name.
 */
package de.lanrovo.common.feature.settings.api.models.api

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
    ERROR,
}
