package com.zalderix.police.editmenu.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.editmenu.adapter.EditAdapter;
import com.zalderix.police.editmenu.adapter.MenuChildAdapter;
import com.zalderix.walkietalkie.base.global.GlobalFun;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The host of the editmenu adapters: the chosen home menu items (EditAdapter, a delete button on
 * each) above all items (MenuChildAdapter, an add button on each one not chosen); 保存 keeps the
 * chosen ones in the shared menu store and refreshes the home page, as EditMenuActivity3 does.
 * Nothing in the app starts it (the home grid's 更多 opens EditMenuActivity3): it is declared so
 * that it can be started by its intent.
 */
public class MenuManageActivity extends Activity {
    private EditAdapter chosenAdapter;
    private MenuChildAdapter allAdapter;
    private List<FunctionItem> allItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_manage);
        String phone = GlobalFun.INSTANCE.getPhone();
        List<FunctionItem> chosen = MainActivity.sfUtilsEdit.getSelectFunctionItem(phone);
        allItems = MainActivity.sfUtilsEdit.getAllFunctionWithState();
        for (FunctionItem item : allItems) {
            item.isSelect = indexOf(chosen, item) >= 0;
        }
        chosenAdapter = new EditAdapter(this, chosen);
        chosenAdapter.setEdit();
        allAdapter = new MenuChildAdapter(this, allItems, true);
        ((GridView) findViewById(R.id.chosen_menu)).setAdapter(chosenAdapter);
        ((GridView) findViewById(R.id.all_menu)).setAdapter(allAdapter);
        TitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setLeftClickListener(v -> finish());
        titlebar.addAction(new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                MainActivity.sfUtilsEdit.saveSelectFunctionItem(chosenAdapter.getDatas(), phone, 2);
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_RD));
                finish();
            }
        });
    }

    /** The chosen item at position is being deleted (EditAdapter removes it after this): it can be added again. */
    public void DelMeun(FunctionItem item, int position) {
        int index = indexOf(allItems, item);
        if (index >= 0) {
            allItems.get(index).isSelect = false;
        }
        chosenAdapter.notifyDataSetChanged();
        allAdapter.notifyDataSetChanged();
    }

    /** An item not yet chosen is added to the end of the chosen ones. */
    public void AddMenu(FunctionItem item) {
        item.isSelect = true;
        chosenAdapter.setData(item);
        chosenAdapter.notifyDataSetChanged();
        allAdapter.notifyDataSetChanged();
    }

    /** Where the same menu entry (by name) stands in items, or -1. */
    private static int indexOf(List<FunctionItem> items, FunctionItem item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).name != null && items.get(i).name.equals(item.name)) {
                return i;
            }
        }
        return -1;
    }
}
