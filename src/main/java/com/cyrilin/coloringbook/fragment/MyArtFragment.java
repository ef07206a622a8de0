/*
 * Shows the user's paintings in one grid with three tabs: in-progress and completed paintings from
 * the painting database, and favorites from the favorites store. Building the view wires the tabs,
 * sizes the grid by device type, creates both adapters and loads the first tab. Each tab click
 * restyles the tabs, stores the selected index and reloads. updateListData is the single reload
 * path for tab clicks, onResume and notifyUIRefresh, and it attaches the adapter that matches the
 * current tab each time.
 */
package com.cyrilin.coloringbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.SettingActivity;
import com.cyrilin.coloringbook.Views.RedPointImageView;
import com.cyrilin.coloringbook.adapter.MyArtSubListAdapter;
import com.cyrilin.coloringbook.adapter.PaintCategoryListAdapter;
import com.cyrilin.coloringbook.adapter.SpacesItemDecoration;
import com.cyrilin.coloringbook.item.CommonData;
import com.cyrilin.coloringbook.item.UIRefreshContainer;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.orm.PaintingStatusItem;
import com.cyrilin.coloringbook.orm.UserFavoritesBox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.AppUtils;

import app.valdevo.AdManager;
import app.valdevo.Analytics;

public class MyArtFragment extends BaseFragment implements View.OnClickListener {
    private static final int WHAT_BREATH = 1;

    private RecyclerView mWorkList;
    private MyArtSubListAdapter mWorkAdapter;
    private LinearLayout mWorkPlaceHolder;
    private TextView mTabProgress;
    private TextView mTabCompleted;
    private TextView mTabFavorites;
    private RedPointImageView mGiftBox;

    private boolean isPad;

    /**
     * Tab indices double as the keys of mTabList; mTabSelectedIndex only ever holds one of them
     * and starts at the in-progress tab.
     */
    private static final int TAB_SELECTED_PROGRESS = 1;
    private static final int TAB_SELECTED_COMPLETED = 2;
    private static final int TAB_SELECTED_FAVORITES = 3;

    private int mTabSelectedIndex = TAB_SELECTED_PROGRESS;

