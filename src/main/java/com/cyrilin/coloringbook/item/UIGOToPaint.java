/*
 * Instances hold no fields, so only the event's type carries meaning.
 */
package com.cyrilin.coloringbook.item;

/**
 * Bus event: open the next picture (posted by CompletedActivity; nothing subscribes to it).
 */
public class UIGOToPaint {
    public UIGOToPaint(String itemId, String flagId) {
    }
}
