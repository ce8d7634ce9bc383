// Stand-in for recyclerview-flexibledivider's
// com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration: draws a line of a given
// size and colour between the rows of a vertical RecyclerView.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Each row except the last gets room for the line below it, and the line is drawn there. */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= lastPosition) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + size, paint);
        }
    }

    /** Collects the line's size and colour; build() makes the decoration. */
    public static class Builder {
        private final Context context;
        /**
         * With no colour set, the line is light grey in this stub; the library's builder then
         * falls back to the theme's listDivider drawable.
         */
        private int color = Color.LTGRAY;
        private int size = 2;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder colorResId(@ColorRes int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public Builder sizeResId(@DimenRes int sizeId) {
            this.size = context.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
