/*
 * Plain bean mirroring one picture row as read by OilPaintDBHelper.query: id, status, the filled
 * ids, the picked colour, the sorted colours, the percent and the data version. The stored image
 * path and the update time are not part of it, so code needing those cannot get them from this
 * object. Setters store values unchecked, and a field left unset stays null or 0.
 */
package com.cyrilin.coloringbook.orm;

/**
 * The stored state of one picture (a row of OilPaintDBHelper's table).
 */
public class PaintingStatusItem {
    private String itemId;
    private String status;
    private String filledIds;
    private String pickColor;
    private String allSortColor;
    private int percent;
    private String version;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFilledIds() {
        return filledIds;
    }

    public void setFilledIds(String filledIds) {
        this.filledIds = filledIds;
    }

    public String getPickColor() {
        return pickColor;
    }

    public void setPickColor(String pickColor) {
        this.pickColor = pickColor;
    }

    public String getAllSortColor() {
        return allSortColor;
    }

    public void setAllSortColor(String allSortColor) {
        this.allSortColor = allSortColor;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
