// The phone's RenderScript engine (host side), the compute part of a device's graphics processor: Robolectric makes
// RenderScript contexts and their objects but runs no script. These shadows run the one script that the scanner SDK
// runs, the YUV to RGB intrinsic: an allocation keeps the bytes copied into it, the intrinsic turns its input's NV21
// frame into the ARGB pixels of its output allocation, and copyTo hands them to the bitmap. A test applies them with
// @Config(shadows = [...]).
package de.lanrovo.host

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.ScriptIntrinsicYuvToRGB
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

object RenderScriptEngine {
    @Implements(Allocation::class)
    class AllocationShadow {
        @RealObject private lateinit var allocation: Allocation
        internal var bytes: ByteArray? = null
        internal var pixels: IntArray? = null

        @Implementation
        fun copyFrom(data: ByteArray) {
            bytes = data.copyOf()
        }

        @Implementation
        fun copyTo(bitmap: Bitmap) {
            pixels?.let { bitmap.setPixels(it, 0, allocation.type.x, 0, 0, allocation.type.x, allocation.type.y) }
        }
    }

    @Implements(ScriptIntrinsicYuvToRGB::class)
    class YuvToRgbShadow {
        private var input: Allocation? = null

        @Implementation
        fun setInput(allocation: Allocation) {
            input = allocation
        }

        /** NV21: the luminance of each pixel, then a V and a U byte for each 2 x 2 block (BT.601, video range). */
        @Implementation
        fun forEach(output: Allocation) {
            val nv21 = Shadow.extract<AllocationShadow>(input).bytes ?: return
            val width = output.type.x
            val height = output.type.y
            fun channel(value: Float) = value.toInt().coerceIn(0, 255)
            Shadow.extract<AllocationShadow>(output).pixels = IntArray(width * height) { i ->
                val chroma = width * height + i / width / 2 * width + i % width / 2 * 2
                val y = 1.164f * ((nv21[i].toInt() and 0xff) - 16)
                val v = (nv21[chroma].toInt() and 0xff) - 128
                val u = (nv21[chroma + 1].toInt() and 0xff) - 128
                (0xff shl 24) or (channel(y + 1.596f * v) shl 16) or (channel(y - 0.813f * v - 0.391f * u) shl 8) or channel(y + 2.018f * u)
            }
        }
    }
}
