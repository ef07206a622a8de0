/*
 * Extends the banner library's image adapter with a public reference to the LibFragment that
 * created it, so code holding only the adapter can reach that page.
 */
package com.cyrilin.coloringbook.fragment;

import com.cyrilin.coloringbook.item.BannerData;
import com.youth.banner.adapter.BannerImageAdapter;

import java.util.List;

/**
 * A banner adapter of the library page that knows its page (the form BannerClickListener reads).
 */
public abstract class BannerAdapterHolder extends BannerImageAdapter<BannerData.BannerItem> {
    public final LibFragment fragment;

    public BannerAdapterHolder(LibFragment fragment, List<BannerData.BannerItem> datas) {
        super(datas);
        this.fragment = fragment;
    }
}
