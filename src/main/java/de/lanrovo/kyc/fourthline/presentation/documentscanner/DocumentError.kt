/*
 * Pairs the title and subtitle text describing a failed document scan.
 */
package de.lanrovo.kyc.fourthline.presentation.documentscanner

import de.lanrovo.coreandroid.ui.Text

data class DocumentError(
    val title: Text,
    val subtitle: Text
)
