/*
 * A pager adapter that builds one ThemeImageView for each bitmap in the gallery's list, each
 * filling the container and reporting clicks to the gallery. The page view itself serves as the
 * key object, so isViewFromObject compares identity and destroyItem removes that view.
 */
package com.telbenex.launcher.theme.base;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbenex.launcher.theme.base.view.ThemeImageView;

class ThemeImagePagerAdapter extends PagerAdapter {
    private FrameLayout.LayoutParams pageLayoutParams;
    final ThemeImageGallery gallery;

    ThemeImagePagerAdapter(ThemeImageGallery g) {
        super();
        // A single LayoutParams instance is shared by every page view.
        pageLayoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        gallery=g;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }

    public View createPageView(ViewGroup container, int position){
        ThemeImageView v = new ThemeImageView(gallery.getContext());
        v.setOnClickListener(gallery);
        // The position must be below getCount, meaning below the size of the bitmaps list, or get
        // throws.
        v.setBitmap((Bitmap)gallery.bitmaps.get(position));
        container.addView(v, pageLayoutParams);

        return v;
    }

    @Override public int getCount() {
        // A null list gives zero pages, not an exception.
        return gallery.bitmaps == null ? 0 : gallery.bitmaps.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

}
