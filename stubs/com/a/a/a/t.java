/* Stand-in for the image loading library (an obfuscated Volley build): an image response. */
package com.a.a.a;

import android.graphics.Bitmap;

public class t {
    private final Bitmap bitmap;

    public t(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap ʼﹶ() {
        return bitmap;
    }
}
