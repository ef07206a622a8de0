/*
 * Runs one coloring session: it fetches a picture's packed data, shows it in the paint view and
 * drives the palette, hint and bucket props, progress saving and ad placements. onCreate reads the
 * item id, makes its files directory and calls loadPaintData. That method copies a bundled
 * data.zip on a SafeThread or, on a one-off executor, reuses extracted files or requests a
 * download. Progress, failure, render and exit events are posted to PaintHandler so their UI work
 * runs on the main thread. After rendering succeeds the prop buttons are bound and, for non-VIP
 * users, ads and the recurring gift box start.
 */
package com.cyrilin.coloringbook;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import banner.BannerAdLoader;
import app.valdevo.AdManager;
import app.valdevo.Analytics;
import app.valdevo.AssetReader;
import common.BitmapUtils;
import app.valdevo.Prefs;
import common.SafeThread;
import config.AppFlags;
import app.dialog.CompletedDialog;
import app.dialog.DoubleRewardDialog;
import app.dialog.ExitDialog;
import app.dialog.NativeAdDialog;
import app.dialog.SplashDialog;
import helper.Haptics;
import listener.ColorFinishedListener;
import listener.DownloadListener;
import listener.NativeListener;
import listener.OnImageScaleListener;
import listener.PaintProgressListener;
import shop.DiamondShopDialog;
import task.TaskManager;
import ui.PressEffectBinder;
import common.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.cyrilin.coloringbook.Views.OPImageViewS;
import com.cyrilin.coloringbook.adapter.ColorPickAdapter;
import com.cyrilin.coloringbook.animator.FadeItemAnimator;
import com.cyrilin.coloringbook.animator.SmoothScrollLayoutManager;
import com.cyrilin.coloringbook.http.RequestClientFactory;
import com.cyrilin.coloringbook.item.AppConfig;
import com.cyrilin.coloringbook.item.BannerData;
import com.cyrilin.coloringbook.item.CanvasEvent;
import com.cyrilin.coloringbook.item.UIRefreshContainer;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.orm.PaintingStatusItem;
import com.cyrilin.coloringbook.orm.UserAssetsBox;
import com.cyrilin.coloringbook.svg.ColorManager;
import com.cyrilin.coloringbook.svg.SvgModel;
import com.lemon.is.md.yandex.YandexBannerListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 填色主界面，主要填充输入流及播放数据解密、Svg图片显示、填色的主流程逻辑
 */
public class GameActivity extends AppCompatActivity implements DownloadListener, View.OnClickListener {

    /**
     * 关闭系统对话框(如按下Home键)时保存当前进度
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // stay=true keeps the screen open after saving, but doSaveProgress still finishes
                // it when no region has been filled yet.
                doSaveProgress(true, false);
            }
        }
    }

    public final class ImageScaleListener implements OnImageScaleListener {
    }

    /**
     * Failure callback for RequestClientFactory.loadPaintData; a failed request becomes a
     * WHAT_DOWNLOAD_FAIL message, which logs, shows a toast and closes the screen.
     */
    public final class DataLoadCallback implements RequestClientFactory.PaintDataCallback {

        public final GameActivity activity;

        public DataLoadCallback(GameActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onLoadFailed() {
            // gcVariables nulls both mOPImageView and mPaintHandler, so this check also keeps the
            // released handler from being used after onDestroy.
            if (!mIsDestroy && mOPImageView != null) {
                Message message = Message.obtain();
                message.what = WHAT_DOWNLOAD_FAIL;
                message.obj = getString(R.string.svg_download_fail6);
                mPaintHandler.sendMessage(message);
            }

        }
    }

    /**
     * 接收画布导出事件，保存图片并通知媒体库刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(CanvasEvent event) {
        // EventBus delivers this on the main thread. It renders the paint view's drawable at the
        // event's size, saves it to the event path with a watermark when the event asks for one,
        // records that path for the item in the database, and asks the media scanner to index the
        // new file.
        if (mOPImageView != null) {
            Context context = getApplicationContext();
            Drawable drawable = mOPImageView.getMyDrawable();
            String imagePath = event.getPath();
            String itemId = event.getItemId();
            int drawSize = event.getSize();
            boolean shouldMark = event.isWatermark();
            try {
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable, drawSize);
                BitmapUtils.saveBitmap(context, bitmap, imagePath, shouldMark);
                OilPaintDBHelper.updatePaintingItem(itemId, imagePath);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Message hub for this screen. It is created in onCreate with the no-argument constructor, so
     * it runs on the main looper. gcVariables and goToFinishActivity clear all its pending
     * messages. Gift box messages are handled before the switch; everything else goes through the
     * switch.
     */
    @SuppressLint("HandlerLeak")
    public final class PaintHandler extends Handler {

        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            // Gift box cycle: SHOW displays the box for 8 s, then HIDDEN hides it and schedules
            // the next SHOW after MSG_GIFT_BOX_DELAY_PER (20 s). While a hint3 ad is playing,
            // mPauseHandMessage keeps HIDDEN from scheduling; AdRewardCallback restarts the cycle.
            if (what == WHAT_HINT3_HIDDEN || what == WHAT_HINT3_SHOW) {
                if (what == WHAT_HINT3_HIDDEN) {
                    hiddenGiftBox();
                    if (!mPauseHandMessage) {
                        mPaintHandler.sendEmptyMessageDelayed(WHAT_HINT3_SHOW, MSG_GIFT_BOX_DELAY_PER);
                    }
                    return;
                }
                if (what == WHAT_HINT3_SHOW) {
                    // Without a loaded hint3 ad the box stays hidden and SHOW is retried every 20
                    // s. Every second miss counted since the last reload requests the ad again,
                    // e.g. misses at 20 s and 40 s after the ad job trigger a reload at 40 s.
                    if (!AdManager.hasAdLoaded("hint3")) {
                        noAdHint3Count += 1;
                        // 连续2次没有hint3广告时重新加载
                        if (noAdHint3Count >= 2) {
                            AdManager.loadRewardedDelayed(0, GameActivity.this, "hint3", true);
                            noAdHint3Count = 0;
                        }
                        hiddenGiftBox();
                        mPaintHandler.sendEmptyMessageDelayed(WHAT_HINT3_SHOW, MSG_GIFT_BOX_DELAY_PER);
                    } else {
                        // While paused (onPause cleared isUIDisplay) the showing is deferred and
                        // no further SHOW is scheduled; the flag lets onResume post SHOW again
                        // after 2 s.
                        if (!isUIDisplay) {
                            isMissShowGiftBox = true;
                        } else {
                            showGiftBox();
                            // The box accepts taps only while shown; onClick turns this off again
                            // before launching the ad.
                            mAddHelpLAV.setClickable(true);
                            mPaintHandler.sendEmptyMessageDelayed(WHAT_HINT3_HIDDEN, 8000L);
                            isMissShowGiftBox = false;
                        }
                    }
                    return;
                }
            }

