/*
 * A yes-or-no flag; the camera module passes isAvailable to the video recorder session it builds.
 */
package com.welrora.vision.internal

interface Availability {
    val isAvailable: Boolean
}
