/*
 * Shows a user's saved paintings as square thumbnails in a RecyclerView, each marked either as
 * completed or with its percentage. Items arrive through setItems, or are reloaded from
 * OilPaintDBHelper after the art dialog reports a deletion. isProgress, set by the constructor or
 * by setSelectProgressList, picks whether that reload reads the in-progress list or the completed
 * list. Tapping a thumbnail re-reads the item from the database by id before the dialog opens, so
 * the dialog sees the current status rather than the copy that was bound.
 */
package com.cyrilin.coloringbook.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.cyrilin.coloringbook.GameActivity;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.orm.PaintingStatusItem;

import java.util.ArrayList;
import java.util.List;

import listener.ArtDialogListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.valdevo.Analytics;
import app.valdevo.Prefs;

import config.AppFlags;

import common.AppUtils;

public class MyArtSubListAdapter
extends RecyclerView.Adapter<MyArtSubListAdapter.MyArtPaintStatusItemViewHolder> {

    private final Activity mContext;
    /**
     * Owned by the adapter: setItems copies into it, while onDelete replaces it with the list the
     * database helper returns.
     */
    private List<PaintingStatusItem> mPaintStatusItemList = new ArrayList<PaintingStatusItem>();
    private boolean isProgress = false;
    private final int childItemWidth;

    /**
     * One listener is shared by every holder; the bound item travels on the image view's tag,
     * which initItemView sets.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            final PaintingStatusItem statusItem =
            (PaintingStatusItem) view.getTag();
            // The item is queried again by id because the tagged object is whatever was bound and
            // may be stale; a null result means the row no longer exists.
            PaintingStatusItem statusItem2 = OilPaintDBHelper.queryPaintingItem(statusItem.getItemId());
            if(statusItem2==null){
                // The item is gone from the database: drop it and refresh the list
                OilPaintDBHelper.deletePaintItemLike(statusItem.getItemId());
                Analytics.postMainEvent("com.receive.refreash.myart.fragment");
                return;
            }
            final PaintingStatusItem paintItem=statusItem2;
            // The status comparison ignores case, so "Completed" and "completed" both count as
            // done.
            boolean hasCompleted=paintItem.getStatus().equalsIgnoreCase("completed");
            Analytics.showArtDialog(mContext,paintItem.getItemId(),hasCompleted,artDialogListener);
        }
    };

    /**
     * Passed to the art dialog on each tap. After a delete it rebuilds the whole list from the
     * database instead of removing one entry, so the order and contents shown follow the database.
     */
    private ArtDialogListener artDialogListener=new ArtDialogListener() {
        @Override
        public void onDelete() {
            mPaintStatusItemList.clear();
            if (isProgress) {
                mPaintStatusItemList=OilPaintDBHelper.getInProgressList();
            } else {
                mPaintStatusItemList=OilPaintDBHelper.getCompletedList();
            }
            notifyDataSetChanged();
        }
    };


    public MyArtSubListAdapter(Activity context, int childItemWidth, boolean isProgress) {
        mContext = context;
        this.isProgress = isProgress;
        this.childItemWidth = childItemWidth;
    }

    private void startActivity(String itemId, boolean showAdOnStart) {
        final Intent intent = new Intent(mContext, GameActivity.class);
        if (showAdOnStart) {
            intent.putExtra("src", "src_ad_video");
        } else {
            intent.putExtra("src", "src_normal");
        }
        intent.putExtra("itemId", itemId);
        mContext.startActivityForResult(intent, 1111);
    }

    @Override
    public int getItemCount() {
        return mPaintStatusItemList.size();
    }

    /**
     * Empties and refills the current list instead of keeping the caller's reference, so later
     * edits to paintItemList do not reach the adapter; an empty argument shows an empty grid.
     */
    public void setItems(List<PaintingStatusItem> paintItemList) {
        mPaintStatusItemList.clear();
        mPaintStatusItemList.addAll(paintItemList);
        notifyDataSetChanged();
    }

    /**
     * Only changes which database list onDelete reloads; it does not refresh what is shown now.
     */
    public void setSelectProgressList(boolean progressList) {
        isProgress = progressList;
    }

    @Override
    public void onBindViewHolder(@NonNull MyArtPaintStatusItemViewHolder viewHolder, int position) {
        viewHolder.initItemView(
                mPaintStatusItemList.get(position));
    }

    @NonNull
    @Override
    public MyArtPaintStatusItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MyArtPaintStatusItemViewHolder(
                inflater.inflate(R.layout.paint_item_completed, parent, false));
    }

    public class MyArtPaintStatusItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mPaintItemIv;
        private final RelativeLayout mPercent;
        private final ImageView mCompleted;
        private final TextView mPercentLabel;
        private final View mItemView;

        public MyArtPaintStatusItemViewHolder(@NonNull View view) {
            super(view);

            // Layout params already exist here because onCreateViewHolder inflates with the parent
            // and attachToRoot false. They are edited in place to make each cell square: a
            // childItemWidth of 300 gives a 300 by 300 px cell.
            ViewGroup.LayoutParams params= view.getLayoutParams();
            params.width = childItemWidth;
            params.height = childItemWidth;

            mItemView = view;
            mPercent = mItemView.findViewById(R.id.ivPercent);
            mCompleted = mItemView.findViewById(R.id.ivCompleted);
            mPaintItemIv = view.findViewById(R.id.paint_iv);
            mPercentLabel = view.findViewById(R.id.tvPercent);

            // The item layout also carries shop badges, which never apply to saved art, so they
            // are hidden once per holder.
            view.findViewById(R.id.vipBuyIcon).setVisibility(View.GONE);
            view.findViewById(R.id.videoUnlockIcon).setVisibility(View.GONE);

        }

        public void initItemView(final PaintingStatusItem paintItem) {

            String path = AppUtils.getImagePath(mContext,paintItem.getItemId());

            // Both caches are skipped, so each bind reads the image file at path afresh and a
            // painting saved again under the same path shows its latest state. If the load fails,
            // ic_default_4 is shown instead.
            Glide.with(mItemView).load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new RoundedCorners(AppFlags.dimensionPx))
                    .error(R.drawable.ic_default_4)
                    .into(mPaintItemIv);


            if (paintItem.getStatus().equalsIgnoreCase("completed")) {

                mPercentLabel.setVisibility(View.GONE);
                mCompleted.setVisibility(View.VISIBLE);
            } else {
                mPercentLabel.setVisibility(View.VISIBLE);
                mCompleted.setVisibility(View.GONE);

                mPercentLabel.setBackgroundResource(android.R.color.transparent);
                // Set at 0% too, so a recycled view keeps no earlier item's percentage.
                mPercentLabel.setText(paintItem.getPercent() + "%");
            }
            // The tag and the listener are reset on every bind, so a recycled holder always clicks
            // through to the item it currently shows.
            mPaintItemIv.setTag(paintItem);
            mPaintItemIv.setOnClickListener(mOnClickListener);
        }
    }
}
