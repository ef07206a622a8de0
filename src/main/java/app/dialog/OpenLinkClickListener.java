/*
 * Handles a tap on the offer link. It schedules OfferDismissRunnable for two seconds later and
 * splits the dialog's link into package, tracking name and URL. It then either launches the
 * installed package or loads the URL, with the advertising id filled in, into the dialog's web
 * view, and logs the tracking name. Exceptions from any step are printed rather than thrown.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import app.valdevo.Analytics;
import app.task.AdvertisingIdTask;
import common.AppUtils;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final OfferDialog dialog;

    public OpenLinkClickListener(OfferDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OfferDialog dialog = this.dialog;
        try {
            // Posted first, so it still runs 2000 ms later when the link is malformed and the
            // method returns early.
            new Handler().postDelayed(new OfferDismissRunnable(dialog), 2000L);
            // link format: "<package>|<tracking name>|<url>"
            String[] parts = dialog.link.split("\\|");
            // Fewer than three parts ends the handler without opening or logging anything.
            if (parts == null || parts.length < 3) {
                return;
            }
            String packageName = parts[0];
            String url = parts[2];
            Context context = dialog.context;
            if (context != null) {
                // The fetch runs in the background, so this tap uses whatever AppUtils.advertisingId holds
                // at that moment.
                if ("".equals(AppUtils.advertisingId)) {
                    new AdvertisingIdTask(context).execute(new Void[0]);
                }
                // Every "{mt_gaid}" in the URL becomes the advertising id held at this moment.
                String resolvedUrl = url.replace("{mt_gaid}", AppUtils.advertisingId);
                try {
                    // A store package name is replaced by a fixed app package before the lookup.
                    String targetPackage = "com.android.vending".equals(packageName) ? "com.color.palette.oil.painting" : packageName;
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(targetPackage);
                    // A null launch intent means the package cannot be launched, so the URL is
                    // loaded into the web view instead, if one was found.
                    if (launchIntent == null) {
                        WebView webView = dialog.webView;
                        if (webView != null) {
                            webView.loadUrl(resolvedUrl);
                        }
                    } else {
                        context.startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Logged with the middle part of the link, even when context is null or opening
            // failed.
            Analytics.logEventWithParam(dialog.getContext(), "track_link_click", parts[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
