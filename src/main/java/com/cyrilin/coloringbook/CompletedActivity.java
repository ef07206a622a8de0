/*
 * Shows the finished artwork after a painting is completed and lets the user save it, share it,
 * remove its watermark through a rewarded ad, or continue. onCreate reads the item id from the
 * intent, shows a thumbnail and queues messages on ActivityHandler, which drives the rest: loading
 * the animated preview off the main thread, logging the finish, showing the reward dialog and
 * reporting save and share outcomes. Download and share both go through savePicVideo, which writes
 * the image and, when video export is on, a video. The isDownloadSrcShare flag set there decides
 * whether the later WHAT_SAVE_SUCCESS opens the share dialog. Continuing clears pending messages,
 * queues page refreshes and finishes the activity.
 */
package com.cyrilin.coloringbook;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.valdevo.AdManager;
import app.valdevo.AssetReader;
import app.valdevo.Analytics;
import valdevo.PaintFileHelper;
import app.valdevo.Prefs;
import app.dialog.ClaimRewardDialog;
import app.dialog.SplashDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrilin.coloringbook.Views.OPImageViewS;
import com.cyrilin.coloringbook.item.UIGOToPaint;
import com.cyrilin.coloringbook.item.UIGameFinish;
import com.cyrilin.coloringbook.item.UIRefreshContainer;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.orm.PaintingStatusItem;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.AppUtils;

import org.greenrobot.eventbus.EventBus;

import config.AppFlags;

import ui.PressEffectBinder;

import app.callback.DialogCloseListener;

import share.ShareDialog;

