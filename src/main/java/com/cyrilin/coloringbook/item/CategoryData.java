/*
 * Keeps the picture categories in one shared instance, each a name with its list of CommonData
 * pictures. init copies src and the category list reference from a parsed object, with an empty
 * list in place of a missing one, so getCategories can be iterated without a null check after
 * init.
 */
package com.cyrilin.coloringbook.item;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories of pictures (2.json, cfg/all.json). src 1 marks the bundled list.
 */
public class CategoryData {
    private static final CategoryData instance = new CategoryData();

    private int src;
    private List<Category> categories = new ArrayList<>();

    public static CategoryData Instance() {
        return instance;
    }

    /**
     * Only the outer list is null-checked; the datas of each Category are taken as they are.
     */
    public synchronized void init(CategoryData data) {
        this.src = data.src;
        this.categories = data.categories == null ? new ArrayList<>() : data.categories;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public static class Category {
        private String name;
        private List<CommonData> datas = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CommonData> getDatas() {
            return datas;
        }

        public void setDatas(List<CommonData> datas) {
            this.datas = datas;
        }
    }
}
