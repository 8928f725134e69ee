/*
 * Lets the user reorder and select home-page function items in a single-column list. Save writes
 * each item's menu name and available value, plus the item order, back through the shared
 * MainActivity.sfUtilsEdit, and then posts REFRESH_RD so the home page reloads. If that shared
 * helper is null, it is rebuilt from the stored menu JSON, using the offline or online copy
 * depending on the "offlineLogin" flag. LOGIN_RESULT_EDIT events either replace the helper and
 * stored menu or show a certificate dialog. Registration with EventBus and ActivityCollector in
 * onCreate is undone in onDestroy.
 */
package com.zalderix.police.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.App;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.editmenu.FunctionBlockAdapter3;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.View.editmenu.Sfutilsedit;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditMenuActivity3 extends Activity {
	@BindView(R.id.editmenu)
	RecyclerView editmenu;
	@BindView(com.zalderix.safety.R.id.titlebar)
	TitleBar titlebar;
	private FunctionBlockAdapter3 functionBlockAdapter3;
	private List<FunctionItem> selData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_menu2);
		// Binding has to happen before editmenu or titlebar is used below.
		ButterKnife.bind(this);
		ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
		// Needed for onEventMainThread to receive events; unregistered in onDestroy.
		EventBus.getDefault().register(this);
		ActivityCollector.addActivity(this);
		//按是否离线登录取对应存储的功能列表生成菜单页面
		if (MainActivity.sfUtilsEdit == null) {
			String result = "";
			// The default of true means the offline copy is read when the flag was never stored; a
			// missing menu gives an empty string.
			if (Sputils.get("offlineLogin", true)) {
				result = Sputils.get("finalresult_offline", "");
			} else {
				result = Sputils.get("finalresult", "");
			}
			MainActivity.sfUtilsEdit = new Sfutilsedit(this, Utils
					.initData( result));
		}
		// The selection is looked up by the current phone number, so each user keeps their own
		// menu.
		selData= MainActivity.sfUtilsEdit.getSelectFunctionItem(GlobalFun.INSTANCE.getPhone());

		Log.e("变大ss变大", "menuinit5");
		// A span count of 1 makes the grid a single column.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
		editmenu.setLayoutManager(gridLayoutManager);
		functionBlockAdapter3 = new FunctionBlockAdapter3(this,selData);
		editmenu.setAdapter(functionBlockAdapter3);
		init();
	}
	private void init() {
		titlebar.addAction(new TitleBar.TextAction("保存") {
			@Override
			public void performAction(View view) {
				//遍历adapter数据源，收集用户勾选的功能菜单
				selData = functionBlockAdapter3.getData();
				// Items without a MenuList are skipped, and if two items share a menu name, the
				// later one's available value wins.
				Map<String, String> params = new HashMap<>(16);
				for (FunctionItem functionItem : selData) {
					//保存选中的模块name 和 子功能available值
					LogUtils.eTag("asfaefgwwg",""+functionItem.name);
					MenuList menuList = functionItem.getMenuList();
					if (menuList != null) {
						params.put(menuList.getName(), menuList.getAvailable());
					}
				}
				MainActivity.sfUtilsEdit.saveSelectMenu(params);
				String mobileNo = GlobalFun.INSTANCE.getPhone();
				//同时保存功能项的顺序
				MainActivity.sfUtilsEdit.saveSelectFunctionItem(selData,mobileNo,2);
				Xtoastutils.success("已保存！");
				//提示刷新首页数据源
				EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_RD));
				// Reset here on save and again in onDestroy.
				App.isShow =false;
				finish();
			}
		});
		titlebar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	//处理登录结果
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventBusModel event) {
		switch (event.getType()) {
			case LOGIN_RESULT_EDIT:
				JSONObject resultT = JSON.parseObject(event.getContent());
				int codeT = resultT.getInteger("code");
				// Every branch needs Utils.checkRZ, and it is cleared below, so only the first
				// result after the flag is set acts on it. Codes other than 200, 204, 205 and 206
				// show nothing.
				if (Utils.checkRZ && codeT == 200) {
					String finalresultT = resultT.getString("menu");
					// An empty menu keeps the existing helper and stored menu, but REFRESH_RD is
					// still posted, carrying the empty string.
					if (!StringUtils.isEmpty(finalresultT)){
						MainActivity.sfUtilsEdit = new Sfutilsedit(EditMenuActivity3.this, Utils
								.initData(finalresultT));
						Sputils.put("finalresult", finalresultT);
					}
					EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_RD, finalresultT));
				} else if (Utils.checkRZ && codeT == 205) {
					new AlertDialogs(EditMenuActivity3.this).showCerDialog(205, EditMenuActivity3.this);
				} else if (Utils.checkRZ && codeT == 206) {
					new AlertDialogs(EditMenuActivity3.this).showCerDialog(206, EditMenuActivity3.this);
				} else if (Utils.checkRZ && codeT == 204){
					new AlertDialogs(EditMenuActivity3.this).showCerDialog(204, EditMenuActivity3.this);
				}
				Utils.checkRZ = false;
				// The code is stored even when checkRZ was false and nothing else happened.
				Sputils.put("requestCode", codeT);
				break;
			default:
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// MobclickAgent page timing needs onResume and onPause in pairs.
		MobclickAgent.onResume(this);
		Utils.checkIsloginUser(this, false);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//管理Activity类
		ActivityCollector.removeActivity(this);
		App.isShow = false;
		EventBus.getDefault().unregister(this);
	}
}
