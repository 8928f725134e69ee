package com.zalderix.police.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Constant.AppConstant;
import com.zalderix.police.Fragment.FragmentHomeLast;
import com.zalderix.police.Fragment.FragmentPointmall;
import com.zalderix.police.Fragment.FragmentProduct;
import com.zalderix.police.Fragment.FragmentServer;
import com.zalderix.police.Moudle.Chajian;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Mmcplugin;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.Utils.listener.ChaJianReceiver;
import com.zalderix.police.View.DragFloatActionButton;
import com.zalderix.police.View.NoScrollViewPager;
import com.zalderix.police.View.TabView;
import com.zalderix.police.View.editmenu.Sfutilsedit;
import com.zalderix.police.mine.FragmentNewMore;
import com.zalderix.walkietalkie.base.service.LocService;
import com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: six tabs (home, services, products, messages/walkie-talkie rooms, points mall,
 * mine) over a ViewPager that does not swipe. It also holds what the other screens reach through
 * getInstance(): text-to-speech, the QR scanner, the room location client and the menu store.
 */
public class MainActivity extends AppCompatActivity {

    /** Request code of the QR capture screen started by qrscan. */
    private static final int REQUEST_CODE_SCAN = 111;

    private static MainActivity instance;

    /** The user's menu (all functions and the chosen ones), built from the login reply's menu. */
    public static Sfutilsedit sfUtilsEdit;

    public TextToSpeech mSpeech;
    public LocService locService;

