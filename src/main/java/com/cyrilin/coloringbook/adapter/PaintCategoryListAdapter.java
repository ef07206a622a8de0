/*
 * Holds the full picture list in mAllItems and the shown list in mItems, which hideColored
 * rebuilds from it; with the hide-coloured preference on, pictures whose ids are in the database's
 * completed list are left out. Lock state is worked out again on every bind and every tap from VIP
 * status, the item type and the item's unlocked flag. Each cell gets a CategoryClickListener
 * holding its CommonData, which chooses between opening GameActivity, the shop dialog and the
 * unlock dialog.
 */
package com.cyrilin.coloringbook.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrilin.coloringbook.GameActivity;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.http.RequestClientFactory;
import com.cyrilin.coloringbook.item.CommonData;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.orm.PaintingStatusItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dialog.UnlockItemDialog;
import common.AppUtils;
import shop.DiamondShopDialog;

/**
 * Grid of pictures (library page, My Art favourites). A cell shows the cover and its lock; a tap
 * opens the picture, a locked one first asks to unlock it (type 1: ad or diamond) or to buy VIP
 * (type 2).
 */
public class PaintCategoryListAdapter extends RecyclerView.Adapter<PaintCategoryListAdapter.PaintViewHolder> {
    /**
     * These values come from CommonData.getType(); a picture of any other type is never locked.
     */
    public static final int TYPE_UNLOCK = 1;
    public static final int TYPE_VIP = 2;

    public final Activity mContext;
    private final int mItemWidth;
    private List<CommonData> mItems = new ArrayList<>();
    /**
     * Starts as the same list as mItems; the two are separate lists only while the hide-coloured
     * filter is on.
     */
    private List<CommonData> mAllItems = mItems;

    public PaintCategoryListAdapter(Activity context, int itemWidth) {
        this.mContext = context;
        this.mItemWidth = itemWidth;
    }

    // A refresh (notifyDataSetChanged, as on the hide-coloured switch) applies the switch again.
    private final RecyclerView.AdapterDataObserver mRefresh = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            hideColored();
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Registered only while attached, so a detached adapter does not refilter on data changes.
        registerAdapterDataObserver(mRefresh);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        unregisterAdapterDataObserver(mRefresh);
    }

    public void setPaintItemList(List<CommonData> items) {
        // A null list becomes an empty one, so getItemCount returns 0 rather than throwing.
        this.mAllItems = items == null ? new ArrayList<>() : items;
        // Does not notify; a later notifyDataSetChanged shows the list and, through mRefresh,
        // filters it again.
        hideColored();
    }

    private void hideColored() {
        // Always restarts from the full list, so turning the switch off brings hidden pictures
        // back.
        this.mItems = this.mAllItems;
        // The settings' hide-coloured switch (p_hide_colored_open) leaves finished pictures out.
        if (app.valdevo.Prefs.getBoolean(mContext, "p_hide_colored_open", false)) {
            // A set of completed ids makes each lookup constant-time, so filtering n pictures
            // against m completed ones costs about n + m steps rather than n × m.
            Set<String> completed = new HashSet<>();
            for (PaintingStatusItem item : OilPaintDBHelper.getCompletedList()) {
                completed.add(item.getItemId());
            }
            List<CommonData> shown = new ArrayList<>();
            for (CommonData data : this.mItems) {
                // For example, a full list [a, b, c] with b completed shows [a, c], and c takes
                // b's cell position.
                if (!completed.contains(data.getId())) {
                    shown.add(data);
                }
            }
            this.mItems = shown;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Derived from the hashCode of the picture id, so a picture keeps the same id when
        // filtering shifts positions.
        return mItems.get(position).getId().hashCode();
    }

    public boolean isLocked(CommonData data) {
        // VIP status unlocks everything, so it is checked first.
        if (AppUtils.isVip(mContext)) {
            return false;
        }
        // A type 2 picture stays locked for non-VIP users even if its id is unlocked; a type 1
        // picture stays locked only until its id is marked unlocked.
        return data.getType() == TYPE_VIP || (data.getType() == TYPE_UNLOCK && !AppUtils.isUnlocked(mContext, data.getId()));
    }

    @NonNull
    @Override
    public PaintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.paint_item_lib, parent, false);
        // The height is set to the item width, which makes the cells square.
        view.getLayoutParams().height = mItemWidth;
        return new PaintViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaintViewHolder holder, int position) {
        CommonData data = mItems.get(position);
        // Glide is keyed on the image view, so a recycled cell's earlier load is replaced by this
        // one.
        Glide.with(holder.paintImage).load(RequestClientFactory.getCover(data.getId()))
                .placeholder(R.drawable.home_loading_ic).error(R.drawable.home_loading_ic).into(holder.paintImage);
        boolean locked = isLocked(data);
        // At most one badge shows: the VIP badge for a locked type 2 picture, or the video badge
        // for a locked type 1 picture.
        holder.vipIcon.setVisibility(locked && data.getType() == TYPE_VIP ? View.VISIBLE : View.GONE);
        holder.videoIcon.setVisibility(locked && data.getType() == TYPE_UNLOCK ? View.VISIBLE : View.GONE);
        // A new listener on each bind captures this cell's data, so a recycled holder never opens
        // the picture it showed before.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, data));
    }

    /**
     * Opens the picture. showAd marks it as entered through a rewarded ad.
     */
    public void goPaint(String itemId, String category, boolean showAd) {
        Intent intent = new Intent(mContext, GameActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("src", showAd ? "src_ad_video" : "src_normal");
        mContext.startActivity(intent);
    }

    public static class PaintViewHolder extends RecyclerView.ViewHolder {
        final ImageView paintImage;
        final View vipIcon;
        final View videoIcon;

        PaintViewHolder(View view) {
            super(view);
            paintImage = view.findViewById(R.id.paint_iv);
            vipIcon = view.findViewById(R.id.vipBuyIcon);
            videoIcon = view.findViewById(R.id.videoUnlockIcon);
        }
    }

    public static final class CategoryClickListener implements View.OnClickListener {
        public final PaintCategoryListAdapter adapter;
        public final CommonData data;

        public CategoryClickListener(PaintCategoryListAdapter adapter, CommonData data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void onClick(View view) {
            // The lock is checked again at tap time, so an item unlocked since binding opens
            // directly.
            if (!adapter.isLocked(data)) {
                adapter.goPaint(data.getId(), data.getCategory(), false);
            } else if (data.getType() == TYPE_VIP) {
                // A locked VIP picture leads to the shop dialog, which the user can cancel.
                DiamondShopDialog shopDialog = new DiamondShopDialog(adapter.mContext);
                shopDialog.setCancelable(true);
                shopDialog.show();
            } else {
                // The remaining case is a locked type 1 picture; the dialog receives its flag and
                // id.
                new UnlockItemDialog(adapter.mContext, data.getFlag(), data.getId()).show();
            }
        }
    }
}
