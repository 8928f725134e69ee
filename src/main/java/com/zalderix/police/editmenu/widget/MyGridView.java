/*
 * Draws white separators two pixels wide between the visible cells of a GridView once the children
 * are drawn, and measures the grid at the height of all its rows so it does not scroll by itself.
 * Each separator is two 1px lines side by side: one on the cell edge and one a pixel further right
 * or lower. Columns come from the first cell's width, and rows are that count rounded up. Right
 * edges are skipped for cells that end a row, and bottom edges for the last row.
 */
package com.zalderix.police.editmenu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        //获取第一个Cell的View
        if(getChildAt(0) != null){
            // With a 360px grid and 120px cells there are 3 columns; 8 cells then give 3 rows and
            // 6 cells above the last row.
            View view = this.getChildAt(0);
            //每行的Cell数等于控件的宽度除以Cell的宽度
            int numColumns = getWidth() / view.getWidth();
            // listItem的总数
            int childCount = getChildCount();
            // 总行数
            int rowCount = childCount%numColumns==0?childCount/numColumns:childCount/numColumns+1;
            // 获取非最后一行的Cell数
            int unnormalItem = numColumns * (rowCount - 1);
            // Both paints use the same colour and width; paint2 draws the line offset by one
            // pixel.
            Paint paint = new Paint();
            Paint paint2 = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint2.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint2.setStrokeWidth(1);
            paint.setColor(Color.parseColor("#ffffff"));
            paint2.setColor(Color.parseColor("#ffffff"));

            for (int i = 0; i < childCount; i++) {
                View cellView = getChildAt(i);
                // 右边的Cell不用绘制右边的分隔线
                if((i+1) % numColumns != 0){
                    canvas.drawLine(cellView.getRight(), cellView.getTop(),
                            cellView.getRight(), cellView.getBottom(), paint);
                    // The second line, one pixel to the right, doubles the separator's width.
                    canvas.drawLine(cellView.getRight()+1, cellView.getTop(),
                            cellView.getRight()+1, cellView.getBottom(), paint2);
                }

                // 最后一行Cell不用绘制下边的分隔线
                if(i+1 <= unnormalItem){
                    canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                            cellView.getRight(), cellView.getBottom(), paint);
                    canvas.drawLine(cellView.getLeft(), cellView.getBottom()+1,
                            cellView.getRight(), cellView.getBottom()+1, paint2);
                }
            }
            // 如果有多余的空白Cell，绘制右边的线
            if(childCount % numColumns != 0 ){
                // Fills out a short last row: with 8 cells and 3 columns, 8 % 3 = 2 leaves one
                // empty slot, so one double line is drawn at the last cell's right edge.
                for (int i = 0; i < numColumns-childCount%numColumns; i++) {
                    View cellView = getChildAt(childCount - 1);
                    canvas.drawLine(cellView.getRight()+cellView.getWidth() * i, cellView.getTop(),
                            cellView.getRight()+cellView.getWidth() * i, cellView.getBottom(), paint);
                    canvas.drawLine(cellView.getRight()+cellView.getWidth() * i+1, cellView.getTop(),
                            cellView.getRight()+cellView.getWidth() * i+1, cellView.getBottom(), paint2);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec can carry lets the grid report the height of
        // all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
