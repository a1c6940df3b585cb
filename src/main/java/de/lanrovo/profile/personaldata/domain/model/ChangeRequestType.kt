package de.lanrovo.profile.personaldata.domain.model

/**
 * The personal detail that a change request changes; the backend names it by the constant's name.
 */
enum class ChangeRequestType {
    NAME,
    CITIZENSHIP,
    TAX_ID,
}
