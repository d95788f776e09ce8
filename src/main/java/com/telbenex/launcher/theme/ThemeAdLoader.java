/*
 * Drives a two-slot ad flow for a theme. Construction creates a LoadingView and starts an
 * asynchronous read of the ad_new.json asset. The parsed places come back through applyAdConfig,
 * which loads the first ad and, unless firstOnly is set, the second ad, then posts a 5-second
 * timeout. The first ad's outcome is settled by whichever comes first, its listener events or the
 * timeout, and each path ends with the view exiting through a show, dismiss or fail callback that
 * clears firstPending. Load, return, show, click and back-click events are reported through
 * ThemeStats.
 */
package com.telbenex.launcher.theme;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.telbenex.launcher.theme.ad.AdController;
import com.telbenex.launcher.theme.ad.InterstitialAd;
import com.telbenex.launcher.theme.ad.ItemList;
import com.telbenex.launcher.theme.ad.ListAdProvider;
import com.telbenex.launcher.theme.ad.StringPair;
import com.telbenex.launcher.theme.base.stats.ThemeStats;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题广告加载逻辑
 */
public class ThemeAdLoader {

    Context context;

    /**
     * The first-slot controller, created in applyAdConfig.
     */
    AdController provider;

    String themeId;

    /**
     * Wall-clock ms at the first load; elapsed times in return reports are measured from it.
     */
    long firstLoadStart;

    long secondLoadStart;

    private LoadingView adView;

    /**
     * Set only by a first-ad failure that arrives before the timeout.
     */
    boolean firstFailed;

    /**
     * Set by the timeout task; afterwards, first-ad load and fail events only report.
     */
    boolean timedOut;

    /**
     * True from construction until one of the three exit callbacks runs. While true,
     * tryShowSecondAd returns true without doing anything.
     */
    boolean firstPending;

    /**
     * Set once the first ad is shown, so tryShowFirstAd then returns false.
     */
    boolean secondReady;

    Handler handler;

    /**
     * The same instance is posted and removed, so removeCallbacks in FirstAdListener matches the
     * post.
     */
    Runnable timeoutTask = new AdTimeoutTask(this);

    FirstAdListener firstListener;

    private SecondAdListener secondListener;

    /**
     * Ensures the second ad is shown at most once.
     */
    private boolean secondShown;

    ThemeAdCallback listener;

    /**
     * Read only in applyAdConfig and tryShowSecondAd. Setting it after the config is applied
     * cannot create a second provider.
     */
    private boolean firstOnly;

    private AdController secondProvider;

    /**
     * Loading starts here. The listener is read only when the view exits, so setListener can
     * follow construction.
     */
    public ThemeAdLoader(Context context, boolean firstOnly, String themeId) {
        this.context = context;
        this.firstOnly = firstOnly;
        this.themeId = themeId;
        initAdView();
        loadAds();
    }

    public View getAdView() {
        return adView;
    }

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    private void initAdView() {
        adView = new LoadingView(context);
        firstPending = true;
    }

    private void loadAds() {
        TaskRunner.execute(6, new AdConfigLoadTask(this));
    }

    /* package */ void applyAdConfig(HashMap placeMap) {
        // 加载第一个广告
        ItemList list = (ItemList) placeMap.get(1001);
        // parseAdConfig stores boxed int keys, so the autoboxed 1001 matches. A missing place
        // falls back to the fixed interstitial id.
        if (list != null) {
            provider = new ListAdProvider(context, list.items);
        } else {
            provider = new InterstitialAd(context, "1966100");
        }
        // The listener is attached before loadAd so that no event from the load is missed.
        provider.setListener(firstListener = new FirstAdListener(this));
        provider.loadAd();
        firstLoadStart = System.currentTimeMillis();
        reportLoadAd("1", themeId);

        // 添加超时处理
        handler = new Handler();
        handler.postDelayed(timeoutTask, 5000);

        if (!firstOnly) {
            // 加载第二个广告
            list = (ItemList) placeMap.get(1002);
            if (list != null) {
                secondProvider = new ListAdProvider(context, list.items);
            } else {
                secondProvider = new InterstitialAd(context, "1966101");
            }
            secondProvider.setListener(secondListener = new SecondAdListener(this));
            secondProvider.loadAd();
            secondLoadStart = System.currentTimeMillis();
            reportLoadAd("2", themeId);
        }
    }

    // 返回 true 表示可以展示第一个广告
    final boolean tryShowFirstAd() {
        // Failure is checked before timeout, and each case starts the view's exit as a side
        // effect.
        if (firstFailed) {
            if (adView != null) {
                adView.exitWithCallback(new AdDismissCallback(this));
            }
            return false;
        }
        if (timedOut) {
            if (adView != null) {
                adView.exitWithCallback(new AdFailCallback(this));
            }
            return false;
        }
        return !secondReady;
    }

    final void showFirstAd() {
        // When the ad is not ready, nothing happens here, and the view keeps waiting.
        if (provider != null && provider.isReady()) {
            if (adView != null) {
                adView.exitWithCallback(new AdShowCallback(this));
            }
        }
    }

