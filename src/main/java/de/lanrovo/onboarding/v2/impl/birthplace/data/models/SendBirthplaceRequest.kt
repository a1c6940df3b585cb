/*
 * Bundles a birthplace and a birth country as two plain strings, kept through shrinking.
 */
package de.lanrovo.onboarding.v2.impl.birthplace.data.models

import androidx.annotation.Keep

@Keep
data class SendBirthplaceRequest(
    val birthplace: String,
    val birthcountry: String,
)
