/*
 * Lays out a list of strings as a grid of text cells, filling rows left to right with as many
 * cells per row as there are column weights. setContent turns each string into a StaticLayout,
 * using a red paint when the string appears in either given collection. onMeasure pads the last
 * row with blank cells and sums the tallest cell of each row to get the height. onDraw replays the
 * same row walk to draw cells, an optional title-row background, dividers and border, or a
 * centered placeholder when there is no content.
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
import java.util.Set;

/**
 * CSV Table View
 *
 * Show content to table
 *
 */
public class CsvFormView extends View {

    /**
     * The array length sets how many cells make up a row; each entry is that column's share of the
     * inner width.
     */
    private int[] columnWeights = new int[]{4, 3, 3, 3, 3, 3};
    /**
     * Sum of columnWeights, recomputed only by setColumnWeights and used as the divisor in every
     * width and offset.
     */
    private int totalWeight;
    /**
     * Converted to pixels on use: subtracted from each cell width, and half of it insets each cell
     * from its column's left edge.
     */
    private int columnSpacingDp = 6;
    private boolean drawBorder = false;
    private boolean drawDivider = true;
    private boolean drawTitle = true;

    private TextPaint keyPaint;
    private TextPaint valuePaint;
    private TextPaint alertPaint;
    private Paint borderPaint;
    private Paint titleBgPaint;
    /**
     * Read only when a layout is built, so a change shows only after setContent runs again.
     */
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    /**
     * Set by onTouchEvent on ACTION_DOWN and cleared at the end of the next drawing pass that has
     * content.
     */
    private PointF touchPoint;

    /**
     * Cells in row-major order; null until setContent is called, and onMeasure may append blank
     * cells to fill out the last row.
     */
    private List<StaticLayout> contentLayouts;
    private StaticLayout touchedLayout;

    /**
     * Shared cursor into columnWeights. It carries over between calls and is reset when new
     * content is set.
     */
    int index = 0;

    public CsvFormView(Context context) {
        super(context);
        // Each constructor runs initPaints, which also computes totalWeight, before any measuring
        // or drawing can divide by it.
        initPaints();
    }

    public CsvFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CsvFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // Widths are handed out column by column; index wraps around the column count.
    private int computeColumnWidth(int col) {
        int width = getWidth();
        // Before the view has been laid out getWidth() is 0, so the screen width less 12dp is used
        // instead.
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels
                    - (int) ViewUtil.dpToPx(getContext(), 12);
        }
        if (index > (columnWeights.length-1)) {
            index = 0;
        }
        // Multiplying before dividing keeps integer precision; with the default weights (total
        // 19), an inner width of 380 and index 0, the result is 380*4/19 = 80 minus the spacing in
        // pixels.
        int ret = (
                width - getPaddingLeft() - getPaddingRight()
        ) * columnWeights[index] / totalWeight
                - (int) ViewUtil.dpToPx(getContext(), columnSpacingDp);

        index++;

