/*
 * Connects the preview engine to the detail screen. setPreviews hands the wallpaper and preview
 * list to the engine. Page changes go to the Callback, and taps on a preview go to the click
 * listener; if either is unset, those events are dropped.
 */
package com.telbenex.launcher.theme.base.presenter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.preview.engine.PreviewManager;
import com.preview.engine.event.dispatch.EventListener;
import com.telbenex.launcher.theme.base.stats.ThemeStats;

import java.util.List;

/**
 * Sits between the preview engine and the detail screen: hands the previews to the engine, and the
 * engine's page changes and taps to the screen.
 */
public class ThemePresenter implements EventListener {

    /**
     * Implemented by the screen to follow the page the engine is showing.
     */
    public interface Callback {
        void onPageChanged(int page);
    }

    private final PreviewManager previewManager;

    private Callback callback;

    private View.OnClickListener themeClickListener;

    public ThemePresenter(PreviewManager previewManager) {
        this.previewManager = previewManager;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setThemeClickListener(View.OnClickListener themeClickListener) {
        this.themeClickListener = themeClickListener;
    }

    public void setPreviews(Drawable wallpaper, List previews) {
        previewManager.setPreviews(wallpaper, previews);
    }

    public void onThemeClicked() {
        // Only logs "beautify_theme_detail click=1 inlet=2 context=1"; it does not call the click
        // listener.
        ThemeStats.report(false, "beautify_theme_detail", "click", "1", "inlet", "2", "context", "1");
    }

    @Override
    public void onPageChanged(int page) {
        if (callback != null) {
            callback.onPageChanged(page);
        }
    }

    @Override
    public void onPreviewClicked(View view) {
        if (themeClickListener != null) {
            // The tapped engine view is passed through as the click source.
            themeClickListener.onClick(view);
        }
    }
}
