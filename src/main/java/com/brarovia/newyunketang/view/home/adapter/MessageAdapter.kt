/*
 * Binds message records into item_message rows, each showing a label, a formatted time,
 * HTML-rendered content and an unread marker. The label depends on one messageType value shared by
 * every row, so setMessageType redraws the whole list after changing it.
 */
package com.brarovia.newyunketang.view.home.adapter

import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.MessageEntity
import com.brarovia.video.utils.TimeUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class MessageAdapter : BaseQuickAdapter<MessageEntity.Data.MessageInfo, BaseViewHolder>(R.layout
        .item_message) {

    private val DEFAULT_FORMAT: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    fun setMessageType(messageType: Int) {
        this.messageType = messageType
        notifyDataSetChanged()
    }

    private var messageType: Int = 0

    override fun convert(helper: BaseViewHolder, item: MessageEntity.Data.MessageInfo) {
        // Label is the school string only for type 0 and the lesson string for any other value.
        // Time is in seconds and is multiplied by 1000 for milliseconds. A null time or content
        // leaves that text empty. message_tag is shown whenever isRead is anything but 1.
        helper.setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.message_type, if (messageType == 0) R.string.message_type_school else R.string.message_type_lesson)
                .setText(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.message_time, item.time?.let { TimeUtils.millis2String(it * 1000, DEFAULT_FORMAT) })
                .setText(R.id.message_content, item.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) })
                .setGone(R.id.message_tag, 1 != item.isRead)
    }

}
