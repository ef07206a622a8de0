/*
 * Shared set of page ids marked for refresh. A duplicate addUI is absorbed by the set, and hasUI
 * reports and clears a mark in one synchronized step, so two callers checking the same id never
 * both see true.
 */
package com.cyrilin.coloringbook.item;

import java.util.HashSet;
import java.util.Set;

/**
 * Pages waiting for a refresh: 1 library, 2 shop, 3 My Art, 4 Explorer, 5 Daily.
 * hasUI takes the mark away, so a page refreshes once per mark.
 */
public class UIRefreshContainer {
    private static final UIRefreshContainer instance = new UIRefreshContainer();

    private final Set<Integer> pending = new HashSet<>();

    public static UIRefreshContainer get() {
        return instance;
    }

    public synchronized void addUI(int id) {
        pending.add(id);
    }

    public synchronized boolean hasUI(int id) {
        // Set.remove returns true only if the id was present: after addUI(2), hasUI(2) is true
        // once and false on the next call.
        return pending.remove(id);
    }
}
