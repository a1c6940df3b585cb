/*
 * Immutable value object holding a user's identity, contact, birth, tax and citizenship data.
 */
package de.lanrovo.domain.model.user

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.Address

/**
 * postalAddress takes the settings Address type, not this package's PostalAddress; birthdate is an
 * unparsed String.
 */
data class PersonalData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val postalAddress: Address,
    val birthdate: String,
    val birthplace: String,
    val birthcountry: Region,
    val usTaxResidency: Boolean,
    val referenceAccount: String,
    val taxresidencies: List<Region>,
    val citizenships: List<Region>,
    val phoneNumber: String
)
