/*
 * RecyclerView that takes its full content height instead of scrolling. onMeasure measures with a
 * very large AT_MOST height, then writes the measured height into the layout params so an
 * enclosing scroll container sizes it to fit.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithoutScroll extends RecyclerView {
  public RecyclerViewWithoutScroll(Context context) {
    super(context);
  }

  public RecyclerViewWithoutScroll(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RecyclerViewWithoutScroll(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
    // MeasureSpec.
    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
    getLayoutParams().height = getMeasuredHeight();
  }
}
