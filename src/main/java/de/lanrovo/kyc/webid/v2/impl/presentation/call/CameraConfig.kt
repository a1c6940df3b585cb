package de.lanrovo.kyc.webid.v2.impl.presentation.call

/**
 * The camera that the video call sends, as its switch button shows it. A call starts with the
 * front camera, which faces the user.
 */
data class CameraConfig(val type: CameraFacing) {
    enum class CameraFacing { FRONT, BACK }

    companion object {
        fun getInitialType(): CameraFacing = CameraFacing.FRONT
    }
}
