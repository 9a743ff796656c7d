/*
 * Captures the activity's whole window as a bitmap and can write it as a JPEG into the app's
 * external pictures directory. A single shared instance is created lazily by the companion
 * property's getter and handed out by get().
 */
package com.brarovia.newyunketang.utils

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment

import androidx.core.view.drawToBitmap

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class ScreenshotUtil {
    @JvmOverloads
    fun screenShot(activity: Activity,save: Boolean = false): Bitmap {
        val decorView = activity.window.decorView
        // RGB_565 keeps no alpha channel. drawToBitmap throws if the decor view has not been laid
        // out yet.
        val bitmap = decorView.drawToBitmap(Bitmap.Config.RGB_565)
        if(save){
            saveBitmap(bitmap)
        }
        return bitmap
    }

    fun saveBitmap(bitmap: Bitmap): String {
        var filePath = ""
        try {
            filePath = Utils.getApp().applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absoluteFile.toString()
            // The millisecond timestamp gives each save its own file name.
            val fileName = "screenshot_" + System.currentTimeMillis() + ".jpg"
            //保存图片至指定路径
            val imagePath = File(filePath, fileName)
            val file = File(imagePath.parent!!)

            if (!file.exists()) {
                file.mkdirs()
            }

            val fos = FileOutputStream(imagePath)
            val bos = BufferedOutputStream(fos)
            // Quality 100 is the highest JPEG setting. Any exception in this block makes the
            // method return an empty string instead of a path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
            bos.close()
            fos.flush()
            fos.close()
            filePath = imagePath.path
        } catch (e: Exception) {
            e.printStackTrace()
            filePath = ""
        }

        return filePath
    }


    companion object {
        private var instance: ScreenshotUtil? = null
            get() {
                if (field == null) {
                    field = ScreenshotUtil()
                }
                return field
            }

        fun get(): ScreenshotUtil {
            // This is never null, because reading instance runs the getter, which creates the
            // object on first use.
            return instance!!
        }
    }
}
