/*
 * Drives a two-row editor for choosing menu modules. Row 0 shows the chosen modules as an editable
 * 4-column grid plus a preview grid of up to 6, and row 1 shows every module in a 4-column grid
 * broken up by full-width title entries. The row holders store their views and child adapters in
 * this adapter's fields, so a listener in one row can update the other. Adding in the full list
 * appends to selData and refreshes blockAdapter, while removing from the chosen grid clears the
 * matching allData flag and refreshes functionAdapter. After each change, resetEditHeight resizes
 * the chosen grid using itemWidth, which is set when row 1 is bound.
 */
package com.zalderix.police.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.DensityUtil;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.editmenu.DefaultItemCallback;
import com.zalderix.police.View.editmenu.DefaultItemTouchHelper;
import com.zalderix.police.View.editmenu.FunctionAdapter;
import com.zalderix.police.View.editmenu.FunctionBlockAdapter;
import com.zalderix.police.View.editmenu.FunctionBlockAdapter2;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.View.editmenu.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的应用编辑菜单列表
 */

public class EditMenuRecycleAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * View type for row 1; its value matches its position, as SELMENU's 0 matches row 0.
     */
    private static final int ALLMENU = 1;//全部应用
    private static final int SELMENU = 0;//已定制
    private final LayoutInflater mLayoutInflater;

    /**
     * Holds both title entries and module entries; isSelect on a module entry is set when it is
     * added and cleared by name when it is removed.
     */
    private List<FunctionItem> allData;
    // 已选中的模块植
    private List<FunctionItem> selData;

    // 最大的选中模块数量
    private static final int MAX_COUNT = 14;

    //已选择模块列表
    private RecyclerView recyclerViewExist;

    /**
     * Add button in the chosen-module row; clicking it starts edit mode and hides the button
     * itself.
     */
    private LinearLayout tianjia;

    /**
     * Hint made visible when edit mode starts, either by the add click or by refreshMenu.
     */
    private TextView tittletishi;

    /**
     * Preview grid of at most 6 chosen modules, shown in place of recyclerViewExist outside edit
     * mode (see hidemenu2).
     */
    private RecyclerView recyclerViewExist2;

    /**
     * Last type returned by getItemViewType; positions other than 0 and 1 return it unchanged.
     */
    private int currentType = SELMENU;

    private GridLayoutManager gridManager;

    /**
     * Adapter of the editable chosen grid; created when row 0 is bound and refreshed from row 1's
     * add listener.
     */
    private FunctionBlockAdapter blockAdapter;

    private FunctionBlockAdapter2 blockAdapter2;

    /**
     * Adapter of the full module list; created only when row 1 is bound, yet refreshed by the add
     * click, refreshMenu and the remove listener, which therefore expect row 1 to have been bound.
     */
    private FunctionAdapter functionAdapter;

    //宽度
    private int itemWidth = 0;
    //等於幾行
    private int lastRow = 0;//选择的申请高度

    /**
     * Keeps the given lists themselves, so additions, removals and isSelect changes made here are
     * visible through the caller's references and through getallData and getselData.
     */
    public EditMenuRecycleAdapter(Context mContext, List<FunctionItem> allData, List<FunctionItem> selData) {
        this.mContext = mContext;
        this.allData = allData;
        this.selData = selData;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone picks the type: 0 is the chosen row and 1 the full list, and getItemCount
        // fixes the count at 2.
        switch (position) {
            case 0:
                currentType = SELMENU;
                break;
            case 1:
                currentType = ALLMENU;
                break;
        }
        return currentType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LogUtils.eTag("asEditMenuActivity2", viewType + "");
        // Each known type gets its own holder and layout; an unknown type yields null.
        if (viewType == ALLMENU) {
            return new Newgridviewholder(mContext, mLayoutInflater.inflate(R.layout.recycler_all, null));
        } else if (viewType == SELMENU) {
            return new MsgViewHolder(mContext, mLayoutInflater.inflate(R.layout.recycler_sel, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType runs again here and rewrites currentType, but its result depends only on
        // position, so each row reaches exactly one setData.
        if (getItemViewType(position) == ALLMENU) {
            ((Newgridviewholder) holder).setData(allData, selData);
        } else if (getItemViewType(position) == SELMENU) {
            ((MsgViewHolder) holder).setData(selData);
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public class MsgViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;

        public MsgViewHolder(Context mContext, View contentview) {
            super(contentview);
            this.mContext = mContext;
            // The constructor writes these views into the outer fields, so resetEditHeight,
            // hidemenu, hidemenu2 and refreshMenu act on the most recently created row-0 holder.
            recyclerViewExist = (RecyclerView) contentview.findViewById(R.id.recyclerViewExist);
            recyclerViewExist2 = (RecyclerView) contentview.findViewById(R.id.recyclerViewExist2);
            tianjia = contentview.findViewById(R.id.tianjia);
            tittletishi = contentview.findViewById(R.id.tittletishi);
        }

        public void setData(final List<FunctionItem> selData) {
            blockAdapter = new FunctionBlockAdapter(mContext, selData);
            recyclerViewExist.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerViewExist.setAdapter(blockAdapter);
            recyclerViewExist.addItemDecoration(new SpaceItemDecoration(4, DensityUtil.dip2px(mContext, 10)));

            // Touch handling of the chosen grid goes through a DefaultItemCallback wrapping
            // blockAdapter.
            DefaultItemCallback cb = new DefaultItemCallback(blockAdapter);
            DefaultItemTouchHelper itemTouchHelper = new DefaultItemTouchHelper(cb);
            itemTouchHelper.attachToRecyclerView(recyclerViewExist);

            // The preview is built only when something is selected; with an empty selData, this
            // call gives recyclerViewExist2 no adapter.
            if (selData.size() > 0) {
                List<FunctionItem> previewItems = null;
                if (selData.size() < 6) {
                    // A copy of the leading items, not a view backed by selData. Structural changes
                    // to selData after this point do not affect this list.
                    previewItems = new ArrayList<>(selData.subList(0, selData.size()));
                } else {
                    // With 6 or more selected, the preview keeps the first 6; for example, 9
                    // selected shows items 0 to 5, which fill one row of the 6-column grid.
                    previewItems = new ArrayList<>(selData.subList(0, 6));
                }

                blockAdapter2 = new FunctionBlockAdapter2(mContext, previewItems);
                recyclerViewExist2.setLayoutManager(new GridLayoutManager(mContext, 6));
                recyclerViewExist2.setAdapter(blockAdapter2);
                recyclerViewExist2.addItemDecoration(new SpaceItemDecoration(4, DensityUtil.dip2px(mContext, 10)));
                DefaultItemCallback cb2 = new DefaultItemCallback(blockAdapter2);
                DefaultItemTouchHelper itemTouchHelper2 = new DefaultItemTouchHelper(cb2);
                itemTouchHelper2.attachToRecyclerView(recyclerViewExist2);
            }

            tianjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches to edit mode: it sets the global App.isShow flag, swaps the preview
                    // for the editable grid, swaps the add button for the hint, then redraws both
                    // grids.
                    App.isShow = true;
                    hidemenu();//显示list
                    tianjia.setVisibility(View.GONE);
                    tittletishi.setVisibility(View.VISIBLE);
                    blockAdapter.notifyDataSetChanged();
                    functionAdapter.notifyDataSetChanged();//刷新列表
                }
            });

            blockAdapter.setOnItemRemoveListener(new FunctionBlockAdapter.OnItemRemoveListener() {
                @Override
                public void remove(FunctionItem item) {
                    try {
                        // 删除菜单后，更新所有菜单列表中对应项的选中状态
                        if (item != null && item.name != null) {
                            // Matches by name rather than by object, and clears only the first
                            // allData entry with that name; entries with a null name are skipped.
                            for (int i = 0; i < allData.size(); i++) {
                                FunctionItem fi = allData.get(i);
                                if (fi != null && fi.name != null && item.name.equals(fi.name)) {
                                    allData.get(i).isSelect = false;
                                    break;
                                }
                            }
                            //更新 所有菜单 视图列表数据
                            functionAdapter.notifyDataSetChanged();
                        }
                        //更新 已选菜单是否能继续添加的状态（高度）
                        resetEditHeight(selData.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * 获取屏幕宽度
     */
    public int getAtyWidth(Context act) {
        // Casts the context to Activity; any failure, such as a context that is not an Activity,
        // is caught and the width falls back to 0.
        try {
            DisplayMetrics metric = new DisplayMetrics();
            ((Activity) act).getWindowManager().getDefaultDisplay().getMetrics(metric);
            return metric.widthPixels;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 修改编辑页面高度
     */
    private void resetEditHeight(int selectedCount) {
        // An empty selection still reserves one row.
        if (selectedCount == 0) {
            selectedCount = 1;
        }
        // The row count is the ceiling of count/4: 5 selected gives 5/4 = 1 plus 1 for the
        // remainder, so 2 rows and a height of 2 × itemWidth, while 8 selected gives exactly 2.
        try {
            //当前应该能等于多少行
            int row = selectedCount / 4 + (selectedCount % 4 > 0 ? 1 : 0);
            if (row <= 0) {
                row = 1;
            }
            // lastRow caches the applied row count, so the layout params are reset only when that
            // count changes.
            if (lastRow != row) {//操作了修改了高度 界面刷新(宽度已经设置了单个的1/4)
                lastRow = row;
                //修改高度
                ViewGroup.LayoutParams layoutParams = recyclerViewExist.getLayoutParams();
                //修改高度
                layoutParams.height = itemWidth * lastRow;
                recyclerViewExist.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, including isSelect changes made by the listeners.
     */
    public List<FunctionItem> getallData() {
        return allData;
    }

    public List<FunctionItem> getselData() {
        return selData;
    }

    /**
     * Performs the same mode switch as the add click, except that it leaves grid visibility as it
     * is.
     */
    public void refreshMenu() {
        App.isShow = true;
        tianjia.setVisibility(View.GONE);//添加模块不可见
        tittletishi.setVisibility(View.VISIBLE);//长按移动显示
        blockAdapter.notifyDataSetChanged();
        functionAdapter.notifyDataSetChanged();//刷新列表
    }

    /**
     * hidemenu and hidemenu2 are the two states of row 0; after either call, exactly one of the
     * two chosen grids is visible.
     */
    public void hidemenu() {
        recyclerViewExist2.setVisibility(View.GONE);//隐藏用户已选择
        recyclerViewExist.setVisibility(View.VISIBLE);//显示可定制的应用
    }

    public void hidemenu2() {
        recyclerViewExist2.setVisibility(View.VISIBLE);//显示用户已选择
        recyclerViewExist.setVisibility(View.GONE);//隐藏可定制的应用
    }

    public class Newgridviewholder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerViewAll;

        public Newgridviewholder(Context mContext, View contentview) {
            super(contentview);
            this.recyclerViewAll = (RecyclerView) contentview.findViewById(R.id.recyclerViewAll);
        }

        public void setData(final List<FunctionItem> allData, final List<FunctionItem> selData) {
            // Each bind replaces the layout manager and the adapter with new ones.
            gridManager = new GridLayoutManager(mContext, 4);
            // 配置分组和正常显示的比例
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Title entries span all 4 columns and modules take 1, so a title followed by 5
                // modules lays out as one full-width row, then a row of 4 and a row of 1.
                @Override
                public int getSpanSize(int position) {
                    // 正常都是一行一个，group显示一个一行
                    return allData.get(position).isTitle ? 4 : 1;
                }
            });

            functionAdapter = new FunctionAdapter(mContext, allData, selData);
            recyclerViewAll.setLayoutManager(gridManager);
            recyclerViewAll.setAdapter(functionAdapter);
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(4, DensityUtil.dip2px(mContext, 10));
            recyclerViewAll.addItemDecoration(itemDecoration);
            // One row of the chosen grid is a quarter of the screen width plus 2dp; for example,
            // 1080px at density 3 gives 270 + 6 = 276px. It must be set before resetEditHeight
            // below reads it.
            itemWidth = getAtyWidth(mContext) / 4 + DensityUtil.dip2px(mContext, 2);//宽度
            resetEditHeight(selData.size());//修改 已选应用模块列表高度
            functionAdapter.setOnItemAddListener(new FunctionAdapter.OnItemAddListener() {
                @Override
                public boolean add(FunctionItem item) {
                    // At 14 selections the add is refused with a toast and false goes back to
                    // FunctionAdapter. Otherwise the item is appended, the height is rechecked,
                    // the item is flagged selected and true is returned, unless one of these steps
                    // throws.
                    if (selData.size() < MAX_COUNT) {
                        try {
                            selData.add(item);
                            //添加之后更新高度
                            resetEditHeight(selData.size());
                            item.isSelect = true;
                            blockAdapter.notifyDataSetChanged();//刷新已选中的列表
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                        return true;
                    } else {
                        Xtoastutils.error("选中的模块不能超过" + MAX_COUNT
                                + "个");
                        return false;
                    }
                }
            });

        }
    }
}
