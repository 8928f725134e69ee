/*
 * Connects the main screen's pager, six tab views, navigation bar, container and floating button
 * to MainActivity fields, and routes every tab click to the activity's onClickTab. Each tab view
 * is also kept in a field here, because unbind must later detach the click listeners, which
 * capture the activity. A lookup fails when an id is missing or the view is of another type.
 * unbind reverses all of this and may be called once.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.police.View.DragFloatActionButton;
import com.zalderix.police.View.NoScrollViewPager;
import com.zalderix.police.View.TabView;
import com.zalderix.safety.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * These six fields remember the clicked views so unbind can remove their listeners. Nothing
     * else reads them.
     */
    private View shouyeClick;
    private View servelClick;
    private View productClick;
    private View messageClick;
    private View goodsClick;
    private View moreClick;

    /**
     * With no root given, the search starts at the window's decor view, so setContentView must
     * already have run.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        View view;

        // viewPager's id comes from the imported com.zalderix.safety.R; every other id here comes
        // from com.zalderix.police.R.
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        // findRequiredView and castView are separate steps so the same view can be stored on the
        // target as a TabView and also given a listener. The description names both the field and
        // the method for error reports.
        view = Utils.findRequiredView(source, com.zalderix.police.R.id.shouye, "field 'shouye' and method 'onClickTab'");
        target.shouye = Utils.castView(view, com.zalderix.police.R.id.shouye, "field 'shouye'", TabView.class);
        shouyeClick = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. It passes the clicked view, so onClickTab can tell the six tabs apart by view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTab(p0);
            }
        });
        // Each remaining tab repeats the same steps: look up the view, cast it, remember it and
        // attach a listener.
        view = Utils.findRequiredView(source,
                com.zalderix.police.R.id.servel, "field 'servel' and method 'onClickTab'");
        target.servel = Utils.castView(view, com.zalderix.police.R.id.servel, "field 'servel'", TabView.class);
        servelClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTab(p0);
            }
        });
        view = Utils.findRequiredView(source,
                com.zalderix.police.R.id.product, "field 'product' and method 'onClickTab'");
        target.product = Utils.castView(view, com.zalderix.police.R.id.product, "field 'product'", TabView.class);
        productClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTab(p0);
            }
        });
        view = Utils.findRequiredView(source,
                com.zalderix.police.R.id.message, "field 'message' and method 'onClickTab'");
        target.message = Utils.castView(view, com.zalderix.police.R.id.message, "field 'message'", TabView.class);
        messageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTab(p0);
            }
        });
        view = Utils.findRequiredView(source,
                com.zalderix.police.R.id.goods, "field 'goods' and method 'onClickTab'");
        target.goods = Utils.castView(view, com.zalderix.police.R.id.goods, "field 'goods'", TabView.class);
        goodsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTab(p0);
            }
        });
        view = Utils.findRequiredView(source,
                com.zalderix.police.R.id.more, "field 'more' and method 'onClickTab'");
        target.more = Utils.castView(view, com.zalderix.police.R.id.more, "field 'more'", TabView.class);
        moreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTab(p0);
            }
        });

        // Fields without click handling use the single typed lookup.
        target.navigation = Utils.findRequiredViewAsType(source,
                com.zalderix.police.R.id.navigation, "field 'navigation'", LinearLayout.class);
        target.container = Utils.findRequiredViewAsType(source,
                com.zalderix.police.R.id.container, "field 'container'", FrameLayout.class);
        target.chajianback= Utils.findRequiredViewAsType(source,
                com.zalderix.police.R.id.chajianback, "field 'chajianback'", DragFloatActionButton.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes a repeated unbind throw before it reaches the listener
        // fields, which are already null by then.
        this.target = null;

        target.viewPager = null;
        target.shouye = null;
        target.servel = null;
        target.product = null;
        target.message=null;
        target.goods=null;
        target.more=null;
        target.navigation=null;
        target.container=null;
        target.chajianback=null;

        // Removing each listener drops the anonymous classes that capture target, so the tab views
        // no longer keep the activity reachable.
        shouyeClick.setOnClickListener(null);
        shouyeClick = null;

        servelClick.setOnClickListener(null);
        servelClick = null;

        productClick.setOnClickListener(null);
        productClick = null;

        messageClick.setOnClickListener(null);
        messageClick = null;

        goodsClick.setOnClickListener(null);
        goodsClick = null;

        moreClick.setOnClickListener(null);
        moreClick = null;
    }
}
