/*
 * Keeps the palette list and its selection in step with two listener sets. A user tap or an
 * automatic switch goes through select, which marks one item selected and tells the pick
 * listeners; pickColor changes only the marks and notifies no one. finishedColor dims a swatch
 * and, after FINISH_FADE_MS, notifies the finished listeners; realDeletePickColor then removes the
 * swatch and may move the selection to a neighbour. clear cancels pending notifications and drops
 * every listener.
 */
package com.cyrilin.coloringbook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.svg.SvgModel;

import java.util.ArrayList;
import java.util.List;

import app.valdevo.Prefs;

/**
 * The palette: one numbered swatch per colour left to paint. A finished colour fades, then is
 * reported to the finished listeners, which ask for its removal; with auto switch on (the
 * default) the next colour is then picked.
 */
public class ColorPickAdapter extends RecyclerView.Adapter<ColorPickAdapter.SwatchHolder> {

    public interface ColorPickListener {
        void onColorPick(String colorHex, int position, boolean fromUser);
    }

    public interface ColorPickFinishedListener {
        void onColorPickFinished(String colorHex);
    }

    /**
     * The dimmed swatch stays visible this long before the finished listeners hear of it.
     */
    private static final long FINISH_FADE_MS = 300L;

    private final Context context;
    /**
     * Bound to the main looper, so delayed finished notifications run on the UI thread, where
     * adapter changes are made.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ColorPickListener> pickListeners = new ArrayList<>();
    private final List<ColorPickFinishedListener> finishedListeners = new ArrayList<>();
    private ArrayList<SvgModel.ColorItem> colors = new ArrayList<>();

    public ColorPickAdapter(Context context) {
        this.context = context;
    }

    /** Holds the given list itself, so removals here are removals from the palette. */
    public void initColorList(ArrayList<SvgModel.ColorItem> list) {
        // Does not notify; the new list appears only after a later refresh.
        colors = list;
    }

    public void pickColor(String colorHex) {
        for (SvgModel.ColorItem item : colors) {
            // The match ignores case, so "#FF0000" and "#ff0000" select the same swatch; every
            // other item is unselected, and an unknown hex leaves none selected.
            item.selected = item.color.equalsIgnoreCase(colorHex);
        }
        notifyDataSetChanged();
    }

    public void finishedColor(String colorHex) {
        // Uses the first case-insensitive match; an unknown colour is ignored.
        int position = indexOf(colorHex);
        if (position < 0) {
            return;
        }
        colors.get(position).finished = true;
        notifyItemChanged(position);
        // The listeners run after the fade; if clear() runs first, this callback is dropped.
        handler.postDelayed(() -> {
            // Iterates over a copy, so a listener may add or remove listeners during the callback
            // without a ConcurrentModificationException.
            for (ColorPickFinishedListener listener : new ArrayList<>(finishedListeners)) {
                listener.onColorPickFinished(colorHex);
            }
        }, FINISH_FADE_MS);
    }

    public void realDeletePickColor(String colorHex) {
        int position = indexOf(colorHex);
        if (position < 0) {
            return;
        }
        // The item is removed before a successor is chosen, so the item that slides into this
        // position becomes the next colour.
        SvgModel.ColorItem removed = colors.remove(position);
        notifyItemRemoved(position);
        // Defaults to true, so auto switch is on unless the preference is stored as false.
        boolean autoSwitch = Prefs.getBoolean(context, "p_auto_switch_color", true);
        if (removed.selected && autoSwitch && !colors.isEmpty()) {
            // Picks the item after the removed one, or the new last item if the removed one was
            // last: with 5 colours, removing position 4 leaves 4 items and picks 3, while removing
            // position 1 picks the item that was at 2.
            int next = Math.min(position, colors.size() - 1);
            // fromUser false lets the pick listeners tell this automatic switch from a tap.
            select(next, false);
        }
    }

    public void addColorPickListener(ColorPickListener listener) {
        pickListeners.add(listener);
    }

    public void addColorPickFinishedListener(ColorPickFinishedListener listener) {
        finishedListeners.add(listener);
    }

    /** The caller keeps the visible range itself; the palette needs none of it. */
    public void setFirstLastPosition(int first, int last) {
    }

    public void clear() {
        // The null token removes every pending callback, including delayed finished notifications.
        handler.removeCallbacksAndMessages(null);
        pickListeners.clear();
        finishedListeners.clear();
    }

    private int indexOf(String colorHex) {
        for (int i = 0; i < colors.size(); i++) {
            // Follows the same case-insensitive rule as pickColor; with duplicate hexes, only the
            // first one counts.
            if (colors.get(i).color.equalsIgnoreCase(colorHex)) {
                return i;
            }
        }
        return -1;
    }

    private void select(int position, boolean fromUser) {
        SvgModel.ColorItem picked = colors.get(position);
        for (SvgModel.ColorItem item : colors) {
            // Compares by identity, so only this exact item is selected even if another item has
            // the same hex.
            item.selected = item == picked;
        }
        notifyDataSetChanged();
        for (ColorPickListener listener : new ArrayList<>(pickListeners)) {
            // The listeners get the position in the current list, which shifts as finished colours
            // are removed.
            listener.onColorPick(picked.color, position, fromUser);
        }
    }

    @NonNull
    @Override
    public SwatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_pick, parent, false);
        SwatchHolder holder = new SwatchHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time because rows move as colours are removed;
            // NO_POSITION covers a click during removal, and finished swatches ignore taps while
            // they fade.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && !colors.get(at).finished) {
                select(at, true);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SwatchHolder holder, int position) {
        SvgModel.ColorItem item = colors.get(position);
        // Color.parseColor throws IllegalArgumentException on a malformed string, such as one
        // without a leading '#'.
        int color = Color.parseColor(item.color);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        float density = context.getResources().getDisplayMetrics().density;
        if (item.selected) {
            // A 3 dp dark outline marks the selected swatch.
            swatch.setStroke((int) (3 * density), 0xFF333333);
        }
        holder.number.setBackground(swatch);
        holder.number.setText(String.valueOf(item.index));
        // Dark numbers on light colours, white ones on dark colours.
        double light = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        // Weighted luma over channels from 0 to 255: yellow #FFFF00 gives about 225.9, which is
        // above 150, so its number is black; pure blue gives about 29.1, so its number is white.
        holder.number.setTextColor(light > 150 ? Color.BLACK : Color.WHITE);
        // A finished item stays dimmed until realDeletePickColor removes it.
        holder.itemView.setAlpha(item.finished ? 0.3f : 1f);
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed to initColorList.
        return colors == null ? 0 : colors.size();
    }

    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        final TextView number;

        SwatchHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.color_pick_num);
        }
    }
}
