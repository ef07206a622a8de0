/*
 * Container of the diamond shop rows; the list starts empty, so a pack without rows gives an empty
 * list unless setItems stores null.
 */
package com.cyrilin.coloringbook.item;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the diamond shop.
 */
public class ShopItemPack {
    private List<ShopItem> items = new ArrayList<>();

    public List<ShopItem> getItems() {
        return items;
    }

    public void setItems(List<ShopItem> items) {
        this.items = items;
    }
}
