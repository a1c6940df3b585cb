package de.lanrovo.documentsuploading.presentation.flow

/**
 * How the flow moves to a step: sliding in for the next pending document, or fading in for the
 * first one after loading.
 */
internal object DocumentsUploadingTransition {

    enum class TransitionType {
        SLIDE,
        FADE,
    }
}
