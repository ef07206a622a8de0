/*
 * Holds the daily pictures as an untyped list of months in one shared instance. init takes the
 * list reference from a parsed object and uses an empty list in place of a missing one, so
 * getMonths is non-null after init.
 */
package com.cyrilin.coloringbook.item;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily pictures, one entry per month.
 */
public class DailyData {
    private static final DailyData instance = new DailyData();

    private List<Object> months = new ArrayList<>();

    public static DailyData Instance() {
        return instance;
    }

    public synchronized void init(DailyData data) {
        this.months = data.months == null ? new ArrayList<>() : data.months;
    }

    public List<Object> getMonths() {
        return months;
    }

    public void setMonths(List<Object> months) {
        this.months = months;
    }
}
