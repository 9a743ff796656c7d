/*
 * Places ViewPager2 pages by a fixed step for each unit of position, so that neighbouring pages
 * show beside the current one. Pages within one position of the centre shrink vertically to no
 * less than 90 percent.
 */
package com.youth.banner.transformer

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class CardPager2Transformer(private val pageOffset: Int, private val pageMargin: Int) :
    ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pageWidth: Int = page.getWidth()
        page.pivotY = page.getHeight() / 2f
        page.pivotX = pageWidth / 2f
        // The step is pageOffset*2+pageMargin. For example, offset 20 and margin 10 at position
        // 0.5 give -25.
        val pageTranslationX: Float = -(pageOffset * 2 + pageMargin) * position
        if (position < -1) {
            page.translationX = -pageTranslationX
        } else if (position <= 1) {
            // The scale reaches 0.9 at a distance of 0.25 (1-0.25/2.5). Beyond that it stays
            // clamped at 0.9.
            val scaleFactor: Float = Math.max(0.9f, (1 - Math.abs(position / 2.5f)).toFloat())
            page.translationX = pageTranslationX
            page.scaleY = scaleFactor
        } else {
            page.translationX = pageTranslationX
        }
    }
}