    public void setListener(ThemeAdCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns true while the first ad is still pending, and also when the second ad is shown now.
     * It returns false when firstOnly is set, the second ad is missing or not ready, or it was
     * already shown. For example, calling it twice after a ready second ad returns true, then
     * false.
     */
    public boolean tryShowSecondAd() {
        boolean result = true;
        if (!firstPending) {
            if ((!firstOnly) && (secondProvider != null) && secondProvider.isReady()) {
                if (!secondShown) {
                    secondShown = true;
                    String cls = classifySource(secondProvider.getAdKey());
                    if (secondListener != null) {
                        secondListener.setAdClass(cls);
                    }
                    reportShowAd(cls, "2", themeId);
                    reportBackClick(firstOnly ? "1" : "2", "2");
                    secondProvider.showAd();
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    private void reportLoadAd(String value, String themeId) {
        // Stats calls here pass false first. value "1" or "2" names the slot.
        ThemeStats.report(false, "beautify_theme_adSDK_LoadAD", "value", value, "themeid", themeId);
    }

    /**
     * result is "1" for loaded, "2" for failed and "0" for timed out while not ready; loadtime is
     * elapsed ms as text.
     */
    final void reportReturnAd(String value, String themeId, String result, String loadtime) {
        ThemeStats.report(false, "beautify_theme_adSDK_ReturnAD", "value", value, "themeid",
                themeId, "result", result, "loadtime", loadtime);
    }

    final void reportShowAd(String cls, String value, String themeId) {
        ThemeStats.report(false, "beautify_theme_adSDK_showAD", "class", cls, "value", value,
                "themeid", themeId);
    }

    final void reportClickAd(String click, String cls, String themeId) {
        ThemeStats.report(false, "beautify_theme_adSDK_clickAD", "click", click, "class", cls,
                "themeid", themeId);
    }

    private void reportBackClick(String cminstalled, String click) {
        ThemeStats.report(false, "beautify_theme_back_click", "cminstalled", cminstalled, "click",
                click);
    }

    private static boolean startsWith(String source, String prefix) {
        // A null or empty source yields false.
        if (!TextUtils.isEmpty(source)) {
            return source.startsWith(prefix);
        } else {
            return false;
        }
    }

    private static boolean isCmi(String source) {
        if (!TextUtils.isEmpty(source)) {
            return source.startsWith("cmi");
        } else {
            return false;
        }
    }

    // 按广告 key 的前缀得到统计用的类别编号
    final String classifySource(String source) {
        // Checks the prefixes in order. For example, "googlei_x" gives "3", and null or an unknown
        // prefix gives "0".
        if (startsWith(source, "fbi")) {
            return "1";
        } else if (startsWith(source, "googlei")) {
            return "3";
        } else if (startsWith(source, "fbn")) {
            return "4";
        } else if (isCmi(source)) {
            return "2";
        }
        return "0";
    }

    public static String readAssetText(Context context, String asset) {
        // Reads the whole asset in 4096-byte chunks. On an IOException it returns whatever was
        // read, possibly an empty string.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(context.getAssets().open(asset));
            byte[] buffer = new byte[4096];
            int n;
            // The loop ends when read returns 0 or -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } catch (NullPointerException e) {
            // 再读一次，除 IOException 外的异常都忽略
            try {
                in = new BufferedInputStream(context.getAssets().open(asset));
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e1) {
                Log.e("", "IOException :" + e1.getMessage());
            } catch (Exception e1) {
            } finally {
                closeQuietly(in);
            }
        } finally {
            closeQuietly(in);
        }
        // Bytes are decoded with the platform default charset.
        return out.toString();
    }

    private static void closeQuietly(Closeable closable) {
        if (closable != null) {
            try {
                closable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * JSON 数据格式： { "poslist": [ { "placeid": 整数, "info": [ { "name": "...", "parameter": "..." } ] } ] }
     */
    final HashMap parseAdConfig(String json) {
        // A JSONException, for example a missing key or a non-integer placeid, ends parsing, but
        // places added before it stay in the returned map.
        HashMap placeMap = new HashMap();
        try {
            JSONObject root = new JSONObject(json);
            JSONArray list = root.getJSONArray("poslist");
            if (list != null) {
                int N = list.length();
                for (int i = 0; i < N; i++) {
                    ItemList item = new ItemList();
                    JSONObject place = list.getJSONObject(i);
                    int placeId = place.getInt("placeid");
                    JSONArray info = place.getJSONArray("info");
                    int M = info.length();
                    List<StringPair> items = new ArrayList<StringPair>();
                    for (int j = 0; j < M; j++) {
                        JSONObject pair = info.getJSONObject(j);
                        String name = pair.getString("name");
                        String code = pair.getString("parameter");
                        // An entry with an empty name or parameter is dropped. A place whose
                        // entries are all dropped still gets an empty list.
                        if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(code))) {
                            StringPair pair2 = new StringPair();
                            // parameter goes into first and name into second.
                            pair2.second = name;
                            pair2.first = code;
                            items.add(pair2);
                        }
                    }
                    item.items = items;
                    item.placeId = placeId;
                    // A duplicate placeid replaces the earlier entry.
                    placeMap.put(placeId, item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return placeMap;
    }

}
