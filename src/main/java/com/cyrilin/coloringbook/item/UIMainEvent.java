/*
 * Immutable event identified only by its action string, set once in the constructor.
 */
package com.cyrilin.coloringbook.item;

/**
 * Bus event for the main screen, named by its action.
 */
public class UIMainEvent {
    private final String action;

    public UIMainEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
