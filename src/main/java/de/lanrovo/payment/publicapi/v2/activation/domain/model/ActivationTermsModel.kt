/*
 * Holds a Parcelable list of activation term documents, each with an id, a title and a url.
 */
package de.lanrovo.payment.publicapi.v2.activation.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivationTermsModel(
  val documents: List<Document>,
) : Parcelable {
  @Parcelize
  data class Document(
    val id: String,
    val title: String,
    val url: String,
  ) : Parcelable
}
