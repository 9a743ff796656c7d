/*
 * Supplies banner item views as a CardView holding a single ImageView, leaving the rest of
 * ImageLoaderInterface to subclasses.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public abstract class RoundImageLoader<K> implements ImageLoaderInterface<CardView, K> {
    @Override 
    public CardView createImageView(Context context) {
        CardView cardView = new CardView(context);
        ImageView imageView = new ImageView(context);
        if (cardView.getChildCount() > 0) {
            cardView.removeAllViews();
        }
        // The ImageView is the card's only child.
        cardView.addView(imageView);
        return cardView;
    }
}