        return ret;
    }

    private int getColumnOffset(int col) {
        // Adds the weights of the columns to the left; with the default weights and an inner width
        // of 380, column 1 starts at left padding + 380*4/19 = 80.
        int weight = 0;
        for (int i = 0; i < col; i++) {
            weight += columnWeights[i];
        }

        return getPaddingLeft() + (
                getWidth() - getPaddingLeft() - getPaddingRight()
        ) * weight / totalWeight;
    }

    private void initPaints() {

        // Called first so totalWeight matches the default weights before anything is measured.
        setColumnWeights(columnWeights);

        keyPaint = new TextPaint();
        keyPaint.setARGB(193, 0, 0, 0);
        keyPaint.setTextSize(ViewUtil.dpToPx(getContext(), 12));
        keyPaint.setAntiAlias(true);

        valuePaint = new TextPaint();
        valuePaint.setARGB(193, 0, 0, 0);
        valuePaint.setTextSize(ViewUtil.dpToPx(getContext(), 12));
        valuePaint.setAntiAlias(true);

        alertPaint = new TextPaint();
        alertPaint.setARGB(193, 255, 0, 0);
        alertPaint.setTextSize(ViewUtil.dpToPx(getContext(), 12));
        alertPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setARGB(68, 255, 255, 255);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(ViewUtil.dpToPx(getContext(), 0.5f));

        titleBgPaint = new Paint();
        titleBgPaint.setARGB(51, 34, 34, 34);
        titleBgPaint.setAntiAlias(true);
    }

    public void refresh() {
        // Force all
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
        // Returns the stored array itself; editing its entries does not update totalWeight.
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

    // -------------------------- Override Methods --------------------------

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reused as the running y position, moved down by each row's tallest cell.
        int paddingTop = getPaddingTop();
        float columnSpacing = ViewUtil.dpToPx(getContext(), columnSpacingDp);

        int maxCellHeight, row, col, i;
        StaticLayout layout;
        if (contentLayouts != null && contentLayouts.size() > 0) {
            for (row = 0; ; row++) {
                maxCellHeight = 0;
                for (col = 0; col < columnWeights.length; col++) {
                    // Maps row and column to the flat list; with 6 columns, row 1 column 2 is item
                    // 8.
                    i = row * columnWeights.length + col;
                    if (i >= contentLayouts.size()) {
                        break;
                    }

                    layout = contentLayouts.get(i);

                    canvas.save();
                    // Columns are placed by weight offset, and every cell in a row shares the same
                    // top y.
                    canvas.translate(getColumnOffset(col) + columnSpacing / 2, paddingTop);
                    // The touched layout is recorded for any cell whose origin lies above and left
                    // of the touch point, so the last such cell drawn wins.
                    if (touchPoint != null &&
                            touchPoint.x > getColumnOffset(col) + columnSpacing / 2 &&
                            touchPoint.y > paddingTop) {
                        touchedLayout = layout;

                    }
                    layout.draw(canvas);
                    canvas.restore();

                    if (layout.getHeight() > maxCellHeight) {
                        maxCellHeight = layout.getHeight();
                    }
                }

                // draw background for title row
                if (row == 0 && drawTitle) {
                    canvas.drawRect(
                            getPaddingLeft(),
                            paddingTop,
                            getWidth() - getPaddingRight(),
                            paddingTop + maxCellHeight,
                            titleBgPaint
                    );
                }

                paddingTop += maxCellHeight;

                // Stops once the rows cover every item, so no horizontal divider is drawn below
                // the last row.
                if (columnWeights.length * (row + 1) >= contentLayouts.size()) {
                    break;
                }

                // draw divider
                if (drawDivider) {
                    canvas.drawLine(
                            getPaddingLeft(),
                            paddingTop,
                            getWidth() - getPaddingRight(),
                            paddingTop,
                            borderPaint
                    );
                }
            }

            // Clearing both fields limits a tap's effect to one drawing pass.
            if (touchedLayout != null) {
                touchedLayout = null;  // Clear all
                touchPoint = null;
            }

            // draw vertical dividers
            if (drawDivider) {
                // Starts at column 1 so there is no line at the left edge, and lines run the full
                // padded height even past the last row.
                for (col = 1; col < columnWeights.length; col++) {
                    canvas.drawLine(
                            getColumnOffset(col),
                            getPaddingTop(),
                            getColumnOffset(col),
                            getHeight() - getPaddingBottom(),
                            borderPaint
                    );
                }
            }

            // draw border
            if (drawBorder) {
                // Left line
                canvas.drawLine(
                        getPaddingLeft(),
                        getPaddingTop(),
                        getPaddingLeft(),
                        getHeight() - getPaddingBottom(),
                        borderPaint
                );

                // right line
                canvas.drawLine(
                        getWidth() - getPaddingRight(),
                        getPaddingTop(),
                        getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom(),
                        borderPaint
                );

                // top line
                canvas.drawLine(
                        getPaddingLeft(),
                        getPaddingTop(),
                        getWidth() - getPaddingRight(),
                        getPaddingTop(),
                        borderPaint
                );

                // bottom line
                canvas.drawLine(
                        getPaddingLeft(),
                        getHeight() - getPaddingBottom(),
                        getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom(),
                        borderPaint
                );
            }
        }

        else {
            // With no content, a fixed message is wrapped to the inner width using keyPaint.
            layout = new StaticLayout("暂无数据", keyPaint,
                    getWidth() - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
            canvas.save();
            // Centers within the padded area: height 100, padding 10 and 10, text height 20 gives
            // a shift of (100+10-10-20)/2 = 40.
            canvas.translate(0, (getHeight() + getPaddingTop() -
                    getPaddingBottom() - layout.getHeight()) / 2);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must walk rows exactly like onDraw so the measured height matches what is drawn.
        int height = getPaddingTop() + getPaddingBottom();

        if (contentLayouts != null && contentLayouts.size() > 0) {
            for (int row = 0, col; ; row++) {
                int maxCellHeight = 0;
                for (col = 0; col < columnWeights.length; col++) {
                    int i = row * columnWeights.length + col;

                    StaticLayout layout;
                    if (i >= contentLayouts.size()) {
                        // Blank cells fill the last row; with 6 columns and 8 items, 4 are added
                        // so the list has 12 items and the loop ends after row 1.
                        layout = new StaticLayout("", valuePaint,
                                computeColumnWidth(col), alignment, 1f, 0f, true);
                        contentLayouts.add(layout);
                    } else {
                        layout = contentLayouts.get(i);
                    }

                    if (layout.getHeight() > maxCellHeight) {
                        maxCellHeight = layout.getHeight();
                    }
                }

                height += maxCellHeight;
                if (columnWeights.length * (row + 1) >= contentLayouts.size()) {
                    break;
                }
            }
        } else {
            // An empty view still takes 50dp plus padding so the placeholder has room.
            height += ViewUtil.dpToPx(getContext(), 50);
        }

        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press is recorded; the default handling still runs for the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint = new PointF(event.getX(), event.getY());
            postInvalidate();
        }
        return super.onTouchEvent(event);
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setBorderPaint(Paint borderPaint) {
        this.borderPaint = borderPaint;
        // Force all
        requestLayout();
        invalidate();
    }

    public void setColumnSpacingDp(int columnSpacingDp) {
        this.columnSpacingDp = columnSpacingDp;
    }

    public void setColumnWeights(int[] columnWeights) {
        // Null or empty arrays are ignored, keeping the previous weights and totalWeight; a valid
        // array is stored as given.
        if (columnWeights != null && columnWeights.length >= 1) {
            this.columnWeights = columnWeights;

            totalWeight = 0;
            for (int w : columnWeights) {
                totalWeight += w;
            }
        }
    }

    /**
     * Set the content
     *
     * @param content content list
     */
    public void setContent(List<String> content, List<String> redList, Set<String> deadNumber) {
        // An empty list, rather than null, still takes the placeholder branches in onMeasure and
        // onDraw.
        if (content == null || content.size() == 0) {
            contentLayouts = new ArrayList<StaticLayout>();
            // Force content
            requestLayout();
            invalidate();
            return;
        }

        List<StaticLayout> staticLayouts = new ArrayList<StaticLayout>();

        // Resetting the shared cursor makes the first string get the first column's width, so
        // widths match the positions onDraw uses.
        index = 0;
        int col = 0;
        for (String cs : content) {
            StaticLayout staticLayout;
            // Both collections are queried for every string, so they must be non-null whenever
            // content is non-empty.
            if (!redList.contains(cs) && !deadNumber.contains(cs)) {
                staticLayout = new StaticLayout(cs, keyPaint, computeColumnWidth(col),
                        alignment, 1f, 0f, true);
            } else{
                staticLayout = new StaticLayout(cs, alertPaint, computeColumnWidth(col),
                        alignment, 1f, 0f, true);
            }
            staticLayouts.add(staticLayout);

            col++;
        }

        contentLayouts = staticLayouts;

        // Force content
        requestLayout();
        postInvalidate();
    }

    public void setDrawBorder(boolean drawBorder) {
        // These flags are read only in onDraw and nothing here requests a redraw, so a change
        // shows on the next draw.
        this.drawBorder = drawBorder;
    }

    public void setDrawDivider(boolean drawDivider) {
        this.drawDivider = drawDivider;
    }

    public void setDrawTitle(boolean drawTitle) {
        this.drawTitle = drawTitle;
    }

    public void setKeyPaint(TextPaint keyPaint) {
        // Layouts built earlier keep the paint they were created with; the new paint applies to
        // later setContent calls and the placeholder.
        this.keyPaint = keyPaint;
        // Force all
        requestLayout();
        invalidate();
    }

    public void setTitleBgPaint(Paint titleBgPaint) {
        this.titleBgPaint = titleBgPaint;
    }

    public void setValuePaint(TextPaint valuePaint) {
        // Used only for the blank cells onMeasure adds to fill the last row.
        this.valuePaint = valuePaint;

        // Force all
        requestLayout();
        invalidate();
    }
}
