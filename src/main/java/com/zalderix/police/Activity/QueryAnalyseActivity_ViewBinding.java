/*
 * Binds five views of a QueryAnalyseActivity, using the same ids as its @BindView fields, and
 * clears them in unbind. Each lookup uses findRequiredViewAsType, which throws when an id is
 * missing or the view has another type. jzQuery and bjQuery use com.zalderix.police.R ids, while
 * the other three use the imported com.zalderix.safety.R.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.View.MyTitleBar;
import com.zalderix.police.View.NoScrollViewPager;
import com.zalderix.safety.R;

public class QueryAnalyseActivity_ViewBinding implements Unbinder {
  private QueryAnalyseActivity target;

  public QueryAnalyseActivity_ViewBinding(QueryAnalyseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryAnalyseActivity_ViewBinding(QueryAnalyseActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyTitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.jzQuery = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.jzQuery, "field 'jzQuery'", RadioButton.class);
    target.bjQuery = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.bjQuery, "field 'bjQuery'", RadioButton.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", TextView.class);
  }

  @Override
  public void unbind() {
    QueryAnalyseActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mViewPager = null;
    target.jzQuery = null;
    target.bjQuery = null;
    target.show = null;
  }
}
