package com.nk.knot3d.Utils;

import java.util.ArrayList;

/**
 * One category of knots: its title, the number of its knots as text, and the knots themselves.
 */
public class Knot {
    String title;
    String count;
    ArrayList<SubCategory> mSubCategory;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public ArrayList<SubCategory> getmSubCategory() {
        return mSubCategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setmSubCategory(ArrayList<SubCategory> mSubCategory) {
        this.mSubCategory = mSubCategory;
    }
}
