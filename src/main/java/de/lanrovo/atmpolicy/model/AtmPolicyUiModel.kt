/*
 * Parcelable title and description texts, so the model can travel in Android bundles.
 */
package de.lanrovo.atmpolicy.model

import android.os.Parcelable
import de.lanrovo.coreandroid.ui.Text
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtmPolicyUiModel(
    val title: Text,
    val description: Text
) : Parcelable
