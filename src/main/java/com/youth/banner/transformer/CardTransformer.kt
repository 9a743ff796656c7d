/*
 * Scales banner pages between 0.8 and 0.9 according to their distance from the centre. The pivot
 * sits 20 px above the middle, and side pages are nudged toward the centre.
 */
package com.youth.banner.transformer

import android.view.View

class CardTransformer : ABaseTransformer() {
    private val MIN_SCALE = 0.8f
    private val MAX_SCALE = 0.9f
    override fun onTransform(page: View?, position: Float) {
        val width = page?.width
        val height = page?.height
        if (page != null && width != null && height != null) {
            page.pivotY = height / 2f - 20
            page.pivotX = width / 2f
        }
        // Every negative position takes this branch. Position 0.5 gives 0.8+0.5*0.1=0.85, while
        // position -2 gives 0.7, which is below MIN_SCALE.
        if (position <= 1f) {
            val scale: Float =
                (MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE))
            page?.scaleX = scale
            if (position > 0) {
                // The shift is tiny: for scales 0.8 to 0.9 it is only 1.6 to 1.8 px. The sign
                // moves pages on the right leftward, toward the centre.
                page?.translationX = (-scale * 2)
            } else if (position < 0) {
                page?.translationX = (scale * 2)
            }
            page?.scaleY = scale
        } else {
            page?.scaleX = MIN_SCALE
            page?.scaleY = MIN_SCALE
        }
    }
}
