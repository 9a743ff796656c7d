/*
 * Binds question entries to a fixed row. Each row shows the asker's avatar cropped to a circle,
 * the title, the content rendered from HTML, the name, the view and reply counts, and a divider on
 * every row except the last.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.text.Spanned
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.GlideApp

class SuperCustomQAAdapter(data: MutableList<HomeCustomEntity2.TypeData.TypeDetailData>)
    : BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(R.layout.item_super_custom_qa, data) {
    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        item ?: return
        GlideApp.with(mContext)
                .load(item.userface)
                .circleCrop()
                .into(helper.getView<ImageView>(R.id.qa_head))
        // The content goes through fromHtml twice. The first pass turns escaped markup into
        // literal tags and strips real ones, and the trimmed text is then parsed again, so
        // "&lt;b&gt;x&lt;/b&gt;" ends up as bold x.
        val description: Spanned = HtmlCompat.fromHtml(
                HtmlCompat.fromHtml(item.questionContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString()
                        .trim(),
                HtmlCompat.FROM_HTML_MODE_LEGACY)
        helper.setText(R.id.qa_title, item.questionTitle)
                .setText(R.id.qa_content, description)
                .setText(R.id.name, item.uname)
                .setText(R.id.viewer_count, item.viewNums)
                .setText(R.id.reply_count, item.replyNums)
                .setVisible(R.id.bottom_line, helper.adapterPosition != data.size - 1)
    }
}
