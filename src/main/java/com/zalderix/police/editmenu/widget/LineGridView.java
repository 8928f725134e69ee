/*
 * Draws 1px light grey grid lines between the visible cells of a GridView after the children are
 * drawn, and measures the grid at the height of all its rows so it does not scroll by itself. The
 * column and row layout is derived from the first child's width. Each cell then gets a right edge
 * unless it ends a row, and a bottom edge unless it is in the last row. Empty slots after the last
 * cell get right edges too.
 */
package com.zalderix.police.editmenu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 带有分割线的GridView
 */
public class LineGridView extends GridView {

    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (getChildAt(0) != null) {
            View localView = this.getChildAt(0);

            // The column count assumes equal cell widths: a 300px grid with 100px cells gives 3.
            int column = getWidth() / localView.getWidth();//每行列数
            int childCount = getChildCount();

            // Rounds up, so 7 cells in 3 columns make 3 rows.
            int rowNum;//行数
            if (childCount % column == 0) {
                rowNum = childCount / column;
            } else {
                rowNum = childCount / column + 1;
            }

            // Counts the cells above the last row: with 7 cells and 3 columns this is 6, so only
            // cells 1 to 6 get a bottom line.
            int noLastRow = column * (rowNum - 1);

            Paint localPaint = new Paint();

            Paint localPaint_LastRow = new Paint();
            localPaint.setStyle(Paint.Style.STROKE);
            localPaint_LastRow.setStyle(Paint.Style.STROKE);

            localPaint.setStrokeWidth(1);
            localPaint_LastRow.setStrokeWidth(1);

            localPaint.setColor(Color.parseColor("#e5e5e5"));  //画分割线的颜色
            localPaint_LastRow.setColor(Color.parseColor("#e5e5e5"));

            for (int i = 0; i < childCount; i++) {
                View cellView = getChildAt(i);

                if ((i + 1) % column != 0) {
                    canvas.drawLine(cellView.getRight(), cellView.getTop(),
                            cellView.getRight(), cellView.getBottom(), localPaint);
                }

                if (i + 1 <= noLastRow) {
                    canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                            cellView.getRight(), cellView.getBottom(), localPaint);

                }

            }

            // With 7 cells and 3 columns, 7 % 3 = 1 leaves 2 empty slots, so vertical lines go at
            // the last cell's right edge and one cell width further right.
            if (childCount % column != 0) {
                for (int j = 0; j < (column - childCount % column); j++) {
                    View cellView = getChildAt(childCount - 1);
                    canvas.drawLine(cellView.getRight() + cellView.getWidth() * j, cellView.getTop(),
                            cellView.getRight() + cellView.getWidth() * j, cellView.getBottom(), localPaint);
                }
            }

        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // An AT_MOST height this large lets the grid take the height of all its rows instead of
        // scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
