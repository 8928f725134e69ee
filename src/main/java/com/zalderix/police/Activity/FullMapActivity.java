/*
 * Shows a Baidu panorama at coordinates passed in the launching intent's "lont" and "lat" extras.
 * initBMapManager runs before setContentView, so the BMapManager shared on App exists before the
 * layout holding the PanoramaView is inflated. It also reads the coordinates. getView then sets
 * the view angle, level and image quality, and finally loads the panorama. The view's onPause,
 * onResume and destroy follow the activity's lifecycle.
 */
package com.zalderix.police.Activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class FullMapActivity extends AppCompatActivity {
	@BindView(R.id.panorama)
	PanoramaView mPanoView;
	@BindView(com.zalderix.safety.R.id.titlebar)
	TitleBar titlebar;
	private Unbinder bind;
	private Context context;
	/**
	 * Boxed values set in initBMapManager; setPanorama unboxes them, so initBMapManager must run
	 * before getView or a NullPointerException follows.
	 */
	private Double lont;
	private Double lat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBMapManager();
		setContentView(R.layout.activity_full_map);
		ActivityCollector.addActivity(this);
		ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
		bind = ButterKnife.bind(this);
		context = FullMapActivity.this;
		getView();

		titlebar.setLeftClickListener(view -> finish());
	}

	private void getView() {
		mPanoView = (PanoramaView) findViewById(R.id.panorama);
		mPanoView.setShowTopoLink(true);
		// 长按全景拖拽 显示菜单
		mPanoView.showContextMenu();
		mPanoView.setPanoramaPitch(90);
		mPanoView.getPanoramaPitch();
		mPanoView.setPanoramaHeading(60);
		mPanoView.getPanoramaHeading();
		mPanoView.setPanoramaLevel(1);
		mPanoView.getPanoramaLevel();
		// 设置全景回调
		mPanoView.setPanoramaViewListener(new PanoramaViewListener() {

			@Override
			public void onCustomMarkerClick(String arg0) {

			}

			@Override
			public void onDescriptionLoadEnd(String arg0) {

			}

			@Override
			public void onLoadPanoramaBegin() {

			}

			@Override
			public void onLoadPanoramaEnd(String arg0) {

			}

			@Override
			public void onLoadPanoramaError(String arg0) {

			}

			@Override
			public void onMessage(String arg0, int arg1) {

			}

			@Override
			public void onMoveEnd() {

			}

			@Override
			public void onMoveStart() {

			}

		});

		// 当前设置全景为：中 一共三档 高中低
		mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);

		// Coordinates are passed longitude first, then latitude.
		mPanoView.setPanorama(lont, lat, 2);

	}

	private void initBMapManager() {
		App app = App.getInstance();
		// The manager is created once and kept on App, so later openings of this screen reuse it.
		if (App.getInstance().mBMapManager == null) {
			App.getInstance().mBMapManager = new BMapManager(app);
			App.getInstance().mBMapManager.setAgreePrivacy(getApplicationContext(), true);
			App.getInstance().mBMapManager.init(new App.MyGeneralListener());
		}
		// getDoubleExtra returns 0 for an absent extra, so missing coordinates load the point (0,
		// 0).
		lont = getIntent().getDoubleExtra("lont", 0);
		lat = getIntent().getDoubleExtra("lat", 0);
	}

	@Override
	protected void onPause() {
		// panorama view 的生命周期
		super.onPause();
		// activity 暂停时同时暂停地图控件
		mPanoView.onPause();
	}

	@Override
	protected void onResume() {
		// panorama view 的生命周期
		super.onResume();
		// activity 恢复时同时恢复地图控件
		mPanoView.onResume();
		Utils.checkIsloginUser(this, false);
	}

	@Override
	protected void onDestroy() {
		// panorama view 的生命周期
		// 销毁全景
		mPanoView.destroy();
		bind.unbind();
		super.onDestroy();
	}

}
