/*
 * Immutable message carrying what an export needs: the target file path, the picture id, the
 * output size and whether to add a watermark, all set once in the constructor.
 */
package com.cyrilin.coloringbook.item;

/**
 * Bus event: export the canvas of a picture to an image file.
 */
public class CanvasEvent {
    private final String path;
    private final String itemId;
    private final int size;
    private final boolean watermark;

    public CanvasEvent(String path, String itemId, int size, boolean watermark) {
        this.path = path;
        this.itemId = itemId;
        this.size = size;
        this.watermark = watermark;
    }

    public String getPath() {
        return path;
    }

    public String getItemId() {
        return itemId;
    }

    public int getSize() {
        return size;
    }

    public boolean isWatermark() {
        return watermark;
    }
}
