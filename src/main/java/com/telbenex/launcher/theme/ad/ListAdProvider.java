package com.telbenex.launcher.theme.ad;

import android.content.Context;

import com.telbenex.launcher.cmbase.utils.TaskRunner;

import java.util.List;

/**
 * Waterfall over a placement's ad sources: tries them in order and moves on when one fails. Its
 * listener hears of a failure only when no source is left.
 */
public class ListAdProvider implements AdController {

    private final Context context;

    private final List<StringPair> sources;

    int index;

    private InterstitialAd current;

    AdEventListener listener;

    public ListAdProvider(Context context, List<StringPair> sources) {
        this.context = context;
        this.sources = sources;
    }

    void startSource() {
        if (index < sources.size()) {
            current = new InterstitialAd(context, sources.get(index).first);
            current.setListener(new SourceListener(this));
            current.loadAd();
        } else {
            current = null;
            // Posted, so that the caller has finished setting up before it hears of the failure
            TaskRunner.execute(0, new NoSourceLeftTask(this));
        }
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        index = 0;
        startSource();
    }

    @Override
    public boolean isReady() {
        return current != null && current.isReady();
    }

    @Override
    public void showAd() {
        if (current != null) {
            current.showAd();
        }
    }

    @Override
    public String getAdKey() {
        return index < sources.size() ? sources.get(index).second : null;
    }
}
