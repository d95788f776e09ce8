/* Stand-in for the image loading library (an obfuscated Volley build): an image listener. */
package com.a.a.a;

import com.a.a.ab;

public interface u {
    void ʿⁱ(t response, boolean isImmediate);

    void ʿⁱ(ab error);
}
