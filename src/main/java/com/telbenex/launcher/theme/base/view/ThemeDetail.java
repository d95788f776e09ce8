/*
 * Shows one theme with a preview area, a page indicator, a sized background image and apply
 * buttons. onFinishInflate binds the child views and moves the shared preview view from the
 * PreviewManager into the preview area. It also creates a ThemePresenter that receives preview
 * events and click callbacks. Callers then drive the view through setLauncherStatus and
 * setPreviews, and through the schedule methods, which post LoadTask, RefreshTask and UpdateTask
 * via TaskScheduler. The background image is sized once, on the first layout, and an optional blur
 * drawable is painted beneath the children.
 */
package com.telbenex.launcher.theme.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.preview.engine.PreviewManager;
import com.telbenex.base.util.TaskScheduler;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.ThemeDetailActivity;
import com.telbenex.launcher.theme.base.ThemeStatus;
import com.telbenex.launcher.theme.base.presenter.ThemePresenter;
import com.telbenex.launcher.widget.TextProgressBar;

import java.util.List;
import java.util.regex.Pattern;

public class ThemeDetail extends FrameLayout implements
	View.OnClickListener,
	ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Scaled to cover the screen by setBlurBackground and painted in onDraw before the children.
     */
    private Drawable blurBackground;
    private ImageView backgroundImage;
    HighlightTextView controlButton;
    private HighlightTextView applyToLockerBtn;
    private TextView tipsText;
    private TextView applyToLauncherBtn;
    private PreviewManager previewManager;
    private RelativeLayout btnContainer;
    private ThemePresenter presenter;
    private boolean autoApply;
    boolean ready;
    PageIndicator indicator;
    private com.preview.engine.view.PreviewView previewView;
    private List previews;
    TextProgressBar progressBar;
    private List dataList;
    private OnClickListener themeClickListener;

    public ThemeDetail(final Context context) {
	super(context, null);
	this.autoApply = false;
	this.ready = false;
    }

    public ThemeDetail(final Context context, final AttributeSet attrs) {
	super(context, attrs);
	this.autoApply = false;
	this.ready = false;
    }

    @SuppressLint("NewApi")
    public static void removeLayoutListener(final View view,
	    final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
	// removeOnGlobalLayoutListener exists from API 16; older releases only offer the
	// removeGlobalOnLayoutListener name.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	    view.getViewTreeObserver()
		    .removeOnGlobalLayoutListener(onGlobalLayoutListener);
	} else {
	    view.getViewTreeObserver()
		    .removeGlobalOnLayoutListener(onGlobalLayoutListener);
	}
    }

    public boolean getIsAutoApply() {
	return this.autoApply;
    }

    public void hidePreview() {
	this.previewView.setVisibility(View.INVISIBLE);
    }

    public boolean isBtnContainerShown() {
	// False before onFinishInflate has bound the container.
	return this.btnContainer != null && this.btnContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(final View view) {
	// The presenter hears the click before any listener set through setOnThemeClickListener.
	this.presenter.onThemeClicked();
	if (this.themeClickListener != null) {
	    this.themeClickListener.onClick(view);
	}
    }

    @Override
    protected void onDraw(final Canvas canvas) {
	if (this.blurBackground != null) {
	    // Drawn first so the children appear on top of the blurred background.
	    this.blurBackground.draw(canvas);
	}
	super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
	super.onFinishInflate();
	this.backgroundImage =
		(ImageView) this.findViewById(R.id.theme_background);
	this.tipsText = (TextView) this.findViewById(R.id.theme_tips);
	this.controlButton =
		(HighlightTextView) this.findViewById(R.id.theme_controll);
	this.controlButton.setOnClickListener(this);
	this.btnContainer = (RelativeLayout) this.findViewById(R.id.btn_container);
	this.indicator = (PageIndicator) this.findViewById(R.id.indicator_view);
	this.progressBar = (TextProgressBar) this.findViewById(R.id.theme_progress);
	// Defers sizing the background until it has a measured width; see onGlobalLayout.
	this.backgroundImage.getViewTreeObserver().addOnGlobalLayoutListener(this);
	this.previewManager = PreviewManager.getInstance();
	// Reuses the existing PreviewManager instance when one exists and creates one otherwise.
	if (this.previewManager == null) {
	    this.previewManager = new PreviewManager(this.getContext());
	}
	this.previewView = this.previewManager.getPreviewView();
	// The shared preview view may still be attached to a previous parent.
	final ViewGroup viewGroup = (ViewGroup) this.previewView.getParent();
	if (viewGroup != null) {
	    // This empties the old parent entirely, not only of the preview view.
	    viewGroup.removeAllViews();
	}
	((PreviewFrameLayout) this.findViewById(R.id.preview_content)).addView(this.previewView,
		new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT));
	this.presenter = new ThemePresenter(this.previewManager);
	// The presenter must exist before setOnThemeClickListener or setPreviews, which call it
	// without a null check.
	this.presenter.setCallback(new ApplyCallback(this));
	// Routes preview events to the presenter.
	this.previewManager.getEventDispatcher()
		.setListener(this.presenter);
	this.applyToLockerBtn =
		(HighlightTextView) this.findViewById(R.id.btn_apply_to_locker);
	this.applyToLauncherBtn =
		(TextView) this.findViewById(R.id.btn_apply_to_launcher);
	this.applyToLockerBtn.setHighlightEnabled(false);
    }

    @Override
    public void onGlobalLayout() {
	if (this.backgroundImage != null) {
	    // Removed first so the resize below runs once and not again on the layout pass it
	    // triggers.
	    removeLayoutListener(this.backgroundImage, this);
	    final Drawable drawable = this.getResources().getDrawable(
		    R.drawable.theme_bg);
	    // Keeps the aspect ratio of theme_bg at the current width: a width of 1080 and a 720x400
	    // drawable give a height of 600.
	    final int scaledHeight = (int) (this.backgroundImage
		    .getWidth() * 1.0f
		    / drawable.getIntrinsicWidth() * drawable
		    .getIntrinsicHeight());
	    final ViewGroup.LayoutParams layoutParams =
		    this.backgroundImage.getLayoutParams();
	    layoutParams.height = scaledHeight;
	    this.backgroundImage.setLayoutParams(layoutParams);
	    this.backgroundImage.setImageDrawable(drawable);
	}
    }

    public void scheduleLoad() {
	TaskScheduler.post(new LoadTask(this));
    }

    public void scheduleRefresh() {
	TaskScheduler.post(new RefreshTask(this));
    }

    public void scheduleUpdate(final int progress) {
	TaskScheduler.post(new UpdateTask(this, progress));
    }

    public void setApplyBtnVisible(final boolean visible) {
	// GONE, so the hidden button takes no space.
	this.controlButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setApplyToLauncherBtnClickListener(final OnClickListener onClickListener) {
	if (this.applyToLauncherBtn != null) {
	    this.applyToLauncherBtn.setOnClickListener(onClickListener);
	}
    }

    public void setApplyToLockerClickListener(final OnClickListener onClickListener) {
	if (this.applyToLockerBtn != null) {
	    this.applyToLockerBtn.setOnClickListener(onClickListener);
	}
    }

    public void setBlurBackground(final Drawable drawable) {
	// A null drawable leaves any earlier background in place.
	if (drawable != null) {
	    this.blurBackground = drawable;
	    final int screenWidth = ThemeDetailActivity.getScreenWidth();
	    final int screenHeight = ThemeDetailActivity.getScreenHeight();
	    final int intrinsicHeight = drawable.getIntrinsicHeight();
	    final int intrinsicWidth = drawable.getIntrinsicWidth();
	    final float heightScale = screenHeight * 1.0f / intrinsicHeight;
	    final float widthScale = screenWidth * 1.0f / intrinsicWidth;
	    // Scale to cover the screen and center the overflowing side.
	    if (heightScale > widthScale) {
		// The larger scale makes both sides reach the screen; a 1080x1920 screen and a 500x500
		// drawable give heightScale 3.84, a width of 1920 and left -420, so 420 pixels overflow
		// each side.
		final int left = (int) ((screenWidth - intrinsicWidth * heightScale) / 2.0f);
		drawable.setBounds(left, 0,
			left + (int) (intrinsicWidth * heightScale),
			(int) (intrinsicHeight * heightScale));
	    } else {
		final int top = (int) ((screenHeight - intrinsicHeight * widthScale) / 2.0f);
		drawable.setBounds(0, top,
			(int) (intrinsicWidth * widthScale),
			top + (int) (intrinsicHeight * widthScale));
	    }
	}
    }

    public void setBtnContainerVisible(final boolean visible) {
	this.btnContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIsAutoApply(final boolean autoApply) {
	this.autoApply = autoApply;
    }

    public void setLauncherStatus(final ThemeStatus themeStatus) {
	int tipsRes = 0;
	// Resets to the single apply button; only CanApplyWithRecommendLocker switches to the button
	// container.
	this.setBtnContainerVisible(false);
	this.setApplyBtnVisible(true);
	int buttonRes;
	switch (themeStatus) {
	case NeedUpdate:
	    this.tipsText.setVisibility(View.VISIBLE);
	    buttonRes = R.string.theme_detail_btn_update;
	    tipsRes = R.string.laucher_guide_content_word;
	    break;
	case UnInstall:
	    this.tipsText.setVisibility(View.VISIBLE);
	    buttonRes = R.string.launcher_guide_install;
	    tipsRes = R.string.laucher_guide_uninstall_word;
	    break;
	// BigThemeNeedUpdate falls through to the same apply state as CanApply.
	case BigThemeNeedUpdate:
	case CanApply:
	    this.tipsText.setVisibility(View.GONE);
	    buttonRes = R.string.theme_detail_btn_apply;
	    break;
	case CanApplyWithRecommendLocker:
	    this.setBtnContainerVisible(true);
	    this.setApplyBtnVisible(false);
	    this.tipsText.setVisibility(View.GONE);
	    buttonRes = R.string.theme_detail_btn_apply;
	    break;
	default:
	    // Any other status leaves the tip's visibility and text unchanged.
	    buttonRes = 0;
	    break;
	}
	// Only NeedUpdate and UnInstall choose a tip, so other states keep whatever tip text was set
	// before.
	if (tipsRes != 0) {
	    String tips = this.getContext().getString(tipsRes);
	    try {
		// Strips line feeds so the tip reads as one line; if this throws, the unmodified string is
		// kept.
		tips = Pattern.compile("\n")
			.matcher(tips)
			.replaceAll("");
	    } catch (final Exception ex) {
	    }
	    this.tipsText.setText(tips);
	}
	this.controlButton.setText(buttonRes);
    }

    public void setOnThemeClickListener(final OnClickListener themeClickListener) {
	this.themeClickListener = themeClickListener;
	// Also handed to the presenter; onClick calls it directly after the presenter.
	this.presenter.setThemeClickListener(themeClickListener);
    }

    public void setPreviews(final Drawable wallpaper, final List previews) {
	this.previews = previews;
	// With one preview or none the indicator is hidden but keeps its space.
	if (this.previews.size() <= 1) {
	    this.indicator.setVisibility(View.INVISIBLE);
	} else {
	    // Each call adds previews.size() markers on top of any already in the indicator.
	    for (int i = 0; i < this.previews.size(); ++i) {
		// Each addMarker runs an animated updateMarkers, and setActiveMarker(0) then makes a final
		// non-animated pass.
		this.indicator.addMarker(i, new MarkerDrawables(
			R.drawable.ic_pageindicator_current,
			R.drawable.ic_pageindicator_default), true);
	    }
	    this.indicator.setMarkerImages();
	    this.indicator.setActiveMarker(0);
	}
	// The presenter gets the list whether or not the indicator is shown.
	this.presenter.setPreviews(wallpaper, previews);
    }

    public void setThemeInfo(final String s, final String s2, final String s3,
	    final List list) {
	this.dataList = list;
    }

    public void showPreview() {
	this.previewView.setVisibility(View.VISIBLE);
    }

    public void startHighlight() {
	// The null checks let these run before onFinishInflate has bound the buttons.
	if (this.controlButton != null) {
	    this.controlButton.startHighlight();
	}
	if (this.applyToLockerBtn != null) {
	    this.applyToLockerBtn.startHighlight();
	}
    }

    public void stopHighlight() {
	if (this.controlButton != null) {
	    this.controlButton.stopHighlight();
	}
	if (this.applyToLockerBtn != null) {
	    this.applyToLockerBtn.stopHighlight();
	}
    }
}
