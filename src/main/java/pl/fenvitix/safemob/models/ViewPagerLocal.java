/*
 * Adds no behaviour to ViewPager; its single constructor is the one layout inflation uses.
 */
package pl.fenvitix.safemob.models;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The dashboard's pager for the app-list tabs.
 */
public class ViewPagerLocal extends ViewPager {

    public ViewPagerLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
