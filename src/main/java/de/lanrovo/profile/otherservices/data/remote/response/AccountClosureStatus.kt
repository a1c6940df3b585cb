/*
 * Names the three closure states used by both closure requests and responses.
 */
package de.lanrovo.profile.otherservices.data.remote.response

import androidx.annotation.Keep

@Keep
enum class AccountClosureStatus {
    STARTED,
    COMPLETED,
    REQUESTED
}
