/*
 * Sets up the house-ad adapter for the whole process: initApplication initialises CPSAdapter, and
 * initApplicationDelay fetches the adapter later on the main thread.
 */
package ads;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lemon.is.ad.IAdapter;
import com.lemon.is.ad.plat.CPSAdapter;

/**
 * The ad proxy: sets up the house-ad adapter (CPSAdapter) for native ads and banners.
 */
public final class AdProxyManager {
    private static final AdProxyManager instance = new AdProxyManager();

    /**
     * Null until the delayed task runs, 3000 ms after initApplicationDelay; readers such as
     * BannerAdLoader check for null first.
     */
    public IAdapter adapter;

    public static AdProxyManager getInstance() {
        return instance;
    }

    public void initApplication(Application application) {
        CPSAdapter.init(application);
    }

    /** The adapter is made after start-up, off the launch path. */
    public void initApplicationDelay(Application application) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> adapter = CPSAdapter.get(application), 3000);
    }
}
