/*
 * Groups two privileged topic requests that each name an instrument by its ID.
 */
package de.lanrovo.instrument.data.api

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

class BondsTopic {

  /**
   * The default type value is what tells the two topics apart.
   */
  @Keep
  data class BondReturn(
    override val type: String = "bondReturn",
    val instrumentId: String
  ) : PrivilegedTopic

  @Keep
  data class BondValuation(
    override val type: String = "bondValuation",
    val instrumentId: String
  ) : PrivilegedTopic
}
