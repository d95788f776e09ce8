package com.telbenex.launcher.theme.ad;

/**
 * Plain mutable holder for two strings; both start null.
 */
public class StringPair {
    public String first, second;

    public StringPair() {
    }
}
