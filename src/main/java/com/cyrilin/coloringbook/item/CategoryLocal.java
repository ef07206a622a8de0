/*
 * Single shared holder for the bundled table of picture id to category. It has no init, so the
 * list is whatever setDatas last stored, and empty until then.
 */
package com.cyrilin.coloringbook.item;

import java.util.ArrayList;
import java.util.List;

/**
 * Bundled table (4.json) of picture id to category and flag.
 */
public class CategoryLocal {
    private static final CategoryLocal instance = new CategoryLocal();

    private List<CommonData> datas = new ArrayList<>();

    public static CategoryLocal get() {
        return instance;
    }

    public List<CommonData> getDatas() {
        return datas;
    }

    public void setDatas(List<CommonData> datas) {
        this.datas = datas;
    }
}
