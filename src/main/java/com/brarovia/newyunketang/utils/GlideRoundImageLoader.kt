/*
 * Loads a banner item's cover image with Glide into the ImageView inside a banner card, and shows
 * an error image when loading fails.
 */
package com.brarovia.newyunketang.utils

import android.content.Context
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.BannerEntity
import com.youth.banner.loader.RoundImageLoader

class GlideRoundImageLoader : RoundImageLoader<BannerEntity.BannerInfo>() {
    override fun displayImage(
        context: Context,
        bannerInfo: BannerEntity.BannerInfo?,
        cardView: CardView
    ) {
        // Acts only when the card's first child is an ImageView. The card's elevation is then
        // removed, its corners are rounded by DensityUtils.dp2px(5f), and the image is stretched
        // to fill the view.
        if (cardView.childCount > 0 && cardView.getChildAt(0) is ImageView) {
            val imageView = cardView.getChildAt(0) as ImageView
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            cardView.cardElevation = 0f
            cardView.radius = DensityUtils.dp2px(5f).toFloat()
            GlideApp.with(context)
                .load(bannerInfo?.cover)
                .error(R.mipmap.img_avatar05)
                .into(imageView)
        }
    }
}
