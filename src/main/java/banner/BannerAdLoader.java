/*
 * Resolves the container's resource entry name once, at construction. The nested Adapter then asks
 * the ad proxy's house-ad adapter to fill that name, passing whether the screen counts as a
 * tablet.
 */
package banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.lemon.is.ad.IAdapter;

import ads.AdProxyManager;
import app.valdevo.Analytics;

/**
 * The game screen's banner on the mediation path: the ad proxy's house-ad adapter fills the
 * container, which it finds by the container's id name (viewId).
 */
public final class BannerAdLoader {
    public final Activity activity;
    public final LinearLayout container;
    public final String viewId;
    public final Adapter adapter = new Adapter();

    public BannerAdLoader(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
        // A container without an id gets null here, and Adapter.loadBanner then does nothing.
        this.viewId = container.getId() == View.NO_ID ? null : activity.getResources().getResourceEntryName(container.getId());
    }

    public static final class Adapter {
        public void loadBanner(Activity activity, LinearLayout container, String viewId) {
            IAdapter house = AdProxyManager.getInstance().adapter;
            // Skips quietly until the delayed adapter exists, which is 3000 ms after
            // initApplicationDelay.
            if (house != null && viewId != null) {
                house.loadBanner(activity, Analytics.isTablet(activity), viewId, "banner", null);
            }
        }
    }
}
