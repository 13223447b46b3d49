/*
 * Callback through which a tapped list position reaches its implementer.
 */
package com.nk.knot3d.Utils;

public interface onDrawerInterface {

    void onItemClick(int postion);
}
