/*
 * Immutable event carrying only an action string, fixed at construction.
 */
package com.cyrilin.coloringbook.item;

/**
 * Bus event for the main screen, named by its action.
 */
public class UIModify {
    private final String action;

    public UIModify(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
