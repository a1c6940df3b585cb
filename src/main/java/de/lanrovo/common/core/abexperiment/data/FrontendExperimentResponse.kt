/*
 * Holds the group number returned for a frontend experiment.
 */
package de.lanrovo.common.core.abexperiment.data

import androidx.annotation.Keep

@Keep
data class FrontendExperimentResponse(
  val group: Int
)
