/*
 * Sealed type with two singleton variants, image and video, each defining equality by type, a
 * fixed hash code and a short display name.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api.zipless

import androidx.annotation.Keep

@Keep
sealed class FileTypeApiModel {
    object ImageFileType : FileTypeApiModel() {
        /**
         * Any instance of the same object type counts as equal, not only the identical reference.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ImageFileType

        override fun hashCode(): Int = -2040338622

        override fun toString(): String = "Image"
    }

    object VideoFileType : FileTypeApiModel() {
        override fun equals(other: Any?): Boolean = this === other || other is VideoFileType

        override fun hashCode(): Int = -2028449182

        override fun toString(): String = "Video"
    }
}
