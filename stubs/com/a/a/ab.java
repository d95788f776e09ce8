/* Stand-in for the image loading library (an obfuscated Volley build): its request error. */
package com.a.a;

public class ab extends Exception {
    public ab(String message) {
        super(message);
    }
}