public class CompletedActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int WHAT_LOAD_SVG = 1; // load svg
    /**
     * The negative codes are failure reports. Codes this class never sends itself, such as the
     * video, share-fail and share-reward ones, are handled here for the objects that are given
     * mHandler: the preview view's saveVideo and ShareDialog.
     */
    private static final int WHAT_COMPLETED = 1003;
    private static final int WHAT_SAVE_SUCCESS = 1001;
    private static final int WHAT_SHARE_SUCCESS = 1002;
    private static final int WHAT_SAVE_FAIL = -1001;
    private static final int WHAT_SHARE_FAIL = -1002;

    private static final int WHAT_SAVE_VIDEO_FINISH = 10011;
    private static final int WHAT_SAVE_VIDEO_ERROR = -10011;
    private static final int WHAT_SHARE_REWARD = 10021;

    private static final int WHAT_BUTTON_CONTINUE = 1005;
    private static final int WHAT_SHOW_SHARE_BUBBLE = 1004;
    private static final int WHAT_SHOW_REWARD = 1006;
    private ImageView mPreView;
    private RelativeLayout btnDoubleBucket;
    private RelativeLayout btnDoubleHint;
    private OPImageViewS mPreviewSVG;
    private String mItemId;
    private String mNextFlagId;
    private String mNextItemId;
    private String mCurrentFlagId;
    private String mItemCategory;
    private ImageView btnBack;
    private TextView tvDownload;
    private TextView tvShare;
    private TextView tvQuestion;
    private RelativeLayout btnClaim;
    private TextView tvWaterMark;
    /**
     * Decides whether saved output carries a watermark. onCreate sets it from the watermark-free
     * check and the per-item preference, and a granted reward clears it.
     */
    private boolean mIsNeedAddWaterMark = true;
    /**
     * Set when the watermark is removed, so that the next save rewrites the image and video
     * already on disk. It is cleared when a save reports success or the video finishes.
     */
    private boolean isWaterStatusChanged = false;
    private SplashDialog progress;
    private ImageView mReplayImageView;
    /**
     * Records whether the pending save came from the share button, so that WHAT_SAVE_SUCCESS opens
     * the share dialog only in that case.
     */
    private boolean isDownloadSrcShare = false;

    private boolean isDoubleClaimed = false;
    private boolean isFreeClaimed = false;
    private final ActivityHandler mHandler = new ActivityHandler();
    /**
     * Decremented before each attempt in loadSvgData, so starting from 3 it allows two attempts: 3
     * to 2 and 2 to 1 proceed, and the third call reaches 0 and returns.
     */
    private int mLoadSvgDataRetryCount = 3;
    /**
     * True while a rewarded watermark ad is open. nextStep refuses to continue during that time,
     * and the reward callback clears the flag.
     */
    boolean hasAdRewardOpened = false;
    boolean shouldContinue = false;

    /**
     * The watermark and replay views go through onClick, the banner container continues through
     * nextStep with a press effect, and download and share go to their own handlers. findViews
     * must have run first, or these calls act on null views.
     */
    private void bindListeners() {
        tvWaterMark.setOnClickListener(this);
        mReplayImageView.setOnClickListener(this);
        LinearLayout bannerContainer = findViewById(R.id.bannerAdViewContainer);
        PressEffectBinder binder = new PressEffectBinder();
        binder.bind(bannerContainer, new PressEffectBinder.OnActionListener() {
            @Override
            public void onAction() {
                nextStep();
            }
        });
        tvDownload.setOnClickListener(v -> {
            onDownloadClick(v);
        });
        tvShare.setOnClickListener(v -> {
            onShareClick(v);
        });
    }

    private void findViews() {
        mPreviewSVG = findViewById(R.id.completed_artView);
        mPreView = findViewById(R.id.completed_preview);
        tvDownload = findViewById(R.id.btn_download);
        tvShare = findViewById(R.id.btn_share);
        tvWaterMark = findViewById(R.id.remove_watermark);
        mReplayImageView = findViewById(R.id.btn_play);
    }

    private void initListView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_activity_completed_new_2024_001);
        findViews();
        // The dialog is created before any message can be handled, because ActivityHandler
        // dismisses it on every message.
        progress = new SplashDialog(this);
        Intent intent = getIntent();
        if (intent != null) {
            mItemId = intent.getStringExtra("itemId");
            mCurrentFlagId = intent.getStringExtra("g_flag");
            mItemCategory = intent.getStringExtra("K_CATEGORY");
            // Both Glide caches are bypassed, so each visit loads the thumbnail anew rather than
            // taking a cached copy.
            Glide.with(this)
                    .load(AppUtils.getThumbnailUrl(this, mItemId))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mPreView);
            if (AppFlags.supportsVideoExport()) {
                // The animated preview is loaded only when video export is supported; otherwise the
                // Glide thumbnail stays.
                mHandler.sendEmptyMessageDelayed(WHAT_LOAD_SVG, 1000);
            }
        }
        // This first check hides the button and skips the claim dialog for watermark-free users;
        // everyone else gets the dialog queued. The block further down sets the flag and
        // visibility again from the per-item preference, and that block decides the final state.
        if (AppUtils.isWatermarkFree(this)) {
            mIsNeedAddWaterMark = false;
            tvWaterMark.setVisibility(View.GONE);
            isDoubleClaimed = true;
        } else {
            mHandler.sendEmptyMessageDelayed(WHAT_SHOW_REWARD, 5);
        }
        // ActivityHandler is built on the main thread, so this message is processed only after
        // onCreate returns. The handler uses it only to log the finish event.
        mHandler.sendEmptyMessage(WHAT_COMPLETED);
        bindListeners();
        // A watermark-free user never gets the watermark; otherwise the per-item key (default
        // true) decides the flag and the visibility.
        if (!AppUtils.isWatermarkFree(this) && Prefs.getBoolean(this, mItemId + "_watermark", true)) {
            tvWaterMark.setVisibility(View.VISIBLE);
            mIsNeedAddWaterMark = true;
        } else {
            tvWaterMark.setVisibility(View.GONE);
            mIsNeedAddWaterMark = false;
        }
        // Any exception from initListView is ignored, so the screen still opens.
        try {
            initListView();
        } catch (Exception e) {
        }
    }

    /**
     * When the dialog closes, the share bubble is scheduled 500 ms later unless the share-tip key
     * is already stored. WHAT_SHOW_SHARE_BUBBLE stores that key, so later closes skip the bubble.
     */
    private void showClaimDialog() {
        try {
            ClaimRewardDialog dialog = new ClaimRewardDialog(this);
            dialog.dismissCallback = new DialogCloseListener() {
                @Override
                public void onResult(int type) {
                    boolean isShared = Prefs.getString(CompletedActivity.this, "sp:share:tip") != null;
                    if (!isShared) {
                        mHandler.sendEmptyMessageDelayed(WHAT_SHOW_SHARE_BUBBLE, 500);
                    }
                }
            };
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The 0 passed here is the request code that onRequestPermissionsResult maps back to a plain
     * download.
     */
    private void onDownloadClick(View view) {
        if (!Analytics.checkStoragePermission(this, 0)) return;
        savePicVideo(false);

    }

    /**
     * A package-level entry point that runs the same share flow as the share button.
     */
    static void dispatchShareClick(CompletedActivity activity, View view) {
        activity.onShareClick(view);
    }

    /**
     * Restores the plain share icon, replacing the red-dot icon that showNewFunctionBubble sets.
     * It then checks storage with request code 1 and takes the save-then-share path.
     */
    private void onShareClick(View view) {
        try {
            Drawable topDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.btn_share, null);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            tvShare.setCompoundDrawables(null, topDrawable, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!Analytics.checkStoragePermission(this, 1)) return;
        savePicVideo(true);
    }

    private void showReplayButton() {
        mReplayImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the static thumbnail for the animated view and starts playback. The replay button is
     * shown right away and again whenever the view calls its auto-play listener.
     */
    private void onSvgLoaded(String filledIds, String allSortColors) {
        if (mPreviewSVG != null) {
            mPreviewSVG.setFilledIds(filledIds);
            mPreviewSVG.setAllSortColors(allSortColors);
            mPreviewSVG.setAutoPlayListener(() -> {
                showReplayButton();
            });
            mReplayImageView.setVisibility(View.VISIBLE);
            mPreviewSVG.setVisibility(View.VISIBLE);
            mPreView.setVisibility(View.GONE);
            mPreviewSVG.autoPlay(false);
        }
    }

    /**
     * Codes from setInputStream are handled this way: -1 retries the load, limited by
     * mLoadSvgDataRetryCount; -2 stops quietly; any other value shows the preview 500 ms later.
     */
    private void onSvgResult(String filledIds, String allSortColors, int n, String latestUrl) {
        if (n == -1) {
            if (mPreviewSVG != null) {
                loadSvgData();
            }
        } else if (n != -2) {
            new Handler().postDelayed(() -> {
                onSvgLoaded(filledIds, allSortColors);
            }, 500);
        }
    }

    /**
     * Runs loadSvgData on a one-thread pool. shutdown lets the submitted task finish and then
     * frees the thread, so each call creates and discards its own pool. Exceptions are printed,
     * not propagated.
     */
    private void loadSvgDataAsync() {
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    loadSvgData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        executorService.shutdown();
    }

    private void loadSvgData() {
        // The counter is decremented before it is tested, so with the initial value of 3 only two
        // loads get past this check.
        if (--mLoadSvgDataRetryCount <= 0) {
            return;
        }
        String latestUrl = AppUtils.getPaintPath(this, mItemId);
        ByteArrayInputStream inputStream = AssetReader.openSvgStream(this, "pvf", mItemId, latestUrl);
        // A missing stream triggers an immediate retry on the same thread, which uses up another
        // attempt.
        if (inputStream == null) {
            loadSvgData();
            return;
        }
        String filledIds;
        String allSortColors;
        String pickColor;
        PaintingStatusItem item = OilPaintDBHelper.queryPaintingItem("completed", mItemId);
        // The colouring state comes from the "completed" record. Without one, empty strings are
        // passed, so the view receives empty state rather than null.
        if (item != null) {
            pickColor = item.getPickColor();
            allSortColors = item.getAllSortColor();
            filledIds = item.getFilledIds();
        } else {
            allSortColors = "";
            filledIds = "";
            pickColor = "";
        }
        mPreviewSVG.setInputStream(inputStream, true, filledIds, pickColor, (code, message) -> {
            onSvgResult(filledIds, allSortColors, code, message);
        });
    }

    /**
     * Back does nothing on this screen. It is left through nextStep, which sets the result and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * While a rewarded ad is open, continuing is refused with a toast. Otherwise RESULT_OK is set
     * and the exit runs 100 ms later through WHAT_BUTTON_CONTINUE.
     */
    private void nextStep() {
        if (hasAdRewardOpened) {
            shouldContinue = true;
            Toast.makeText(this, R.string.app_video_empty, Toast.LENGTH_SHORT).show();
        } else {
            setResult(RESULT_OK, new Intent());
            mHandler.sendEmptyMessageDelayed(WHAT_BUTTON_CONTINUE, 100);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.remove_watermark) {
            Analytics.logEvent(this, "video_click", "no_water");
            // The ad is shown only if it has already loaded. hasAdRewardOpened then blocks
            // continuing until the callback arrives.
            if (AdManager.hasAdLoaded("no_water")) {
                hasAdRewardOpened = true;
                AdManager.showRewardedAd(this, new AdManager.RewardListener() {
                    @Override
                    public void onReward(int code, int num, String placement) {
                        shouldContinue = false;
                        hasAdRewardOpened = false;
                        // In the callback, code 1 with num > 0 removes this item's watermark in
                        // the preferences and marks the saved files as stale, while code 1 with
                        // num 0 counts as a cancel. Code 2 is logged as an impression, and any
                        // other code as a failure.
                        if (code == 1) {
                            if (num > 0) {
                                Prefs.putBoolean(CompletedActivity.this,
                                        mItemId + "_watermark", false);
                                mIsNeedAddWaterMark = false;
                                isWaterStatusChanged = true;
                                tvWaterMark.setVisibility(View.GONE);
                                Analytics.logEvent(CompletedActivity.this, "watermark_remove_success", mItemId);
                            } else {
                                Analytics.logEvent(CompletedActivity.this, "video_cancel", "no_water");
                            }
                        } else if (code == 2) {
                            Analytics.logEvent(CompletedActivity.this, "video_impression", "no_water");
                        } else {
                            Analytics.logEvent(CompletedActivity.this, "video_fail", "ad can not be show:no_water");
                        }
                    }
                }, "no_water");
            } else {
                Toast.makeText(this, R.string.app_video_empty, Toast.LENGTH_SHORT).show();
                Analytics.logEvent(CompletedActivity.this, "video_fail", "ad load failed:" + "no_water");
            }
        } else if (id == R.id.btn_play) {
            // Replay restarts playback and hides the button until the view signals again.
            mPreviewSVG.autoPlay(false);
            mReplayImageView.setVisibility(View.GONE);
        }
    }


    private void logEvent(String event) {
        // The parameter joins the category and the item id with a comma, so category Daily and id
        // abc give "Daily,abc"; a missing category becomes "null,abc".
        Analytics.logEvent(this, event, mItemCategory + "," + mItemId);
    }

    /**
     * The progress dialog shows until the next handler message arrives. Branches here post
     * WHAT_SAVE_SUCCESS directly, or WHAT_SAVE_FAIL, which the handler turns into success. The
     * saveVideo branch leaves the report to the view, which holds mHandler.
     */
    private void savePicVideo(boolean isShare) {
        progress.show();
        progress.setCancelable(true);
        isDownloadSrcShare = isShare;
        String savePath = PaintFileHelper.getSharePath(mItemId);
        File source = new File(savePath);
        // The image is rewritten only when it is missing or the watermark state has changed since
        // the last successful save.
        if (!source.exists() || isWaterStatusChanged) {
            PaintFileHelper.saveWatermarkedImage(this, savePath, mItemId, mIsNeedAddWaterMark);
        }
        // Without video export, only the image is produced.
        if (!AppFlags.supportsVideoExport()) {
            mHandler.sendEmptyMessage(WHAT_SAVE_SUCCESS);
            return;
        }
        try {
            String path = PaintFileHelper.getVideoPath(mItemId);
            String localPath = AppUtils.getCompletedVideoPath(this, mItemId);
            File file = new File(localPath);
            // A rendered video is reused only when the watermark has not changed; otherwise it is
            // rendered again with the current flag.
            if (file.exists() && !isWaterStatusChanged) {
                // 输出位置的视频文件不存在时重新输出
                File customPath = new File(path);
                if (!customPath.exists()) {
                    AssetReader.cacheFile(this, AppUtils.getCompletedVideoPath(this, mItemId), mItemId);
                }
                mHandler.sendEmptyMessage(WHAT_SAVE_SUCCESS);
            } else {
                // After onDestroy the preview is null and no video can be rendered, so the save is
                // reported as done.
                if (mPreviewSVG == null) {
                    mHandler.sendEmptyMessage(WHAT_SAVE_SUCCESS);
                } else {
                    mPreviewSVG.saveVideo(getApplication(), mHandler, mItemId, AppUtils.getCompletedVideoPath(this, mItemId), mIsNeedAddWaterMark);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = WHAT_SAVE_FAIL;
            msg.obj = e.getMessage();
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The dialog gets mHandler and the current watermark flag, so its outcomes come back as
     * handler messages.
     */
    private void openShareDialog() {
        ShareDialog dialog = new ShareDialog();
        dialog.activity = this;
        dialog.itemId = mItemId;
        dialog.handler = mHandler;
        dialog.needWatermark = mIsNeedAddWaterMark;
        dialog.show();
    }

    /**
     * Exits the screen. It logs the continue, may post a game-finish event, queues page refreshes,
     * drops pending messages, clears the preview and finishes. finish also runs if any step
     * throws.
     */
    private void sendSelectLibBroadcast() {
        try {
            logEvent("pic_finish_continue");
            String rateTip = Prefs.getString(this, "sp:rate:us");
            boolean hasShownRate = rateTip != null;
            // The game-finish event is posted only when no rate key is stored, the stored day is
            // missing or differs from getTodayDate(), and no next item is set. A stored date equal
            // to today suppresses it.
            if (!hasShownRate) {
                String date = Prefs.getString(this, "sp:year:month:day");
                boolean hasPlayedADay = false;
                if (date != null) {
                    hasPlayedADay = date.equalsIgnoreCase(AppUtils.getTodayDate());
                }

                if (!hasPlayedADay && mNextItemId == null) {
                    EventBus.getDefault().post(new UIGameFinish(1));
                }
            }
            // refresh pages
            if ("Daily".equals(mItemCategory)) {
                UIRefreshContainer.get().addUI(5);
            } else if ("Explorer".equals(mItemCategory)) {
                UIRefreshContainer.get().addUI(4);
            } else {
                UIRefreshContainer.get().addUI(1);
            }
            UIRefreshContainer.get().addUI(3);
            // Dropping queued messages keeps a pending reward dialog or save result from acting on
            // the finishing activity.
            mHandler.removeCallbacksAndMessages(null);
            if (mPreviewSVG != null) {
                mPreviewSVG.clear();
            }
            if (mNextItemId != null) {
                EventBus.getDefault().post(new UIGOToPaint(mNextItemId, mNextFlagId));
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Messages run on the looper of the thread that created the activity. The progress dialog is
     * dismissed first for every message, including ones unrelated to saving.
     */
    public final class ActivityHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (progress != null) {
                progress.dismiss();
            }
            switch (msg.what) {
                case WHAT_LOAD_SVG:
                    loadSvgDataAsync();
                    break;
                case WHAT_COMPLETED:
                    logEvent("pic_finish");
                    break;
                case WHAT_SAVE_SUCCESS:
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                    // Clearing the flag lets the next save reuse the files just written instead of
                    // producing them again.
                    isWaterStatusChanged = false;
                    Toast.makeText(CompletedActivity.this, R.string.save_completed_new, Toast.LENGTH_SHORT).show();
                    if (isDownloadSrcShare) {
                        openShareDialog();
                    }
                    break;
                case WHAT_SHARE_SUCCESS:
                    logEvent("pic_finish_share");
                    break;
                case WHAT_BUTTON_CONTINUE:
                    sendSelectLibBroadcast();
                    break;
                // A failed save is logged and then treated as a success, so the toast and, for
                // shares, the share dialog still follow.
                case WHAT_SAVE_FAIL:
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                    Analytics.logEvent(CompletedActivity.this, "pic_finish_save_error", "OilFinish download file error:" + msg.obj);
                    mHandler.sendEmptyMessage(WHAT_SAVE_SUCCESS);
                    break;
                case WHAT_SHARE_FAIL:
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                    Analytics.logEvent(CompletedActivity.this, "unexpected", "OilFinishActivity share file error:" + msg.obj);
                    break;
                case WHAT_SAVE_VIDEO_FINISH:
                    isWaterStatusChanged = false;
                    logEvent("pic_finish_save");
                    mHandler.sendEmptyMessage(WHAT_SAVE_SUCCESS);
                    break;
                // A failed video render is likewise logged and then reported as a success.
                case WHAT_SAVE_VIDEO_ERROR:
                    Analytics.logEvent(CompletedActivity.this, "pic_finish_save_error", "OilFinish ArtView WHAT_SAVE_VIDEO_ERROR:" + msg.obj);
                    mHandler.sendEmptyMessage(WHAT_SAVE_SUCCESS);
                    break;
                case WHAT_SHOW_SHARE_BUBBLE:
                    // Storing the tip key first stops showClaimDialog's close callback from
                    // scheduling the bubble again.
                    Prefs.putString(CompletedActivity.this, "sp:share:tip", "1");
                    showNewFunctionBubble(findViewById(R.id.btn_share), R.string.share_tip);
                    break;
                case WHAT_SHOW_REWARD:
                    showClaimDialog();
                    break;
                case WHAT_SHARE_REWARD:
                    Analytics.showShareReward(CompletedActivity.this);
                    break;
                default:
                    break;
            }
        }
    }

    private void showTutorial() {

    }

    /**
     * Swaps the share button's top icon to the red-dot version; a null anchor skips the swap.
     * onShareClick restores the plain icon.
     */
    private void showNewFunctionBubble(View anchor, int res) {
        if (anchor == null) {
            return;
        }
        try {
            Drawable topDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.btn_share_red_dot, null);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            tvShare.setCompoundDrawables(null, topDrawable, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only one request code is examined, and only when the result is RESULT_OK and data is
        // present.
        if (requestCode != 64207 || resultCode != RESULT_OK || intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
            Bundle result = bundle.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
            if (result.containsKey("didComplete")) {
                //share successful
                boolean complete = result.getBoolean("didComplete");
                // A share counts as successful when didComplete is true and the bundle has no
                // completionGesture key. It then posts WHAT_SHARE_SUCCESS, which only logs.
                if (complete && !result.containsKey("completionGesture")) {
                    mHandler.sendEmptyMessage(WHAT_SHARE_SUCCESS);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the preview's drawable layer, clears the view and drops the reference. The null
        // checks on mPreviewSVG elsewhere guard against this state.
        if (mPreviewSVG != null) {
            mPreviewSVG.recycleDrawableLayer();
            mPreviewSVG.clear();
            mPreviewSVG = null;
        }
        progress = null;
        System.gc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the save that needed storage access: request code 0 saves and 1 saves and then
        // shares. A denied or empty result does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                savePicVideo(false);
            } else if (requestCode == 1) {
                savePicVideo(true);
            }
        }
    }
}
