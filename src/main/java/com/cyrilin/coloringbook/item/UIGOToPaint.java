package com.cyrilin.coloringbook.item;

/**
 * Bus event: open the next picture.
 */
public class UIGOToPaint {
    private final String itemId;
    private final String flagId;

    public UIGOToPaint(String itemId, String flagId) {
        this.itemId = itemId;
        this.flagId = flagId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getFlagId() {
        return flagId;
    }
}
