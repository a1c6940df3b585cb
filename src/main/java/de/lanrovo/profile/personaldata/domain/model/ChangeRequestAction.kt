/*
 * Kind of change a request makes; citizenship uses ADD when there is no previous region.
 */
package de.lanrovo.profile.personaldata.domain.model

enum class ChangeRequestAction {
    ADD,
    CHANGE,
    REMOVE,
}
