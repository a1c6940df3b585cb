/*
 * Title and subtitle texts shown when a selfie capture fails.
 */
package de.lanrovo.kyc.fourthline.presentation.selfie

import de.lanrovo.coreandroid.ui.Text

data class SelfieError(
    val title: Text,
    val subtitle: Text,
)
