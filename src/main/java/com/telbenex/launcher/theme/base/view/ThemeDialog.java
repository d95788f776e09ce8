package com.telbenex.launcher.theme.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.telbenex.launcher.theme.base.R;

/**
 * Asks to install the downloaded launcher: a message and a confirm button.
 */
public class ThemeDialog extends Dialog {
    public ThemeDialog(final Context context) {
	super(context);
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	this.setContentView(R.layout.theme_dialog);
    }

    public void setConfirmListener(final View.OnClickListener listener) {
	this.findViewById(R.id.dialog_confirm).setOnClickListener(listener);
    }
}
