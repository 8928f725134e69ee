/*
 * Renders a list of strings as a grid of text cells, five columns by default with 5dp spacing, and
 * shows a centred placeholder when there is no data. setContent builds one StaticLayout per
 * string, with the width taken from computeColumnWidth, and keeps them in layouts. onMeasure adds
 * up the tallest cell in each row, padding the final row with empty cells, and onDraw uses the
 * same row-major order to paint cells, the header background, grid lines and the border. Only a
 * null or empty list counts as no data here. onTouchEvent records a press, and later draws match
 * it to a cell.
 */
package com.zalderix.police.View.cellzview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据配置的行数列数生成数据显示视图
 */
public class CsvFormView3 extends View {

    /**
     * 列宽比例
     */
    private int[] columnWeights = new int[] {3, 3, 3, 3, 3};
    /**
     * Total of columnWeights, kept in step only by setColumnWeights; widths and x positions divide
     * by it, so it has to be positive.
     */
    private int weightSum;

    /**
     * 列间距 单位dp
     */
    private int columnSpacingDp = 5;

    private Paint borderPaint;
    private Paint titleBgPaint;
    private TextPaint valuePaint;
    private TextPaint keyPaint;
    /**
     * Cells in row-major order, cell (row, column) at row * columnWeights.length + column;
     * setContent replaces the list and onMeasure may append empty cells to it.
     */
    private List<StaticLayout> layouts;
    /**
     * Last press position, held until a draw pass finds a cell for it.
     */
    private PointF touchPoint;
    /**
     * Cell found for touchPoint in the current draw; finding one clears both fields when that draw
     * ends.
     */
    private StaticLayout touchedLayout;
    /**
     * 是否绘制边界，注:如需绘制边界，必须设置padding
     */
    private boolean drawBorder = false;
    /**
     * 是否绘制(网格线)分割线
     */
    private boolean drawDivider = true;
    /**
     * 是否绘制头部背景
     */
    private boolean drawTitle = true;
    /**
     * 文本格式
     */
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    /**
     * Scratch value written by computeColumnWidth; the index counter in setContent is a separate
     * local.
     */
    int index = 0;

    public CsvFormView3(Context context) {
        super(context);
        initPaints();
    }

    public CsvFormView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CsvFormView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // 列宽按参数 currentColumn 对列数取余取各列比例
    private int computeColumnWidth(int currentColumn){
        // getWidth() is 0 before layout, so cells built early are sized against the screen width
        // minus 12dp.
        int width = this.getWidth();
        if (width <= 0) {
            width = this.getResources().getDisplayMetrics().widthPixels - (int) ViewUtil.dpToPx(getContext(), 12);
        }
        // The weight picked follows the cell being built: its position modulo the column count.
        index = currentColumn % columnWeights.length;
        if (index > columnWeights.length - 1) {
            index = 0;
        }
        // Example: width 1080, no padding, five weights of 3 (sum 15), currentColumn 7 gives index
        // 2 and 1080 * 3 / 15 = 216, less the spacing in pixels (201 if 5dp is 15px). Integer
        // division rounds down.
        int columnWidth = (width- this.getPaddingLeft() - this.getPaddingRight()) * columnWeights[index] / weightSum - (int) ViewUtil.dpToPx(getContext(), columnSpacingDp);
        index++;
        return columnWidth;
    }

    /**
     * Left edge of a column from the weights before it. With width 1080, no padding and five
     * weights of 3, column 3 gives 1080 * 9 / 15 = 648. The argument is not wrapped and must stay
     * within columnWeights.length.
     */
    private int getColumnX(int currentColumn){
        int sum = 0;
        for (int i = 0; i < currentColumn; i++) {
            sum = sum + columnWeights[i];
        }
        int x = this.getPaddingLeft() + (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) * sum / weightSum;
        return x;
    }

    private void initPaints() {
        // Called first so weightSum matches the default weights before any width is worked out.
        setColumnWeights(columnWeights);
        keyPaint = new TextPaint();
        keyPaint.setARGB(0xc1, 0x00, 0x00, 0x00);// 透明
        keyPaint.setTextSize(ViewUtil.dpToPx(getContext(), 12));
        keyPaint.setAntiAlias(true);

        valuePaint = new TextPaint();
        valuePaint.setARGB(0xc1, 0x00, 0x00, 0x00);// 透明
        valuePaint.setTextSize(ViewUtil.dpToPx(getContext(), 12));
        valuePaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setARGB(0x44, 0xff, 0xff, 0xff);// 透明
        borderPaint.setAntiAlias(true);

        borderPaint.setStrokeWidth(ViewUtil.dpToPx(getContext(), (float) 0.5));

        titleBgPaint = new Paint();
        titleBgPaint.setARGB(0x33, 0x22, 0x22, 0x22);// 透明
        titleBgPaint.setAntiAlias(true);

    }

