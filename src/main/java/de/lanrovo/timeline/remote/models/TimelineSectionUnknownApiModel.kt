/*
 * Data-free section model; as an object, one instance serves every use.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
object TimelineSectionUnknownApiModel : TimelineSectionApiModel()
