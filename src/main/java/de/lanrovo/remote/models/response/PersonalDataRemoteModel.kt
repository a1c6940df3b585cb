/*
 * Immutable data class that groups a person's name, email, address, birthday, birthplace, tax,
 * citizenship and phone fields, with name, address and birthplace held as nested model types.
 */
package de.lanrovo.remote.models.response

data class PersonalDataRemoteModel(
    val name: ChangeNameRemoteModel,
    val email: String,
    val postalAddress: ChangeAddressRemoteModel,
    val birthday: String,
    val birthplace: ChangeBirthplaceRemoteModel,
    val usTaxResidency: Boolean,
    val referenceAccount: String,
    val taxresidencies: List<String>,
    val citizenships: List<String>,
    val phoneNumber: String
)
