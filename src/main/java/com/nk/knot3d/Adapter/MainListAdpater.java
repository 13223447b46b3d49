/*
 * Shows Knot categories as rows with a title, a count in parentheses and an icon, plus a single ad
 * row at position 1. getItemViewType marks position 1 as the ad. onBindViewHolder maps every other
 * position to a list index, using position 0 as is and subtracting one after the ad slot. The icon
 * array sets the row count and is indexed in step with mKnotList. Taps report the list index
 * through onDrawerInterface.
 */
package com.nk.knot3d.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.nk.knot3d.R;
import com.nk.knot3d.Utils.Knot;
import com.nk.knot3d.Utils.onDrawerInterface;

import java.util.ArrayList;

public class MainListAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    ArrayList<Knot> mKnotList;
    /**
     * Drawable resource ids parallel to mKnotList, where icon i belongs to knot i.
     */
    int[] mIcon;
    onDrawerInterface onDClick;
    FragmentActivity activity;
    UnifiedNativeAd nativeAd = null;

    public MainListAdpater(Context mContext, FragmentActivity activity, ArrayList<Knot> mKnotList, int[] mIcon, onDrawerInterface onDClick) {
        this.mContext = mContext;
        this.mKnotList=mKnotList;
        this.mIcon=mIcon;
        this.onDClick=onDClick;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == ITEM_TYPE_ADS) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ads_layout, viewGroup, false);
            return new AdViewHolder(view);
        } else if (i == ITEM_TYPE_DATA) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_main, viewGroup, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int j) {
        // The type is worked out again from the position, so the casts below depend on
        // getItemViewType staying the same as it was when the holder was created.
        int i = getItemViewType(j);

        if (i == ITEM_TYPE_ADS) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            // The ad container is always collapsed, so the ad row is not visible.
            adViewHolder.layout_ads.setVisibility(View.GONE);
        } else if (i == ITEM_TYPE_DATA) {
            ViewHolder Viewholder = (ViewHolder) viewHolder;

            // Position 0 comes before the ad slot, so it uses list and icon index 0 directly.
            if (j < 1) {
                final Knot model = mKnotList.get(j);

                Viewholder.txtName.setText(model.getTitle());
                // The count is wrapped in parentheses, so a count of 12 is shown as "(12)".
                Viewholder.txtCount.setText("(" + model.getCount() + ")");
                Viewholder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(mIcon[j]));

                Viewholder.lItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDClick.onItemClick(j);
                    }
                });
            } else {
                // After the ad slot, positions are one ahead of the data, so position 2 reads knot
                // 1 and icon 1.
                final Knot model = mKnotList.get(j - 1);

                Viewholder.txtName.setText(model.getTitle());
                Viewholder.txtCount.setText("(" + model.getCount() + ")");
                Viewholder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(mIcon[j - 1]));

                Viewholder.lItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the list index rather than the adapter position, so the receiver
                        // can index mKnotList directly.
                        onDClick.onItemClick(j - 1);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from mIcon, not mKnotList, plus one for the ad row. With 5 icons there
        // are 6 rows, and the highest data index read is 4, so mKnotList needs at least
        // mIcon.length entries.
        return mIcon.length + 1;
    }

    public static final int ITEM_TYPE_ADS = 1;
    public static final int ITEM_TYPE_DATA = 0;
    /**
     * Holds the icon, title, count and clickable container views from row_main.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView txtName;
        TextView txtCount;
        RelativeLayout lItem;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            txtName = itemView.findViewById(R.id.txtName);
            txtCount = itemView.findViewById(R.id.txtCount);
            lItem = itemView.findViewById(R.id.lItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is always the ad type, so data rows are at 0 and from 2 onward.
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
