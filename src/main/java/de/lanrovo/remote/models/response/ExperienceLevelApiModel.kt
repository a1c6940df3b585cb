/*
 * Experience levels; NOT_PROVIDED lets the non-nullable level say that no level was given.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep

@Keep
enum class ExperienceLevelApiModel {
    NOT_PROVIDED,
    NOVICE,
    INTERMEDIATE,
    EXPERT,
}
