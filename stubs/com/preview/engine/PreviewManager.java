/*
 * Stand-in for the preview renderer (a live launcher preview engine, not rebuilt here): one shared
 * manager holding a plain preview view and its event dispatcher.
 */
package com.preview.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.preview.engine.event.dispatch.EventDispatcher;
import com.preview.engine.view.PreviewView;

import java.util.ArrayList;
import java.util.List;

public class PreviewManager {
    private static PreviewManager instance;

    private final EventDispatcher eventDispatcher = new EventDispatcher();
    private final PreviewView previewView;

    public PreviewManager(Context context) {
        previewView = new PreviewView(context, eventDispatcher);
        instance = this;
    }

    public static PreviewManager getInstance() {
        return instance;
    }

    public PreviewView getPreviewView() {
        return previewView;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /** Page i shows the i-th preview over the wallpaper. */
    public void setPreviews(Drawable wallpaper, List previews) {
        List<Drawable> pages = new ArrayList<Drawable>();
        for (Object preview : previews) {
            pages.add((Drawable) preview);
        }
        previewView.setPages(wallpaper, pages);
    }
}
