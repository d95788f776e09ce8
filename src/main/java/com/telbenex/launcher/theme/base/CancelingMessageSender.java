/*
 * A service callback that stops the activity's timeout timer and forwards the set-theme result
 * code as the what of an empty message to the activity's handler.
 */
package com.telbenex.launcher.theme.base;

import com.telbenex.launcher.theme.service.ThemeSetCallbackStub;

class CancelingMessageSender extends ThemeSetCallbackStub {

    final ThemeDetailActivity activity;

    CancelingMessageSender(ThemeDetailActivity a){activity=a;}

    @Override
    public void onResult(int result) {

        // The timer is cancelled first so TimeoutTask cannot later send a second result.
        if (activity.timeoutTimer != null) {
            activity.timeoutTimer.cancel();
        }

        activity.handler.sendEmptyMessage(result);

    }

}