            switch (what) {
                case WHAT_RELOAD_REWARD:
                    doReloadReward(String.valueOf(msg.obj));
                    break;
                // Posted 300 ms after render success for non-VIP users: schedules the first gift
                // box after MSG_GIFT_BOX_DELAY_INIT and requests the ads.
                case WHAT_START_AD_JOB:
                    mPaintHandler.sendEmptyMessageDelayed(WHAT_HINT3_SHOW, MSG_GIFT_BOX_DELAY_INIT);
                    startAdTasks();
                    break;
                // Posted 200 ms after render success: removes the loading overlay, releases the
                // loading animation's images, and only now binds the bucket and hint buttons
                // through initGameTipsJob.
                case WHAT_LOADING_COMPLETED:
                    mPaintLoadingFL.setVisibility(View.GONE);
                    LottieAnimationView loadingView = findViewById(R.id.play_progress_lav);
                    if (loadingView != null) {
                        loadingView.cancelAnimation();
                        loadingView.setImageDrawable(null);
                        loadingView.setImageBitmap(null);
                    }
                    showTutorial();
                    initGameTipsJob();
                    break;
                case WHAT_PLAY_DOWNLOAD_RES:
                    Analytics.logEvent(getApplicationContext(), "play_download_res", mItemId);
                    break;
                case WHAT_SVG_DATA_SUCCESS:
                    // Marks the item as loaded with the current banner data version and logs load
                    // time in whole seconds since onCreate, e.g. 3450 ms gives "3".
                    mSvgDisplayTimeStamp = System.currentTimeMillis();
                    OilPaintDBHelper.updatePaintingItem("loaded_data", mItemId, BannerData.Instance().getVersion());
                    String duration = "" + ((System.currentTimeMillis() - mEnterTimeStamp) / 1000L);
                    Analytics.logEvent(getApplicationContext(), "pic_loading_time", mItemId, duration);
                    String category = mItemCategory + "," + mItemId;
                    Analytics.logEvent(getApplicationContext(), "pic_loading_success", category);
                    break;
                case WHAT_DOWNLOAD_FAKE_PROGRESS:
                    // Fake progress for the start of loading. initUILogic posts arg1=1, and each
                    // message shows arg1 percent and reposts arg1+1 after 100 ms, so 1 to 9 %
                    // appear over about 0.9 s. The chain stops at 10, or earlier when real copy
                    // progress above 10 % or render success removes these messages.
                    onProgress(msg.arg1);
                    int percent = msg.arg1 + 1;
                    if (percent < 10) {
                        Message message = Message.obtain();
                        message.what = WHAT_DOWNLOAD_FAKE_PROGRESS;
                        message.arg1 = percent;
                        mPaintHandler.sendMessageDelayed(message, 100L);
                    } else {
                        mPaintHandler.removeMessages(WHAT_DOWNLOAD_FAKE_PROGRESS);
                    }
                    break;
                case WHAT_DOWNLOAD_PROGRESS:
                    onProgress(msg.arg1);
                    break;
                case WHAT_DOWNLOAD_FAIL:
                    onFailed(String.valueOf(msg.obj));
                    break;
                case WHAT_DOWNLOAD_COMPLETED:
                    onFinished();
                    break;
                case WHAT_SAVE_PNG_START:
                    // SAVE_PNG_START and SAVE_PNG_END bracket the preview render that
                    // saveFinishedPicture queues between them; the splash dialog is created once
                    // and reused.
                    if (progress == null) {
                        progress = new SplashDialog(GameActivity.this);
                    }
                    progress.show();
                    break;
                case WHAT_SAVE_PNG_END:
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                    // Ending the save opens the completion flow rather than finishing the screen.
                    goToFinishActivity();
                    break;
                // 重新生成用于保存PNG的预览图
                case WHAT_SELECT_NO_EXISTS_COLOR:
                    // Renders a preview while no palette color is the active pick: it selects a
                    // color text absent from the palette, draws the view at screen width minus 6
                    // dp, writes a JPEG to the item's preview path and restores the user's pick.
                    String realPickColor = mOPImageView.getPickColor();
                    //获取图片后动态选取不存在在于图片中的颜色
                    String usedColors = "";
                    // usedColors concatenates every entry, e.g. "#aabbcc#112233", so the loop
                    // below rejects any candidate found anywhere inside that text.
                    for (SvgModel.ColorItem colorItem : ColorManager.getInstance().allColors) usedColors += colorItem.color;
                    String randomResId;
                    // 随机生成图片中不存在的颜色值
                    do {
                        // temp lies in [1, 10), so swiftValue lies in 100000..999999 and always
                        // has six digits. For example, 3.14159 gives "#314159". The loop repeats
                        // while that text appears in the picture's colours (ColorManager.allColors).
                        double temp = Math.random() * (10 - 1) + 1;
                        //将获取的随机值转换为6位字符串
                        int swiftValue = (int) (temp * 100000);
                        randomResId = swiftValue + "";
                    } while (usedColors.contains(randomResId));
                    String tempColor = "#" + randomResId;
                    mOPImageView.switchPickColor(tempColor);
                    // Example: a 1080 px wide screen at density 3 gives 1080 - 18 = 1062 px.
                    int generateSize = AppUtils.getScreenWidth(GameActivity.this) - AppUtils.dp2px(GameActivity.this, 6f);
                    // 生成预览图，并放入本地列表
                    Context ctx = getApplicationContext();
                    Drawable drawable = mOPImageView.getMyDrawable();
                    String drawItemId = mItemId;
                    try {
                        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable, generateSize);
                        File file = new File(AppUtils.getPreviewImagePath(ctx, drawItemId));
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        bitmap.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    //切换回操作者选色
                    mOPImageView.switchPickColor(realPickColor);
                    break;
                case WHAT_DOWNLOAD_UNZIP_FAIL:
                    // An unzip failure restarts through loadPaintData until the attempt counter,
                    // shared with decrypt retries, reaches 5. Because loadPaintDataFile increments
                    // before unzipping, at most five unzips run; the last failure only shows a
                    // toast and leaves the screen open.
                    if (mReInitPaintDrawableRetryCount >= 5) {
                        Toast.makeText(GameActivity.this, R.string.toast_svg_decrypt_error, Toast.LENGTH_SHORT).show();
                    } else {
                        loadPaintData();
                    }
                    break;
                case WHAT_DOWNLOAD_DECRYPT_FAIL:
                    // Sent when loadPaintDataFile exceeds five attempts. It deletes the item
                    // directory, so hasLocalData is false on the next visit and the data is
                    // fetched again, then closes the screen.
                    Analytics.logEvent(getApplicationContext(), "play_fail_render", "retry max:" + mReInitPaintDrawableRetryCount);
                    Toast.makeText(GameActivity.this, R.string.svg_download_fail5a, Toast.LENGTH_SHORT).show();
                    AssetReader.deleteDir(mFilePath);
                    finishEx();
                    break;
                case WHAT_EXIT:
                    // arg1 carries the result code: 1100 for a direct exit, 1101 after the exit
                    // interstitial.
                    int resultCode = msg.arg1;
                    Intent data = new Intent();
                    setResult(resultCode, data);
                    Analytics.logEvent(getApplicationContext(), "exit_confirm");
                    // 仅在画面渲染成功后保存进度
                    if (mIsSvgRenderSuccess) {
                        if (mOPImageView != null) {
                            doSaveProgress(false, mOPImageView.getColorPercent() == 100);
                        } else {
                            doSaveProgress(false, false);
                        }
                    } else {
                        finishEx();
                    }
                    break;
            }
        }
    }

    /**
     * Extracted data counts as present when 2.data, the file that gets decrypted, exists; the
     * directory is deleted after a successful render, so later visits of non-bundled items go
     * through the download path again.
     */
    private boolean hasLocalData() {
        String path = mFilePath + File.separator + "2.data";
        return new File(path).exists();
    }

