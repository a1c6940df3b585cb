/*
 * Carries a survey result as a single deeplink Uri, which may be null.
 */
package de.lanrovo.survey.v2.api

import android.net.Uri

import androidx.annotation.Keep

@Keep
data class SurveyResultApiModel(
    val deeplink: Uri?
)
