/*
 * Plain bean for one entry of the more-apps list. MoreAppsFragment compares packageName with its
 * own package to drop itself, launches that package when it is installed, and otherwise opens url
 * after filling in the advertising id.
 */
package com.cyrilin.coloringbook.item;

/**
 * One app of the "more apps" page (3.json, more.json).
 */
public class MoreData {
    private String packageName;
    private String name;
    private String icon;
    private String url;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
