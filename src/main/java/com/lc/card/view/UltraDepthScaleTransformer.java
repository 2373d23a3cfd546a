/*
 * Makes a ViewPager look like a stack of overlapping cards. Each page is scaled from full size at
 * the center down to 80% one page away and pulled toward the center so its neighbours overlap it.
 * Its elevation lifts the centered page above the rest. Pages more than 1.2 positions away on
 * either side are hidden.
 */
package com.lc.card.view;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;

public class UltraDepthScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;//缩小时为原图的80%
    private static final float MAX_ROTATION = 30f;

    /**
     * setElevation needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void transformPage(View page, float position) {

        // Linear in the distance from the center: position 0 gives 1.0, ±0.5 gives 0.9, ±1 gives
        // 0.8 and ±1.2 gives 0.76.
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        // Pages within 0.37 of the center get a higher baseline elevation; the two visible
        // branches below replace it with 2 or 1.
        if(position > -0.37 && position <0.37){
            page.setElevation(1);
        } else {
            page.setElevation(0);
        }
        if(position > -0.37 && position <0.37){
            page.setElevation(1);
        } else {
            page.setElevation(0);
        }
        if (position <= 0f && position >= -1.2f) {
            // Shifts the page back toward the center by 65% of its width per unit of position; at
            // position -1 it moves 0.65 widths right, leaving it offset by only 35%.
            page.setTranslationX(-position*page.getWidth() * 0.65f);
            page.setPivotY(page.getHeight() * 0.5f);
            // The pivot sits at 70% of the width, on the edge facing the center, so that edge
            // stays in place while the page shrinks.
            page.setPivotX(page.getWidth() * .7f);

            page.setScaleX(scaleFactor);
            page.setVisibility(View.VISIBLE);

            //设置可见区域的阴影
            if(position > -0.37 && position <0.37){
                page.setElevation(2);
            } else {
                page.setElevation(1);
            }

            page.setScaleY(scaleFactor);
        } else if (position > 0 && position < 1.2f) {

            page.setTranslationX(-position*page.getWidth() * 0.65f);
            page.setPivotY(page.getHeight() * 0.5f);
            // Mirrors the left side: the pivot at 30% is the edge facing the center.
            page.setPivotX(page.getWidth() * .3f);
            page.setScaleX(scaleFactor);
            page.setVisibility(View.VISIBLE);

            //设置可见区域的阴影
            if(position > -0.37 && position <0.37){
                page.setElevation(2);
            } else {
                page.setElevation(1);
            }


            page.setScaleY(scaleFactor);
        } else if (position >= 1.2f){
            {
                // Far-right pages are hidden; their translation and scaleY are not touched here.
                page.setPivotY(page.getHeight() * 0.5f);
                page.setPivotX(page.getWidth() * 0.5f);
                page.setScaleX(scaleFactor);
                page.setVisibility(View.GONE);
                page.setElevation(0);
            }
        } else if(position < -1.2f){
            // Far-left pages are pushed a further two widths left per unit of position and hidden.
            page.setTranslationX(position * 2 * page.getWidth());
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scaleFactor);
            page.setVisibility(View.GONE);
            page.setScaleY(scaleFactor);
        }


    }


}
