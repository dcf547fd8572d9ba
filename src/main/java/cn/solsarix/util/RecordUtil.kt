/*
 * Starts video recording for a result, picking the recorder from the car's customVideoType. Value
 * 1 opens RecordedActivity and 2 opens MediaRecorderCamera2Activity. Any other value, including
 * errors, uses the system capture intent writing to defaultPath. Every branch uses request code 1.
 */
package cn.solsarix.util

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

import androidx.core.content.FileProvider

import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.vehicle.manager.MediaRecorderCamera2Activity

import com.seres.record.activity.RecordedActivity

import java.io.File

object RecordUtil {
    private const val SUFFIX_MP4 = ".mp4"
    /**
     * 5242880 bytes is 5 × 1024 × 1024.
     */
    private const val FILE_MAX_SIZE = 5242880
    var EXTRA_CAMERA_FACING_TYPE = "android.intent.extras.CAMERA_FACING_FRONT"

    /**
     * 指定使用系统拍摄
     */
    fun launchSystemRecorder(context: Activity) {
        // The callers' onActivityResult must check request code 1, whichever branch is taken.
        if (getCustomVideoType() == 1) {
            val intent = Intent(context, RecordedActivity::class.java)
            context.startActivityForResult(intent
            ,  1
            )
        } else if(getCustomVideoType() == 2) {
            val intent = Intent(context, MediaRecorderCamera2Activity::class.java)
            context.startActivityForResult(intent
                ,  1
            )
        } else {
            // FileProvider throws if this authority or the cache path is not covered by a declared
            // provider.
            val fileUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName.toString() + ".provider",
                File(defaultPath(context))
            )
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                //设置最大时长
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5)
                //设置录制质量
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
                //录制视频的最大字节数
                putExtra(MediaStore.EXTRA_SIZE_LIMIT, FILE_MAX_SIZE)
                //手动设置调起前置摄像头
                putExtra(EXTRA_CAMERA_FACING_TYPE, 1)
            }
            context.startActivityForResult(intent, 1)

        }


    }

    /**
     * Yields 0 when CustomValue.get or car is null or the lookup throws, which selects the system
     * recorder.
     */
    private fun getCustomVideoType(): Int {
        try {
            return CustomValue.get?.car?.customVideoType ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return  0
    }



    @JvmStatic
    fun defaultPath(context: Activity): String {
        // The name is fixed, giving <cacheDir>/active_face.mp4, so each recording overwrites the
        // previous one.
        return context.cacheDir.toString() + "/active_face" + SUFFIX_MP4
    }
}
