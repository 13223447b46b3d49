/*
 * Shows one knot entry, picked by index from a JSON list, with its name, use, descriptions, other
 * name and a set of drawable images. onCreate parses the jsonArray extra, selects the entry at the
 * position extra, splits its image field into drawable names and shows the first. The next and
 * previous buttons move curPos through those names and hide themselves at the ends. init also
 * loads a banner ad into frameBanner and hides the frame if loading fails.
 */
package com.nk.knot3d.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nk.knot3d.R;
import com.nk.knot3d.Utils.SubCategory;
import com.nk.knot3d.adManager.AdEventListener;
import com.nk.knot3d.adManager.AdmobAdManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KnotSubDetailsActivity extends AppCompatActivity {

    ArrayList<SubCategory> mSubList = new ArrayList<SubCategory>();

    ImageView ivBack,ivSubCategory,ivNext,ivPrevious;
    TextView txtCategory,txtUse,txtDesc,txtShortDesc,txtOtherName;
    FrameLayout frameBanner;
    String pos;
    /**
     * Index of the shown entry in mSubList, parsed from the position extra.
     */
    int arryPos;
    List<String> arrayList = new ArrayList<>();

    /**
     * Index into arrayList of the image on screen. A press at either end can push it to -1 or to
     * arrayList.size(), in which case no image is loaded.
     */
    int curPos;
    String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
        setContentView(R.layout.activity_knot_sub_details);
        Intent intent = getIntent();
        String jsonArray = intent.getStringExtra("jsonArray");
        pos = intent.getStringExtra("position");
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a number,
        // so callers must pass the index as a decimal string.
        arryPos = Integer.parseInt(pos);

        Gson gson = new Gson();
        Type type = new TypeToken<List<SubCategory>>() {}.getType();
        mSubList  = gson.fromJson(jsonArray, type);
        // init() reads mSubList.get(arryPos) for the title, so it must run after the list is
        // parsed and arryPos is set.
        init();

        // image names are stored comma separated
        String[] imageNames = mSubList.get(arryPos).getSubImage().split("\\s*,\\s*");
        // The regex also drops spaces around each comma, so "knot_a , knot_b,knot_c" becomes three
        // names. Arrays.asList gives a fixed-size list backed by that array.
        arrayList = Arrays.asList(imageNames);
        curPos = 0;
        setImage(curPos);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three images: from 0 a press moves to 1, shows previous and loads
                // image 1. The next press reaches 2, the last index, so next is hidden.
                curPos++;
                Log.e("ArryListSize--)",""+arrayList.size());
                Log.e("curPos--)",""+curPos);
                if (curPos >= 0){
                    ivPrevious.setVisibility(View.VISIBLE);
                    if (curPos < arrayList.size()){
                        if (curPos == (arrayList.size()-1)){
                            ivNext.setVisibility(View.INVISIBLE);
                        }else {
                            ivNext.setVisibility(View.VISIBLE);
                        }
                        setImage(curPos);
                    }else {
                        ivNext.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every backward step re-shows next. Reaching 0 hides previous, and stepping below
                // 0 only hides it without loading an image.
                curPos--;
                Log.e("curPos Pre--)",""+curPos);
                ivNext.setVisibility(View.VISIBLE);
                if (curPos >= 0 ){
                    if (curPos == 0){
                        ivPrevious.setVisibility(View.INVISIBLE);
                    }else {
                        ivPrevious.setVisibility(View.VISIBLE);
                    }

                    setImage(curPos);
                }else {
                    ivPrevious.setVisibility(View.INVISIBLE);
                }
            }
        });

        txtUse.setText(mSubList.get(arryPos).getUseOf());
        txtDesc.setText(mSubList.get(arryPos).getLongdesc());
        txtShortDesc.setText(mSubList.get(arryPos).getShortDes());
        txtOtherName.setText(mSubList.get(arryPos).getOtherName());

    }

    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Looks up the drawable id for the name at runtime. getIdentifier returns 0 for an unknown
     * name and getDrawable then throws Resources.NotFoundException, so each name must match a
     * drawable resource.
     */
    public void setImage(int position){
       String imageName = arrayList.get(position);
       int imageResource = getResources().getIdentifier("drawable/"+imageName, "drawable", getPackageName());
        Drawable res = getResources().getDrawable(imageResource);
        ivSubCategory.setImageDrawable(res);
    }

    private void init() {
        frameBanner = findViewById(R.id.frameBanner);
        ivBack = findViewById(R.id.ivBack);
        txtCategory = findViewById(R.id.txtCategory);
        ivSubCategory = findViewById(R.id.ivSubCategory);
        txtOtherName = findViewById(R.id.txtOtherName);
        ivNext = findViewById(R.id.ivNext);
        ivPrevious = findViewById(R.id.ivPrevious);
        txtDesc = findViewById(R.id.txtDesctiprion);
        txtShortDesc = findViewById(R.id.txtShortDesctiprion);
        txtUse = findViewById(R.id.txtUse);
        txtCategory.setText(mSubList.get(arryPos).getSubName());

        // The banner unit id comes from the banner_id string resource.
        AdmobAdManager adManager = new AdmobAdManager(KnotSubDetailsActivity.this);
        adManager.loadBanner(KnotSubDetailsActivity.this,frameBanner,getResources().getString(R.string.banner_id), new AdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onLoadError(String err) {
                // A failed banner load sets the frame to GONE so it takes no layout space.
                frameBanner.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {

            }
        });

    }


}
