/*
 * One help article: its title, link, answer text and the jurisdictions it applies to.
 */
package de.lanrovo.customersupport

import de.lanrovo.common.feature.models.Jurisdiction

data class CustomerSupportArticle(
  val title: String,
  val url: String,
  val answer: String,
  val availableIn: Set<Jurisdiction>
)
