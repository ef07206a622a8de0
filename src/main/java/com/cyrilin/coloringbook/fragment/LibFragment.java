/*
 * Shows the home library screen: an auto-scrolling banner carousel above a grid of paint items
 * taken only from the first category in CategoryData. Both views read the shared BannerData and
 * CategoryData singletons when the view is built, and again through notifyUIRefresh, which the
 * shop and reward dialogs call after a result. Banner taps go through doBannerClick, which
 * dispatches on the banner's type to an offer dialog, the game screen, an external link, an in-app
 * purchase or a reward dialog. Purchases run through the BillingManager2 singleton, whose outcomes
 * reach billingListener, which takes down the wait dialog and records the VIP purchase.
 */
package com.cyrilin.coloringbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.OfferDialog;
import app.dialog.RewardListDialog;
import app.dialog.SplashDialog;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cyrilin.coloringbook.GameActivity;
import com.cyrilin.coloringbook.adapter.PaintCategoryListAdapter;
import com.cyrilin.coloringbook.adapter.SpacesItemDecoration;
import com.cyrilin.coloringbook.http.RequestClientFactory;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.item.BannerData;
import com.cyrilin.coloringbook.item.CategoryData;
import com.cyrilin.coloringbook.item.DataResponseEvent;
import com.cyrilin.coloringbook.item.UIRefreshContainer;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import app.valdevo.Analytics;

import common.AppUtils;

import org.greenrobot.eventbus.EventBus;

import config.AppFlags;

import billing.BillingListener;
import billing.BillingManager2;
import billing.BillingManager3;
import billing.SkuDetailsListener;

import app.callback.DialogCloseListener;

import shop.DiamondShopDialog;

import reward.RewardDialogCallbacks;
import reward.RewardCallbackWrapper;
import reward.RewardDialog;

public class LibFragment extends BaseFragment {
    private Banner mBanner;
    private BannerImageAdapter mBannerAdapter;
    private RecyclerView mRecycleView;
    private final boolean hasNotifyTitle = false;
    private PaintCategoryListAdapter mPaintCategoryListAdapter;
    /**
     * Wait dialog shown while a banner purchase queries SKU details; the billingListener callbacks
     * dismiss it.
     */
    private SplashDialog progressDialog;
    private int mBannerLogCounter = 0;

    /**
     * Handles a tap on the banner at pos, an index into BannerData's list. It logs "banner_click"
     * with a 1-based position and the banner's image name, e.g. pos 0 with banner "b.png" gives
     * "1:b.png", then dispatches on getType(). Types other than 2 to 6 only log.
     */
    void doBannerClick(int pos) {
        BannerData.BannerItem banner_data = BannerData.Instance().getDatas().get(pos);
        // A null entry ends the tap before anything is logged.
        if( banner_data == null) return;

        String logValue = String.valueOf(pos+1) + ":" +  banner_data.getBanner();
        Analytics.logEventValue(getContext(), "banner_click", logValue);
        switch (banner_data.getType()) {
            case 1: {
                String itemId = banner_data.getItemId();
                if(itemId != null && !itemId.equalsIgnoreCase("")) {

                }
                break;
            }
            case 2: {
                // Type 2 shows the banner's URL in an OfferDialog.
                OfferDialog offerDialog = new OfferDialog(getContext(), banner_data.getUrl());
                offerDialog.show();
                break;
            }
            case 3: {
                // Type 3 starts GameActivity with the banner's item id under the "itemId" extra;
                // requireContext throws if the fragment is detached.
                Analytics.logEvent(requireContext(), "pic_click");
                Intent intent = new Intent(getContext(), GameActivity.class);
                intent.putExtra("itemId", banner_data.getItemId());
                requireContext().startActivity(intent);
                break;
            }
            case 4: {
                Context context = getContext();
                String url = banner_data.getUrl();
                // Type 4 hands the URL to any app that can view it. With no context it does
                // nothing, and a failed start, e.g. no app for the URI, is only printed.
                if (context == null) {
                    break;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                // Type 5 buys the banner's item as an in-app product. A cancelable wait dialog
                // shows while SKU details load, so the user can leave the wait.
                progressDialog=new SplashDialog(getActivity());
                progressDialog.show();
                progressDialog.setCancelable(true);
                BillingManager2 bill = BillingManager2.getInstance();
                FragmentActivity act = getActivity();
                String itemId = banner_data.getItemId();
                BillingListener listener = this.billingListener;
                // BillingManager2 is a shared singleton, so productId, listener and context are
                // overwritten here before the query. SkuDetailsListener receives the query result,
                // and bill.listener is set to billingListener, whose callbacks dismiss the wait
                // dialog. Without a billing client nothing is queried.
                if(bill.billingClient != null && listener != null) {
                    bill.productId = itemId;
                    bill.listener = listener;
                    ArrayList<String> skuList = new ArrayList<>();
                    skuList.add(itemId);
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType("inapp");
                    bill.context = act.getApplicationContext();
                    bill.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener(bill, act));
                }
                break;
            }
            case 6: {
                // Type 6 sets AppFlags.rewardDialogOpened, then shows a reward dialog whose ad
                // completion does nothing.
                RewardDialogCallbacks.AdCallback listener = new EmptyCallback();
                AppFlags.rewardDialogOpened = true;
                RewardDialog rewardDialog = new RewardDialog(getActivity(), true, new RewardCallbackWrapper(getActivity(), listener));
                rewardDialog.show();
            }
            default: {
                break;
            }
        }
    }