    /**
     * Triggers a fresh measure, so the height follows the current layouts, and a redraw.
     */
    public void refresh(){
        requestLayout();
        invalidate();
    }

    public boolean isDrawBorder() {
        return drawBorder;
    }

    public boolean isDrawDivider() {
        return drawDivider;
    }

    public boolean isDrawTitle() {
        return drawTitle;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    public int getColumnSpacingDp() {
        return columnSpacingDp;
    }

    public int[] getColumnWeights() {
        return columnWeights;
    }

    public TextPaint getKeyPaint() {
        return keyPaint;
    }

    public Paint getTitleBgPaint() {
        return titleBgPaint;
    }

    public TextPaint getValuePaint() {
        return valuePaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each row starts at top, which then advances by that row's tallest cell.
        int top = this.getPaddingTop();
        // Half of this spacing is added to each cell's x, centring the text in the gap removed
        // from its width.
        float columnSpacingValue = ViewUtil.dpToPx(getContext(), columnSpacingDp);
        if (layouts != null && layouts.size() > 0) {
            int rowIndex = 0;
            // Same row-major walk as onMeasure; a short final row ends the inner loop early.
            do {
                int maxHeight = 0;
                for (int i = 0; i < columnWeights.length; i++) {
                    int pos = rowIndex * columnWeights.length + i;
                    if(pos >= layouts.size()) {
                        break;
                    }
                    StaticLayout layout = layouts.get(pos);
                    canvas.save();
                    canvas.translate(getColumnX(i) + columnSpacingValue / 2, top);

                    // A cell matches when its left edge and row top are both before the press
                    // point; the last such cell drawn wins.
                    if (touchPoint != null
                            && touchPoint.x > getColumnX(i) + columnSpacingValue / 2
                            && touchPoint.y> top) {
                        touchedLayout = layout;
                    }
                    layout.draw(canvas);
                    canvas.restore();
                    if (layout.getHeight() > maxHeight) {
                        maxHeight = layout.getHeight();
                    }

                }
                // The header background is painted over the first row's text; with the default
                // alpha of 0x33 the text still shows through.
                if(rowIndex == 0 && drawTitle) {
                    canvas.drawRect(this.getPaddingLeft(), top, this.getWidth() - this.getPaddingRight(), top + maxHeight, titleBgPaint);
                }
                top += maxHeight;
                rowIndex++;
                // Leaving here before the divider keeps a line from being drawn under the final
                // row.
                if(columnWeights.length * rowIndex >= layouts.size()){
                    break;
                }

                if (drawDivider) {
                    canvas.drawLine(this.getPaddingLeft(), top,
                            this.getWidth() - this.getPaddingRight(), top, borderPaint);
                }
            }while (true);



            // An unmatched press is kept and tested again on the following draw.
            if (touchedLayout != null) {
                touchPoint = null;
                touchedLayout = null;
            }

            //绘制竖直分割线
            if (drawDivider) {
                // Lines sit between columns only, starting at index 1, and run the full padded
                // height of the view.
                for (int i = 1; i < columnWeights.length; i++) {
                    float x = getColumnX(i);
                    canvas.drawLine(x, this.getPaddingTop(), x, this.getHeight() - this.getPaddingBottom(), borderPaint);
                }
            }

            // Border lines follow the padding rectangle, so zero padding puts them on the view
            // edges.
            if (drawBorder) {
                int endY = this.getHeight() - this.getPaddingBottom();
                int endX = this.getWidth() - this.getPaddingRight();
                canvas.drawLine(this.getPaddingLeft(), this.getPaddingTop(), getPaddingLeft(), endY,
                        borderPaint);

                canvas.drawLine(endX, this.getPaddingTop(), endX, endY,
                        borderPaint);

                canvas.drawLine(this.getPaddingLeft(), this.getPaddingTop(), endX, this.getPaddingTop(),
                        borderPaint);

                canvas.drawLine(this.getPaddingLeft(), endY, endX, endY,
                        borderPaint);
            }
        } else {
            // Placeholder text is centred across the content width and moved down to sit halfway
            // between the top and bottom padding.
            StaticLayout layout = new StaticLayout("暂无数据", keyPaint, getWidth()-this.getPaddingLeft()-this.getPaddingRight(), Layout.Alignment.ALIGN_CENTER, 1.0f,0.0f,true);
            canvas.save();
            canvas.translate(0, (this.getHeight() + this.getPaddingTop() - this.getPaddingBottom() - layout.getHeight()) / 2);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is padding plus each row's tallest cell, the same stacking onDraw uses.
        int height = this.getPaddingTop() + this.getPaddingBottom();

        if (layouts != null && layouts.size() > 0) {
            int rowIndex = 0;
            do {
                int maxHeight = 0;
                for (int i = 0; i < columnWeights.length; i++) {
                    StaticLayout staticLayout ;
                    int pos = rowIndex * columnWeights.length + i;
                    if(pos >= layouts.size()) {
                        // Empty cells are appended to fill the final row, altering the list onDraw
                        // reads; 12 cells in 5 columns gain 3, giving 15.
                        staticLayout = new StaticLayout("", valuePaint, computeColumnWidth(i), alignment,1.0f,0.0f,true);
                        layouts.add(staticLayout);
                    }else {
                        staticLayout = layouts.get(pos);
                    }

                    if (staticLayout.getHeight() > maxHeight) {
                        maxHeight = staticLayout.getHeight();
                    }
                }
                height += maxHeight;
                rowIndex++;
                if(columnWeights.length * rowIndex >= layouts.size()){
                    break;
                }
            }while (true);

        } else {
            // No data reserves a fixed 50dp for the placeholder.
            height += ViewUtil.dpToPx(getContext(),50);
        }
        setMeasuredDimension(widthMeasureSpec, height);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stores the press and posts a redraw so onDraw can match it to a cell.
            touchPoint = new PointF(event.getX(), event.getY());
            postInvalidate();
        }
        // The base View result decides whether the rest of the gesture is delivered.
        return super.onTouchEvent(event);
    }

    /**
     * Only cells built by a later setContent use the new alignment; nothing is redrawn.
     */
    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /**
     * Used for grid lines and the border; cell text is unaffected.
     */
    public void setBorderPaint(Paint borderPaint) {
        this.borderPaint = borderPaint;
        requestLayout();
        invalidate();
    }

    /**
     * Cell widths pick this up at the next setContent, the draw offset right away.
     */
    public void setColumnSpacingDp(int columnSpacingDp) {
        this.columnSpacingDp = columnSpacingDp;
    }

    /**
     * Null or empty input is ignored. The array reference is kept and weightSum is summed once, so
     * later edits through getColumnWeights are not reflected in it; a different length also
     * regroups existing cells into rows.
     */
    public void setColumnWeights(int[] columnWeights) {
        if (null == columnWeights || columnWeights.length < 1) {
            return;
        }
        this.columnWeights = columnWeights;
        weightSum = 0;
        for (int weight : columnWeights) {
            weightSum = weightSum + weight;
        }
    }

    public void setContent(List<String> list){
        // Any non-empty list is laid out, even one shorter than a single row.
        if (list == null || list.size() == 0) {
            layouts = new ArrayList<>();
            requestLayout();
            invalidate();
        } else {
            List<StaticLayout> staticLayouts = new ArrayList<>();
            int index = 0;
            for (String key : list) {
                // Strings in the first row get keyPaint while drawTitle is on, the others
                // valuePaint; the column weight is chosen by position modulo the column count.
                if(index < columnWeights.length && drawTitle){
                    StaticLayout leftStaticLayout = new StaticLayout(key, keyPaint, computeColumnWidth(index), alignment, 1.0f, 0.0f, true);
                    staticLayouts.add(leftStaticLayout);
                }else {
                    StaticLayout rightStaticLayout = new StaticLayout(key, valuePaint, computeColumnWidth(index), alignment, 1.0f, 0.0f, true);
                    staticLayouts.add(rightStaticLayout);
                }
                index++;
            }

            layouts = staticLayouts;

            requestLayout();
            postInvalidate();
        }
    }

    public void setDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
    }

    public void setDrawDivider(boolean drawDivider) {
        this.drawDivider = drawDivider;
    }

    /**
     * Affects paint choice only at the next setContent, but the header background immediately.
     */
    public void setDrawTitle(boolean drawTitle) {
        this.drawTitle = drawTitle;
    }

    /**
     * Built cells keep their old paint until setContent runs again; the placeholder uses this one
     * at the next draw.
     */
    public void setKeyPaint(TextPaint keyPaint) {
        this.keyPaint = keyPaint;
        requestLayout();
        invalidate();
    }

    /**
     * Used from the next draw; no redraw is requested.
     */
    public void setTitleBgPaint(Paint titleBgPaint) {
        this.titleBgPaint = titleBgPaint;
    }

    public void setValuePaint(TextPaint valuePaint) {
        this.valuePaint = valuePaint;
        requestLayout();
        invalidate();
    }
}
