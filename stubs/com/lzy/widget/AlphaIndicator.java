// Replacement of the lzy AlphaIndicator widget (not its own code): a LinearLayout whose children are the tabs
// of a ViewPager; a tap on a child opens its page, and the selected child is shown selected and opaque.
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class AlphaIndicator extends LinearLayout {
    private static final float DIM = 0.5f;

    public AlphaIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        for (int i = 0; i < getChildCount(); i++) {
            int page = i;
            getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(page, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // While swiping, the tab being left fades as the next one brightens.
                if (offset > 0 && position + 1 < getChildCount()) {
                    // The whole child fades in this stub, while the library's AlphaView children
                    // blend their normal and selected icon and text colours.
                    getChildAt(position).setAlpha(1 - (1 - DIM) * offset);
                    getChildAt(position + 1).setAlpha(DIM + (1 - DIM) * offset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : DIM);
        }
    }
}
