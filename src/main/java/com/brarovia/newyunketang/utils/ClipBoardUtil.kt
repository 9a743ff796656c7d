/*
 * Puts text on the system clipboard as plain text; a null context or a missing clipboard service
 * does nothing, and null text becomes empty.
 */
package com.brarovia.newyunketang.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 复制到剪贴板
 */
class ClipBoardUtil {
    companion object {
        fun copy2ClipBoard(context: Context?, text: String?) {
            val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
            manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        }
    }
}
