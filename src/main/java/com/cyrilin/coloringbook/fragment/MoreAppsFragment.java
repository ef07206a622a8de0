/*
 * Shows a one-column list of other apps and opens one when it is tapped. onCreateView only binds
 * the list and the WebView. The first time the page becomes visible, initList builds the adapter,
 * fills it from the bundled asset and then requests the remote list, whose callback can replace
 * the items. A tap launches the installed app, or else loads the entry's url in the WebView with
 * the advertising id filled in.
 */
package com.cyrilin.coloringbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.adapter.MoreListAdapter;
import com.cyrilin.coloringbook.adapter.SpacesItemDecoration;
import com.cyrilin.coloringbook.http.RequestClientFactory;
import com.cyrilin.coloringbook.item.MoreData;

import java.util.ArrayList;
import java.util.List;

import common.AppUtils;

import app.valdevo.Analytics;
import app.valdevo.AssetReader;
import app.task.AdvertisingIdTask;

public class MoreAppsFragment extends BaseFragment {
    /**
     * Created in initWorkList, so it stays null until the page has first been visible; the request
     * callback and the click listener both rely on it.
     */
    MoreListAdapter listAdapter;

    private RecyclerView mMoreList;
    private WebView mTracker;
    boolean isPad;

    /**
     * Left empty: this page does no work on each show or hide, and all loading happens once in
     * onFragmentFirstVisible.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        initView(view);
        return view;
    }


    /**
     * Only looks views up. Building the list waits for onFragmentFirstVisible, which BaseFragment
     * calls from the first onResume, after this view exists.
     */
    private void initView(View view) {
        mTracker = view.findViewById(R.id.tracker);
        mMoreList = view.findViewById(R.id.working_top_list);
    }

    /**
     * The list and its asset data must exist before the request starts, because the callback
     * writes into listAdapter.
     */
    private void initList() {
        this.isPad = Analytics.isPad(getContext());
        initWorkList();
        RequestClientFactory.get("https://assets.example/op_dev/more.json", new MoreRequestCallback(this));
    }

    // drops entries that point to this app itself
    final List<MoreData> filter(List<MoreData> source) {
        // Keeps the source order. An entry with a null package name is kept, because equals on the
        // own package name returns false for null.
        ArrayList<MoreData> dest = new ArrayList<>();
        // getContext() must be non-null here, so this runs only while the fragment is attached.
        String self = getContext().getPackageName();
        for (MoreData moreData : source) {
            if (!self.equals(moreData.getPackageName())) {
                dest.add(moreData);
            }
        }
        return dest;
    }

    /**
     * Works out the card width passed to the adapter: screen width minus 30 dp of outer padding
     * and 10 dp of item spacing per column, divided by the column count.
     */
    private void initWorkList() {
        int columns = 1;
        int paddingHorizontal = AppUtils.dip2px(getContext(), 15 * 2);
        paddingHorizontal += columns * AppUtils.dip2px(getContext(), 5 * 2);
        // With one column on a screen 720 px wide at density 2: 720 - (60 + 20) = 640 px per card.
        int cardWidth = (AppUtils.getScreenWidth(getActivity()) - paddingHorizontal) / columns;
        listAdapter = new MoreListAdapter(getActivity(), cardWidth);

        mMoreList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // 10 dp of spacing, half on each side of every card, which matches the 10 dp per column
        // taken out of the card width.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(Analytics.dp2px(getContext(), 5 * 2));
        mMoreList.addItemDecoration(spacesItemDecoration);

        mMoreList.setAdapter(listAdapter);


        // The entry is looked up when the tap happens, so after the remote list replaces the
        // items, a tap opens the entry that is now at that position.
        listAdapter.setOnItemClickListener(new MoreListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                toOthersApp(listAdapter.getItem(position).getPackageName(), listAdapter.getItem(position).getUrl());
            }
        });

        // Bundled asset data fills the list first. A successful remote response replaces it
        // through MoreRequestCallback.
        String jsonData = AssetReader.readAsset(getContext(),"3.json");
        List<MoreData> list = JSON.parseArray(jsonData, MoreData.class);
        listAdapter.setItems(filter(list));
    }

    /**
     * Starts a background task to fetch the advertising id when it is still empty, but does not
     * wait for it; the substitution below uses whatever AppUtils.advertisingId holds at that
     * moment.
     */
    public void toOthersApp(String packageName, String url) {
        Context context = getContext();
        if ("".equals(AppUtils.advertisingId)) {
            new AdvertisingIdTask(context).execute();
        }
        // url must be non-null. This replace runs outside the try, so a failure here is not
        // caught.
        url = url.replace("{mt_gaid}", AppUtils.advertisingId);
        try {
            // The store package and an empty name both redirect to one fixed package.
            if ("com.android.vending".equals(packageName) || "".equals(packageName)) {
                packageName = "com.color.palette.oil.painting";
            }
            // If the package has a launch intent, the app is opened. Otherwise the url is loaded
            // in the tracker WebView, or nothing happens if that view is not bound.
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                if (mTracker != null) {
                    mTracker.loadUrl(url);
                }
            } else {
                getContext().startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception from the package lookup, the launch or the WebView load is only
            // printed, so a failed tap shows nothing to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentFirstVisible() {
        // Runs once per fragment instance, from the first onResume.
        initList();
    }
}
