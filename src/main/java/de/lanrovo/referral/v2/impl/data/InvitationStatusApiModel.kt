/*
 * Lists the three states an invitation can have: pending, completed, expired.
 */
package de.lanrovo.referral.v2.impl.data

import androidx.annotation.Keep

@Keep
enum class InvitationStatusApiModel {
    PENDING,
    COMPLETED,
    EXPIRED,
}
