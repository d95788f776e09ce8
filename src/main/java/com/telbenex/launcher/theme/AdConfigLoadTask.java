/*
 * Background step that reads the ad_new.json asset, parses it into a place map, and posts
 * AdConfigApplyTask with TaskRunner.execute(0, ...) to apply it. If the text is empty or yields no
 * places, nothing is posted, so no ad loads and no timeout starts.
 */
package com.telbenex.launcher.theme;

import android.text.TextUtils;

import com.telbenex.launcher.cmbase.utils.TaskRunner;

import java.util.HashMap;

class AdConfigLoadTask implements Runnable {

    final ThemeAdLoader adLoader;

    AdConfigLoadTask(ThemeAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        String json = ThemeAdLoader.readAssetText(adLoader.context.getApplicationContext(), "ad_new.json");
        if (!TextUtils.isEmpty(json)) {
            HashMap placeMap = adLoader.parseAdConfig(json);
            if (!placeMap.isEmpty()) {
                TaskRunner.execute(0, new AdConfigApplyTask(this, placeMap));
            }
        }
    }

}
