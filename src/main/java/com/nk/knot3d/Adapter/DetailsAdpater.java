/*
 * Shows a list of SubCategory entries with a single ad row at position 1. getItemViewType decides
 * which row is the ad, and onCreateViewHolder and onBindViewHolder follow that choice. Data rows
 * map to list indexes around the ad: position 0 is index 0, and every position after 1 is shifted
 * down by one. Each row's icon comes from the last name in the entry's comma-separated image
 * string. Taps are passed to onDrawerInterface as list indexes.
 */
package com.nk.knot3d.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.nk.knot3d.Activity.KnotDetailsActivity;
import com.nk.knot3d.R;
import com.nk.knot3d.Utils.SubCategory;
import com.nk.knot3d.Utils.onDrawerInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailsAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    ArrayList<SubCategory> mKnotList;
    KnotDetailsActivity activity;
    onDrawerInterface onDClick;
    UnifiedNativeAd nativeAd = null;

    /**
     * Keeps the caller's list reference rather than a copy, so changes to that list appear after
     * the adapter is notified.
     */
    public DetailsAdpater(Context mContext, KnotDetailsActivity activity, ArrayList<SubCategory> mKnotList, onDrawerInterface onDClick) {
        this.mContext = mContext;
        this.mKnotList = mKnotList;
        this.activity = activity;
        this.onDClick = onDClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == ITEM_TYPE_ADS) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ads_layout, viewGroup, false);
            return new AdViewHolder(view);
        } else if (i == ITEM_TYPE_DATA) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_details, viewGroup, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int j) {
        // The type is worked out again from the position here, so the casts below depend on
        // getItemViewType giving the same answer as it did for onCreateViewHolder.
        int i = getItemViewType(j);
        if (i == ITEM_TYPE_ADS) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            // The ad container is always collapsed, so the ad row takes up no visible space.
            adViewHolder.layout_ads.setVisibility(View.GONE);
        } else if (i == ITEM_TYPE_DATA) {
            ViewHolder Viewholder = (ViewHolder) viewHolder;
            // Only position 0 comes before the ad slot, so it maps straight to list index 0
            // without an offset.
            if (j < 1) {
                final SubCategory model = mKnotList.get(j);

                Viewholder.txtName.setText(model.getSubName());
                ArrayList<String> images = new ArrayList<>();
                // The split pattern also removes spaces around each comma, so "a, b ,c" gives [a,
                // b, c].
                images.addAll(Arrays.asList(model.getSubImage().split("\\s*,\\s*")));
                // The last image name is the icon, so in the example above "c" is used.
                String pimage = images.get(images.size()-1);
                Log.e("Pimage--)", pimage+"");
                // Turns the drawable name into a resource id in this app's package at runtime.
                int resID = mContext.getResources().getIdentifier("drawable/" + pimage, "drawable", mContext.getPackageName());
                Viewholder.ivIcon.setImageDrawable(mContext.getDrawable(resID));

                Viewholder.lItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDClick.onItemClick(j);
                    }
                });

            } else {
                // Positions after the ad slot are one ahead of the list, so position 2 shows index
                // 1 and position 3 shows index 2.
                final SubCategory model = mKnotList.get(j - 1);

                Viewholder.txtName.setText(model.getSubName());
                ArrayList<String> images = new ArrayList<>();
                images.addAll(Arrays.asList(model.getSubImage().split("\\s*,\\s*")));
                String pimage = images.get(images.size()-1);
                Log.e("Pimage--)", pimage+"");
                int resID = mContext.getResources().getIdentifier("drawable/" + pimage, "drawable", mContext.getPackageName());
                Viewholder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(resID));

                Viewholder.lItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reports the list index, not the adapter position, so the
                        // receiver can index mKnotList directly.
                        onDClick.onItemClick(j - 1);
                    }
                });
            }
        }
    }

    /**
     * Example: 3 items give 4 rows, where 0→index 0, 1→ad, 2→index 1 and 3→index 2. An empty list
     * gives no rows, so no lone ad row appears.
     */
    @Override
    public int getItemCount() {
        // one extra row for the ad slot at position 1
        return mKnotList.isEmpty() ? 0 : mKnotList.size() + 1;
    }

    public static final int ITEM_TYPE_ADS = 1;
    public static final int ITEM_TYPE_DATA = 0;

    /**
     * Holds the icon, name and clickable container views of one row_details row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView txtName;
        RelativeLayout lItem;

        public ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.ivIcon);
            txtName = view.findViewById(R.id.txtName);
            lItem = view.findViewById(R.id.lItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
         // Position 1 is always the ad type, which holds only while the count is at least 2. Any
         // non-empty list meets this.
         if (position == 1) {
            return ITEM_TYPE_ADS;
        } else {
            return ITEM_TYPE_DATA;
        }
    }

    /**
     * Holds the ad container from item_ads_layout so that binding can hide it.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout_ads;

        public AdViewHolder(View view) {
            super(view);
            layout_ads = view.findViewById(R.id.layout_ads);
        }
    }

}