    /**
     * Optionally unzips, then decrypts and hands the picture to the paint view. It runs on
     * loadPaintData's executor thread, or on the main thread via onFinished after a copy or
     * download. Every call, retries included, increments mReInitPaintDrawableRetryCount, so the
     * sixth call gives up with WHAT_DOWNLOAD_DECRYPT_FAIL.
     */
    private void loadPaintDataFile(boolean needsUnzip) {
        mReInitPaintDrawableRetryCount += 1;
        // 允许重试5次
        if (mReInitPaintDrawableRetryCount > 5) {
            mPaintHandler.sendEmptyMessage(WHAT_DOWNLOAD_DECRYPT_FAIL);
            return;
        }

        // When needsUnzip is true, data.zip in the item directory is extracted before decoding.
        // Retries keep the same flag and extract again.
        if (needsUnzip) {
            //先解压
            String zipFile = new File(mFilePath, "data.zip").getPath();
            boolean success = false;
            String outputDirectory = mFilePath;

            try {

                File newFile = new File(outputDirectory);
                if (!newFile.exists()) {
                    newFile.mkdirs();
                }

                // A fresh 1 MiB buffer is allocated for each entry extracted.
                int BUFFER_SIZE = 1024 * 1024;
                FileInputStream fis = new FileInputStream(zipFile);
                ZipInputStream zin = new ZipInputStream(fis);
                ZipEntry ze = null;
                // Entries are flattened to their last path segment, so a/b/1.data is written as
                // 1.data directly in the item directory, and a later entry with the same name
                // overwrites an earlier one.
                while ((ze = zin.getNextEntry()) != null) {
                    if (!ze.isDirectory()) {
                        String origName = ze.getName();
                        origName = origName.substring(origName.lastIndexOf("/") + 1);
                        File newOutFile = new File(outputDirectory + File.separator + origName);
                        newOutFile.createNewFile();
                        FileOutputStream fos = new FileOutputStream(newOutFile);

                        int len;
                        byte[] buffer = new byte[BUFFER_SIZE];

                        // ZipInputStream.read returns only the current entry's bytes, so this loop
                        // ends at the entry boundary and getNextEntry moves on.
                        while ((len = zin.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                        fos.close();
                    }
                }
                zin.close();
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.logEvent(GameActivity.this, "play_fail_unzip", e.getMessage() + ":" + Analytics.stackTraceOf(e));
            }

            // Any exception, including a missing data.zip, ends this attempt; the handler then
            // retries through loadPaintData or stops at the fifth attempt.
            if (!success) {
                mPaintHandler.sendEmptyMessage(WHAT_DOWNLOAD_UNZIP_FAIL);
                return;
            }
        }

        String dataDir = mFilePath + File.separator;

        String file1 = dataDir + "1.data";
        String file2 = dataDir + "2.data";

        // Checked after unzipping because the activity may have been destroyed meanwhile, and
        // gcVariables has then released the view.
        if (mIsDestroy || mOPImageView == null) {
            Analytics.logEvent(getApplicationContext(), "unexpected", "loadPaintDataFile:mOPImageView is NULL.");
            finishEx();
            return;
        }

        // A null stream means decryption failed; the method recurses on the same thread, so each
        // failed decrypt uses up one attempt.
        ByteArrayInputStream stream = AssetReader.decryptData(GameActivity.this, "pl", mItemId, file2);
        if (stream == null) {
            loadPaintDataFile(needsUnzip);
            return;
        }

        // 读取颜色列表
        ColorManager colorManager = ColorManager.getInstance();
        // Each string in the JSON array from 1.data is lower-cased and prefixed with '#', numbered
        // from 1, e.g. ["FF0000"] gives index 1 and "#ff0000". colors and allColors hold the same
        // item objects. A parse error keeps whatever entries were added before it.
        String colorJson = AssetReader.readText(file1);
        ArrayList<SvgModel.ColorItem> ary = colorManager.colors;
        ary.clear();
        ArrayList<SvgModel.ColorItem> allColors = colorManager.allColors;
        allColors.clear();
        try {
            JSONArray array = new JSONArray(colorJson);
            for (int i = 0; i < array.length(); i++) {
                SvgModel.ColorItem colorItem = new SvgModel.ColorItem();
                colorItem.index = i + 1;
                colorItem.selected = false;
                colorItem.color = "#" + array.optString(i).toLowerCase();
                ary.add(colorItem);
                allColors.add(colorItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no pick yet, the first entry whose finished flag is false becomes the pick; a saved
        // pick color found below overrides it.
        if (mCurPickColor == null || mCurPickColor.equalsIgnoreCase("")) {
            mCurPickColor = "";
            for (int i = 0; i < ary.size(); i++) {
                if (!ary.get(i).finished) {
                    mCurPickColor = ary.get(i).color;
                    break;
                }
            }
        }

        mColorPickAdapter.initColorList(ary);

        String resultAllSortColor;
        String resultFillIds = "";
        String resultPickColor;
        // Saved filled region ids, pick color and color order come from the database; without a
        // row they are all empty, i.e. a fresh picture.
        PaintingStatusItem item = OilPaintDBHelper.queryPaintingItem(mItemId);
        if (item != null) {
            resultFillIds = item.getFilledIds();
            resultPickColor = item.getPickColor();
            resultAllSortColor = item.getAllSortColor();
            if (!TextUtils.isEmpty(resultPickColor)) mCurPickColor = resultPickColor;
        } else {
            resultPickColor = "";
            resultAllSortColor = "";
        }

        String varAllSortColor = resultAllSortColor;
        // The callback's errCode decides the outcome: -1 retries loadPaintDataFile (counting an
        // attempt), -2 closes the screen, and any other value is success.
        mOPImageView.setInputStream(stream, false, resultFillIds, resultPickColor, (errCode, errorMessage) -> {
            if (mIsDestroy || mOPImageView == null) {
                return;
            }
            if (errCode == -1) {
                Analytics.logEvent(getApplicationContext(), "unexpected", "setInputStream retry:" + mReInitPaintDrawableRetryCount);
                loadPaintDataFile(needsUnzip);
            } else if (errCode == -2) {
                finishEx();
            } else {
                // Success: jump progress to 100 %, mark the render done so exits save progress,
                // delete the extracted files, and apply the saved color order and pick to view and
                // palette. Then chain SVG_DATA_SUCCESS, LOADING_COMPLETED after 200 ms and, for
                // non-VIP users, START_AD_JOB after 300 ms.
                if (mPaintHandler.hasMessages(WHAT_DOWNLOAD_FAKE_PROGRESS)) {
                    mPaintHandler.removeMessages(WHAT_DOWNLOAD_FAKE_PROGRESS);
                }
                Message message = Message.obtain();
                message.what = WHAT_DOWNLOAD_PROGRESS;
                message.arg1 = 100;
                mPaintHandler.sendMessage(message);
                mIsSvgRenderSuccess = true;
                //播放成功后删除零时解压data目录中所有数据文件
                AssetReader.deleteDir(mFilePath);
                mColorPickAdapter.notifyDataSetChanged();
                mOPImageView.setAllSortColors(varAllSortColor);
                mOPImageView.switchPickColor(mCurPickColor);

                initProgressBar();
                mColorPickAdapter.pickColor(mCurPickColor);
                mPaintHandler.sendEmptyMessage(WHAT_SVG_DATA_SUCCESS);
                mPaintHandler.sendEmptyMessageDelayed(WHAT_LOADING_COMPLETED, 200);

                if (!AppUtils.isVip(getApplicationContext())) {
                    mPaintHandler.sendEmptyMessageDelayed(WHAT_START_AD_JOB, 300);
                }
            }
        });
    }

    /**
     * Interrupts the copy thread from writeStreamFile; the copy loop also checks mIsDestroy, which
     * onDestroy sets before calling this.
     */
    private void recycleThread() {
        if (mSafeThread != null) {
            mSafeThread.interrupt();
            mSafeThread = null;
        }
        TaskManager.getInstance();
    }

    public final void writeStreamFile(InputStream ins, long length, DownloadListener lsn) {
        // The thread is kept in mSafeThread so recycleThread can interrupt it on destroy.
        mSafeThread = new SafeThread(() -> writeStreamFileAsync(ins, length));
        mSafeThread.start();
    }

    /**
     * 使用LottieAnimationView播放assets下的json动画
     */
    public void addPropsAnimation(int type, int num) {
        // type 1 credits hints and type 2 buckets; num selects both the overlay image and the
        // amount. The runnable goes through a new Handler on the calling thread's looper, 50 ms
        // after the animation file and its image folder are set.
        LottieAnimationView view = new LottieAnimationView(this);
        view.setAnimation("n.json");
        view.setImageAssetsFolder("images");
        view.setRepeatCount(0);
        new Handler().postDelayed(new AddPropsRunnable(this, num, view, type), 50L);
    }

    public ColorPickAdapter mColorPickAdapter;
    public OPImageViewS mOPImageView;
    private RecyclerView mColorPickRV;
    private ImageView mResetImageView;
    private PaintHandler mPaintHandler;
    private final boolean isFinisAdDisplay = false;
    private SplashDialog progress;
    private FrameLayout mGameBG;
    /**
     * Set when a gift box showing fell while the screen was paused; onResume uses it to reschedule
     * SHOW.
     */
    private boolean isMissShowGiftBox = false;
    /**
     * True between onResume and onPause; the gift box is shown only while this is true.
     */
    private boolean isUIDisplay = true;
    private boolean isSrcFromAdVideo = false;
    private ImageView btnBack;
    private LottieAnimationView mAddHelpLAV;
    /**
     * Unregistered in goToFinishActivity or in onDestroy, whichever runs first; nulling it
     * afterwards makes the other path skip it.
     */
    private HomeWatcherReceiver mHomeWatcherReceiver = null;
    private long mEnterTimeStamp = 0L;
    private long mSvgDisplayTimeStamp = 0L;
    private SafeThread mSafeThread = null;
    private FrameLayout mPaintLoadingFL;
    private ProgressBar mProgressBar;
    private TextView tvLoadingTips;
    private ProgressBar mFinishProgress;
    private ImageView mProgressReward;
    TextView tvHintLabel;
    TextView tvBucketLabel;
    private TextView tvLoadingPer;
    private FrameLayout flFindMask;
    private NativeAdDialog mExitDialog;
    private FrameLayout flBucket;
    /**
     * filesDir/<itemId>; holds data.zip and the extracted 1.data and 2.data while loading, and is
     * deleted after a successful render or on decrypt failure.
     */
    private String mFilePath;
    /**
     * Current palette color as '#'-prefixed text; empty until loadPaintDataFile chooses one.
     */
    private String mCurPickColor = "";
    private String mItemId;
    /**
     * Taken from the g_flag extra when present, otherwise from AppFlags; passed on to
     * CompletedDialog.
     */
    private String mFlagId;
    private String mItemCategory = "";
    /**
     * Makes finishAdLoadTrigger act once, although the 80 % check runs after every finished color.
     */
    private boolean adLoadTriggered = false;
    /**
     * Created in startAdTasks for non-VIP users only, so it stays null for VIP users; passed to
     * the hint3 ad and DoubleRewardDialog.
     */
    public AdRewardCallback rewardCallback;
    /**
     * Shared by unzip, decrypt and render attempts and not reset while the screen lives.
     */
    private int mReInitPaintDrawableRetryCount = 0;
    private int noAdHint3Count = 0;
    /**
     * True while a hint3 ad is on screen; keeps WHAT_HINT3_HIDDEN from scheduling the next SHOW.
     */
    private boolean mPauseHandMessage = false;
    // 颜色列表当前可见的首尾位置
    private int mFirstColorViewPos = 0;
    /**
     * These defaults apply until the first scroll state change reports the real range.
     */
    private int mLastColorViewPos = 6;

    /**
     * Set at the start of onDestroy; the copy loop, load callbacks and progress updates check it
     * to stop early.
     */
    public boolean mIsDestroy = false;
    // 是否成功输入完svg数据到画面中
    private boolean mIsSvgRenderSuccess = false;
    private Map<Integer, Integer> tipsText = new HashMap<>();
    private Map<Integer, Integer> tipsDrawable = new HashMap<>();

    /**
     * 下载图片进度
     */
    public void onProgress(int progress) {
        // Views are nulled in gcVariables, so late progress messages must be ignored; a value of
        // 42 shows "42 % ".
        if (mIsDestroy) {
            return;
        }
        mProgressBar.setProgress(progress);
        String per = progress + " % ";
        tvLoadingPer.setText(per);
    }

    public void onFinished() {
        // Reached through WHAT_DOWNLOAD_COMPLETED once data.zip is fully written, so loading
        // starts with unzipping.
        if (mIsDestroy || mOPImageView == null) {
            Analytics.logEvent(getApplicationContext(), "unexpected", "onFinished:mOPImageView is NULL.");
            return;
        }

        loadPaintDataFile(true);

    }

    public void onFailed(String errorTip) {
        // Any load failure ends the session after a long toast.
        Analytics.logEvent(GameActivity.this, "play_fail_download", mItemId, errorTip);
        Toast.makeText(GameActivity.this, errorTip, Toast.LENGTH_LONG).show();
        finishEx();
    }

    private void finishEx() {
        finish();
    }

    private void showGiftBox() {
        // Each showing adds a fresh end listener that hides the box; hiddenGiftBox removes all
        // listeners, so they do not pile up across cycles.
        mAddHelpLAV.setVisibility(View.VISIBLE);
        mAddHelpLAV.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hiddenGiftBox();
            }
        });
        mAddHelpLAV.playAnimation();
    }

    private void hiddenGiftBox() {
        mAddHelpLAV.cancelAnimation();

        mAddHelpLAV.removeAllAnimatorListeners();
        mAddHelpLAV.setVisibility(View.GONE);
    }

    private void showExitDialog() {
        // If initUILogic did not create the dialog, back just finishes the screen without saving.
        if (mExitDialog == null) {
            finishEx();
            return;
        }
        mExitDialog.nativeListener = new NativeListener() {
        };

        // Back button and system back both land here; the exit itself happens later through
        // exitGamePlayUI or WHAT_EXIT.
        mExitDialog.show();
    }

    /**
     * Shown when a prop is used with no color picked and auto-switch off. The bubble is placed at
     * half the anchor's x and one anchor height above its top, e.g. an anchor at (200, 1500), 100
     * px high, gives (100, 1400).
     */
    private void showPickColorBubble() {
        View anchor = findViewById(2131362957);
        if (anchor == null) {
            return;
        }
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(this)
                .inflate(R.layout.popup_tips, null);
        TextView bubbleText = bubbleLayout.findViewById(R.id.tv_tips);
        bubbleText.setText(getString(R.string.other_user_coloring));
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(bubbleLayout);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.item_shape_unselected));

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int offsetX = location[0] / 2;
        int offsetY = location[1] - anchor.getHeight();
        // 20 dp in pixels, e.g. 60 px at density 3.
        float cornerRadius = Analytics.dp2px(this.getApplicationContext(), 20.0F);
        // 气泡的圆弧半径像素
        bubbleLayout.setCornersRadius(cornerRadius);
        // 气泡箭头方向
        bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetX, offsetY);
    }

    private void startAdTasks() {
        // Called from START_AD_JOB; a resumed picture that is already at 80 % or more triggers the
        // one-time preload immediately, since checkIsPaintFinished runs only after a further color
        // is finished.
        if (mOPImageView == null) {
            return;
        }

        if (!AppUtils.isVip(getApplicationContext())) {
            rewardCallback = new AdRewardCallback();
            if (mOPImageView.getColorPercent() >= AD_LOAD_TRIGGER_PERCENT) {
                finishAdLoadTrigger();
            }
            AdManager.loadRewardedDelayed(0, this, "bucket", true);
            // Banner and the interstitial for other placements are staggered by 1 s and 2 s after
            // the bucket rewarded ad.
            mPaintHandler.postDelayed(GameActivity.this::loadBannerAd, 1000);
            mPaintHandler.postDelayed(GameActivity.this::showOthersInterstitial, 2000);
        }
    }

    private void loadBannerAd() {
        if (!AppUtils.isVip(getApplicationContext())) {
            // The container is made visible before filling it, so the banner has room once loaded.
            LinearLayout adContainerView = findViewById(R.id.adContainerView);
            if (adContainerView != null) {

                if (adContainerView.getVisibility() != View.VISIBLE) {
                    adContainerView.setVisibility(View.VISIBLE);
                }

                // Two banner paths: the one below when GameApplication.useYandexAds is set, and
                // BannerAdLoader otherwise.
                if (GameApplication.useYandexAds) {
                    BannerAdView bannerAdView = new BannerAdView(this);

                    adContainerView.addView(bannerAdView);
                    bannerAdView.setAdUnitId(AdManager.yandexSplashUnit);

                    DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                    // The sticky banner width is the screen width in dp, e.g. 1080 px at density
                    // 2.625 gives 411.
                    int adWidth = Math.round(displayMetrics.widthPixels / displayMetrics.density);
                    bannerAdView.setAdSize(BannerAdSize.stickySize(this, adWidth));

                    final AdRequest adRequest = new AdRequest.Builder().build();
                    bannerAdView.setBannerAdEventListener(new YandexBannerListener());
                    bannerAdView.loadAd(adRequest);
                } else {
                    BannerAdLoader adLogic = new BannerAdLoader(this, adContainerView);
                    adLogic.adapter.loadBanner(adLogic.activity, adLogic.container, adLogic.viewId);
                }
            }
        }
        // The hint3 request sits outside the VIP check; it is what SHOW later tests with
        // hasAdLoaded.
        AdManager.loadRewardedDelayed(0, this, "hint3", true);
    }

    private void finishAdLoadTrigger() {
        // One-time preload at AD_LOAD_TRIGGER_PERCENT (80 %). The double_claim rewarded ad is
        // requested for everyone, and the ad_inter_others interstitial and no_water rewarded ad
        // only for non-VIP users. Each rewarded ad is requested only if not already loaded.
        if (adLoadTriggered) {
            return;
        }
        adLoadTriggered = true;
        String name = "double_claim";
        if (!AdManager.hasAdLoaded(name)) {
            AdManager.loadRewardedDelayed(0, this, name, true);
        }
        if (AppUtils.isVip(this)) {
            return;
        }
        AdManager.loadInterstitial(this, null, "ad_inter_others", true);
        String noWatermarkAd = "no_water";
        if (!AdManager.hasAdLoaded(noWatermarkAd)) {
            AdManager.loadRewardedDelayed(0, this, noWatermarkAd, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Gift box tap: blocks repeat taps, hides the box, pauses the cycle and shows the hint3
        // ad; AdRewardCallback grants 3 hints and resumes the cycle.
        if (v.getId() == R.id.add_help_lav) {
            mAddHelpLAV.setClickable(false);
            hiddenGiftBox();
            mPauseHandMessage = true;
            AdManager.showRewardedAd(this, rewardCallback, "hint3");
        }
    }

    /**
     * Two sources: items in the bundled list are copied from assets items/<id>/data.zip through
     * writeStreamFile. All others, on a one-off single-thread executor, reuse extracted files when
     * 2.data exists or request the data through RequestClientFactory.
     */
    private void loadPaintData() {

        // 本地资源直接播放
        if ("['96a3b01', 'a2ef402', 'e45ee03', '7d06604', '751d305', 'faeac06', 'd72d107', 'fad6f08', '0a80009', 'd3d9410', '6512b11', 'c20ad12', 'c51ce13', 'aab3214', '9bf3115', 'c74d916', '70efd17', '6f49218', '1f0e319', '98f1320', '3c59d21', 'b6d7622', '3769323', '1ff1d24', '8e29625', '4e73226', '02e7427', '33e7528', '6ea9a29', '3417330', 'c16a531', '6364d32', '182be33', 'e369834', '1c38335', '19ca136', 'a5bfc37', 'a577138', 'd67d839', 'd645940', '3416a41']"
                .contains(mItemId)) {
            try {
                String name = "items" + "/" + mItemId + "/data.zip";

                InputStream in = getResources().getAssets().open(name);

                // The descriptor's length gives the copy its total size for percentages and for
                // the completeness check (size == bytes read).
                AssetFileDescriptor afd = getAssets().openFd(name);

                long fileSize = afd.getLength();
                afd.close();

                writeStreamFile(in, fileSize, GameActivity.this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }

        ExecutorService threadPool = Executors.newFixedThreadPool(1);
        threadPool.submit(new Runnable() {
            @Override
            public void run() {
                if (hasLocalData()) {
                    loadPaintDataFile(false);
                } else {
                    String decodeKey = RequestClientFactory.getData(mItemId);
                    // WHAT_PLAY_DOWNLOAD_RES only logs an analytics event; a failed request comes
                    // back through DataLoadCallback.
                    mPaintHandler.sendEmptyMessage(WHAT_PLAY_DOWNLOAD_RES);
                    RequestClientFactory.loadPaintData(decodeKey, new DataLoadCallback(GameActivity.this));

                }
            }
        });
        // shutdown lets the submitted task run to completion and then releases the thread.
        threadPool.shutdown();
    }

    private void findViews() {
        mPaintLoadingFL = findViewById(R.id.paint_loading_fl);
        // The loading overlay is shown at once and stays until WHAT_LOADING_COMPLETED or the
        // screen closes.
        mPaintLoadingFL.setVisibility(View.VISIBLE);
        mProgressBar = findViewById(R.id.pb_loading);

        mOPImageView = findViewById(R.id.main_content_picId);
        mColorPickRV = findViewById(R.id.color_picker_rv);
        // 根据屏幕类型调整颜色列表的底部边距

        int marginBottom = 0;
        // The palette sits above the bottom bar: 80 dp on tablets, 65 dp otherwise, e.g. 65 dp is
        // 195 px at density 3.
        if (Analytics.isTablet(this)) {
            marginBottom = Analytics.dp2px(this, 80.0f);
        } else {
            marginBottom = Analytics.dp2px(this, 65.0f);
        }
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parms.gravity = Gravity.BOTTOM;
        parms.setMargins(0, 0, 0, marginBottom);
        mColorPickRV.setLayoutParams(parms);

        flFindMask = findViewById(R.id.tip3_fl);
        tvHintLabel = findViewById(R.id.find_mask_text);

        mResetImageView = findViewById(R.id.reset_position_iv);
        flBucket = findViewById(R.id.bucket_layout);
        tvBucketLabel = findViewById(R.id.add_bucket_tv);

        mAddHelpLAV = findViewById(R.id.add_help_lav);
        btnBack = findViewById(R.id.canvas_back);
        tvLoadingPer = findViewById(R.id.tv_loading_per);
        tvLoadingTips = findViewById(R.id.tv_loading_lottery);

        mProgressReward = findViewById(R.id.progress_reward);

        // The share button opens the diamond shop from this screen.
        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShopDialog();
            }
        });
    }

    private void openShopDialog() {
        Analytics.logEvent(this, "shop_open_from_game");
        DiamondShopDialog dialog = new DiamondShopDialog(this);
        dialog.setCancelable(true);
        dialog.listener = new DiamondShopDialog.ShopListener() {
            @Override
            public void onShopResult(int buyId, String dialogFlag) {
                // After a purchase (buyId 1), UI refresh ids 1 and 2 are queued and both prop
                // labels are reread through AppUtils.
                if (buyId == 1) {
                    UIRefreshContainer.get().addUI(1);
                    UIRefreshContainer.get().addUI(2);
                    setAssetLabel();
                }
            }
        };

        dialog.show();
    }

    private void getProgressReward() {
        // Opened the first time painting crosses half the paths; the dialog gets this activity as
        // a back reference.
        ExitDialog dialog = new ExitDialog(this);
        dialog.gameActivity = this;
        dialog.show();
    }

    private void registerReceiver() {
        try {
            mHomeWatcherReceiver = new HomeWatcherReceiver();
            IntentFilter iFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // From API 33 the receiver is registered as not exported, so only system and in-app
            // broadcasts reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mHomeWatcherReceiver, iFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mHomeWatcherReceiver, iFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doReloadReward(String place) {
    }

    private void gcVariables() {
        // Runs from onDestroy after mIsDestroy is set. Pending messages are removed first so none
        // fires on released views; then the paint view's layers and the palette are released and
        // view and state fields nulled. Late callbacks check mIsDestroy or mOPImageView before
        // touching these.
        if (mPaintHandler != null) {
            mPaintHandler.removeCallbacksAndMessages(null);
            mPaintHandler = null;
        }
        if (mOPImageView != null) {
            mOPImageView.recycleDrawableLayer();
            //将Drawable数据清空，并清理该View的所有有关的缓存数据
            mOPImageView.setImageDrawable(null);
            mOPImageView.clear();
            mOPImageView = null;
        }

        if (mAddHelpLAV != null) {
            mAddHelpLAV.setImageDrawable(null);
            mAddHelpLAV = null;
        }

        if (mColorPickRV != null) {
            mColorPickRV.setLayoutManager(null);
            mColorPickRV.setAdapter(null);
            mColorPickRV.removeAllViews();

            mColorPickRV = null;
        }

        if (mColorPickAdapter != null) {
            mColorPickAdapter.clear();
            mColorPickAdapter = null;
        }

        mExitDialog = null;
        tvHintLabel = null;
        mFinishProgress = null;
        if (mPaintLoadingFL != null) {
            mPaintLoadingFL.removeAllViews();
            mPaintLoadingFL = null;
        }
        mProgressBar = null;
        mResetImageView = null;
        tvLoadingTips = null;
        tvBucketLabel = null;
        tvLoadingPer = null;
        flFindMask = null;
        flBucket = null;
        btnBack = null;
        tipsDrawable = null;
        tipsText = null;
        mCurPickColor = null;
        mFilePath = null;
        mItemCategory = null;
        mItemId = null;
        rewardCallback = null;
        mGameBG = null;

        mPaintingDots.clear();
    }

    /**
     * Milestones still to be logged; initUILogic fills it and checkIsPaintFinished removes each
     * one once sent, so each milestone is logged at most once per session.
     */
    private final List<String> mPaintingDots = new ArrayList<>();
    private static final String paintDot10 = "pic_painting_10";
    private static final String paintDot20 = "pic_painting_20";
    private static final String paintDot40 = "pic_painting_40";
    private static final String paintDot60 = "pic_painting_60";
    private static final String paintDot80 = "pic_painting_80";


    /**
     * Painted percentage from which finishAdLoadTrigger preloads the completion and exit ads.
     */
    private static final int AD_LOAD_TRIGGER_PERCENT = 80;
    /**
     * SVG数据加载成功*/
    private static final int WHAT_SVG_DATA_SUCCESS = 5005;
    /**
     * 假进度条, 从1递增到10*/
    private static final int WHAT_DOWNLOAD_FAKE_PROGRESS = 5004;
    /**
     * 下载到本地的回调:进度赋值*/
    private static final int WHAT_DOWNLOAD_PROGRESS = 5001;
    /**
     * 下载到本地的回调:失败赋值*/
    private static final int WHAT_DOWNLOAD_FAIL = 5002;
    /**
     * 下载到本地的回调:完成赋值*/
    private static final int WHAT_DOWNLOAD_COMPLETED = 5003;
    /**
     * 播放成功 隐藏进度条*/
    private static final int WHAT_LOADING_COMPLETED = 6003;
    /**
     * 首次进入加载广告标记*/
    private static final int WHAT_START_AD_JOB = 6004;
    private static final int WHAT_HINT3_SHOW = 3001;
    private static final int WHAT_HINT3_HIDDEN = 3002;
    private static final int WHAT_BUCKET_SHAKE_START = 3003;

    // 激励广告回调后重新加载
    private static final int WHAT_RELOAD_REWARD = 4001;

    /**
     * Gift box timing in ms: the first showing comes 20 s after the ad job starts, then 20 s pass
     * between showings.
     */
    private static final int MSG_GIFT_BOX_DELAY_INIT = 20000;
    private static final int MSG_GIFT_BOX_DELAY_PER = 20000;

    /**
     * Loading failure and exit messages; WHAT_EXIT's arg1 is handed to setResult.
     */
    private static final int WHAT_DOWNLOAD_UNZIP_FAIL = 8004;
    private static final int WHAT_DOWNLOAD_DECRYPT_FAIL = 8005;
    private static final int WHAT_EXIT = 8006;

    //保存PNG,保存开始,结束
    private static final int WHAT_SAVE_PNG_START = 8001;
    private static final int WHAT_SAVE_PNG_END = 8002;
    private static final int WHAT_SELECT_NO_EXISTS_COLOR = 8003;
    // 播放资源下载操作标记
    private static final int WHAT_PLAY_DOWNLOAD_RES = 7001;

    /**
     * Offered when the user has none of the prop and is not VIP; forHint picks the hint offer over
     * the bucket offer. Errors opening the dialog are only logged.
     */
    private void showExchange(boolean forHint) {
        try {
            new DoubleRewardDialog(this, forHint, rewardCallback).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Phase -1 means the ad could not be shown and phase 2 is an impression; both queue
     * WHAT_RELOAD_REWARD (after 500 ms and 1 s). Phase 1 is the ad closing: resCode above 0 grants
     * the prize, otherwise it counts as cancelled. For hint3, each outcome except an impression
     * restarts the gift box cycle after 20 s.
     */
    public final class AdRewardCallback implements AdManager.RewardListener {
        @Override
        public final void onReward(int phase, int resCode, String placeId) {
            switch (phase) {
                case -1:
                    Analytics.logEvent(getApplicationContext(), "video_fail", "ad can not be show:" + placeId);
                    Message message = Message.obtain();
                    message.what = WHAT_RELOAD_REWARD;
                    message.obj = placeId;
                    mPaintHandler.sendMessageDelayed(message, 500L);
                    if (placeId.equals("hint3")) {
                        mPauseHandMessage = false;
                        mPaintHandler.sendEmptyMessageDelayed(WHAT_HINT3_SHOW, MSG_GIFT_BOX_DELAY_PER);
                    }
                    break;
                case 1:
                    // Prizes: bucket adds 1 bucket, hint1 one hint and hint3 three hints, each
                    // credited when its reward animation ends.
                    if (resCode > 0) {
                        switch (placeId) {
                            case "bucket":
                                addPropsAnimation(2, 1);
                                break;
                            case "hint1":
                                addPropsAnimation(1, 1);
                                break;
                            case "hint3":
                                addPropsAnimation(1, 3);
                                mPauseHandMessage = false;
                                mPaintHandler.sendEmptyMessageDelayed(WHAT_HINT3_SHOW, MSG_GIFT_BOX_DELAY_PER);
                                break;
                            default:
                                break;
                        }
                    } else {
                        Analytics.logEvent(getApplicationContext(), "pic_video_cancel", placeId);
                        // 广告播放中点击返回时恢复动画检测
                        if (placeId.equals("hint3")) {
                            mPauseHandMessage = false;
                            mPaintHandler.sendEmptyMessageDelayed(WHAT_HINT3_SHOW, MSG_GIFT_BOX_DELAY_PER);
                        }
                    }
                    break;
                case 2:
                    Analytics.logEvent(getApplicationContext(), "video_impression", placeId);
                    message = Message.obtain();
                    message.what = WHAT_RELOAD_REWARD;
                    message.obj = placeId;
                    mPaintHandler.sendMessageDelayed(message, 1000L);
            }
        }
    }

    private void resetPosition() {
        mOPImageView.resetPosition();
    }

    private void findMask() {
        mOPImageView.findMask();
    }

    /**
     * Applies up to four offsets read from the keys top_decoration, left_decoration,
     * right_decoration and bottom_decoration; a missing key leaves that side unchanged.
     */
    public static final class DecorationOffsets extends RecyclerView.ItemDecoration {
        public final HashMap<String, Integer> decorations;

        public DecorationOffsets(HashMap<String, Integer> decorations) {
            this.decorations = decorations;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final Integer top = this.decorations.get("top_decoration");
            if (top != null) outRect.top = top;
            final Integer left = this.decorations.get("left_decoration");
            if (left != null) outRect.left = left;
            final Integer right = this.decorations.get("right_decoration");
            if (right != null) outRect.right = right;
            final Integer bottom = this.decorations.get("bottom_decoration");
            if (bottom != null) outRect.bottom = bottom;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs in one try block, so an exception logs and skips the remaining steps. The
        // handler, views and adapter are created before loadPaintData, whose background work posts
        // to the handler and fills the adapter and paint view.
        try {

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_test);

            mPaintHandler = new PaintHandler();
            EventBus.getDefault().register(this);

            findViews();

            mColorPickAdapter = new ColorPickAdapter(getApplicationContext());

            registerReceiver();

            mEnterTimeStamp = System.currentTimeMillis();

            Intent intent = getIntent();
            if (intent != null) {
                // mItemId drives the data directory, analytics labels and saved state.
                mItemId = intent.getStringExtra("itemId");
                if (intent.hasExtra("g_flag")) {
                    mFlagId = intent.getStringExtra("g_flag");

                } else {
                    mFlagId = AppFlags.getFlag(mItemId);
                }
                mItemCategory = AppFlags.getCategory(mItemId);
                if (intent.hasExtra("src") && "src_ad_video".equals(intent.getStringExtra("src"))) {
                    isSrcFromAdVideo = true;
                }

                // 创建图片数据目录
                mFilePath = getFilesDir() + File.separator + mItemId;
                File file = new File(mFilePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                loadPaintData();

            }
            mOPImageView.setImageViewScaleListener(new ImageScaleListener());
            // When a color is completed, the palette's single decoration is replaced with a 210 px
            // top offset before the adapter is told; removeDeletedColor later sets it back to 4
            // px.
            mOPImageView.setColorFinishedListener(new ColorFinishedListener() {
                @Override
                public void onColorFinished(String colorHex) {
                    if (mColorPickRV.getItemDecorationCount() > 0) {
                        mColorPickRV.removeItemDecorationAt(0);
                    }
                    HashMap<String, Integer> decorations = new HashMap<>();
                    decorations.put("top_decoration", 210);
                    mColorPickRV.addItemDecoration(new DecorationOffsets(decorations));
                    mColorPickAdapter.finishedColor(colorHex);
                }
            });


            // Palette taps go to applyPickedColor; a finished color's removal goes to
            // removeDeletedColor, which also checks for completion.
            mColorPickAdapter.addColorPickListener((colorHex, position, fromUser) -> applyPickedColor(colorHex, position, fromUser));

            mColorPickAdapter.addColorPickFinishedListener(colorHex -> removeDeletedColor(colorHex));

            mColorPickRV.setAdapter(mColorPickAdapter);
            mColorPickRV.setLayoutManager(new SmoothScrollLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            mColorPickRV.setItemAnimator(new FadeItemAnimator());
            mColorPickRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // The visible range is handed to the adapter and kept for
                        // applyPickedColor's scroll decisions.
                        mFirstColorViewPos = linearLayoutManager.findFirstVisibleItemPosition();
                        mLastColorViewPos = linearLayoutManager.findLastVisibleItemPosition();
                        mColorPickAdapter.setFirstLastPosition(mFirstColorViewPos, mLastColorViewPos);

                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            mColorPickAdapter.notifyDataSetChanged();

            bindListeners();
            initUILogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUILogic() {
        // Creates the exit dialog and shows the current prop counts before loading finishes.
        mExitDialog = new NativeAdDialog(this);
        tvHintLabel.setText(AppUtils.getHintLabel(getApplicationContext()));
        tvBucketLabel.setText(AppUtils.getBucketLabel(getApplicationContext()));

        Message message = Message.obtain();
        message.what = WHAT_DOWNLOAD_FAKE_PROGRESS;
        message.arg1 = 1;
        // Starts the fake 1 to 9 % progress while the data is fetched.
        mPaintHandler.sendMessage(message);
        tipsText.put(0, R.string.loading_tip1);
        tipsText.put(1, R.string.loading_tip2);

        tipsDrawable.put(0, R.drawable.icon_get_more_coin);
        tipsDrawable.put(1, R.drawable.icon_free_item);
        // A stored 0 shows the first tip and stores 1 for the next visit, and the other way round.
        int usedWhich = Prefs.getInt(this, 0, "sp:loading:tips");

        // 下次进入时轮换显示另一条提示
        Prefs.putInt(this, usedWhich != 0 ? 0 : 1, "sp:loading:tips");
        tvLoadingTips.setText(tipsText.get(usedWhich));

        tvLoadingTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, tipsDrawable.get(usedWhich));

        // Arms the five painting milestones logged by checkIsPaintFinished.
        mPaintingDots.add(paintDot10);
        mPaintingDots.add(paintDot20);
        mPaintingDots.add(paintDot40);
        mPaintingDots.add(paintDot60);
        mPaintingDots.add(paintDot80);
    }

    private void initGameTipsJob() {
        // Binds the bucket and hint buttons once loading completes. With none of the prop left and
        // no VIP, each offers the exchange dialog. With no picked color and auto-switch turned off
        // it shows the pick-color bubble. Otherwise it uses the prop and takes one from the count.
        PressEffectBinder bucketBinder = new PressEffectBinder();
        View bucketView = flBucket;
        PressEffectBinder.OnActionListener bucketListener = new PressEffectBinder.OnActionListener() {
            @Override
            public void onAction() {
                boolean hasBucket = UserAssetsBox.getUserAssets().getBucket() > 0;
                if (!hasBucket && !AppUtils.isVip(getApplicationContext())) {
                    showExchange(false);
                } else if (mOPImageView != null) {
                    // Auto-switch defaults to true, so the bubble appears only when the preference
                    // has been set to false.
                    boolean autoSwitch = Prefs.getBoolean(getApplicationContext(), "p_auto_switch_color", true);
                    if (!mOPImageView.hasPickColor() && !autoSwitch) {
                        showPickColorBubble();
                    } else {
                        mOPImageView.drawColor();
                        Analytics.logEvent(getApplicationContext(), "brush_use");
                        // The count changes only after drawColor, and the label is reread from
                        // AppUtils instead of the returned value.
                        UserAssetsBox.updateBucket(-1);
                        tvBucketLabel.setText(AppUtils.getBucketLabel(getApplicationContext()));
                    }
                }
            }
        };
        bucketBinder.view = bucketView;
        bucketBinder.listener = bucketListener;
        bucketView.setOnTouchListener(bucketBinder);

        PressEffectBinder findMaskBinder = new PressEffectBinder();
        View findMaskView = flFindMask;
        PressEffectBinder.OnActionListener findMaskListener = new PressEffectBinder.OnActionListener() {
            @Override
            public void onAction() {
                boolean hasHint = UserAssetsBox.getUserAssets().getHint() > 0;
                if (!hasHint && !AppUtils.isVip(getApplicationContext())) {
                    showExchange(true);
                } else {
                    boolean autoSwitch = Prefs.getBoolean(getApplicationContext(), "p_auto_switch_color", true);
                    if (!mOPImageView.hasPickColor() && !autoSwitch) {

                        showPickColorBubble();
                    } else {
                        findMask();
                        // Takes one hint and refreshes the hint label after the mask search.
                        addHelpCount(-1);
                        Analytics.logEvent(getApplicationContext(), "hint_use");
                    }
                }
            }
        };
        findMaskBinder.view = findMaskView;
        findMaskBinder.listener = findMaskListener;
        findMaskView.setOnTouchListener(findMaskBinder);
    }

    private void showTutorial() {
        Prefs.isFirstTime(this, "sp:tutorial:play");
    }

    private void goToFinishActivity() {

        // Pending messages and the Home receiver are cleared so no further save runs once the
        // completion flow starts.
        mPaintHandler.removeCallbacksAndMessages(null);
        if (mHomeWatcherReceiver != null) {
            unregisterReceiver(mHomeWatcherReceiver);
            mHomeWatcherReceiver = null;
        }

        // 保存完成图
        Context context = getApplicationContext();
        Drawable drawable = mOPImageView.getMyDrawable();
        String drawItemId = mItemId;
        try {
            // The finished image is written as a 1080 px JPEG under the item's finished path; the
            // preview was rendered just before by WHAT_SELECT_NO_EXISTS_COLOR.
            Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable, 1080);
            File file = new File(AppUtils.getFinishedImagePath(context, drawItemId));
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();

        }

        new CompletedDialog(GameActivity.this, mItemId, mItemCategory, mFlagId).show();
    }

    private void logEvent(String eventName) {
        Analytics.logEvent(getApplicationContext(), eventName, mItemCategory + "," + mItemId);
    }

    private void checkIsPaintFinished() {
        // Called after every removed color. When no colors remain it vibrates, stores the item as
        // completed at 100 % and starts the completed save, which ends in goToFinishActivity.
        if (mOPImageView.getColorsNotPaint() <= 0) {
            Haptics.vibrate(this, 400L);
            OilPaintDBHelper.updatePaintingItem("completed", mItemId, mOPImageView.getFilledIds(), mOPImageView.getPickColor(), mOPImageView
                    .getAllSortColor(), 100);
            savePaintPicture(false, true);
        }
        int percent = mOPImageView.getColorPercent();
        if (percent >= AD_LOAD_TRIGGER_PERCENT) {
            finishAdLoadTrigger();
        }

        // The percent's band picks at most one event per call, e.g. 45 % logs pic_painting_40 if
        // still pending; a jump from 5 % straight to 45 % never logs the 10 and 20 events.
        if (percent >= 10 && percent < 20 && mPaintingDots.contains(paintDot10)) {
            logEvent(paintDot10);
            mPaintingDots.remove(paintDot10);
        } else if (percent >= 20 && percent < 40 && mPaintingDots.contains(paintDot20)) {

            logEvent(paintDot20);
            mPaintingDots.remove(paintDot20);
        } else if (percent >= 40 && percent < 60 && mPaintingDots.contains(paintDot40)) {

            logEvent(paintDot40);
            mPaintingDots.remove(paintDot40);
        } else if (percent >= 60 && percent < 80 && mPaintingDots.contains(paintDot60)) {

            logEvent(paintDot60);
            mPaintingDots.remove(paintDot60);
        } else if (percent >= 80 && percent < 100 && mPaintingDots.contains(paintDot80)) {

            logEvent(paintDot80);
            mPaintingDots.remove(paintDot80);
        }
    }

    private void setAssetLabel() {
        tvBucketLabel.setText(AppUtils.getBucketLabel(this.getApplicationContext()));
        tvHintLabel.setText(AppUtils.getHintLabel(this.getApplicationContext()));
    }

    private void bindListeners() {

        // The gift box uses this activity's onClick; back and reset get a press effect through
        // PressEffectBinder.
        mAddHelpLAV.setOnClickListener(this);

        new PressEffectBinder().bind(btnBack, () -> showExitDialog());

        new PressEffectBinder().bind(mResetImageView, () -> resetPosition());

        // Returning true consumes every touch, so the loading bar cannot be dragged.
        mProgressBar.setOnTouchListener((v, event) -> true);

    }

    private void initProgressBar() {
        // With raiseBottomBar set, the bottom bar and reset button are lifted by 160 dp and 170
        // dp.
        if (AppFlags.raiseBottomBar) {
            RelativeLayout bottomProgressBarRl = findViewById(R.id.bottom_probar_rl);
            ImageView resetPosition = findViewById(R.id.reset_position_iv);
            FrameLayout.LayoutParams bottomProgressBarRlParams = (FrameLayout.LayoutParams) bottomProgressBarRl.getLayoutParams();
            bottomProgressBarRlParams.setMargins(0, 0, 0, Analytics.dp2px(this, 160f));
            FrameLayout.LayoutParams resetParams = (FrameLayout.LayoutParams) resetPosition.getLayoutParams();
            resetParams.setMargins(0, 0, 0, Analytics.dp2px(this, 170f));
        }
        mFinishProgress = findViewById(R.id.finish_progress);
        mFinishProgress.setVisibility(View.VISIBLE);
        // The bar counts painted paths out of all paths. The reward icon shows only while under
        // half done; crossing 50 % hides it and opens the reward dialog once. E.g. 120 of 300 is
        // 0.4, icon shown; 30 more paths make 150/300 = 0.5 and trigger it.
        final int totalPaths = mOPImageView.getAllPathCount();
        int paintedPaths = mOPImageView.getPaintedPathCount();

        double progressPercent = paintedPaths / (double) (totalPaths);
        if (progressPercent >= 0.5) {
            mProgressReward.setVisibility(View.INVISIBLE);
        } else {
            mProgressReward.setVisibility(View.VISIBLE);
        }
        mFinishProgress.setMax(totalPaths);
        mFinishProgress.setProgress(paintedPaths);
        mOPImageView.setPaintProgressListener(new PaintProgressListener() {
            @Override
            public void onPaintProgress(int alreadyPaintCount) {
                int progress = mFinishProgress.getProgress();
                // The listener reports newly painted paths, so the count is added to the bar's
                // current value.
                progress += alreadyPaintCount;
                mFinishProgress.setProgress(progress);
                double progressPercent = progress / (double) (totalPaths);
                if (progressPercent >= 0.5) {
                    if (mProgressReward.getVisibility() == View.VISIBLE) {

                        mProgressReward.setVisibility(View.INVISIBLE);
                        getProgressReward();
                        Analytics.logEvent(getApplicationContext(), "progress_reward", mItemId);
                    }
                }
            }
        });
    }

    private void applyPickedColor(String colorHex, int position, boolean fromUser) {
        // Selects the color and keeps the palette scrolled around it. Near the visible range,
        // picking one of the last two visible chips scrolls one past the end and picking the first
        // scrolls one back. Far away it jumps to the position. E.g. visible 3 to 9: 8 scrolls to
        // 10, 3 to 2, 20 jumps to 20.
        mCurPickColor = colorHex;
        mOPImageView.switchPickColor(colorHex);

        if (Math.abs(position - mFirstColorViewPos) <= 6 && Math.abs(position - mLastColorViewPos) <= 6) {
            if (mLastColorViewPos - position <= 1) { //如果选中的颜色块是倒数第二个或者倒数第一个，则再往后多滚动一个到最后面
                mColorPickRV.smoothScrollToPosition(mLastColorViewPos + 1);
            } else if (position - mFirstColorViewPos < 1) { //如果选中的颜色块位于正在显示的第一个，则向前多滚动一个
                // Position 0 has nothing before it, so no scroll is needed.
                if (position - 1 < 0) {
                    return;
                }
                mColorPickRV.smoothScrollToPosition(position - 1);
            }
        } else {
            mColorPickRV.scrollToPosition(position);
        }
    }

    private void addHelpCount(int num) {
        // num may be negative; -1 takes one hint when a hint is used.
        UserAssetsBox.updateHint(num);
        tvHintLabel.setText(AppUtils.getHintLabel(getApplicationContext()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void showOthersInterstitial() {
        AdManager.loadInterstitial(this, null, "ad_inter_others", true);
    }

    private void writeStreamFileAsync(InputStream ins, long size) {
        // Runs on the SafeThread and copies in 4090-byte chunks to data.zip. It stops early if the
        // activity is destroyed and posts progress only when the whole percent changes and exceeds
        // 10, since the fake progress covers 1 to 9 %. Completion is posted only when exactly size
        // bytes were read; an exception posts WHAT_DOWNLOAD_FAIL.
        byte[] buffer = new byte[4090];
        int len = 0;
        OutputStream os = null;
        int lastPercent = 0;
        try {
            File file = new File(mFilePath, "data.zip");
            file.deleteOnExit();
            os = new FileOutputStream(file);
            long totalRead = 0L;
            while ((len = ins.read(buffer)) != -1 && !mIsDestroy) {

                os.write(buffer, 0, len);
                totalRead += len;
                // Float math, e.g. 1,234,567 of 2,469,134 bytes gives exactly 50.
                int percent = (int) (totalRead * 1.0F / size * 100.0F);

                //avoid too much UI refresh
                if (percent > 10 && lastPercent != percent) {
                    if (mPaintHandler.hasMessages(WHAT_DOWNLOAD_FAKE_PROGRESS)) {
                        mPaintHandler.removeMessages(WHAT_DOWNLOAD_FAKE_PROGRESS);
                    }
                    lastPercent = percent;
                    Message message = Message.obtain();
                    message.what = WHAT_DOWNLOAD_PROGRESS;
                    message.arg1 = percent;
                    // 100 % is shown as 99 until the render success message sets 100.
                    if (percent == 100) {
                        message.arg1 = 99;
                    }

                    mPaintHandler.sendMessage(message);
                }
            }

            if (size == totalRead) {
                // The handler is released in onDestroy, so no completion is posted once the
                // activity is destroyed.
                if (mIsDestroy) return;
                Message message = Message.obtain();
                message.what = WHAT_DOWNLOAD_COMPLETED;
                mPaintHandler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message message = Message.obtain();
            message.what = WHAT_DOWNLOAD_FAIL;
            message.obj = GameActivity.this.getString(R.string.svg_download_fail6);
            mPaintHandler.sendMessage(message);

        } finally {
            try {
                if (ins != null) {
                    ins.close();
                }
                if (os != null) {
                    os.flush();
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void grantPropsReward(int type, boolean isVideo) {
        // type -1 means no reward. Otherwise 3 hints are added, or 6 when isVideo is set.
        if (type == -1) {
            return;
        }

        int num = 3;
        if (isVideo) {
            num = 6;
        }
        // Credited when the hint animation ends, through AddPropsRunnable and
        // AddPropsAnimatorListener.
        addPropsAnimation(1, num);
    }

    /**
     * Static entry that lets another class deliver a props reward to this activity.
     */
    public static void onPropsRewardResult(GameActivity activity, int type, boolean isVideo) {
        activity.grantPropsReward(type, isVideo);
    }

    private void addRewardHint3() {
        addPropsAnimation(1, 3);
    }

    private void saveFinishedPicture(boolean stay, boolean success) {

        // Runs on savePaintPicture's worker thread and only queues work for the main thread. A
        // completed picture gets, in order, the splash dialog, the preview render and the finish
        // flow; otherwise only the preview render is queued.
        try {
            if (success) {
                mPaintHandler.sendEmptyMessage(WHAT_SAVE_PNG_START);
            }

            mPaintHandler.sendEmptyMessage(WHAT_SELECT_NO_EXISTS_COLOR);
            if (success) {
                mPaintHandler.sendEmptyMessage(WHAT_SAVE_PNG_END);
            }
            // UI refresh ids queued after a save: 5 for the Daily category, otherwise 1, then 4
            // and 3 in every case.
            if ("Daily".equals(mItemCategory)) {
                UIRefreshContainer.get().addUI(5);
            } else {
                UIRefreshContainer.get().addUI(1);
            }

            UIRefreshContainer.get().addUI(4);
            UIRefreshContainer.get().addUI(3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Leaving without completion finishes the screen; a Home save (stay true) keeps it open.
        if (!stay && !success) {
            finishEx();
        }
    }

    private void savePaintPicture(boolean stay, boolean completed) {
        // Each call creates its own single-thread executor, shut down once its task has run.
        ExecutorService singleThreadPool = Executors.newFixedThreadPool(1);

        singleThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                saveFinishedPicture(stay, completed);
            }
        });
        singleThreadPool.shutdown();
    }

    private void doSaveProgress(boolean stay, boolean completed) {
        // Saves only when at least one region is filled, writing status, filled ids, pick color,
        // color order and percent, then rendering the images. With nothing filled the screen
        // finishes, even on the Home path.
        if (mOPImageView.getFilledIds() != null && !mOPImageView.getFilledIds().equalsIgnoreCase("")) {

            OilPaintDBHelper.updatePaintingItem(completed ? "completed" : "inprogress", mItemId, mOPImageView
                    .getFilledIds(), mOPImageView.getPickColor(), mOPImageView.getAllSortColor(), mOPImageView.getColorPercent());

            savePaintPicture(stay, completed);

        } else {
            finishEx();
        }
    }

    private void removeDeletedColor(String colorStr) {
        // Resets the decoration's top offset to 4 px, tells the adapter to delete the color, then
        // checks whether the picture is complete.
        mColorPickAdapter.notifyDataSetChanged();
        if (mColorPickRV.getItemDecorationCount() > 0) {
            mColorPickRV.removeItemDecorationAt(0);
        }
        HashMap<String, Integer> decorations = new HashMap<>();
        decorations.put("top_decoration", 4);
        mColorPickRV.addItemDecoration(new DecorationOffsets(decorations));
        mColorPickAdapter.realDeletePickColor(colorStr);

        checkIsPaintFinished();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            isUIDisplay = true;
            // Resumes a gift box showing that was skipped while paused, 2 s after returning.
            if (!AppUtils.isVip(getApplicationContext()) && isMissShowGiftBox) {
                mPaintHandler.sendEmptyMessageDelayed(WHAT_HINT3_SHOW, 2000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the gift box from being shown while the screen is not visible.
        isUIDisplay = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 loops with CompletedActivity: RESULT_OK finishes this screen,
        // RESULT_CANCELED reopens CompletedActivity for the same item.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Intent intent = new Intent(this, CompletedActivity.class);
                intent.putExtra("itemId", mItemId);
                intent.putExtra("K_CATEGORY", mItemCategory);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Set before cleanup so the copy thread and load callbacks stop before the views and
        // handler they use are nulled.
        this.mIsDestroy = true;
        // Prevent thread executing at destroy stage
        try {
            // The receiver may already be gone if goToFinishActivity ran.
            if (mHomeWatcherReceiver != null) {
                unregisterReceiver(mHomeWatcherReceiver);
                mHomeWatcherReceiver = null;
            }


            recycleThread();

            gcVariables();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class DelayAdCallback implements AdManager.AdCompleteCallback {

        @Override
        public void onResult(int resultCode) {
            // Result 1 from the exit interstitial exits with code 1101; other results leave the
            // screen open.
            if (resultCode == 1) {
                Analytics.logEvent(GameActivity.this, "ad_interstitial_exit");
                Message message = Message.obtain();
                message.arg1 = 1101;
                message.what = WHAT_EXIT;
                mPaintHandler.sendMessage(message);
            }
        }
    }

    /**
     * 退出填色界面, 可插播时先展示插屏广告
     */
    public final void exitGamePlayUI() {
        // Shows the exit interstitial when AppConfig doesn't mark it closed and AdManager allows
        // it; otherwise exits at once with result code 1100.
        if (AppConfig.getIns().getExit() != AppConfig.AD_STATUS_CLOSE
                && AdManager.canShowInterstitial(this.getApplicationContext(), "exit")) {
            AdManager.showAdWithProgress(this, new DelayAdCallback(), "exit");
        } else {
            Message message = Message.obtain();
            message.arg1 = 1100;
            message.what = WHAT_EXIT;
            mPaintHandler.sendMessage(message);
        }
    }
}
