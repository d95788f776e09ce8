/* Stand-in for the preview renderer: what it tells about the user's gestures on the preview. */
package com.preview.engine.event.dispatch;

import android.view.View;

public interface EventListener {
    void onPageChanged(int page);

    void onPreviewClicked(View view);
}
