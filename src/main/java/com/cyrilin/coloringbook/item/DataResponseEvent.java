/*
 * Message of the data layer whose action is fixed at construction. The three constructors differ
 * in which of target, failKey and msg they fill, and any field a constructor leaves out stays
 * null.
 */
package com.cyrilin.coloringbook.item;

/**
 * Bus event of the data layer: the action tells what was loaded or that a load failed.
 */
public class DataResponseEvent {
    private final String action;
    private String failKey;
    private String msg;
    private String target;

    public DataResponseEvent(String action) {
        this.action = action;
    }

    public DataResponseEvent(String action, String target) {
        this.action = action;
        this.target = target;
    }

    public DataResponseEvent(String action, String failKey, String msg, boolean success, String target) {
        this.action = action;
        this.failKey = failKey;
        this.msg = msg;
        this.target = target;
    }

    public String getAction() {
        return action;
    }

    public String getFailKey() {
        return failKey;
    }

    public String getMsg() {
        return msg;
    }

    public String getTarget() {
        return target;
    }
}
