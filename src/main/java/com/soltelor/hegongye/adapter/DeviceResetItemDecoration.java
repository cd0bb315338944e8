/*
 * Spaces RecyclerView items: 12 dp left and right and 10 dp below each item. Only the item at
 * position 0 also gets 10 dp on top, so items are separated by a single 10 dp gap.
 */
package com.soltelor.hegongye.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.utils.DisplayUtil;

public class DeviceResetItemDecoration extends RecyclerView.ItemDecoration {

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.left = DisplayUtil.dip2px(12);
		outRect.right = DisplayUtil.dip2px(12);
		outRect.bottom = DisplayUtil.dip2px(10);
		if (parent.getChildPosition(view) == 0) {
			outRect.top = DisplayUtil.dip2px(10);
		}
	}
}
