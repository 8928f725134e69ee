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
 * Draws key/value pairs as a table whose column count is the length of columnWeights; even columns
 * hold keys, odd columns hold values. layouts is flat and row-major, and each row's height is its
 * tallest cell.
 */
public class KeyValueFormView extends View {
    private TextPaint keyPaint;
    private TextPaint valuePaint;
    private List<StaticLayout> layouts;
    private Paint borderPaint;
    private String emptyMsg;

    public void refresh(){
        this.requestLayout();
        this.invalidate();
    }

    /**
     * Each even index j of cellsize holds the pair count of one column group, and that group's
     * pairs sit in names after all earlier groups. For cellsize {2,0,3,0}, group 0 reads names
     * 0..3 and group 1 reads names 4..9. Rows past a group's count get blank cells. Odd entries of
     * cellsize are never read.
     */
    public void setCells(List<String> names, int[] cellsize, int rowsize){
        if(names==null || names.size()==0){
            layouts=new ArrayList<StaticLayout>();
            this.requestLayout();
            this.invalidate();
            return;
        }
        List<StaticLayout> nelayouts=new ArrayList<StaticLayout>();
        for(int i=0;i<rowsize;i++){
            for(int j=0;j<cellsize.length;j=j+2){
                int cellcount=cellsize[j];
                String name;
                String value;
                // Blank cells keep every row at the full cell count, so onDraw's row indexing
                // stays aligned.
                if(i>=cellcount) {
                    name = "";
                    value = "";
                }
                else{
                    int offset=0;
                    for(int s=0;s<j;s=s+2){
                        offset=offset+cellsize[s]*2;
                    }
                    name=names.get(offset+i*2);
                    value=names.get(1+offset+i*2);
                }
                StaticLayout l=new StaticLayout(name, keyPaint, columnWidth(j), keyAlignment, 1f, 0, true);
                nelayouts.add(l);
                StaticLayout lv = new StaticLayout(value, valuePaint, columnWidth(j+1), valueAlignment, 1f, 0, true);
                nelayouts.add(lv);
            }
        }
        layouts=nelayouts;
        this.requestLayout();
        this.postInvalidate();
    }

    private boolean drawBorder;
    private boolean drawDivider;
    private Layout.Alignment keyAlignment;
    private Layout.Alignment valueAlignment;
    private int[] columnWeights;
    private int totalWeight;

    private int columnSpacingDp;

    // Text width of a cell: the column's weight share of the content width, less the column spacing.
    private int columnWidth(int column) {
        // Before the first layout getWidth() is 0, so the screen width less 12dp stands in for the
        // view width.
        int trueview= getWidth() > 0 ? getWidth() :
                getResources().getDisplayMetrics().widthPixels-(int) ViewUtil.dpToPx(getContext(),12);
        return (int) ((columnWeights[column] * (trueview - getPaddingLeft()
                - getPaddingRight())) / totalWeight) - (int) ViewUtil.dpToPx(getContext(), columnSpacingDp);
    }

    /**
     * Left edge of a column is the padding plus the weight share of all earlier columns. With
     * weights {3,1,2,1} and 700px of content, column 2 starts 400px in.
     */
    private int columnX(int column) {
        int weightSum = 0;
        for (int i = 0; i < column; i++) {
            weightSum += columnWeights[i];
        }
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * weightSum / totalWeight;
    }

    private void init() {
        // Must run after columnWeights is assigned, because it sets totalWeight, which columnWidth
        // and columnX divide by.
        setColumnWeights(columnWeights);
        keyPaint=new TextPaint();
        keyPaint.setARGB(193,0,0,0);
        keyPaint.setTextSize(ViewUtil.dpToPx(getContext(),12));
        keyPaint.setAntiAlias(true);
        valuePaint=new TextPaint();
        valuePaint.setARGB(193,0,0,0);
        valuePaint.setTextSize(ViewUtil.dpToPx(getContext(),12));
        valuePaint.setAntiAlias(true);
        borderPaint=new Paint();
        borderPaint.setARGB(68,255,255,255);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(ViewUtil.dpToPx(getContext(),.5f));
    }

    public KeyValueFormView(Context context) {
        super(context);
        columnWeights = new int[]{3, 1, 2, 1};
        columnSpacingDp=6;
        drawBorder=false;
        drawDivider=true;
        keyAlignment = Layout.Alignment.ALIGN_NORMAL;
        valueAlignment = Layout.Alignment.ALIGN_OPPOSITE;
        init();
    }

