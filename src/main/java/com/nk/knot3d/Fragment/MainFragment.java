/*
 * Shows knot categories read from a bundled JSON asset in a RecyclerView and opens a detail screen
 * for the one tapped. onCreateView inflates the layout, binds the list view, then parses the asset
 * into Knot objects, each holding its own SubCategory entries. It hands these and the icon array
 * to the adapter, passing the fragment itself as the onDrawerInterface callback. onItemClick sends
 * the chosen category's entries as Gson JSON to KnotDetailsActivity, and an OK result for that
 * request triggers an interstitial ad preload.
 */
package com.nk.knot3d.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nk.knot3d.Activity.KnotDetailsActivity;
import com.nk.knot3d.Adapter.MainListAdpater;
import com.nk.knot3d.R;
import com.nk.knot3d.Utils.Convert;
import com.nk.knot3d.Utils.Knot;
import com.nk.knot3d.Utils.SubCategory;
import com.nk.knot3d.Utils.onDrawerInterface;
import com.nk.knot3d.adManager.AdmobAdManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainFragment extends Fragment implements onDrawerInterface {

    RecyclerView rvlist;
    MainListAdpater mlistAdapter;
    /**
     * Twelve category drawables handed to the adapter alongside mKnotList; being public static,
     * the array is shared by every instance and readable without one.
     */
    public static int[] iconList = {R.drawable.loops,
            R.drawable.hitches,
            R.drawable.hook_knots,
            R.drawable.bends,
            R.drawable.lashings,
            R.drawable.multistrand,
            R.drawable.bindings,
            R.drawable.friction,
            R.drawable.running,
            R.drawable.stopper,
            R.drawable.ropecare,
            R.drawable.other,
    };
    String[] nameList = {"Loops",
            "Hitches",
            "Hook Knots",
            "Bends",
            "Lashings",
            "Multistrand",
            "Bindings",
            "Friction knots",
            "Running loops",
            "Stopper knots",
            "Rope care knots",
            "Other",};

    /**
     * Top-level categories in asset order; onItemClick indexes into this list by position, so it
     * must match what the adapter was built from.
     */
    ArrayList<Knot> mKnotList = new ArrayList<>();
    ArrayList<SubCategory> mKnotSubList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // init must run first because getData sets the adapter on rvlist, which would still be
        // null otherwise.
        init(view);
        getData();
        return view;
    }

    /**
     * Rebuilds mKnotList from knot_list.json: each element of the "data" array becomes a Knot
     * whose count is its subcategory total as text, so three entries give "3".
     */
    private void getData() {
        // Clearing first keeps a repeated view creation from appending the same categories twice.
        mKnotList.clear();
        mKnotSubList.clear();
        try {
            JSONObject obj = null;
            JSONArray jArray = null;
            obj = new JSONObject(Convert.loadJSONFromAsset(getContext(), "knot_list.json"));
            jArray = obj.getJSONArray("data");
            Log.e("jArray--)",""+jArray.length());

            for (int a = 0; a < jArray.length(); a++) {
                JSONObject mainObj = jArray.getJSONObject(a);
                String mainName = mainObj.getString("name");
                JSONArray subArray = mainObj.getJSONArray("subcategory");
                String totalKnot = String.valueOf(subArray.length());
                Knot mKnot = new Knot();
                mKnot.setTitle(mainName);
                mKnot.setCount(totalKnot);
                // A fresh list per category is required, since reusing one list would make every
                // Knot share the same accumulated entries.
                mKnotSubList = new ArrayList<>();
                Log.e("mainName--)",""+mainName+" --)"+totalKnot);


                for (int b = 0; b < subArray.length(); b++) {
                    JSONObject subObj = subArray.getJSONObject(b);

                    SubCategory subC = new SubCategory();
                    // getString throws if any of these keys is missing, which aborts the whole
                    // load into the catch below; note that the key "long desc" contains a space.
                    String subName = subObj.getString("name");
                    String shortDes = subObj.getString("shortdes");
                    String image = subObj.getString("image");
                    String longDes = subObj.getString("long desc");
                    String use = subObj.getString("use");
                    String otherName = subObj.getString("othername");

                    Log.e("SUbName--)",""+subName);

                    subC.setSubName(subName);
                    subC.setShortDes(shortDes);
                    subC.setSubImage(image);
                    subC.setLongdesc(longDes);
                    subC.setUseOf(use);
                    subC.setOtherName(otherName);
                    mKnotSubList.add(subC);


                }
                mKnot.setmSubCategory(mKnotSubList);
                mKnotList.add(mKnot);


            }

            // Reached only when every entry parsed; after a failure no adapter is set, so the list
            // shows nothing even though earlier categories were already added.
            mlistAdapter = new MainListAdpater(getContext(), getActivity(), mKnotList, iconList, this);
            rvlist.setAdapter(mlistAdapter);
        } catch (Exception e) {
            Log.e("Exception--)",""+e.getMessage());
        }


    }

    private void init(View view) {
        rvlist = view.findViewById(R.id.rvlist);
    }


    /**
     * Serializes the tapped category's entries with Gson, using a TypeToken to keep the generic
     * List type, and sends them with the title to KnotDetailsActivity; position must be a valid
     * index into mKnotList.
     */
    @Override
    public void onItemClick(int position) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<SubCategory>>() {
        }.getType();
        Log.e("SubSize--)",""+mKnotList.get(position).getmSubCategory().size());
        String json = gson.toJson(mKnotList.get(position).getmSubCategory(), type);

        Intent mIntent = new Intent(getContext(), KnotDetailsActivity.class);
        mIntent.putExtra("JsonDetails", json);
        mIntent.putExtra("TitleName", mKnotList.get(position).getTitle());

        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(mIntent,100);

    }

    /**
     * Only an OK result for request 100 preloads an interstitial ad; other codes and results are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100){
            if(resultCode== Activity.RESULT_OK){
                AdmobAdManager.getInstance(requireContext()).preLoadInterstitialAd(requireContext());
            }
        }
    }
}
