/*
 * Closed set of seven account states, each a singleton holding an upper-case label in name; a when
 * over this class needs all seven branches to be exhaustive without else.
 */
package de.lanrovo.common.feature.domain.auth

/**
 * Represents the state of an account.
 */
sealed class AccountState(val name: String) {
    object RegistrationPersonal : AccountState("REGISTRATION_PERSONAL")
    object RegistrationKyc : AccountState("REGISTRATION_KYC")
    object RegistrationKnowledgeApprovals : AccountState("REGISTRATION_KNOWLEDGE_APPROVALS")
    object RegistrationInReview : AccountState("REGISTRATION_IN_REVIEW")
    object RegistrationAddressVerification : AccountState("REGISTRATION_ADDRESS_VERIFICATION")
    object Active : AccountState("ACTIVE")
    object Unknown : AccountState("UNKNOWN")
}