    public KeyValueFormView(Context context, AttributeSet attrs){
        super(context, attrs);
        columnWeights = new int[]{3, 1, 2, 1};
        columnSpacingDp=6;
        drawBorder=false;
        drawDivider=true;
        keyAlignment = Layout.Alignment.ALIGN_NORMAL;
        valueAlignment = Layout.Alignment.ALIGN_OPPOSITE;
        init();
    }

    public KeyValueFormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        columnWeights = new int[]{3, 1, 2, 1};
        columnSpacingDp=6;
        drawBorder=false;
        drawDivider=true;
        keyAlignment = Layout.Alignment.ALIGN_NORMAL;
        valueAlignment = Layout.Alignment.ALIGN_OPPOSITE;
        init();
    }

    public boolean isDrawBorder() {
        return drawBorder;
    }

    public boolean isDrawDivider() {
        return drawDivider;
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

    public Layout.Alignment getKeyAlignment() {
        return keyAlignment;
    }

    public TextPaint getKeyPaint() {
        return keyPaint;
    }

    public Layout.Alignment getValueAlignment() {
        return valueAlignment;
    }

    public TextPaint getValuePaint() {
        return valuePaint;
    }

    private StaticLayout touchedLayout;
    private PointF touchPoint;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int y = getPaddingTop();
        float dividerWidth = ViewUtil.dpToPx(getContext(), columnSpacingDp);
        if(layouts!=null && layouts.size()>0){
            // onMeasure pads layouts to a whole number of rows before the first draw, so get()
            // here stays in range.
            for (int i = 0; i*columnWeights.length < layouts.size(); i++) {
                int height = 0;
                for (int j = 0; j < columnWeights.length; j++) {
                    StaticLayout layout = layouts.get(i*columnWeights.length + j);
                    canvas.save();
                    canvas.translate(columnX(j)+dividerWidth/2, y);
                    // The last cell that passes this test is the one under the touch, because
                    // cells are visited left to right and top to bottom.
                    if (touchPoint!=null && touchPoint.x > columnX(j)+dividerWidth/2 && touchPoint.y > y)
                        touchedLayout = layout;
                    layout.draw(canvas);
                    canvas.restore();
                    if (layout.getHeight() > height)
                        height = layout.getHeight();
                }
                y += height;
                // Stops after the last row so no row divider is drawn below it.
                if((i+1)*columnWeights.length>=layouts.size()){
                    if(touchedLayout!=null && layouts.indexOf(touchedLayout)%2==1){
                        touchPoint=null;
                        touchedLayout=null;
                    }
                    break;
                }
                if (drawDivider)
                    canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, borderPaint);

            }
            if (drawDivider) {
                for (int i = 1; i < columnWeights.length; i++) {
                    // Vertical lines go only before even columns, between pairs, and never between
                    // a key and its own value.
                    if(i%2==0) {
                        int x = columnX(i);
                        canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), borderPaint);
                    }
                }
            }
            if (drawBorder) {
                int bottom = getHeight() - getPaddingBottom();
                int right = getWidth() - getPaddingRight();
                canvas.drawLine(getPaddingLeft(), getPaddingTop(), getPaddingLeft(), bottom, borderPaint);
                canvas.drawLine(right, getPaddingTop(), right, bottom, borderPaint);
                canvas.drawLine(getPaddingLeft(), getPaddingTop(), right, getPaddingTop(), borderPaint);
                canvas.drawLine(getPaddingLeft(), bottom, right, bottom, borderPaint);
            }
        }
        else{
            String msg=this.emptyMsg==null?"NO VALUE":emptyMsg;
            StaticLayout l=new StaticLayout(
                    msg,
                    keyPaint, getWidth() - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
            canvas.save();
            // Centres the message vertically inside the padded area.
            canvas.translate(0, (getHeight()+getPaddingTop()-getPaddingBottom()-l.getHeight())/2);
            l.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the padding plus the tallest cell of each row. An empty table reserves 50dp
        // for the empty message.
        int height = getPaddingTop() + getPaddingBottom();
        if(layouts!=null && layouts.size()>0) {
            for (int i = 0; i * columnWeights.length < layouts.size(); i++) {
                int layoutHeight = 0;
                for (int j = 0; j < columnWeights.length; j++) {
                    int index = i * columnWeights.length + j;
                    StaticLayout layout;
                    // Pads a short final row with blank layouts, which makes layouts.size() a
                    // multiple of the column count for onDraw.
                    if (index >= layouts.size()) {
                        if(j%2==0){
                            layout = new StaticLayout("", keyPaint,
                                    columnWidth(j), keyAlignment, 1f, 0, true);
                        }
                        else {
                            layout = new StaticLayout("", valuePaint,
                                    columnWidth(j), valueAlignment, 1f, 0, true);
                        }
                        layouts.add(layout);
                    }
                    else {
                        layout=layouts.get(index);
                    }
                    if (layout.getHeight() > layoutHeight)
                        layoutHeight = layout.getHeight();
                }
                height += layoutHeight;
            }
        }
        else height+=ViewUtil.dpToPx(getContext(),50);

        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            // Only the down position is kept. The redraw lets onDraw work out which cell it landed
            // on.
            touchPoint=new PointF(event.getX(), event.getY());
            postInvalidate();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Sets the border paint used to stroke lines drawn in this view.
     *
     * @param borderPaint The new border paint.
     */
    public void setBorderPaint(Paint borderPaint) {
        this.borderPaint = borderPaint;
        requestLayout();
        invalidate();
    }

    /**
     * Sets the space between columns in DP.
     *
     * @param columnSpacingDp The new column spacing.
     */
    public void setColumnSpacingDp(int columnSpacingDp) {
        // Takes effect on the next draw and for layouts built afterwards. Nothing is invalidated
        // here.
        this.columnSpacingDp = columnSpacingDp;
    }

    /**
     * Sets the column weights for this table. This is essentially how much space each column should get in proportion to the
     * total width of the table. The number of weights specified will define how many columns there are in this table. This
     * needs to be called before setting any content.
     *
     * @param columnWeights The new column weights.
     */
    public void setColumnWeights(int[] columnWeights) {
        // Null or empty arrays are ignored. The weights must sum to more than zero, since
        // totalWeight is a divisor.
        if (columnWeights == null || columnWeights.length < 1)
            return;
        this.columnWeights = columnWeights;
        totalWeight = 0;
        for (int weight : columnWeights)
            totalWeight += weight;
    }

    /**
     * Sets a list of strings to display as the content for this table. The number of items in the strings list should be an
     * integer multiple of the number of columns in this view/table. An empty list or null will clear the content.
     *
     * @param strings The content to fill this table with.
     */
    public void setContent(List<String> strings) {
        if (strings == null || strings.size() == 0){
            layouts = new ArrayList<>();
            this.requestLayout();
            this.invalidate();
            return;
        }
        List<StaticLayout> layouts = new ArrayList<>();
        // Items fill rows left to right. Even indices use the key paint and alignment, odd indices
        // the value paint and alignment.
        for (int i = 0; i < strings.size(); i++) {
            if(i%2==0) {
                layouts.add(new StaticLayout(strings.get(i), keyPaint,
                        columnWidth(i%columnWeights.length), keyAlignment, 1f, 0, true));
            }
            else{
                layouts.add(new StaticLayout(strings.get(i), valuePaint,
                        columnWidth(i%columnWeights.length), valueAlignment, 1f, 0, true));
            }
        }
        this.layouts = layouts;
        this.requestLayout();
        this.postInvalidate();
    }

    /**
     * Sets whether or not a border will be drawn around the table.
     *
     * @param drawBorder True to draw a border, false otherwise.
     */
    public void setDrawBorder(boolean drawBorder) {
        // Not redrawn until the next invalidate.
        this.drawBorder = drawBorder;
    }

    /**
     * Sets whether or not to draw dividers between rows and columns.
     *
     * @param drawDivider True to draw dividers, false otherwise.
     */
    public void setDrawDivider(boolean drawDivider) {
        this.drawDivider = drawDivider;
    }

    public void setEmptyMsg(String emptyMsg) {
        this.emptyMsg=emptyMsg;
    }

    /**
     * Sets the alignment of the key fields in the table.
     *
     * @param keyAlignment The new key field alignment.
     */
    public void setKeyAlignment(Layout.Alignment keyAlignment) {
        // Applies only to layouts built by later setContent or setCells calls.
        this.keyAlignment = keyAlignment;
    }

    /**
     * Sets the paint used to render key fields.
     *
     * @param keyPaint The new key field paint.
     */
    public void setKeyPaint(TextPaint keyPaint) {
        // Layouts already built keep the paint they were created with. Only later content uses
        // this paint.
        this.keyPaint = keyPaint;
        requestLayout();
        invalidate();
    }

    /**
     * Sets the alignment of the value fields in the table.
     *
     * @param valueAlignment The new value field alignment.
     */
    public void setValueAlignment(Layout.Alignment valueAlignment) {
        this.valueAlignment = valueAlignment;
    }

    /**
     * Sets the paint used to render value fields.
     *
     * @param valuePaint The new value field paint.
     */
    public void setValuePaint(TextPaint valuePaint) {
        this.valuePaint = valuePaint;
        requestLayout();
        invalidate();
    }

}