    /**
     * Maps each tab index to its TextView so updateTabSelectStatus can restyle all three in one
     * pass and read back the index of the clicked one.
     */
    private final Map<Integer, TextView> mTabList = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_art, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UIRefreshContainer.get().hasUI(3) && mWorkAdapter != null) { //第一次调用notifyUIRefresh 还未创建Page
            notifyUIRefresh();
        }
    }

    private PaintCategoryListAdapter mFavAdapter;

    private void initList() {
        // isPad must be set before initWorkList, which reads it for the column count. The progress
        // tab is styled first so that the work adapter is built with its in-progress flag true.
        isPad = Analytics.isPad(getContext());
        updateTabSelectStatus(mTabProgress);
        initWorkList();
        updateListData();
    }


    private void initView(View view) {
        mWorkPlaceHolder = view.findViewById(R.id.work_placeholder);
        mTabProgress = view.findViewById(R.id.tab_progress);
        mTabCompleted = view.findViewById(R.id.tab_completed);
        mTabFavorites = view.findViewById(R.id.tab_favorites);
        mWorkList = view.findViewById(R.id.work_list);
        ImageView imageView = view.findViewById(R.id.iv_setting);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                getContext().startActivity(intent);
            }
        });

        mTabList.put(TAB_SELECTED_PROGRESS, mTabProgress);
        mTabList.put(TAB_SELECTED_COMPLETED, mTabCompleted);
        mTabList.put(TAB_SELECTED_FAVORITES, mTabFavorites);
        mTabProgress.setOnClickListener(this);
        mTabCompleted.setOnClickListener(this);
        mTabFavorites.setOnClickListener(this);
        initList();
        // Loads the "no_water" rewarded ad only when AdManager reports none loaded, so rebuilding
        // the view doesn't start a second load.
        if (!AdManager.hasAdLoaded("no_water"))
        {
            AdManager.loadRewardedDelayed(0,getActivity(),"no_water",true);
        }
    }

    private void initWorkList() {
        int columns = this.isPad ? 3 : 2;
        // card width = (screen width - outer padding - per-column spacing) / columns
        int paddingHorizontal = AppUtils.dip2px(getContext(), 3 * 2);
        paddingHorizontal += columns * AppUtils.dip2px(getContext(), 5 * 2);
        int cardWidth = (AppUtils.getScreenWidth(getActivity()) - paddingHorizontal) / columns;

        mWorkList.setLayoutManager(new GridLayoutManager(getContext(), this.isPad ? 3 : 2));
        mWorkList.setAdapter(mWorkAdapter);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(Analytics.dp2px(getContext(), 5));
        mWorkList.addItemDecoration(spacesItemDecoration);

        // Both adapters share the card width. The in-progress flag is true here because initList
        // selects that tab before this runs, and updateListData later switches it for each tab.
        mWorkAdapter = new MyArtSubListAdapter(getActivity(), cardWidth, mTabSelectedIndex == TAB_SELECTED_PROGRESS);
        mFavAdapter = new PaintCategoryListAdapter(getActivity(), cardWidth);
    }

    private void updateListData() {
        // Returns if initView hasn't found the RecyclerView yet, and builds the adapters lazily if
        // initWorkList hasn't run.
        if (mWorkList == null) {
            return;
        }
        if (mWorkAdapter == null) {
            initWorkList();
        }

        // For favorites, the placeholder shows when the list is null or empty. The favorites
        // adapter is attached and given the list in either case.
        if (mTabSelectedIndex == TAB_SELECTED_FAVORITES) {
            List<CommonData> dataList = UserFavoritesBox.getUserFavorites();
            if (dataList != null && dataList.size() > 0) {
                mWorkList.setVisibility(View.VISIBLE);
                mWorkPlaceHolder.setVisibility(View.GONE);
            } else {
                mWorkPlaceHolder.setVisibility(View.VISIBLE);
                mWorkList.setVisibility(View.GONE);
            }
            mWorkList.setAdapter(mFavAdapter);
            mFavAdapter.setPaintItemList(dataList);
        } else {
            List<PaintingStatusItem> dataList;
            if (mTabSelectedIndex == TAB_SELECTED_PROGRESS) {
                dataList = OilPaintDBHelper.getInProgressList();
            } else {
                dataList = OilPaintDBHelper.getCompletedList();
            }
            // An empty progress or completed query leaves the work adapter's previous items in
            // place; only the visibility switch hides them.
            mWorkList.setAdapter(mWorkAdapter);
            if (dataList != null && dataList.size() > 0) {
                mWorkAdapter.setItems(dataList);
                mWorkList.setVisibility(View.VISIBLE);
                mWorkPlaceHolder.setVisibility(View.GONE);
            } else {
                mWorkPlaceHolder.setVisibility(View.VISIBLE);
                mWorkList.setVisibility(View.GONE);
            }
            if (mWorkAdapter != null) {
                // One adapter serves both the in-progress and the completed list, so its mode is
                // kept in step with the current tab.
                mWorkAdapter.setSelectProgressList(mTabSelectedIndex == TAB_SELECTED_PROGRESS);
            }
        }
    }

    public void notifyUIRefresh() {
        updateListData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_progress) {
            updateTabSelectStatus(mTabProgress);
        } else if (v.getId() == R.id.tab_completed) {
            updateTabSelectStatus(mTabCompleted);
        } else if (v.getId() == R.id.tab_favorites) {
            updateTabSelectStatus(mTabFavorites);
        }
        // Reloads after every click, using the tab index that updateTabSelectStatus just stored.
        updateListData();
    }

    private void updateTabSelectStatus(TextView textView) {
        // Highlights the tab that matches textView and stores its key as mTabSelectedIndex, and
        // resets the others. A view that isn't in the map leaves the index unchanged.
        for (Integer key : mTabList.keySet()) {
            TextView tab = mTabList.get(key);
            if (tab == textView) {
                tab.setBackgroundResource(R.drawable.my_art_tab_bg);
                tab.setTextColor(getResources().getColor(R.color.title_color));
                mTabSelectedIndex = key;
            } else {
                tab.setBackground(null);
                tab.setTextColor(getResources().getColor(R.color.tab_color));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the TextView references of the destroyed view; initView puts fresh ones in when
        // the view is rebuilt.
        mTabList.clear();
    }
}
