/*
 * Data holder for one knot entry: name, image reference, short and long descriptions, use, and
 * other names. getData fills it through the setters and readers use the getters. Its field names
 * become the JSON keys when Gson serializes it for the detail screen.
 */
package com.nk.knot3d.Utils;

public class SubCategory {
    String SubName;
    String SubImage;
    String shortDes;
    String Longdesc;
    String useOf;
    String otherName;

    public String getLongdesc() {
        return Longdesc;
    }

    public String getOtherName() {
        return otherName;
    }

    public String getShortDes() {
        return shortDes;
    }

    public String getSubImage() {
        return SubImage;
    }

    public String getSubName() {
        return SubName;
    }

    public String getUseOf() {
        return useOf;
    }

    public void setLongdesc(String longdesc) {
        Longdesc = longdesc;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setShortDes(String shortDes) {
        this.shortDes = shortDes;
    }

    public void setSubImage(String subImage) {
        SubImage = subImage;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public void setUseOf(String useOf) {
        this.useOf = useOf;
    }
}
