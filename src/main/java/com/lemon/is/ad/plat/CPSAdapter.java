/*
 * Serves house banner ads from a queue of BannerItem entries filtered by device country, and
 * leaves the interstitial, reward video and native-banner calls as no-ops. loadBanner stores its
 * arguments in fields and calls showBanner unless a banner was shown under 30 seconds ago.
 * showBanner inflates one banner into the container, removes the chosen item from the queue, and
 * starts a 20-second timer whose onFinish calls showBanner again with the stored fields. When the
 * queue is empty, resetBannerQueue refills it. loadNative picks a random matching item without
 * removing it, getNative returns that pick, and recycle stops the timer.
 */
package com.lemon.is.ad.plat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lemon.is.ad.IAdCaller;
import com.lemon.is.ad.IAdapter;

import ads.AdProxyManager;

import com.cyrilin.coloringbook.item.BannerData.BannerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.LinkedBlockingDeque;

import common.AppUtils;

public class CPSAdapter implements IAdapter {

    /**
     * Last item picked by loadNative; it stays null until a match is found, and a later call with
     * no match keeps the earlier pick.
     */
    private BannerItem mNative;
    /**
     * Shared by loadNative, which only reads it, and showBanner, which removes one item per
     * display.
     */
    private final Queue<BannerItem> mItems = new LinkedBlockingDeque<>();
    /**
     * activity, isPad and viewId are saved by loadBanner so that the timer's refresh can call
     * showBanner with the same arguments.
     */
    private Activity activity;
    private boolean isPad;
    private String viewId;
    /**
     * Epoch milliseconds of the last banner display; 0 lets the 30-second check in loadBanner pass
     * on the first call.
     */
    private long mBannerDisplayTime = 0;
    private CountDownTimer refreshTimer;
    private IAdCaller caller;
    /**
     * Read once at construction, so a later locale change does not alter the filtering.
     */
    private final String deviceCountry;

    private CPSAdapter() {
        resetBannerQueue();
        deviceCountry = Locale.getDefault().getCountry();
    }

    public static void init(Context context) {

    }

    /**
     * Each call builds a new adapter with its own queue and timer, so no state is shared between
     * instances.
     */
    public static IAdapter get(Context context) {
        return new CPSAdapter();
    }

    @Override
    public void loadNative(Activity activity, String positionID, IAdCaller caller) {
        try {
            if (mItems.isEmpty()) {
                resetBannerQueue();
            }

            List<BannerItem> items = new ArrayList<>();
            for (BannerItem item : mItems) {
                // An item matches when its country is exactly "global" (case-sensitive) or equals
                // the device country ignoring case; a null country on a non-global item throws,
                // and the catch below prints it.
                if ("global".equals(item.country) || item.country.equalsIgnoreCase(deviceCountry)) {
                    items.add(item);
                }
            }
            if (items.isEmpty()) {
                return;
            }
            // The item stays in the queue, so repeated calls may return the same one.
            mNative = items.get(new Random().nextInt(items.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadNativeBanner(String positionID, IAdCaller caller) {

    }

    @Override
    public Object getNative() {
        return mNative;
    }

    @Override
    public boolean isInterstitialLoaded() {
        return false;
    }

    @Override
    public void loadInterstitial(Context context, String codeId, boolean orientation, IAdCaller caller) {

    }

    @Override
    public void showInterstitial(Activity activity, String positionId) {

    }

    @Override
    public void loadRewardVideo(Context context, boolean orientation, String positionId, IAdCaller caller) {

    }

    @Override
    public void showRewardVideo(final Activity activity, String positionId, IAdCaller caller) {

    }

    @Override
    public void showNative(Activity activity, String positionID, IAdCaller caller) {

    }

    @Override
    public void loadBanner(Activity activity, boolean isPad, String viewId, String positionID, IAdCaller caller) {
        try {
            this.activity = activity;
            this.isPad = isPad;
            this.viewId = viewId;
            this.caller = caller;
            long now = System.currentTimeMillis();
            // Integer seconds since the last display: 29,999 ms gives 29 and returns, 30,000 ms
            // gives 30 and shows; the fields are already updated, so a pending timer uses the new
            // values.
            if ((now - mBannerDisplayTime) / 1000 < 30) {
                return;
            }
            showBanner(activity, isPad, viewId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBanner(final Activity act, boolean isPad, String viewId) {
        if (act == null) return;
        try {
            // The container is found by resource name in the activity's current layout; it is
            // given FrameLayout params below with bottom gravity.
            LinearLayout container = act.findViewById(AppUtils.getResId(act, "id", viewId));
            if (container == null) {
                return;
            }
            // 90 dp on tablets and 50 dp otherwise, converted to pixels.
            int height = AppUtils.dpToPx(act, isPad ? 90.0F : 50.0F);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.BOTTOM;
            container.setLayoutParams(params);
            container.removeAllViews();

            if (mItems.isEmpty()) {
                resetBannerQueue();
            }
            BannerItem current = null;
            // Takes the first match in queue order, unlike loadNative's random choice.
            for (BannerItem item : mItems) {
                if ("global".equals(item.country) || item.country.equalsIgnoreCase(deviceCountry)) {
                    current = item;
                    break;
                }
            }
            // Returning here, or on a missing container above, starts no new timer, so the refresh
            // loop ends.
            if (current == null) {
                return;
            }
            // Removing the shown item makes successive refreshes rotate through matching items
            // until the queue empties and is refilled.
            mItems.remove(current);
            View adView = LayoutInflater.from(act).inflate(AppUtils.getResId(act, "layout", "cps_banner"), null);
            ImageView img = adView.findViewById(AppUtils.getResId(act, "id", "cps_banner_image"));
            // The image view serves both as Glide's lifecycle anchor and as the load target.
            loadNoHolder(img, current.getBanner(), img);
            final String url = current.getUrl();
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (act != null) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The banner's url opens in whatever app handles ACTION_VIEW; if none
                            // can, the exception is printed.
                            intent.setData(Uri.parse(url));
                            act.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            container.addView(adView);
            // With this timestamp, loadBanner calls during the next 30 seconds are ignored, while
            // the timer refreshes after 20.
            mBannerDisplayTime = System.currentTimeMillis();
            // Cancelling the old timer keeps only one refresh loop running.
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
            countDown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void countDown() {
        // Runs 20 seconds with an unused 1-second tick; onFinish re-enters showBanner, which
        // starts the next timer.
        refreshTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showBanner(activity, isPad, viewId);
            }
        };

        refreshTimer.start();
    }

    /**
     * Builds a fresh queue for resetBannerQueue; if the manager lookup throws, the exception is
     * printed and the empty queue is still returned.
     */
    private Queue<BannerItem> initQueue() {
        Queue<BannerItem> queue = new LinkedBlockingDeque<>();
        try {
            // The queue stays empty; only the ad manager instance is fetched.
            AdProxyManager.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queue;
    }

    private void resetBannerQueue() {
        // Clearing and refilling keeps the same final queue object that both load paths iterate.
        mItems.clear();
        mItems.addAll(initQueue());
    }

    @Override
    public void recycle() {
        // Only stops the refresh loop; the stored activity, view id and caller remain.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Loads with no placeholder; both listener callbacks return false, so Glide applies its
     * default handling of the result to the target.
     */
    public void loadNoHolder(View view, String path, ImageView imageView) {
        Glide.with(view)
                .load(path)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }
}
