package com.telbenex.launcher.theme.ad;

import java.util.List;

/**
 * Public mutable holder of one ad placement: its id and its sources.
 */
public class ItemList {
    public List items;
    public int placeId;
}
