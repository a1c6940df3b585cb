package de.lanrovo.customersupport

import android.os.Build

/**
 * Provides additional information that is retrieved at runtime
 * along side the Customer Support ticket.
 * */
class TicketMetadataProvider(appVersion: String) {
    /**
     * For example, "1.2.3" becomes "v1.2.3".
     */
    val appVersion: String = "v$appVersion"
    /**
     * Read once at construction, for example "API 33".
     */
    val platformVersion: String = "API ${Build.VERSION.SDK_INT}"
}
