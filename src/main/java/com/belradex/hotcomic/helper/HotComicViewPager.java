/*
 * A ViewPager whose swiping can be switched off. While pagingEnabled is false, both touch handlers
 * return false without calling the superclass, so drags are neither intercepted nor used to change
 * pages.
 */
package com.belradex.hotcomic.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HotComicViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public HotComicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }
    
    /**
     * Pages can still be changed from code while swiping is off.
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
