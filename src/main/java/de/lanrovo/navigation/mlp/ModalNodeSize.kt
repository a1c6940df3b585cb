package de.lanrovo.navigation.mlp

import de.lanrovo.navigation.node.NavNode

/** How much of the screen a node takes as a stack entry. */
enum class ModalNodeSize {
    /** Fills the container. */
    DefaultSize,

    /** Fills the whole screen; the container only keeps clear of the status bar. */
    FullScreenSize,

    /** As high as its content, at the bottom; the screen below stays in place and visible. */
    FitHeightSize,
}

/** How a node is shown as a modal entry. */
data class ModalNodeConfig(
    val modalNodeSize: ModalNodeSize = ModalNodeSize.DefaultSize,
    /** A non-dismissible modal is only told (DismissablePlugin) when the user tries to dismiss it. */
    val isNonDismissible: Boolean = false,
)

val NavNode.isFullScreen: Boolean
    @JvmName("isFullScreenNode") get() = modalNodeConfig?.modalNodeSize == ModalNodeSize.FullScreenSize

fun NavNode.isFullScreen(): Boolean = isFullScreen

@JvmName("isFullScreenOf")
fun isFullScreen(node: NavNode): Boolean = node.isFullScreen

val NavNode.isFitHeightSize: Boolean
    @JvmName("isFitHeightSizeNode") get() = modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize

fun NavNode.isFitHeightSize(): Boolean = isFitHeightSize

@JvmName("isFitHeightSizeOf")
fun isFitHeightSize(node: NavNode): Boolean = node.isFitHeightSize
