/*
 * Shows a titled list of knot entries decoded from a JSON string in the launching intent, and
 * opens a detail screen for a tapped entry. onCreate reads the JsonDetails and TitleName extras,
 * binds views, parses the JSON into mSubArryList with Gson and hands the list to DetailsAdpater.
 * Leaving the screen and opening an entry both first try to show a preloaded interstitial through
 * AdmobAdManager. The real action then runs from the ad callbacks once the ad is dismissed or
 * fails to show, or runs directly when no ad is preloaded.
 */
package com.nk.knot3d.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nk.knot3d.Adapter.DetailsAdpater;
import com.nk.knot3d.R;
import com.nk.knot3d.Utils.SubCategory;
import com.nk.knot3d.Utils.onDrawerInterface;
import com.nk.knot3d.adManager.AdmobAdManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class KnotDetailsActivity extends AppCompatActivity  implements onDrawerInterface {

    private ImageView ivBack;
    private TextView txtName;
    private RecyclerView rvDetails;
    DetailsAdpater mDetailsAdapter;
    String txtTitle;
    /**
     * Holds the decoded entries. onCreate replaces the whole list, and onItemClick serializes it
     * back to JSON for the next screen.
     */
    ArrayList<SubCategory> mSubArryList = new ArrayList<SubCategory>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
        setContentView(R.layout.activity_knot_details);

        Intent intent = getIntent();
        String JsonData = intent.getStringExtra("JsonDetails");
        // The title must be read before init(), which copies txtTitle into txtName; if the two
        // lines were swapped, no title would show.
        txtTitle = intent.getStringExtra("TitleName");
        init();

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<SubCategory> type at runtime, so
        // Gson builds SubCategory objects. The JsonDetails extra is expected to hold a JSON array
        // of them.
        Type type = new TypeToken<List<SubCategory>>() {}.getType();
        mSubArryList  = gson.fromJson(JsonData, type);
        Log.e("MSubSize--)",""+mSubArryList.size());

        rvDetails.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // This activity is passed as the onDrawerInterface implementation, so onItemClick below is
        // the handler it supplies.
        mDetailsAdapter = new DetailsAdpater(getApplicationContext(),this,mSubArryList,this);
        rvDetails.setAdapter(mDetailsAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The static preInterstitialAd tells whether an ad is ready. If one is, finish() waits
        // until the ad is dismissed or fails to show.
        if (AdmobAdManager.preInterstitialAd != null) {
            AdmobAdManager adManager = AdmobAdManager.getInstance(KnotDetailsActivity.this);
            adManager.showPreLoadAd(KnotDetailsActivity.this, new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    finish();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            },false);
        } else {
            // Without a preloaded ad the activity reports RESULT_OK to its caller and closes at
            // once.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void init() {
        ivBack = findViewById(R.id.ivBack);
        txtName = findViewById(R.id.txtName);
        rvDetails = findViewById(R.id.rvDetails);
        txtName.setText(txtTitle);

    }

    @Override
    public void onItemClick(int pos) {
        if (AdmobAdManager.preInterstitialAd != null) {
            AdmobAdManager adManager = AdmobAdManager.getInstance(KnotDetailsActivity.this);
            adManager.showPreLoadAd(KnotDetailsActivity.this, new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    String position = String.valueOf(pos);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<SubCategory>>() {}.getType();
                    String jsonArray = gson.toJson(mSubArryList, type);

                    Intent intent = new Intent(KnotDetailsActivity.this,KnotSubDetailsActivity.class);
                    intent.putExtra("position",position);
                    intent.putExtra("jsonArray",jsonArray);
                    startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    String position = String.valueOf(pos);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<SubCategory>>() {}.getType();
                    String jsonArray = gson.toJson(mSubArryList, type);

                    Intent intent = new Intent(KnotDetailsActivity.this,KnotSubDetailsActivity.class);
                    intent.putExtra("position",position);
                    intent.putExtra("jsonArray",jsonArray);
                    startActivity(intent);

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            },false);
        } else {

            // These are the same extras as in the ad callbacks; the receiving screen reads the
            // keys position and jsonArray.
            String position = String.valueOf(pos);
            Gson gson = new Gson();
            Type type = new TypeToken<List<SubCategory>>() {}.getType();
            String jsonArray = gson.toJson(mSubArryList, type);

            Intent intent = new Intent(KnotDetailsActivity.this,KnotSubDetailsActivity.class);
            intent.putExtra("position",position);
            intent.putExtra("jsonArray",jsonArray);
            startActivity(intent);

        }

    }



}
