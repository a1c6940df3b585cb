/*
 * Wraps a response as a list of account entries, which may be empty.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep

@Keep
data class TRIbanInfoResponseApiModel(val accounts: List<TRAccountResponseApiModel>)
