/*
 * Single-method listener that hands an implementer a path string and a URL string.
 */
package com.soltelor.hegongye.dialog.callback;

public interface PhotoCallBack {
    void onUpLoadCallBack(String path, String intentUrl);
}
