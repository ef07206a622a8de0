package com.cyrilin.coloringbook.item;

/**
 * Bus event of the data layer: the action tells what was loaded or that a load failed.
 */
public class DataResponseEvent {
    private final String action;
    private String dotName;
    private String msg;
    private String target;

    public DataResponseEvent(String action) {
        this.action = action;
    }

    public DataResponseEvent(String action, String target) {
        this.action = action;
        this.target = target;
    }

    public DataResponseEvent(String action, String dotName, String msg, boolean success, String target) {
        this.action = action;
        this.dotName = dotName;
        this.msg = msg;
        this.target = target;
    }

    public String getAction() {
        return action;
    }

    public String getDotName() {
        return dotName;
    }

    public String getMsg() {
        return msg;
    }

    public String getTarget() {
        return target;
    }
}