    /**
     * Builds the banner carousel over BannerData's current list; it needs mBanner, which initView
     * finds before calling this.
     */
    private void initBanner() {
        List<BannerData.BannerItem> banners = BannerData.Instance().getDatas();
        this.mBannerAdapter = new BannerImageAdapter<BannerData.BannerItem>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerData.BannerItem data, int position, int size) {
                try {
                    BannerData.BannerItem banner = data;
                    // Skips binding for a null item, or while the fragment has no activity.
                    if(banner == null) return;
                    if( getActivity() == null ) {
                        return;
                    }
                    // The image URL is built from the banner's name by RequestClientFactory. The
                    // placeholder shows while loading, home_loading_ic shows on failure, and
                    // FIT_XY stretches the image to fill the slot.
                    String url = RequestClientFactory.getImages(banner.getBanner());

                    if(holder.imageView != null) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    RequestBuilder<Drawable> loader = Glide.with(holder.itemView).load(url).placeholder(R.drawable.banner_holder);
                    loader.error(R.drawable.home_loading_ic).into(holder.imageView);
                    // The click listener is set again on every bind, so it carries the position of
                    // the current bind. Any bind error is printed and the slot is left as it is.
                    holder.itemView.setOnClickListener(view -> doBannerClick(position));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        this.mBanner.setAdapter(this.mBannerAdapter);
        this.mBannerAdapter.notifyDataSetChanged();
        // Ties start and stop to the view lifecycle, advances every 6000 ms with an 800 ms slide,
        // and uses a circle indicator whose selected dot is 20 wide and white.
        this.mBanner.addBannerLifecycleObserver(getViewLifecycleOwner()).setLoopTime(6000L).setScrollTime(800).setIndicator(new CircleIndicator(this.getContext())).setIndicatorSelectedWidth(20).setIndicatorSelectedColorRes(R.color.white);
    }

    /**
     * Finds the views, wires the shop button and banner, then sets up the grid. The grid is
     * configured only when at least one category exists; otherwise the list is left without a
     * layout manager or adapter.
     */
    private void initView(View v) {

        mBanner = v.findViewById(R.id.banner);
        mRecycleView = v.findViewById(R.id.recycle_view);

        View shopButton = v.findViewById(R.id.btn_shop);
        shopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openShopDialog();
            }
        });

        initBanner();

        //init recycler view all category - only use the first
        List<CategoryData.Category> categories;
        int columns;
        GridLayoutManager gridLayoutManager;
        if(CategoryData.Instance().getCategories().size() < 1) {
            CategoryData.Instance().getCategories().size();
        } else {
            // Only the first category's items are shown, in 3 columns on tablets and 2 otherwise.
            // Item animations are turned off, so data reloads do not animate.
            categories = CategoryData.Instance().getCategories().subList(0, 1);
            columns = Analytics.isTablet(getContext()) ? 3 : 2;
            gridLayoutManager = new GridLayoutManager(getContext(), columns);
            mRecycleView.setLayoutManager(gridLayoutManager);
            mRecycleView.setItemAnimator(null);

            int displayWidth = AppUtils.getScreenWidth(getActivity());

            int itemWidth;
            int space = AppUtils.dpToPx(getContext(), 6.0f);
            // Item width splits the screen width minus a 6 dp margin and 10 dp per column. For
            // example, a 1080 px screen at 3x density with 2 columns gives (1080 - 18 - 60) / 2 =
            // 501 px.
            itemWidth = ( displayWidth - space - AppUtils.dpToPx(getContext(), 10.0f) *columns)/ columns;

            mPaintCategoryListAdapter = new PaintCategoryListAdapter(getActivity(), itemWidth);
            // Stable ids are declared before the adapter is attached to the RecyclerView, which
            // RecyclerView requires.
            mPaintCategoryListAdapter.setHasStableIds(true);
            mRecycleView.setAdapter(mPaintCategoryListAdapter);
            // Adds 5 dp of spacing around grid items.
            mRecycleView.addItemDecoration(new SpacesItemDecoration(Analytics.dpToPx(getContext(),5.0f)));

            mPaintCategoryListAdapter.setPaintItemList(categories.get(0).getDatas());
            mPaintCategoryListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Opens the diamond shop. On a result of 1 it posts a DataResponseEvent keyed
     * "com.receive.explore.data" on the default EventBus, reloads the grid when the bought item is
     * "vip", and calls modifyUI.
     */
    private void openShopDialog() {
        Analytics.logEvent(getContext(), "shop_open_from_main");
        DiamondShopDialog shopDialog = new DiamondShopDialog(getActivity());
        shopDialog.setCancelable(true);

        shopDialog.listener = new DiamondShopDialog.ShopListener() {
            @Override
            public void onShopResult(int result, String itemId) {
                if (result == 1) {
                    EventBus.getDefault().post(new DataResponseEvent("com.receive.explore.data", null));
                    if (itemId.equals("vip")) {
                        notifyUIRefresh(1);
                    }
                    modifyUI();
                }

            }
        };
        shopDialog.show();
    }

    public void modifyUI() {
    }

    public void update() {
    }

    /**
     * Reloads views from the singletons: type 0 replaces the banner data, type 1 rebinds the grid
     * to the first category's items, and other values do nothing. The adapter checks skip the work
     * before the view is built and, for the grid, after onDestroyView clears its adapter.
     */
    public void notifyUIRefresh(int type) {
        if (type == 0) {
            if (mBannerAdapter != null) {
                mBanner.setDatas(BannerData.Instance().getDatas());
            }
        } else if (type == 1) {
            if (mPaintCategoryListAdapter != null) {
                List<CategoryData.Category> categories = CategoryData.Instance().getCategories().subList(0,1);
                mPaintCategoryListAdapter.setPaintItemList(categories.get(0).getDatas());
                mPaintCategoryListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and wired in one step, so initView runs each time the fragment's view
        // is recreated.
        View view = inflater.inflate(R.layout.fragment_lib, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner along with the view. The grid adapter is dropped, so later refreshes
        // skip the grid until the view is rebuilt.
        if(mBanner != null) {
            mBanner.destroy();
        }

        if(mPaintCategoryListAdapter != null) {
            mPaintCategoryListAdapter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies UI state and redraws the grid when UIRefreshContainer reports UI type 1. The
        // banner resumes autoplay here and stops in onStop.
        modifyUI();
        if (UIRefreshContainer.get().hasUI(1)) {
            if (mPaintCategoryListAdapter != null) {
                mPaintCategoryListAdapter.notifyDataSetChanged();
            }
        }
        if(mBanner != null) {
            mBanner.start();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if(mBanner != null) {
            mBanner.stop();
        }
    }

    /**
     * Receives billing outcomes for banner purchases through BillingManager2.listener. It is
     * created with the fragment instance, so it exists before any banner tap.
     */
    private final BillingListener billingListener = new BillingListener() {
        @Override
        public void onSkuDetailsQueried(List<SkuDetails> skuDetailsList) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        }

        @Override
        public void onPurchaseFailed(int code) {
            try {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
                // Code 7 is handled as a restore: if the user is not yet VIP, "vip" is saved as
                // purchased, "pay_restore" is logged, a toast shows, and the reward dialog is
                // posted to the UI thread. Code 1 only logs "pay_cancel". Any exception, e.g. from
                // getActivity() returning null, is printed.
                if (code == 7) {
                    Context context = getContext();
                    if (!AppUtils.isVip(context)) {
                        Context vipContext = getContext();
                        BillingManager3.getInstance().savePurchase(vipContext, "vip");
                        Analytics.logEvent(getContext(), "pay_restore");
                        Toast.makeText(getContext(), R.string.restore_success, Toast.LENGTH_LONG).show();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                showReceiveDialog();
                            }
                        });
                    }
                } else if (code == 1) {
                    Analytics.logEvent(getContext(), "pay_cancel");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String message) {
            // Logs the message under "pay_error", dismisses the wait dialog and shows an error
            // toast.
            Analytics.logEventValue(getContext(), "pay_error", message);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(getActivity(), 2131886319, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPurchaseFinished(int purchaseType, String sku) {
            try {

                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
                // Purchase type 0 saves "vip" as purchased, queues the reward dialog on the UI
                // thread and logs "pay_success" with "vip". Any other type shows restore_error.
                if (purchaseType == 0) {
                    Context context = getContext();
                    BillingManager3.getInstance().savePurchase(context, "vip");
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            showReceiveDialog();
                        }
                    });
                    Toast.makeText(getContext(), R.string.restore_success,Toast.LENGTH_LONG).show();
                    Analytics.logEventValue(getContext(), "pay_success", "vip");
                } else {
                    Toast.makeText(getContext(), R.string.restore_error, Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBillingFlowLaunched(int status) {
            if(progressDialog != null) {
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            // Status 0 logs "pay_open".
            if(status == 0) {
                Analytics.logEvent(getContext(), "pay_open");
            }
        }
    };

    /**
     * Shows the reward list dialog. When it closes, the grid is reloaded from the first category
     * and modifyUI runs.
     */
    private void showReceiveDialog() {
        RewardListDialog dialog = new RewardListDialog(getContext(), null);
        dialog.dismissCallback = new DialogCloseListener() {
            @Override
            public final void onResult(int result) {
                notifyUIRefresh(1);
                modifyUI();
            }
        };

        dialog.show();
    }
}
