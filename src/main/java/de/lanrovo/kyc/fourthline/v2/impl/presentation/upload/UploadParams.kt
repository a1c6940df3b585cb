package de.lanrovo.kyc.fourthline.v2.impl.presentation.upload

import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineUploadMethod

/**
 * How the upload screen starts: with the check of an identification already [verificationInProcess], with the QES
 * status ([startWithQes]), or with the upload of the collected data by [uploadMethod]; after the [isLastUpload] the
 * identification is checked, after an earlier one the flow goes on.
 */
data class UploadParams(
    val verificationInProcess: Boolean,
    val startWithQes: Boolean,
    val uploadMethod: FourthlineUploadMethod = FourthlineUploadMethod.Zip,
    val isLastUpload: Boolean = true,
)
