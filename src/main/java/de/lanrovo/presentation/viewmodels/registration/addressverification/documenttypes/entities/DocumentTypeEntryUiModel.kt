/*
 * Immutable row for one document type, passed on when the user selects it.
 */
package de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.entities

data class DocumentTypeEntryUiModel(
  val name: String,
  val type: String,
  val dateRequired: Boolean,
  val maximumAgeMillis: Long
)
