package com.telbenex.launcher.theme.ad;

import java.util.List;

/**
 * Public mutable holder. count is set separately, and nothing here keeps it equal to the list's
 * size.
 */
public class ItemList {
    public List items;
    public int count;
}
