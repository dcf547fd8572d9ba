/*
 * Request code 1 and the camera and audio permission pair, exposed to Java as the class Constants.
 */
@file:JvmName("Constants")

package cn.solsarix.vehicle.manager.videoverify

import android.Manifest

val REQUEST_VIDEO_PERMISSIONS = 1
val VIDEO_PERMISSIONS = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO
)
