/*
 * setItems copies the data into the adapter's own list and refreshes every row. onCreateViewHolder
 * fixes each row's width to cardWidth and wires one click handler per holder. onBindViewHolder
 * fills in the name and loads the icon through Glide from an address built by
 * RequestClientFactory. Clicks go to a single listener, which can map the position back to its row
 * with getItem.
 */
package com.cyrilin.coloringbook.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.http.RequestClientFactory;
import com.cyrilin.coloringbook.item.MoreData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the "more apps" page: icon and name of each app, cardWidth pixels wide. A tap
 * reports the row's position to the item click listener.
 */
public class MoreListAdapter extends RecyclerView.Adapter<MoreListAdapter.MoreItemViewHolder> {

    private final Activity mContext;
    private final int cardWidth;
    private final List<MoreData> mList = new ArrayList<>();
    /**
     * Optional: clicks are dropped while it is null, and because the handler reads this field on
     * each click, setting it later also covers rows already created.
     */
    private ItemClickListener mItemClickListener;

    public MoreListAdapter(Activity context, int cardWidth) {
        this.mContext = context;
        this.cardWidth = cardWidth;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /** Replaces the rows with a copy of the given list. */
    public void setItems(List<MoreData> list) {
        mList.clear();
        // Because the rows are a copy, later changes to the caller's list are not shown until
        // setItems runs again.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public MoreData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public MoreItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_list_item, parent, false);
        // Inflating with the parent but without attaching gives the view layout params of the
        // parent's type, which are changed in place here.
        view.getLayoutParams().width = cardWidth;
        MoreItemViewHolder holder = new MoreItemViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read at click time; it is NO_POSITION (-1) while a row is
                    // being removed, and the listener receives it as is.
                    mItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MoreItemViewHolder holder, int position) {
        MoreData data = mList.get(position);
        holder.name.setText(data.getName());
        // The placeholder shows while loading and also when the load fails; because Glide is tied
        // to the activity, loads stop when the activity is destroyed.
        Glide.with(mContext).load(RequestClientFactory.getRootImage(data.getIcon()))
                .placeholder(R.drawable.more_icon_holder)
                .error(R.drawable.more_icon_holder)
                .into(holder.icon);
    }

    public static class MoreItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        MoreItemViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.more_icon);
            name = view.findViewById(R.id.more_name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
