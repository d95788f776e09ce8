/*
 * Deferred step that hands a parsed place map to the loader's applyAdConfig, posted by
 * AdConfigLoadTask through TaskRunner.
 */
package com.telbenex.launcher.theme;

import java.util.HashMap;

class AdConfigApplyTask implements Runnable {

    final AdConfigLoadTask loader;

    final HashMap placeMap;

    AdConfigApplyTask(AdConfigLoadTask loader, HashMap placeMap) {
        this.loader = loader;
        this.placeMap = placeMap;
    }

    @Override
    public void run() {
        loader.adLoader.applyAdConfig(placeMap);
    }

}
