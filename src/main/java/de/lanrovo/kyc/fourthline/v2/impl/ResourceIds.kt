package de.lanrovo.kyc.fourthline.v2.impl

/** The layouts of the flow's activities. */
internal object LayoutIds {
    /** The selfie's host: one container for its fragments. */
    val fourthlineSelfie: Int get() = R.layout.activity_generic_fragment
}

/** The views of those layouts. */
internal object ViewIds {
    val fragmentContainer: Int get() = R.id.frameFragment
}
