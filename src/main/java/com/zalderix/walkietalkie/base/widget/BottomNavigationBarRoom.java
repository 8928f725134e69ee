/*
 * Draws a four-tab bottom bar with a raised central button and passes taps to callbacks. init
 * inflates one of two layouts based on the "old" flag in App.mmkv. It then routes the four tab
 * containers and the middle layout to this view's own click, touch and long-click handlers, and
 * sets the starting tab icons through setIcon. When the flag is false, onDraw fills a white shape
 * with a curved bump behind the centre before the children are drawn. onClick highlights the
 * tapped tab and reports its index, while touches and long presses on the middle layout go to the
 * other callbacks stored by setOnListener.
 */
package com.zalderix.walkietalkie.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderix.police.App;
import com.zalderix.police.R;

public class BottomNavigationBarRoom extends LinearLayout implements
        View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {

    public ImageButton img1, img2, img3, img4, imgCenter;
    public RelativeLayout middle_layout;
    private LinearLayout fist_layout, two_layout, three_layout, fore_layout;
    public TextView img1t, img2t, img3t, img4t;
    /**
     * Screen width in pixels, read once in init; onDraw lays the curve out across this value, not
     * the view's measured width.
     */
    private float width;
    private Paint paint;
    private Path path;
    private PointF leftStartPoint, leftControlPoint, leftEndPoint;//在二阶贝塞尔曲线函数中Start代表起始点，Control代表控制点，End代表终点
    private PointF middleStartPoint, middleControlPoint, middleEndPoint;
    private PointF rightStartPoint, rightControlPoint, rightEndPoint;
    /**
     * Selected and unselected icon resources for the four tabs, indexed 0 to 3 in the order img1
     * to img4; the pair of sets is chosen from App.canpush when the instance is created.
     */
    private int[] selectIcon = App.canpush ? new int[]{R.mipmap.hxgcylbs, R.mipmap.hxgxxlbs, R.mipmap.hxgwzgxs, R.mipmap.hxgwds} : new int[]{R.drawable.up, R.drawable.norspeack, R.drawable.dw, R.drawable.out};
    private int[] normalIcon = App.canpush ? new int[]{R.mipmap.hxgcylbn, R.mipmap.hxgxxlbn, R.mipmap.hxgwzgxn, R.mipmap.hxgwdn} : new int[]{R.drawable.up, R.drawable.rspeack, R.drawable.dw, R.drawable.out};
    private int textColor = Color.parseColor("#969696");
    private onBottomNavClickListener listener;
    private onBottomCenterOnTouchListener touchListener;
    private onBottomCenterOnLongClickListener longClickListener;
    /**
     * Per-tab flags passed to the callbacks and read by setIcon(String, int), which picks the
     * normal icon while a flag is true.
     */
    private boolean img0State = true, img1State = true, img2State = true, img3State = true;


    /**
     * Both arrays need at least four entries, since positions 0 to 3 are indexed directly; icons
     * already on the buttons only change at the next click.
     */
    public void setIcon(int[] selectIcon, int[] normalIcon, String[] label) {
        this.selectIcon = selectIcon;
        this.normalIcon = normalIcon;
    }

    public BottomNavigationBarRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomNavigationBarRoom(Context context) {
        super(context);
        init(context);
    }

    public void setNormalIcon(int[] normalIcon) {
        this.normalIcon = normalIcon;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        View view;
        //根据"old"设置选择布局
        if (App.mmkv.getBoolean("old", false)) {
            // Passing this as root attaches the inflated layout to this view, so view is this view
            // itself and the lookups below search the inflated children.
            view = LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar_roomb, this);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar_room, this);
        }
        img1 = view.findViewById(R.id.first);
        img2 = view.findViewById(R.id.two);
        imgCenter = view.findViewById(R.id.centerIcon);
        img3 = view.findViewById(R.id.three);
        img4 = view.findViewById(R.id.fore);
        img1t = view.findViewById(R.id.firstt);
        img2t = view.findViewById(R.id.twot);
        img3t = view.findViewById(R.id.threet);
        img4t = view.findViewById(R.id.foret);
        fist_layout = view.findViewById(R.id.fist_layout);
        two_layout = view.findViewById(R.id.two_layout);
        three_layout = view.findViewById(R.id.three_layout);
        fore_layout = view.findViewById(R.id.fore_layout);
        middle_layout = view.findViewById(R.id.middle_layout);
        // All four tab containers and the middle layout route to this view's handlers, which tell
        // them apart by id.
        fist_layout.setOnClickListener(this);
        two_layout.setOnClickListener(this);
        three_layout.setOnClickListener(this);
        fore_layout.setOnClickListener(this);
        middle_layout.setOnClickListener(this);
        // Touches on the middle layout reach onTouch first; it returns false, so click and
        // long-click handling still run.
        middle_layout.setOnTouchListener(this);
        middle_layout.setOnLongClickListener(this);
        // Starting icons come from the per-tab flags, so both icon arrays must already hold four
        // entries here.
        img1.setImageResource(setIcon("icon1", 0));
        img2.setImageResource(setIcon("icon2", 1));
        img3.setImageResource(setIcon("icon3", 2));
        img4.setImageResource(setIcon("icon4", 3));
        // LinearLayout skips onDraw by default; clearing this flag makes onDraw run so the
        // background curve is painted.
        setWillNotDraw(false);
        width = getResources().getDisplayMetrics().widthPixels;

        // The curve points stay at zero until onDraw fills them from the width and density.
        leftStartPoint = new PointF(0, 0);
        leftControlPoint = new PointF(0, 0);
        leftEndPoint = new PointF(0, 0);

        middleStartPoint = new PointF(0, 0);
        middleControlPoint = new PointF(0, 0);
        middleEndPoint = new PointF(0, 0);

        rightStartPoint = new PointF(0, 0);
        rightControlPoint = new PointF(0, 0);
        rightEndPoint = new PointF(0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The curve is drawn only with the layout used when "old" is false; the flag is read again
        // on every draw.
        if (!App.mmkv.getBoolean("old", false)) {
            // With width 1080 and density 3: left start x 360, left control x 385, left end x 415,
            // middle end x 665, right control x 695 and right end x 720. dip2px gives 90 for 30,
            // 60 for 20 and -29 for -10, so the middle control point sits above the view's top
            // edge and pulls the bump upward.
            int controlCenterWidth = (int) width / 3;
            leftStartPoint.x = controlCenterWidth;
            leftStartPoint.y = dip2px(30);

            //绘制二阶贝塞尔曲线的结束点坐标，理解为中心按钮左侧的位置
            leftEndPoint.x = (int) (width / 2.6);
            leftEndPoint.y = dip2px(20);

            //绘制二阶贝塞尔曲线的控制点坐标，位于起始点与结束点之间
            leftControlPoint.x = (int) (width / 2.8);
            leftControlPoint.y = dip2px(30);

            middleStartPoint.x = (int) leftEndPoint.x;
            middleStartPoint.y = (int) leftEndPoint.y;

            middleControlPoint.x = width / 2;
            middleControlPoint.y = dip2px(-10);

            // The right half mirrors the left about the centre: each x is width minus its left
            // counterpart.
            middleEndPoint.x = (int) (width - leftEndPoint.x);
            middleEndPoint.y = dip2px(20);

            rightStartPoint.x = (int) middleEndPoint.x;
            rightStartPoint.y = (int) middleEndPoint.y;

            rightControlPoint.x = (int) (width - leftControlPoint.x);
            rightControlPoint.y = dip2px(30);

            rightEndPoint.x = (int) (width - leftStartPoint.x);
            rightEndPoint.y = dip2px(30);

            paint.setColor(Color.WHITE);
            // A light grey shadow with radius 30, offset 20 px downward, is drawn under the white
            // fill.
            paint.setShadowLayer(30, 0, 20, Color.parseColor("#d4d5d9"));

            // The outline runs flat at 30dp from the left edge to a third of the width, then
            // through three joined quadratic curves forming the bump. It runs flat again to the
            // right edge, then down to 100dp, and is closed, so the area above the curve stays
            // unpainted.
            path.moveTo(0, dip2px(30));
            path.lineTo((int) leftStartPoint.x, (int) leftStartPoint.y);

            path.quadTo((int) leftControlPoint.x, (int) leftControlPoint.y, (int) leftEndPoint.x, (int) leftEndPoint.y);
            path.quadTo(middleControlPoint.x, middleControlPoint.y, (int) middleEndPoint.x, (int) middleEndPoint.y);
            path.quadTo((int) rightControlPoint.x, (int) rightControlPoint.y, (int) rightEndPoint.x, (int) rightEndPoint.y);
            path.lineTo((int) width, dip2px(30));

            path.lineTo(width, dip2px(100));
            path.lineTo(0, dip2px(100));
            path.close();
            canvas.drawPath(path, paint);
        }
        // Children are drawn after the shape, so the buttons sit on top of it.
        super.onDraw(canvas);
    }

    /**
     * Converts dp to pixels using the display density, adding 0.5 before the int cast to round
     * positive values, e.g. 10dp at density 2.75 is 27.5, which becomes 28; negative values
     * truncate toward zero instead, so -10dp at density 3 gives -29.
     */
    private int dip2px(float dip) {
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Each branch shows the select icon and a blue label for the tapped tab, and normal icons
        // with grey labels for the other three. It then reports the container id, the position 0
        // to 3 and that tab's flag. listener must be set before a tab is tapped. A click on
        // middle_layout matches no branch and does nothing here.
        if (v.getId() == R.id.fist_layout) {
            img1.setImageResource(selectIcon[0]);
            img2.setImageResource(normalIcon[1]);
            img3.setImageResource(normalIcon[2]);
            img4.setImageResource(normalIcon[3]);
            img1t.setTextColor(getResources().getColor(R.color.blue_3a9efb));
            img2t.setTextColor(getResources().getColor(R.color.gray_666666));
            img3t.setTextColor(getResources().getColor(R.color.gray_666666));
            img4t.setTextColor(getResources().getColor(R.color.gray_666666));
            listener.onLayoutClick(v.getId(), 0, img0State);

        } else if (v.getId() == R.id.two_layout) {
            img1.setImageResource(normalIcon[0]);
            img2.setImageResource(selectIcon[1]);
            img3.setImageResource(normalIcon[2]);
            img4.setImageResource(normalIcon[3]);
            img1t.setTextColor(getResources().getColor(R.color.gray_666666));
            img2t.setTextColor(getResources().getColor(R.color.blue_3a9efb));
            img3t.setTextColor(getResources().getColor(R.color.gray_666666));
            img4t.setTextColor(getResources().getColor(R.color.gray_666666));
            listener.onLayoutClick(v.getId(), 1, img1State);

        } else if (v.getId() == R.id.three_layout) {
            img1.setImageResource(normalIcon[0]);
            img2.setImageResource(normalIcon[1]);
            img3.setImageResource(selectIcon[2]);
            img4.setImageResource(normalIcon[3]);
            img1t.setTextColor(getResources().getColor(R.color.gray_666666));
            img2t.setTextColor(getResources().getColor(R.color.gray_666666));
            img3t.setTextColor(getResources().getColor(R.color.blue_3a9efb));
            img4t.setTextColor(getResources().getColor(R.color.gray_666666));
            listener.onLayoutClick(v.getId(), 2, img2State);
        } else if (v.getId() == R.id.fore_layout) {
            img1.setImageResource(normalIcon[0]);
            img2.setImageResource(normalIcon[1]);
            img3.setImageResource(normalIcon[2]);
            img4.setImageResource(selectIcon[3]);
            img1t.setTextColor(getResources().getColor(R.color.gray_666666));
            img2t.setTextColor(getResources().getColor(R.color.gray_666666));
            img3t.setTextColor(getResources().getColor(R.color.gray_666666));
            img4t.setTextColor(getResources().getColor(R.color.blue_3a9efb));
            listener.onLayoutClick(v.getId(), 3, img3State);
        }
    }

    /**
     * func is unboxed, so null throws a NullPointerException.
     */
    public void setCenterImg(Boolean func) {
        imgCenter.setImageResource(func ? R.drawable.speack : R.drawable.voice1);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.middle_layout) {
            touchListener.onTouch(v.getId(), event, img1State);
        }
        return false;
    }

    /**
     * Overload taking this class's callback type; it only stores the callback, since middle_layout
     * already routes long presses to onLongClick.
     */
    public void setOnLongClickListener(onBottomCenterOnLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.middle_layout) {
            if (longClickListener != null) {
                longClickListener.onLongClick(v.getId());
            }

        }

        return true;
    }

    /**
     * Returns the normal icon for the position when its flag is true and the select icon when
     * false, or 0 for a position outside 0 to 3.
     */
    public int setIcon(String name, int position) {
        int tempIcon = 0;
        if (position == 0) {
            tempIcon = img0State ? normalIcon[position] : selectIcon[position];
        } else if (position == 1) {
            tempIcon = img1State ? normalIcon[position] : selectIcon[position];
        } else if (position == 2) {
            tempIcon = img2State ? normalIcon[position] : selectIcon[position];
        } else if (position == 3) {
            tempIcon = img3State ? normalIcon[position] : selectIcon[position];
        }
        return tempIcon;
    }

    /**
     * A later call replaces all three callbacks, including one stored through
     * setOnLongClickListener.
     */
    public void setOnListener(onBottomNavClickListener listener, onBottomCenterOnTouchListener Touchlistener, onBottomCenterOnLongClickListener longClickListener) {
        this.listener = listener;
        this.touchListener = Touchlistener;
        this.longClickListener = longClickListener;
    }

    /**
     * pos is the tab index 0 to 3 and img_state is that tab's flag.
     */
    public interface onBottomNavClickListener {
        public void onLayoutClick(int id, int pos, boolean img_state);
    }

    public interface onBottomCenterOnTouchListener {
        public void onTouch(int id, MotionEvent event, boolean img_state);
    }

    public interface onBottomCenterOnLongClickListener {
        public void onLongClick(int id);
    }

}
