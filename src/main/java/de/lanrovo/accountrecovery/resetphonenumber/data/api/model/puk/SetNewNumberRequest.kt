/*
 * Bundles a token, a phone number and a device key into one @Keep data class.
 */
package de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk

import androidx.annotation.Keep

@Keep
internal data class SetNewNumberRequest(val token: String, val phoneNumber: String, val deviceKey: String)
