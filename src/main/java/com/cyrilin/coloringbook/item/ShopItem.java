/*
 * Plain bean for one shop row: its type, product sku, title and the AssetsItem rewards it grants.
 * The reward list starts empty, so a row without rewards gives an empty list rather than null
 * unless setItemAssets is passed null.
 */
package com.cyrilin.coloringbook.item;

import com.cyrilin.coloringbook.sign.AssetsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One shop row: type 1/9 VIP, 2 starter pack, other packs; the product id and what it gives.
 */
public class ShopItem {
    private int type;
    private String sku;
    private String title;
    private List<AssetsItem> itemAssets = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AssetsItem> getItemAssets() {
        return itemAssets;
    }

    public void setItemAssets(List<AssetsItem> itemAssets) {
        this.itemAssets = itemAssets;
    }
}
