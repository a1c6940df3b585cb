/*
 * Identifies a change process by id; the nullable PUK flag and countdown let "absent" differ from
 * false or zero.
 */
package de.lanrovo.domain.model.user

data class ChangeProcess(
    val processId: String,
    val requiresPuk: Boolean?,
    val countdownInSeconds: Int?
)
