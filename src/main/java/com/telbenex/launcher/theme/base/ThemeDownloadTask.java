/*
 * A runnable that downloads a theme URL through ThemeFiles.downloadTheme with an
 * ActivityDownloadListener. Calling cancel sets that listener's cancelled flag, which
 * downloadTheme checks before completing and the progress adapter passes to the downloader.
 */
package com.telbenex.launcher.theme.base;

class ThemeDownloadTask implements Runnable{

    private String url;
    private ActivityDownloadListener callback;
    private boolean done;

    final ThemeDetailActivity activity;

    ThemeDownloadTask(ThemeDetailActivity act, String downloadUrl){
        activity=act;
        done=false;
        callback=new ActivityDownloadListener(act);
        url=downloadUrl;
    }

    public void cancel(){
        callback.cancelled=true;
        done=true;
    }

    @Override
    public void run() {
        ThemeFiles.downloadTheme(ThemeDetailActivity.appContext, url, callback);
        done=true;
    }

}
