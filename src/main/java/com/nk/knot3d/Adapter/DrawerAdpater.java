/*
 * Binds a list of labels and a matching list of drawable resource ids to navigation drawer rows.
 * Each row shows the label and icon at the same index. A tap reports that index through
 * onDrawerInterface.
 */
package com.nk.knot3d.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nk.knot3d.R;
import com.nk.knot3d.Utils.onDrawerInterface;

import java.util.ArrayList;

public class DrawerAdpater extends RecyclerView.Adapter<DrawerAdpater.MyviewHolder> {
    Context mContext;
    ArrayList<String> mListName;
    ArrayList<Integer> mIcon;
    onDrawerInterface onDClick;

    /**
     * mListName and mIcon are parallel lists, where index i of each describes row i, so mIcon must
     * have at least as many entries as mListName.
     */
    public DrawerAdpater(Context mContext, ArrayList<String> mListName, ArrayList<Integer> mIcon, onDrawerInterface onDClick) {
        this.mContext = mContext;
        this.mListName=mListName;
        this.mIcon= mIcon;
        this.onDClick=onDClick;
    }

    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_drawer_item, viewGroup, false);
        return  new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder viewHolder, final int i) {

        viewHolder.txtDrawer.setText(mListName.get(i));
        // mIcon holds drawable resource ids, which are resolved through the context each time a
        // row is bound.
        viewHolder.ivDrawer.setImageDrawable(mContext.getDrawable(mIcon.get(i)));
        viewHolder.lItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is captured when the row is bound and passed back unchanged to the
                // click callback.
                onDClick.onItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes only from the labels, which is why the icon list has to be at least
        // as long.
        return mListName.size();
    }

    /**
     * Holds the icon, label and clickable container views from row_drawer_item.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        ImageView ivDrawer;
        TextView txtDrawer;
        RelativeLayout lItem;
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            ivDrawer = itemView.findViewById(R.id.ivDrawer);
            txtDrawer = itemView.findViewById(R.id.txtDrawer);
            lItem = itemView.findViewById(R.id.lItem);
        }
    }
}
