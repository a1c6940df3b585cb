/*
 * Details of one login attempt from a response; every field is nullable, and @Keep stops code
 * shrinking from removing or renaming it.
 */
package de.lanrovo.loginreview.data

import androidx.annotation.Keep
import de.lanrovo.common.feature.models.Region

@Keep
data class LoginAttemptDetailsApiModel(
    val device: String?,
    val timestamp: Long?,
    val city: String?,
    val country: Region?,
    val ip: String?
)
