/*
 * Enumerates six document or account kinds; Keep retains the constants through code shrinking.
 */
package de.lanrovo.accountrecovery.resetpin.data.api.model

import androidx.annotation.Keep

@Keep
enum class SecurityQuestionTypeApiModel {
    DRIVER_LICENSE,
    RESIDENCE_PERMIT,
    PASSPORT,
    NATIONAL_ID_CARD,
    PAPER_ID,
    BANK_ACCOUNT,
}
