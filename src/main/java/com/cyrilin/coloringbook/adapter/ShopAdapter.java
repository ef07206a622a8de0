/*
 * Builds the shop list from a ShopItemPack and picks one of three row layouts for each item: a
 * premium row, a starter-pack row, and a general row used for the remaining items, such as hints,
 * buckets and video tokens. Titles are localized through titleMapping and prices come from the
 * SkuDetailsCache singleton. Every buy control ends in launchGooglePlayBilling, which reads the
 * SKU details again and starts the Play Billing flow through the BillingManager2 singleton. Asset
 * labels and icons are found by building view and drawable resource names at run time, so the
 * layouts and drawables must keep the name suffixes used here.
 */
package com.cyrilin.coloringbook.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.item.ShopItem;
import com.cyrilin.coloringbook.item.ShopItemPack;
import com.cyrilin.coloringbook.sign.AssetsItem;

import java.util.Map;

import common.AppUtils;

import billing.BillingListener;
import billing.BillingManager2;

import sku.SkuDetailsCache;

import ui.PressEffectBinder;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int VIEW_TYPE_ITEM_VIP = 0;
    private final static int VIEW_TYPE_ITEM_STARTER = 1;
    private final static int VIEW_TYPE_ITEM_OTHERS = 2;

    private final Activity act;
    private final BillingListener billingListener;

    private ShopItemPack items = null;
    /**
     * Keys are the English titles carried by ShopItem. The constructor reads four localized titles
     * by index, so candy_shop_titles needs at least four entries in that order. A title with no
     * key maps to null.
     */
    private final Map<String, String> titleMapping = new java.util.HashMap<String, String>();

    public ShopAdapter(Activity act, ShopItemPack items, BillingListener billingListener) {
        this.act = act;
        this.items = items;
        this.billingListener = billingListener;

        final String[] candyShopTitles = act.getResources().getStringArray(R.array.candy_shop_titles);

        titleMapping.put("GO PREMIUM", candyShopTitles[0]);
        titleMapping.put("Starter's Pack", candyShopTitles[1]);
        titleMapping.put("Hints&Buckets", candyShopTitles[2]);
        titleMapping.put("Video Token", candyShopTitles[3]);
    }

    @Override
    public int getItemViewType(int pos) {
        // A null entry still counts toward getItemCount and gets the general layout.
        final ShopItem forIndex = items.getItems().get(pos);
        if (forIndex == null) {
            return VIEW_TYPE_ITEM_OTHERS;
        } else {
            int type = forIndex.getType();
            // Types 1 and 9 both use the premium layout and type 2 uses the starter layout; every
            // other type uses the general one.
            if (type == 1 || type == 9) {
                return VIEW_TYPE_ITEM_VIP;
            } else if (type == 2) {
                return VIEW_TYPE_ITEM_STARTER;
            }
            return VIEW_TYPE_ITEM_OTHERS;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType==VIEW_TYPE_ITEM_VIP){
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_candy_shop_item_vip, parent, false);
            return new VIPHolder(v1);
        } else if(viewType==VIEW_TYPE_ITEM_STARTER){
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_candy_shop_item_starer, parent, false);
            return new StarterHolder(v2);
        } else {
            View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_candy_shop_item, parent, false);
            return new OthersHolder(v3);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // getItemViewType is called again here so that each cast matches the holder created for
        // the same position.
        if (getItemViewType(position) == VIEW_TYPE_ITEM_VIP) {
            final VIPHolder oHolder = (VIPHolder) holder;
            final ShopItem shopItem = items.getItems().get(position);
            oHolder.bindViews(shopItem);
        }
        else if (getItemViewType(position) == VIEW_TYPE_ITEM_STARTER) {
            final StarterHolder oHolder = (StarterHolder) holder;
            final ShopItem shopItem = items.getItems().get(position);
            oHolder.bindViews(shopItem);
        }
        else {
            final OthersHolder oHolder = (OthersHolder) holder;
            // The general holder takes the position rather than the item because isBucketOrHint
            // and isVideoToken choose its text by position.
            oHolder.bindViews(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.getItems().size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class VIPHolder extends RecyclerView.ViewHolder {
        public VIPHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindViews(ShopItem b) {
            // Any exception while binding is printed and swallowed, which leaves the row partly
            // bound instead of failing the whole list.
            try {
                SkuDetails product = SkuDetailsCache.getInstance().getDetails(b.getSku(),
                        SkuDetailsCache.getInstance().list);

                // With no cached details for the SKU nothing is bound, so the row keeps the texts
                // from its layout and gets no buy handler.
                if (product == null) {

                } else {
                    String title= titleMapping.get(b.getTitle());

                    TextView firstLine = (TextView) itemView.findViewById(R.id.shop_line1);
                    firstLine.setText( title );

                    Button buyButton = itemView.findViewById(R.id.btnPurchase);
                    final String price = product.getPrice();
                    buyButton.setText(price);

                    // The purchase starts from the binder's onAction callback, which is attached as
                    // a touch listener, not a click listener.
                    PressEffectBinder binder=new PressEffectBinder();
                    PressEffectBinder.OnActionListener buyCallback=new PressEffectBinder.OnActionListener(){
                        @Override
                        public void onAction() {
                            launchGooglePlayBilling(b.getSku());
                        }
                    };
                    binder.view=buyButton;
                    binder.listener=buyCallback;
                    buyButton.setOnTouchListener(binder);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public class StarterHolder extends RecyclerView.ViewHolder {
        public StarterHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindViews(ShopItem b) {
            try {
                SkuDetails product = SkuDetailsCache.getInstance().getDetails(b.getSku(),
                        SkuDetailsCache.getInstance().list);

                if (product == null) {

                } else {

                    // Asset i fills the view named shop_starer_right(i+1), so the first asset goes
                    // to shop_starer_right1; a name with no matching id is skipped. The asset's
                    // icon is placed above its text.
                    for (int i = 0; i < b.getItemAssets().size(); i++) {

                        AssetsItem assets = b.getItemAssets().get(i);
                        String name = "shop_starer_right"+(i+1);
                        int id = AppUtils.getResourceId(act, "id", name );

                        if ( id!=0 ){
                            TextView textView = (TextView) itemView.findViewById(id);
                            textView.setVisibility(View.VISIBLE);
                            textView.setText( getLabel(assets.getType(), assets.getQuantity()) );
                            final Drawable d = getAssetIcon(assets,i+1);
                            if (d != null) {
                                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                                textView.setCompoundDrawables(null, d, null, null);
                            }
                        }
                    }

                    String title=titleMapping.get(b.getTitle());

                    TextView firstLine = (TextView) itemView.findViewById(R.id.shop_line1);
                    firstLine.setText( title );

                    Button buyButton = itemView.findViewById(R.id.btnPurchase);
                    final String price = product.getPrice();
                    buyButton.setText(price);

                    // The purchase is wired through the touch binder in the same way as in the
                    // premium row.
                    PressEffectBinder binder=new PressEffectBinder();
                    PressEffectBinder.OnActionListener buyCallback=new PressEffectBinder.OnActionListener(){
                        @Override
                        public void onAction() {
                            launchGooglePlayBilling(b.getSku());

                        }
                    };
                    binder.view=buyButton;
                    binder.listener=buyCallback;
                    buyButton.setOnTouchListener(binder);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public class OthersHolder extends RecyclerView.ViewHolder {
        public OthersHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindViews(final int position) {

            ShopItem b = items.getItems().get(position);

            TextView textView1 = (TextView) itemView.findViewById(R.id.dish_line1);
            TextView textView2 = (TextView) itemView.findViewById(R.id.dish_line2);

            // With 6 items, position 2 reads free to get and position 4 reads watch video; with 5
            // items, positions 1 and 3 do. All other positions hide both lines.
            if(isBucketOrHint(position) || isVideoToken(position)){

                textView1.setVisibility(View.VISIBLE);
                String title=titleMapping.get(b.getTitle());
                textView1.setText( title );
                textView2.setVisibility(View.VISIBLE);

                if(isBucketOrHint(position)){
                    textView2.setText(R.string.item_free_to_get);
                }else{
                    textView2.setText(R.string.item_watch_video);
                }

            }else{

                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
            }


            for (int i = 0; i < b.getItemAssets().size(); i++) {

                AssetsItem assets = b.getItemAssets().get(i);

                // Unlike the starter row, view names here are zero-based (dialog_shop_item_assets0
                // for the first asset), while the icon index passed to getAssetIcon is i+1.
                int textViewId = AppUtils.getResourceId(act,"id",
                        "dialog_shop_item_assets"+i);
                int buyButtonId= AppUtils.getResourceId(act,"id",
                        "dialog_shop_item_assets_buy"+i);
                int discountViewId = AppUtils.getResourceId(act,"id",
                        "dialog_shop_item_assets_discount"+i);

                // The SKU belongs to the item, not the asset, so every asset gets the same result;
                // when it is missing, no asset view, price or button is bound.
                SkuDetails product = SkuDetailsCache.getInstance()
                        .getDetails(b.getSku(), SkuDetailsCache.getInstance().list);

                if (product == null) {
                    continue;
                }

                if(textViewId!=0){
                    TextView textView = (TextView) itemView.findViewById(textViewId);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText( getLabel(assets.getType(), assets.getQuantity()) );

                    // Here the icon sits to the left of the label.
                    final Drawable d = getAssetIcon(assets, (i + 1));
                    if (d != null) {
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                        textView.setCompoundDrawables(d, null, null, null);
                    }
                }

                if(buyButtonId!=0){
                    Button buyButton=itemView.findViewById(buyButtonId);
                    final String price = product.getPrice();
                    buyButton.setText(price);

                    // This row uses a plain click listener, and each asset's button buys the same
                    // item SKU.
                    buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            launchGooglePlayBilling(b.getSku());
                        }
                    });
                }

                // The discount text is written only when the asset has one.
                if(discountViewId!=0 && assets.getDiscount()!=null) {
                    TextView discountView = itemView.findViewById(discountViewId);
                    discountView.setText(assets.getDiscount());
                }
            }

        }
    }

    /**
     * The rule depends on the pack size: with 6 items it is position 2 and with 5 items position
     * 1. For any other size every position returns true, so every general row reads free to get.
     */
    public boolean isBucketOrHint(int pos){
        if(items.getItems().size()==6){
            return pos == 2;
        }else if(items.getItems().size()==5){
            return pos == 1;
        }else{
            return true;
        }
    }

    /**
     * Mirrors isBucketOrHint for the video token row: position 4 of 6 or position 3 of 5, and true
     * for every position at other sizes.
     */
    public boolean isVideoToken(int pos){
        if(items.getItems().size()==6){
            return pos == 4;
        }else if(items.getItems().size()==5){
            return pos == 3;
        }else{
            return true;
        }
    }

    private String getLabel(int type, int quantity) {
        // Types other than 2 and 3 fall through to default and get the hint label.
        String text = "";
        switch (type) { // 1-hint  2-bucket  3-video unlock coupon
            case 1:
            default:
                text = act.getString(R.string.text_hint);
                break;
            case 2:
                text = act.getString(R.string.text_bucket);
                break;
            case 3:
                text = act.getString(R.string.text_video_coupon);
                break;
        }

        // The quantity is appended after the label, so three hints read as the hint text followed
        // by " X3".
        text += (" X" + quantity);
        return text;
    }

    /**
     * The drawable name is the type prefix plus the index from getResIndexByPosition: an i of 1
     * gives img_hints_2 for a hint, and an i of 2 gives img_bucket_3 for a bucket. Type 4 always
     * uses premium_vip, and unknown types return null, which the callers treat as no icon.
     */
    private Drawable getAssetIcon(AssetsItem assets, int i) {

        Drawable drawable = null;
        int type = assets.getType();

        if (type == 1) {
            drawable = ResourcesCompat.getDrawable(act.getResources(),
                    AppUtils.getResourceId(act, "drawable", "img_hints_" + getResIndexByPosition(i)), null);
        } else if (type == 2) {
            drawable = ResourcesCompat.getDrawable(act.getResources(),
                    AppUtils.getResourceId(act, "drawable", "img_bucket_" + getResIndexByPosition(i)), null);
        } else if (type == 3) {
            drawable = ResourcesCompat.getDrawable(act.getResources(),
                    AppUtils.getResourceId(act, "drawable", "img_video_token_" + getResIndexByPosition(i)), null);
        }  else if (type == 4) {
            drawable = ResourcesCompat.getDrawable(act.getResources(), R.drawable.premium_vip, null);
        }
        return drawable;
    }


    /**
     * Maps 2 to "3", and every other value, including 1, to "2".
     */
    public String getResIndexByPosition(int pos){
        if(pos==1){
            return "2";
        }else if(pos==2){
            return "3";
        }else{
            return "2";
        }
    }


    private void launchGooglePlayBilling(String sku) {
        // Details are looked up again at tap time, so a tap does nothing for a SKU that has left
        // the cache since the row was bound.
        SkuDetails productDetails = SkuDetailsCache.getInstance().getDetails(sku,
                SkuDetailsCache.getInstance().list);
        if (productDetails==null){
            return;
        }
        BillingManager2 billingManager = BillingManager2.getInstance();
        try {
            // The singleton's listener is replaced before the flow is launched, so purchase
            // results after this call go to this adapter's billingListener. It is then read back
            // from the singleton to report the launch response code.
            billingManager.listener = billingListener;
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(productDetails).build();
            int responseCode = billingManager.billingClient.launchBillingFlow(act, params).getResponseCode();
            BillingListener listener = billingManager.listener;
            if (listener != null) {
                listener.onBillingFlowLaunched(responseCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
