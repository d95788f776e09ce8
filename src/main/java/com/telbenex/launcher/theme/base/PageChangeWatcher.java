/*
 * Watches the gallery's scroll state so each drag gesture reports one stat. The first DRAGGING
 * state reports and sets gallery.userDragging, and later DRAGGING states are ignored until IDLE
 * clears the flag.
 */
package com.telbenex.launcher.theme.base;

import android.support.v4.view.ViewPager;

import com.telbenex.launcher.theme.base.stats.ThemeStats;

class PageChangeWatcher implements ViewPager.OnPageChangeListener{
    final ThemeImageGallery gallery;
    PageChangeWatcher(ThemeImageGallery g){gallery=g;}
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            if(gallery.userDragging==false){
                ThemeStats.report(false, "beautify_theme_detail", "click",
                        "14", "inlet", "2", "context", "1");
                gallery.userDragging=true;
            }
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            // The SETTLING state keeps the flag, so a fling that follows a drag does not report
            // again.
            gallery.userDragging=false;
        }
    }
    @Override
    public void onPageSelected(int position) {}
}
