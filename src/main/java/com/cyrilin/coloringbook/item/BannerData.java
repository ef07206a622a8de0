/*
 * Holds the banner list of the library page in one shared instance. A parsed BannerData is copied
 * in through init, which takes the version and the list reference and puts an empty list in place
 * of a null one. getDatas therefore returns non-null after init unless setDatas was later given
 * null.
 */
package com.cyrilin.coloringbook.item;

import java.util.ArrayList;
import java.util.List;

/**
 * Banners of the library page (1.json, cfg/banner.json).
 */
public class BannerData {
    private static final BannerData instance = new BannerData();

    private String version;
    private List<BannerItem> datas = new ArrayList<>();

    public static BannerData Instance() {
        return instance;
    }

    /**
     * Synchronized only against other init calls; the getters and setters take no lock. The list
     * reference is shared with the argument rather than copied, so later changes to the argument's
     * list show here too.
     */
    public synchronized void init(BannerData data) {
        this.version = data.version;
        this.datas = data.datas == null ? new ArrayList<>() : data.datas;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<BannerItem> getDatas() {
        return datas;
    }

    public void setDatas(List<BannerItem> datas) {
        this.datas = datas;
    }

    /**
     * type 1 picture, 2 offer, 3 open picture, 4 link, 5 purchase, 6 reward dialog; country
     * ("global" or a country code) is where a house ad may show.
     */
    public static class BannerItem {
        public String country;
        private String banner;
        private int type;
        private String itemId;
        private String url;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