    @BindView(com.zalderix.safety.R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.shouye)
    TabView shouye;
    @BindView(R.id.servel)
    TabView servel;
    @BindView(R.id.product)
    TabView product;
    @BindView(R.id.message)
    TabView message;
    @BindView(R.id.goods)
    TabView goods;
    @BindView(R.id.more)
    TabView more;
    @BindView(R.id.navigation)
    LinearLayout navigation;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.chajianback)
    DragFloatActionButton chajianback;

    private Unbinder unbinder;
    private final List<Fragment> fragments = new ArrayList<>();
    private TabView[] tabs;
    private ChaJianReceiver chaJianReceiver;
    /** "name,package,activity" of the plugin screen chajianback goes back to. */
    private String chajianInfo;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        initMenu(getIntent());
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        mSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                mSpeech.setLanguage(Locale.CHINA);
            }
        });
        // Shares the one location client the room service starts; RoomActivity asks it for a fix.
        locService = new LocService(getApplicationContext());

        tabs = new TabView[]{shouye, servel, product, message, goods, more};
        for (int i = 0; i < tabs.length; i++) {
            // After a restart the fragment manager already holds the pages (FragmentPagerAdapter's tags).
            Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + i);
            fragments.add(page != null ? page : newPage(i));
        }
        viewPager.setNoScroll(true);
        // Every page stays alive: the web pages keep their place and register on EventBus once.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(viewPager.getCurrentItem());

        chaJianReceiver = new ChaJianReceiver();
        chaJianReceiver.chuanDi(str -> runOnUiThread(() -> {
            chajianInfo = str;
            chajianback.setVisibility(View.VISIBLE);
        }));
        IntentFilter filter = new IntentFilter();
        filter.addAction("HAO_PENG1");
        filter.addAction("HAO_PENG2");
        ContextCompat.registerReceiver(this, chaJianReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        chajianback.setOnClickListener(v -> backToChajian());

        openPlugin(getIntent());
    }

    /** The page of tab index: home, services, products, messages (walkie-talkie rooms), points mall, mine. */
    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                // A new one each time: a second MainActivity cannot share the first one's page.
                // FragmentHomeLast.getInstance() follows it once its view is created.
                return new FragmentHomeLast();
            case 1:
                return new FragmentServer();
            case 2:
                return new FragmentProduct();
            case 3:
                return new RoomListFragment();
            case 4:
                return new FragmentPointmall();
            default:
                return new FragmentNewMore();
        }
    }

    /**
     * Builds the menu store from the "finalresult" extra (the login reply's menu), or from the
     * stored menu when the extra is absent. The login reply itself ("allData") is kept as
     * "loginData", where the pages read the account's quotas.
     */
    private void initMenu(Intent intent) {
        String finalresult = intent.getStringExtra("finalresult");
        if (!TextUtils.isEmpty(finalresult)) {
            Sputils.put("finalresult", finalresult);
        } else if (Sputils.get("offlineLogin", true)) {
            finalresult = Sputils.get("finalresult_offline", "");
        } else {
            finalresult = Sputils.get("finalresult", "");
        }
        sfUtilsEdit = new Sfutilsedit(this, Utils.initData(finalresult));
        String allData = intent.getStringExtra("allData");
        if (!TextUtils.isEmpty(allData)) {
            Sputils.put("loginData", allData);
        }
    }

    /** After a login started from a plugin, goes back to that plugin's screen. */
    private void openPlugin(Intent intent) {
        String pluginName = intent.getStringExtra("pluginName");
        String activityName = intent.getStringExtra("activityName");
        if (!TextUtils.isEmpty(pluginName) && !TextUtils.isEmpty(activityName)) {
            LogUtils.eTag("MainActivity", "pluginName " + pluginName + " activityName " + activityName);
            Mmcplugin.getInstance().openActivity(this, pluginName, activityName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The main screen in front is the one getInstance() gives.
        instance = this;
    }

    /** Raised again (e.g. FLAG_ACTIVITY_REORDER_TO_FRONT from a talk room): keep the new intent. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openPlugin(intent);
    }

    @OnClick({R.id.shouye, R.id.servel, R.id.product, R.id.message, R.id.goods, R.id.more})
    public void onClickTab(View view) {
        int id = view.getId();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getId() == id) {
                viewPager.setCurrentItem(i, false);
                showTab(i);
                return;
            }
        }
    }

    /** Draws the tab at index as selected and the others as not. */
    private void showTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setxpercentage(i == index ? 1f : 0f);
        }
    }

    private void selectTab(int index) {
        viewPager.setCurrentItem(index, false);
        showTab(index);
    }

    /** Opens the QR capture screen from activity; its result goes back to that activity. */
    public void qrscan(Activity activity) {
        CustomCaptureActivity.start(activity != null ? activity : this, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            String content = data.getStringExtra(AppConstant.CODED_CONTENT);
            if (!TextUtils.isEmpty(content)) {
                // The room list joins the room a scanned code names.
                LiveEventBus.get("scanResult").post(content);
            }
        }
        // The avatar picked on the "mine" page (AlertDialogs.changePhoto: album 0x7B, camera 100): its page uploads it.
        if (requestCode == 0x7B && resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("selectItems") != null) {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.SELECT_PHOTO_tx, data.getStringArrayListExtra("selectItems").get(0)));
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.SELECT_PHOTO_tx, new java.io.File(getFilesDir(), "output_image.jpg").getPath()));
        }
    }

    /** Back to the plugin screen that announced itself (HAO_PENG1: "name,package,activity"). */
    private void backToChajian() {
        if (TextUtils.isEmpty(chajianInfo)) {
            return;
        }
        String[] parts = chajianInfo.split(",");
        if (parts.length >= 3) {
            Mmcplugin.getInstance().openActivity(this, new Intent(), parts[1], parts[2]);
        }
        chajianback.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        // With two main screens open only the newest one acts, so a page is not opened twice.
        if (instance != this) {
            return;
        }
        switch (event.getType()) {
            case OPEN_WEB:
                // A menu entry's web page: content is its callUrl, content4 its showName.
                if ("手机状态查询".equals(event.getContent4())) {
                    // The phone-status menu opens the detection screen, its web tab on the menu's page.
                    startActivity(new Intent(this, DetectActivity.class).putExtra(SpConstant.DECTETURL, event.getContent()));
                } else if (!TextUtils.isEmpty(event.getContent())) {
                    Utils.goWeb(this, event.getContent(), event.getContent4());
                }
                break;
            case OPEN_WEBSENSITIVE:
                // The "移动终端管控" menu entry.
                startScreen(this, "com.zalderix.police.Activity.SensitivePersonActivity");
                break;
            case OPEN_CHAJIAN: {
                Activity from = event.getActivity() != null ? event.getActivity() : this;
                Object object = event.getObject();
                if (object instanceof MenuList) {
                    // The "基站查询" menu entry is built in.
                    startScreen(from, "com.zalderix.police.Activity.JzQueryActivity");
                } else if (object instanceof Chajian) {
                    openChajian(from, (Chajian) object);
                }
                break;
            }
            case JUMPDUIJIANGPAGE:
                selectTab(3);
                break;
            case REFRESH_HOME:
                selectTab(0);
                break;
            default:
                break;
        }
    }

    /**
     * Starts one of the app's own feature screens by its class name. The cell-query and
     * terminal-control screens are built apart from the main screen, so it names them instead of
     * linking their classes.
     */
    private static void startScreen(Activity from, String className) {
        try {
            from.startActivity(new Intent().setClassName(from, className));
        } catch (ActivityNotFoundException e) {
            LogUtils.eTag("MainActivity", "no screen " + className);
            Xtoastutils.warning("该服务尚未安装");
        }
    }

    /** Starts a plugin's screen, downloading or updating the plugin first when needed. */
    private void openChajian(Activity from, Chajian chajian) {
        String ver = chajian.getPluginVer();
        int appcode = TextUtils.isEmpty(ver) || !TextUtils.isDigitsOnly(ver) ? 0 : Integer.parseInt(ver);
        Mmcplugin.getInstance().openPlugin(from, chajian.getPluginName(), chajian.getActivityName(), appcode,
                chajian.getApkurl(), new Mmcplugin.InstallListener() {
                    @Override
                    public void onInstalling(int progress) {
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail(String cause) {
                        Xtoastutils.error(cause);
                    }
                }, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes back inside the current tab's web page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment current = fragments.get(viewPager.getCurrentItem());
            boolean handled = false;
            if (current instanceof FragmentServer) {
                handled = ((FragmentServer) current).onKeyDownChild();
            } else if (current instanceof FragmentProduct) {
                handled = ((FragmentProduct) current).onKeyDownChild();
            } else if (current instanceof FragmentPointmall) {
                handled = ((FragmentPointmall) current).onKeyDownChild();
            }
            if (handled) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(chaJianReceiver);
        if (mSpeech != null) {
            mSpeech.stop();
            mSpeech.shutdown();
        }
        unbinder.unbind();
        if (instance == this) {
            instance = null;
        }
    }
}
