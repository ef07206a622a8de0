/*
 * Plain bean with getters and setters for one picture's id, category, flag and lock type. It does
 * no checking, so any type value is stored as given.
 */
package com.cyrilin.coloringbook.item;

/**
 * One picture of the library: its id, category, flag and lock type
 * (0 free, 1 unlocked by a rewarded ad or a diamond, 2 VIP).
 */
public class CommonData {
    private String id;
    private String category;
    private String flag;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
