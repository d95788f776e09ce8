/*
 * A full-screen black frame holding a ViewPager that pages through theme preview bitmaps. The
 * gallery owns the bitmaps list read by ThemeImagePagerAdapter and the userDragging flag toggled
 * by PageChangeWatcher. It is the click listener of every page view and passes taps on to the
 * registered ImageClickListener.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ThemeImageGallery extends FrameLayout implements View.OnClickListener{

    private ViewPager pager;
    private ThemeImagePagerAdapter adapter;
    List bitmaps;
    boolean userDragging=false;
    private ImageClickListener clickListener;

    public ThemeImageGallery(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(getContext());
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);
        addView(pager, new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        bitmaps=new ArrayList();
        adapter=new ThemeImagePagerAdapter(this);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new PageChangeWatcher(this));
    }

    public void setImages(int current, List drawables){
        // The images are appended to the list, so a second call adds to the first set, and every
        // drawable must be a BitmapDrawable or the cast throws.
        for(Drawable d:(List<Drawable>)drawables)bitmaps.add(((BitmapDrawable)d).getBitmap());
        pager.setCurrentItem(current);
        // The adapter is told about the new bitmaps, so the pager picks up the larger count from
        // getCount.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if(clickListener!=null)clickListener.onImageClick();
    }

    public void setImageClickLinstener(ImageClickListener listener){clickListener=listener;}
}
