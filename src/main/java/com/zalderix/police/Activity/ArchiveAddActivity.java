/*
 * Builds a form screen that collects a person's profile, checks it and posts it as a new archive
 * record, uploading each picked picture as soon as it is chosen. onCreate wires the views and
 * starts three GET requests (supervisors, person types, location intervals); each reply fills its
 * lists and calls spinnerDataInit to rebuild the dropdown adapters. Pictures enter selectList,
 * with a parallel imgArray slot that stays null until that picture's upload returns a server path.
 * The province/city/district popup sends POSTs whose replies come back through EventBus to
 * onEventMainThread. The date fields share onDateSet, routed by selectFlag, and submit runs
 * msgCheck and then upLoadData.
 */
package com.zalderix.police.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lcw.library.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.zalderix.police.Adapter.CityPickerAdapter;
import com.zalderix.police.Moudle.AdminResponseBean;
import com.zalderix.police.Moudle.BaseResponseBean;
import com.zalderix.police.Moudle.ImageUpResponse;
import com.zalderix.police.Moudle.IntervalResponseBean;
import com.zalderix.police.Moudle.PersionTypeResponseBean;
import com.zalderix.police.Moudle.ResponseBean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.CharaCheck;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.CustomPopWindow;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.imgupload.FullyGridLayoutManager;
import com.zalderix.police.imgupload.GridImageAdapter;
import com.zalderix.police.impl.InputFilterMinMax;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.HttpCallBack;
import com.zalderix.police.okhttp.HttpHelper;
import com.zalderix.police.okhttp.Httphelper2;
import com.zalderix.police.okhttp.LogUtil;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the date fields, the address field and submit, and as the date
 * callback for every TimePickerDialog it opens.
 */
public class ArchiveAddActivity extends AppCompatActivity implements View.OnClickListener, OnDateSetListener {

    private String TAG = "ArchiveAddActivity";
    private EditText name;
    private EditText phone;
    private Spinner gender;
    private EditText icard;
    private TextView startdate;
    private TextView cardaddress;
    private EditText nowaddress;
    private EditText workcom;
    private EditText workname;
    private Spinner workedu;
    private EditText workschool;
    private Spinner persiontype;
    /**
     * Holds the chosen person type's display text, or "" for the prompt row; msgCheck refuses an
     * empty value.
     */
    private String persiontypeId = "";
    private Spinner persionadmin;
    /**
     * Holds -1 for the prompt row, otherwise the id of the chosen supervisor; msgCheck refuses -1.
     * As an int field it reads 0 until the spinner listener first runs.
     */
    private int persionadminId;
    /**
     * Supervisors from the server, in reply order, without the prompt row that adminNames has at
     * index 0, so spinner position p maps to index p - 1 here.
     */
    private List<AdminResponseBean.DataBean> persionadmList = new ArrayList<>();
    /**
     * Person types from the server; the spinner itself reads from types, which holds the display
     * names behind a prompt row.
     */
    private List<PersionTypeResponseBean.DataBean> persiontypeList = new ArrayList<>();
    private TextView signdate;
    private EditText signcycle;
    private TextView markertips;
    private EditText marker;
    private TextView begintime;
    private TextView endtime;
    private Button submit;
    private TitleBar titleBar;
    private ArrayAdapter<String> persionadminadapter;
    private ArrayAdapter<String> persiontypeadapter;
    private ArrayAdapter<String> eduadapter;
    private ArrayAdapter<String> genderadapter;
    /**
     * Spinner rows for supervisors: the prompt at index 0, then one username per persionadmList
     * entry in the same order.
     */
    private List<String> adminNames = new ArrayList<>();
    /**
     * Spinner rows for person types: the prompt at index 0, then one name per server entry; the
     * selected row's text becomes persiontypeId.
     */
    private List<String> types = new ArrayList<>();
    /**
     * Index 0 is the prompt, which the listener turns into an empty education value; every other
     * row is sent as its own text.
     */
    private String[] eduList = {"请选择", "小学", "初中", "高中", "大专", "本科", "研究生", "其他"};
    /**
     * Index 0 is the prompt; rows 1 and 2 are mapped to fixed values by the gender listener.
     */
    private String[] genderList = {"请选择性别", "男", "女"};
    /**
     * Stays null until the education spinner reports a selection; upLoadData puts it into the map
     * as it is, null included.
     */
    private String education;
    /**
     * Stays null until the gender spinner reports a selection; upLoadData leaves "sex" out of the
     * map while it is null.
     */
    private String gendlerValue;
    /**
     * Index-aligned with selectList: slot i belongs to the picture at grid position i and holds
     * null until its upload returns a path.
     */
    public List<String> imgArray = new ArrayList<String>();//用于保存已选择图片
    /**
     * onDateSet reads this to decide which field gets the chosen date; picking a start date sets
     * it to 3 so the end picker follows.
     */
    private int selectFlag = -1;//不同时间选择器的标志位 0 出生日期 1签到日期 2管控周期开始日 3 管控周期结束日
    private TextView userName;
    private TextView userPhone;
    private TextView userCard;
    private TextView userAdmin;
    private TextView userType;
    private EditText transnum;

    private ArrayList<String> mImagePaths;//已选图片的路径集合

    EmptyRecyclerView mRecyclerView;//图片适配器
    /**
     * Scratch list for one album result; onActivityResult clears it at the start of every call
     * before adding the new picks.
     */
    List<LocalMedia> images = new ArrayList<>();

    /**
     * The grid's data; every add or remove here must be matched at the same index in imgArray,
     * since waitingSlotOf pairs them by position.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed both to the grid adapter and to the album picker as the most pictures one pick may
     * return.
     */
    private int maxSelectNum = 5;
    private GridImageAdapter adapter;
    private PopupWindow pop;
    private RelativeLayout layout_input;
    private RelativeLayout layout_spinner;
    private TextView customTime;
    private EditText input;
    /**
     * upLoadData reads this: 1 sends intervalTime from the spinner, any other value sends the
     * typed text from input.
     */
    private int selecttype = 1;//1 自定义下拉  2  自定义输入
    private Spinner interval;//定位间隔
    private ArrayAdapter<String> intervaladapter;
    private RecyclerView areaRecy;
    private RecyclerView cityRecy;
    private CityPickerAdapter areaAdapter;
    private CustomPopWindow cityPop;
    private String provinceName;
    private String cityName;
    private String districtName;
    private CityPickerAdapter cityAdapter;
    private CityPickerAdapter provinceAdapter;
    /**
     * The three JSONArrays are handed to the CityPickerAdapters once and then refilled in place
     * with clear and addAll, so each adapter keeps seeing the same list object.
     */
    private JSONArray provinceList = new JSONArray();
    private JSONArray cityList = new JSONArray();
    private JSONArray districtList = new JSONArray();
    /**
     * Set by the interval spinner; the prompt row gives "10", so that value is sent even when no
     * interval was chosen.
     */
    private String intervalTime;
    /**
     * Raw interval values with the prompt at index 0; it must stay the same length and order as
     * intervalLabels.
     */
    private List<String> intervalList = new ArrayList<>();
    /**
     * Display text for the interval spinner; intervaladapter wraps this List object itself, so
     * rows added to it show after a rebuild or notify.
     */
    private List<String> intervalLabels = new ArrayList<>();
    private CustomPopWindow genderPop;

    /**
     * The order matters: viewInit finds the views that textStyleInit, spinnerDataInit and
     * initWidget use; dataInit only starts network calls, so the synchronous spinnerDataInit
     * builds adapters over still-empty lists and each reply rebuilds them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_add);
        // Registration must come before any city query, since those replies arrive only through
        // EventBus; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        viewInit();
        textStyleInit();
        dataInit();
        // Builds the spinners from the still-empty lists; each of the three replies started by
        // dataInit calls this again with the data filled in.
        spinnerDataInit();
        initWidget();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        initRecyclerView();
    }

    /**
     * 初始化图片适配器
     */
    private void initRecyclerView() {
        // A three-column vertical grid that holds up to maxSelectNum thumbnails plus the add
        // button drawn by GridImageAdapter.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(ArchiveAddActivity.this,
                onAddPicClickListener, onDelePicClickListener);
        // The adapter receives the same selectList object, and onActivityResult sets it again
        // after each change before notifying.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((position, v) -> selectList.size());
    }

    //图片删除按钮
    private GridImageAdapter.onDelePicClickListener onDelePicClickListener =
            new GridImageAdapter.onDelePicClickListener() {
                // Removing the slot at the deleted position keeps imgArray aligned with the grid;
                // an out-of-range position throws IndexOutOfBoundsException, which the catch
                // swallows, leaving both lists unchanged here.
                @Override
                public void onDeleClick(int position) {
                    try {
                        // imgArray holds one slot per picture at its grid position, so the slot
                        // goes with its picture, uploaded or not.
                        imgArray.remove(position);
                    } catch (Exception e) {
                        String message = e.getMessage();
                    }
                }
            };

    /**
     * Runs on the main thread, so it may refill the lists and notify the RecyclerView adapters
     * directly; postQuery's OkHttp callback cannot do that from its own thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        JSONArray array;
        switch (event.getType()) {
            //信息收集之选择省市区信息
            case SELECTORCITY:
                // content is the level name given to postQuery ("province", "city" or "area") and
                // content2 is the reply body as JSON text.
                String content = event.getContent();
                JSONObject jsonObject = JSON.parseObject(event.getContent2());
                int code = jsonObject.getInteger("code");
                // Only a 200 code with a non-empty data field replaces a list; any other reply
                // leaves the list and popup as they were.
                if (code == 200) {
                    String data = jsonObject.getString("data");
                    if (!TextUtils.isEmpty(data)) {
                        array = JSONArray.parseArray(data);
                        // For example content "city" with data holding two cities replaces
                        // cityList with those two entries, and the city column redraws.
                        if (content.equals("province")) {
                            provinceList.clear();
                            provinceList.addAll(array);
                            provinceAdapter.notifyDataSetChanged();
                        } else if (content.equals("city")) {
                            cityList.clear();
                            cityList.addAll(array);
                            cityAdapter.notifyDataSetChanged();
                        } else if (content.equals("area")) {
                            districtList.clear();
                            districtList.addAll(array);
                            areaAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    //添加图片点击事件
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener =
            new GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    // requestEach emits one result per requested permission; here only storage
                    // write is asked, so the subscriber runs once per click.
                    RxPermissions rxPermissions = new RxPermissions(ArchiveAddActivity.this);
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                // On grant the camera/album sheet opens; on refusal only a log
                                // line and a short toast are shown and no picture is added.
                                if (permission.granted) {
                                    showPop();
                                    Log.e(TAG, "permission.granted   OK");
                                } else {
                                    Log.e(TAG, "permission.granted  拒绝");
                                    Toast.makeText(ArchiveAddActivity.this, " ", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            };

    /**
     * 10 * 365 * 24 * 3600 is 315,360,000, which still fits an int, and multiplying by 1000L moves
     * the product to long, giving 315,360,000,000 ms; leap days are not counted.
     */
    long tenYears = 10 * 365 * 24 * 3600 * 1000L;

    //图片上传弹框
    private void showPop() {
        // Shows a bottom sheet with camera, album and cancel choices and dims the activity while
        // it is open; the chosen picker's result comes back through onActivityResult.
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        // A full-width bar sized to its content.
        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // Dims the whole activity window to half opacity; the dismiss listener below restores full
        // opacity however the popup is closed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Runs for outside touches, back presses and closePopupWindow alike, so the window never
        // stays dimmed after the sheet goes.
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1;
            getWindow().setAttributes(lp1);
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Camera results come back with PictureConfig.CHOOSE_REQUEST and album results with 4097;
        // onActivityResult switches on these codes.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_camera:
                    PictureSelector.create(ArchiveAddActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case R.id.tv_album:

                    Log.e(TAG, "相册");
                    Log.e(TAG, "相册选择时 selectList " + selectList.size());
                    //相册图片选择器
                    ImagePicker.getInstance()
                            .setTitle("选择图片")//设置标题
                            .showCamera(false)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setMaxCount(maxSelectNum)//设置最大选择图片数目
                            .setImagePaths(mImagePaths)
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .start(ArchiveAddActivity.this, 4097);//4097为相册选择的requestCode
                    break;
            }
            // Reached for all three buttons, so cancel needs no case of its own: it falls through
            // the switch and just closes the sheet.
            closePopupWindow();
        };
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    /**
     * The isShowing guard makes a second call harmless; setting pop to null afterwards means
     * showPop always builds a fresh window.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Takes camera or album results, appends each picture to selectList with a null imgArray slot
     * and starts its upload, then hands the grid the updated list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the result check, so a cancelled pick still empties the previous album
        // scratch list.
        images.clear();
        // A cancelled or failed pick returns here before either list changes, so the grid and
        // imgArray stay aligned.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 拍照结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // The local selectList shadows the field; this.selectList is the grid's list.
                // Example: with two pictures whose uploads are done, one camera shot makes the
                // grid three long and imgArray [path0, path1, null].
                this.selectList.addAll(selectList);
                //上传图片前将已选的图片参数传回前台
                for (LocalMedia pic : selectList) {
                    // Each image is uploaded as soon as it is picked, not at submit time. Its
                    // slot in imgArray gets its server path when the upload response arrives.
                    imgArray.add(null);
                    // Upload replies are posted to the main thread with runOnUiThread, and this
                    // method already runs there, so no reply can look up a slot before the loop
                    // ends.
                    postAudioFile(this, new File(pic.getPath()));
                }
                break;

            case 4097:  //相册选择图片回调
                // The album picker returns chosen paths in the "selectItems" extra; each one
                // becomes a grid entry and a null slot.
                ArrayList<String> images = data.getStringArrayListExtra("selectItems");
                //添加参数
                for (int i = 0; i < images.size(); i++) {
                    Log.e(TAG, "selectList  mImagePaths " + images.get(i));

                    // Only the path of this LocalMedia is read later, by waitingSlotOf and the
                    // grid; the other constructor arguments are fixed values.
                    LocalMedia media = new LocalMedia(images.get(i), 10000, 1, "mime_type", 600, 800);
                    this.images.add(media);
                    imgArray.add(null);
                    postAudioFile(this, new File(images.get(i)));
                }
                // The grid entries are appended after the loop while the null slots were added
                // inside it; both grow by the same count in the same order, and upload replies
                // cannot run before this method returns.
                this.selectList.addAll(this.images);
                Log.e(TAG, "相册选择完毕 selectList " + this.selectList.size());
                break;
            default:
                break;
        }
        // Passes the grown list to the adapter and redraws so new thumbnails show at once, before
        // their uploads finish.
        adapter.setList(this.selectList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens a bottom popup with three columns. Provinces load first; picking one clears the lower
     * names, loads its cities and reveals the city column; picking a city loads its districts;
     * picking a district writes the joined name into areaBelong and closes the popup.
     */
    private void showCityPicker(TextView areaBelong) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_city_picker_popwin1, null);
        View view1 = LayoutInflater.from(this).inflate(R.layout.activity_archive_add, null);
        // The popup darkens the background to half brightness and is anchored at the bottom; view1
        // only serves as the anchor passed to showAtLocation.
        cityPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                //显示的布局，还可以通过设置一个View
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setClippingEnable(false)
                .setOutsideTouchable(true)
                //是否响应touch（点击）事件
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.city_animation)//弹出和消失的动画
                .setBgDarkAlpha(0.5f)//控制亮度
                .create().showAtLocation(view1, Gravity.BOTTOM, 0, 0);//显示PopupWindow

        RecyclerView provinceRecy = (RecyclerView) view.findViewById(R.id.provinceRecy);
        cityRecy = (RecyclerView) view.findViewById(R.id.cityRecy);
        areaRecy = (RecyclerView) view.findViewById(R.id.areaRecy);
        TextView close = (TextView) view.findViewById(R.id.close);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The city and district columns and the close button stay hidden until a higher level is
        // picked, so the user moves down one level at a time.
        areaRecy.setVisibility(View.INVISIBLE);
        cityRecy.setVisibility(View.INVISIBLE);
        close.setVisibility(View.INVISIBLE);
        provinceRecy.setLayoutManager(manager);
        LinearLayoutManager cityManager = new LinearLayoutManager(this);
        cityRecy.setLayoutManager(cityManager);
        LinearLayoutManager areaManager = new LinearLayoutManager(this);
        areaRecy.setLayoutManager(areaManager);

        // Each adapter wraps a shared JSONArray, so a reply handled in onEventMainThread shows up
        // once that method calls notifyDataSetChanged.
        provinceAdapter = new CityPickerAdapter(this, provinceList);
        provinceRecy.setAdapter(provinceAdapter);
        provinceAdapter.setOnCityClickListener(new CityPickerAdapter.OnCityClickListener() {
            @Override
            public void onCityClickListener(int position) {
                // Entries are server objects with "id" and "name" keys; the id selects the next
                // level and the name builds the displayed address.
                JSONObject jsonObject = (JSONObject) provinceList.get(position);
                String id = jsonObject.getString("id");
                provinceName = jsonObject.getString("name");
                provinceAdapter.setmPosition(position);
                // Clearing the lower names stops a city or district picked under an earlier
                // province from appearing in the new address text.
                cityName = "";
                districtName = "";
                postQuery("city", id);
                areaRecy.setVisibility(View.INVISIBLE);
                cityRecy.setVisibility(View.VISIBLE);
                cityAdapter.setmPosition(-5);
                close.setVisibility(View.VISIBLE);
            }
        });
        cityAdapter = new CityPickerAdapter(this, cityList);
        cityRecy.setAdapter(cityAdapter);
        cityAdapter.setOnCityClickListener(new CityPickerAdapter.OnCityClickListener() {
            @Override
            public void onCityClickListener(int position) {
                JSONObject jsonObject = (JSONObject) cityList.get(position);
                String id = jsonObject.getString("id");
                cityName = jsonObject.getString("name");
                cityAdapter.setmPosition(position);
                // Picking another city asks for its districts; the district column is shown at
                // once and fills when the reply arrives.
                postQuery("area", id);
                areaRecy.setVisibility(View.VISIBLE);
                areaAdapter.setmPosition(-5);
            }
        });
        areaAdapter = new CityPickerAdapter(this, districtList);
        areaRecy.setAdapter(areaAdapter);
        areaAdapter.setOnCityClickListener(new CityPickerAdapter.OnCityClickListener() {
            @Override
            public void onCityClickListener(int position) {
                JSONObject jsonObject = (JSONObject) districtList.get(position);
                String id = jsonObject.getString("id");
                districtName = jsonObject.getString("name");
                areaAdapter.setmPosition(position);
                // The three names are joined with no separator: province "A", city "B" and
                // district "C" give "ABC".
                areaBelong.setText(provinceName + cityName + districtName);
                cityPop.dissmiss();
            }
        });
        // The close button only becomes visible after a province click, so provinceName is set by
        // then; the lower names may still be unset and are turned into "" first.
        close.setOnClickListener(v -> {
            cityPop.dissmiss();
            // All three lists are emptied, so the next popup shows no rows until its province
            // reply arrives.
            provinceList.clear();
            cityList.clear();
            districtList.clear();
            cityName = cityName == null ? "" : cityName;
            districtName = districtName == null ? "" : districtName;
            areaBelong.setText(provinceName + cityName + districtName);
        });
        // Sent last, after every adapter exists, so the reply always finds provinceAdapter ready
        // to notify.
        postQuery("province", "");
    }

    /**
     * POSTs the parent id as form field "id" with the stored token in a "token" header; the reply
     * is forwarded on EventBus tagged with type so onEventMainThread updates the matching column.
     */
    private void postQuery(String type, String id) {
        OkHttpClient client = new OkHttpClient();
        String getId = id;
        // showCityPicker passes the literal "", and equal string literals are the same interned
        // object, so this == test matches that call and sends the fixed parent id instead.
        if (getId == "") {
            getId = "100000";
        }
        FormBody formBody = new FormBody.Builder()
                .add("id", getId)
                .build();
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.cityList)
                .post(formBody)
                .build();
        // enqueue runs the callbacks on an OkHttp worker thread; a network failure is ignored, so
        // that column simply stays empty.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Parsing and re-serialising with JSON turns a non-JSON body into an
                    // exception, which the empty catch drops, so such replies post no event.
                    String string = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(string);
                    string = jsonObject.toString();
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.SELECTORCITY, type, string));
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the login check each time the screen comes back to the front, not only on first
        // creation.
        Utils.checkIsloginUser(this, false);
    }

    //设置textview 局部修改样式
    private void textStyleInit() {
        // Each label gets a red span over its first character, the asterisk, marking the four
        // fields msgCheck requires: name, phone, person type and supervisor.
        SpannableStringBuilder nameBuilder = new SpannableStringBuilder("*真实姓名");
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.RED);
        nameBuilder.setSpan(nameSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userName.setText(nameBuilder);

        SpannableStringBuilder phoneBuilder = new SpannableStringBuilder("*手机号码");
        ForegroundColorSpan phoneSpan = new ForegroundColorSpan(Color.RED);
        phoneBuilder.setSpan(phoneSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userPhone.setText(phoneBuilder);

        SpannableStringBuilder infoBuilder = new SpannableStringBuilder("*人员类型");
        ForegroundColorSpan infoSpan = new ForegroundColorSpan(Color.RED);
        infoBuilder.setSpan(infoSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userType.setText(infoBuilder);

        SpannableStringBuilder pionBuilder = new SpannableStringBuilder("*管控人员");
        ForegroundColorSpan pionSpan = new ForegroundColorSpan(Color.RED);
        pionBuilder.setSpan(pionSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAdmin.setText(pionBuilder);

    }

    //组件初始化
    private void viewInit() {
        // Must run before every other set-up step, since they all use the views found here.
        layout_input = findViewById(R.id.layout_input);
        // Hidden at start to match selecttype 1, where the interval comes from the spinner rather
        // than typed input.
        layout_input.setVisibility(View.GONE);
        layout_spinner = findViewById(R.id.layout_spinner);
        customTime = findViewById(R.id.customTime);
        input = findViewById(R.id.input);

// 添加下划线
        customTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
// 设置监听
        customTime.setOnClickListener(
                new View.OnClickListener() {
                    // Each tap swaps which of the two interval layouts is visible and sets the
                    // link text to name the other mode.
                    @Override
                    public void onClick(View v) {
                        // 在下拉选择与自定义输入之间切换
                        if (selecttype == 1) {
                            selecttype = 2;
                            customTime.setText("*定位间隔列表读取");
                            layout_input.setVisibility(View.VISIBLE);
                            layout_spinner.setVisibility(View.GONE);
                        } else if (selecttype == 2) {
                            selecttype = 1;
                            customTime.setText("*定位间隔自定义");
                            layout_input.setVisibility(View.GONE);
                            layout_spinner.setVisibility(View.VISIBLE);
                        }else{
                            // Any value other than 1 or 2 is treated like 2 and brings back the
                            // dropdown mode.
                            selecttype = 1;
                            customTime.setText("*定位间隔自定义");
                            layout_input.setVisibility(View.GONE);
                            layout_spinner.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
        userName = findViewById(R.id.userName);
        userPhone = findViewById(R.id.userPhone);
        userCard = findViewById(R.id.userCard);
        userAdmin = findViewById(R.id.userAdmin);
        userType = findViewById(R.id.userType);
        transnum = findViewById(R.id.transnum);
        mRecyclerView = findViewById(R.id.recycler);

        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        // Asks the server for this phone's configured interval once the edit ends at the eleventh
        // character.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.e("addTextChangedListener", " onTextChanged " + start + "   " + before + "   " + count);
                // Typing the eleventh digit gives start 10 and count 1; pasting eleven digits into
                // an empty field gives start 0 and count 11; both sum to 11 and trigger
                // LoadInterval.
                if (start + count == 11) {
                    LoadInterval(phone.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        gender = findViewById(R.id.gender);
        icard = findViewById(R.id.icard);
        startdate = findViewById(R.id.startdate);
        cardaddress = findViewById(R.id.cardaddress);
        nowaddress = findViewById(R.id.nowaddress);
        workcom = findViewById(R.id.workcom);
        workname = findViewById(R.id.workname);
        workedu = findViewById(R.id.workedu);
        interval = findViewById(R.id.interval);
        workschool = findViewById(R.id.workschool);
        persiontype = findViewById(R.id.persiontype);
        persionadmin = findViewById(R.id.persionadmin);
        signdate = findViewById(R.id.signdate);
        signdate.setOnClickListener(this);
        signcycle = findViewById(R.id.signcycle);
        // InputFilterMinMax is given the bounds "0" and "30" for the sign-in cycle field.
        signcycle.setFilters(new InputFilter[]{new InputFilterMinMax("0", "30")});
        markertips = findViewById(R.id.markertips);
        marker = findViewById(R.id.marker);
        marker.setMovementMethod(ScrollingMovementMethod.getInstance());
        begintime = findViewById(R.id.begintime);
        endtime = findViewById(R.id.endtime);
        begintime.setOnClickListener(this);
        endtime.setOnClickListener(this);
        titleBar = findViewById(com.zalderix.safety.R.id.titlebar);
        // The title bar's left button closes the screen without saving anything.
        titleBar.setLeftClickListener(view -> {
            finish();
        });
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);
        startdate.setOnClickListener(this);
        cardaddress.setOnClickListener(this);
        marker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.e("addTextChangedListener", " beforeTextChanged " + start + "   " + count + "   " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count shown is the current length of the text.
                markertips.setText("已输入" + s.length() + "/200");
                LogUtil.e("addTextChangedListener", " onTextChanged " + start + "   " + before + "   " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*
     *  通过手机号获取已配置的定位间隔并选中
     * */
    private void LoadInterval(String telephone) {
        // GETs the interval stored for this phone and, when it equals one of the loaded raw
        // values, selects that spinner row.
        LogUtils.eTag(TAG, "LoadInterval---");
        try {
            // The map stays empty; the phone number travels only as the URL suffix.
            HashMap<String, Object> map = new HashMap<>(16);
            int requestCode = 203;
            String url = Constant.HOST_ARCHIVE_INTERVAL + telephone;
            LogUtils.eTag(TAG, "LoadInterval--- url == " + url);
            Httphelper2.doGet(ArchiveAddActivity.this, "", requestCode, url, map, ResponseBean.class, new HttpCallBack<ResponseBean>() {
                @Override
                public void onSuccess(int requestCode, String json, ResponseBean bean) {
                    LogUtils.eTag(TAG, "JSON---" + json);
                    // Only a 200 code with non-empty data changes the selection; any other reply
                    // leaves the spinner as it is.
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData())) {
                            // Searches raw values, not labels: with intervalList [prompt, "0",
                            // "5"] a reply of "5" selects row 2, and the spinner listener then
                            // sets intervalTime to "5". If the interval list has not loaded yet,
                            // nothing matches.
                            for (int a = 0; a < intervalList.size(); a++) {
                                if (intervalList.get(a).equals(bean.getData())) {
                                    Log.e(TAG, "FIND interval ");
                                    interval.setSelection(a);
                                    break;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(int requestCode, String entity) {
                    LogUtils.eTag("******", entity + "-----" + requestCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //数据区初始化
    private void dataInit() {
        // The three requests run side by side and may reply in any order; each reply rebuilds the
        // spinners on its own.
        loadAdminMenu();
        loadTypeData();
        loadIntervaleData();
    }

    //下拉配置区初始化
    private void spinnerDataInit() {
        // toArray copies the names, so this adapter is a snapshot of adminNames; rows added later
        // show only after spinnerDataInit runs again, as each load reply does.
        String[] adminNameList = new String[adminNames.size()];
        adminNameList = adminNames.toArray(adminNameList);
        // A new adapter and listener replace the old ones on every call.
        persionadminadapter = new ArrayAdapter<>(this, R.layout.myspinner_layout, adminNameList);
        //设置下拉列表里的项
        persionadminadapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        //设置适配器
        persionadmin.setAdapter(persionadminadapter);
        persionadmin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG, "onItemSelected" + position);
                LogUtil.e(TAG, "persionadmList  " + persionadmList.size());
                // Row 0 is the prompt and gives -1; row p gives the id of persionadmList entry p -
                // 1, so row 2 reads the second supervisor.
                if (position == 0) {
                    persionadminId = -1;
                } else {
                    persionadminId = persionadmList.get(position - 1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Another snapshot copy, of types, rebuilt whenever spinnerDataInit runs again.
        String[] adminTypeList = new String[types.size()];
        adminTypeList = types.toArray(adminTypeList);
        persiontypeadapter = new ArrayAdapter<>(this, R.layout.myspinner_layout, adminTypeList);
        //设置下拉列表里的项
        persiontypeadapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        //设置适配器
        persiontype.setAdapter(persiontypeadapter);
        persiontype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    persiontypeId = "";
                } else {
                    // types carries the prompt at index 0, so the row index reads the name
                    // directly; with types [prompt, "X"], row 1 sets persiontypeId to "X".
                    persiontypeId = types.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        eduadapter = new ArrayAdapter<>(this, R.layout.myspinner_layout, eduList);
        //设置下拉列表里的项
        eduadapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        //设置适配器
        workedu.setAdapter(eduadapter);
        workedu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    education = "";
                } else {
                    // Rows 1 to 7 send the row's own text as the education value.
                    education = eduList[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        genderadapter = new ArrayAdapter<>(this, R.layout.myspinner_layout, genderList);
        //设置下拉列表里的项
        genderadapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        //设置适配器
        gender.setAdapter(genderadapter);
        gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only rows 0 to 2 exist, so each possible position sets a value.
                if (position == 0) {
                    gendlerValue = "";
                } else if (position == 1) {
                    gendlerValue = "男";
                } else if (position == 2) {
                    gendlerValue = "女";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Unlike the snapshot arrays above, this adapter wraps the intervalLabels List object
        // itself.
        intervaladapter = new ArrayAdapter<>(this, R.layout.myspinner_layout, intervalLabels);
        //设置下拉列表里的项
        intervaladapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        //设置适配器
        interval.setAdapter(intervaladapter);
        // The row index reads intervalList directly because both interval lists share the same
        // order and prompt row.
        interval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt row and falls back to "10". Other positions index
                // intervalList directly. This lines up with the labels in intervalLabels because
                // both lists start with the same prompt: the label "5分钟" at position 2 maps back
                // to the raw value "5" at position 2.
                if (position == 0) {
                    intervalTime = "10";
                } else {
                    intervalTime = intervalList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Each date field sets selectFlag before opening its picker, since all pickers share onDateSet
     * and only the flag tells which field to fill.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signdate://签到日期
                // Sign-in dates run from now to now plus tenYears, so past dates cannot be picked.
                selectFlag = 1;
                new TimePickerDialog.Builder()
                        .setThemeColor(getResources().getColor(R.color.get_code_blue))
                        .setTitleStringId("请选择签到日期")
                        .setMinMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setCyclic(false)
                        .build()
                        .show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.gender://性别选择
                genderPop.showAsDropDown(view);

                break;
            case R.id.startdate://自定义时间选择器
                selectFlag = 0;
                // The birth-date picker ends at the current time, so future birth dates cannot be
                // chosen.
                new TimePickerDialog.Builder()
                        .setThemeColor(getResources().getColor(R.color.get_code_blue))
                        .setTitleStringId("请选择出生日期")
                        .setMinMillseconds(-1546329599000L)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCyclic(false)
                        .setCallBack(this)
                        .build()
                        .show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.begintime://自定义时间选择器
                // Start and end pickers share the range now to now plus tenYears; onDateSet then
                // checks that the end is not before the start.
                selectFlag = 2;
                new TimePickerDialog.Builder()
                        .setThemeColor(getResources().getColor(R.color.get_code_blue))
                        .setTitleStringId("管控开始日期")
                        .setMinMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setCyclic(false)
                        .build()
                        .show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.endtime://自定义时间选择器
                selectFlag = 3;
                new TimePickerDialog.Builder()
                        .setThemeColor(getResources().getColor(R.color.get_code_blue))
                        .setTitleStringId("管控结束日期")
                        .setMinMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setCyclic(false)
                        .build()
                        .show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.submit:
                // Submission always goes through msgCheck, which calls upLoadData only when every
                // check passes.
                msgCheck();
                break;
            // Opens the address picker, which writes the chosen names into cardaddress itself.
            case R.id.cardaddress://省市区地址选择
                showCityPicker(cardaddress);
                break;
            default:
                break;
        }
    }

    //图片上传
    public void postAudioFile(Context context, File file) {
        // Uploads one image as multipart field "file" to the upload URL, with the stored userId
        // appended ("-1" when none is stored). On success the first returned filePath fills the
        // picture's slot in imgArray, which upLoadData sends as "array". A failed, non-2xx or
        // unreadable upload drops its picture from the grid with a notice (uploadFailed).
        String userId = Sputils.get("userId", "-1");
        // With a stored userId of "7" the request goes to HOST_IMG_UPLOAD + "7".
        String photoStr = Constant.HOST_IMG_UPLOAD + userId;
        // A fresh client per upload, then a derived client with a 5-second read timeout; a read
        // that times out goes to onFailure and drops the picture.
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            String fileName = file.getName();
            bodyBuilder.addFormDataPart("file", file.getName(), fileBody);
        }

        // Sent with the same "token" header as the city queries; the context is attached as the
        // request tag.
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(photoStr)
                .post(bodyBuilder.build())
                .tag(context)
                .build();

        client.newBuilder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build()
                .newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("postAudioFile", "onFailure" + e.getMessage());
                uploadFailed(file);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Only a 2xx status reads the path; any other status logs the body and removes
                    // the picture.
                    if (response.isSuccessful()) {
                        String resultBody = response.body().string();
                        LogUtils.i("postAudioFile：：", response.message() + ",body " + resultBody);
                        // A reply with no data list, or an empty one, throws here or at get(0);
                        // the catch below turns that into uploadFailed.
                        ImageUpResponse imageUpResponse = JSON.parseObject(resultBody, ImageUpResponse.class);
                        List<ImageUpResponse.DataBean> list = imageUpResponse.getData();
                        String filePath = list.get(0).getFilePath();
                        // The slots are the grid's, on the main thread; a picture deleted
                        // meanwhile has no slot left.
                        runOnUiThread(() -> {
                            // The slot is looked up on the main thread, after any deletions made
                            // while the upload ran, so the path lands in the right place or is
                            // dropped.
                            int slot = waitingSlotOf(file);
                            if (slot >= 0) {
                                imgArray.set(slot, filePath);
                            }
                        });
                    } else {
                        LogUtils.i("postAudioFile：：", response.message() + " error : body " + response.body().string());
                        uploadFailed(file);
                    }
                } catch (Exception e) {
                    uploadFailed(file);
                }
            }
        });

    }

    /** Drops the picture whose upload failed, with its empty slot, from the grid and says so. */
    private void uploadFailed(File file) {
        // Runs on the main thread because the OkHttp callbacks that call it run on a worker thread
        // while the grid must be changed on the main thread.
        runOnUiThread(() -> {
            int slot = waitingSlotOf(file);
            if (slot >= 0) {
                // Removing at the same index from both lists keeps slot i paired with grid
                // position i.
                selectList.remove(slot);
                imgArray.remove(slot);
                adapter.notifyDataSetChanged();
            }
            // The notice is shown even when no slot was found, such as when the picture was
            // already deleted.
            Xtoastutils.info("\u56fe\u7247\u672a\u80fd\u5b8c\u5168\u4e0a\u4f20\u6210\u529f\uff0c\u4ec5\u663e\u793a\u6210\u529f\u90e8\u5206");
        });
    }

    /** The grid position of the picture of file whose upload is still out, or -1 when it is gone. */
    private int waitingSlotOf(File file) {
        // Walks selectList and reads imgArray at the same index, relying on the two lists staying
        // the same length.
        for (int i = 0; i < selectList.size(); i++) {
            // Only null slots match, so two picks of the same file fill in turn: with slots [null,
            // null], the first reply fills index 0 and the second index 1.
            if (imgArray.get(i) == null && file.equals(new File(selectList.get(i).getPath()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a warning; name, phone,
     * supervisor and person type are required, while passport, ID number and the sign-in pair are
     * checked only when filled.
     */
    private void msgCheck() {
        // The trimmed name must be non-empty and then pass CharaCheck.checkName.
        if (name.getText().toString().trim().length() == 0) {
            Xtoastutils.warning("姓名不可空");
            return;
        } else if (!CharaCheck.checkName(name.getText().toString().trim())) {
            Xtoastutils.warning("姓名不可包含字母字符");
            return;
        }

        // Any trimmed length other than 11 is refused before CharaCheck.checkPhone runs.
        if (phone.getText().toString().trim().length() == 0 || phone.getText().toString().trim().length() != 11) {
            Xtoastutils.warning("请核对手机号码");
            return;
        } else if (!CharaCheck.checkPhone(phone.getText().toString().trim())) {
            Xtoastutils.warning("不规则的手机号,请核对");
            return;
        }
        // An empty passport is skipped; a non-empty one must pass CharaCheck.checkTrans.
        if (transnum.getText().toString().trim().length() != 0) {
            //非空 判断是否符合护照格式
            if (!CharaCheck.checkTrans(transnum.getText().toString().trim())) {
                Xtoastutils.warning("护照格式不规范");
                return;
            }
        }

        //证件号码
        if (icard.getText().toString().trim().length() == 18) {
            // Only an 18-character ID reaches CharaCheck.checkIdCardNum, and any exception it
            // throws counts as a format failure; an empty ID passes, while any other length gets
            // the warning below.
            try {
                if (!CharaCheck.checkIdCardNum(icard.getText().toString().trim())) {
                    Xtoastutils.warning("请核对证件号码格式");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Xtoastutils.warning("请核对证件号码格式");
                return;
            }
        } else if (icard.getText().toString().trim().length() > 0) {
            Xtoastutils.warning("请核对证件号码");
            return;
        }
        // -1 comes from the supervisor prompt row.
        if (persionadminId == -1) {
            Xtoastutils.warning("管控人员不可空");
            return;
        }
        // An empty value comes from the person-type prompt row.
        if (persiontypeId.length() == 0) {
            Xtoastutils.warning("人员类型不可空");
            return;
        }
        // The sign-in cycle and sign-in date must be both filled or both empty: a cycle of "7"
        // with no date is refused, as is a date with no cycle.
        if ((signcycle.getText().toString().trim().length() > 0 && signdate.getText().toString().trim().length() <= 0) || (signcycle.getText().toString().trim().length() <= 0 && signdate.getText().toString().trim().length() > 0)) {
            Xtoastutils.warning("签到周期与签到日期需同时配置");
            return;
        }

        // Reached only when no check above returned.
        upLoadData();
    }

    /**
     * Builds the form map and posts it; the screen closes only when the reply has code 200 and the
     * data message equals the fixed success text.
     */
    private void upLoadData() {
        LogUtils.eTag(TAG, "UpLoadData---");
        try {
            Map<String, Object> map = new HashMap<>(16);
            // The stored userId is sent, or "-1" when none is stored.
            map.put("userId", Sputils.get("userId", "-1"));
            map.put("sname", name.getText().toString().trim());
            map.put("phone", phone.getText().toString().trim());
            //性别
            if (gendlerValue != null) {

                // Omitted while no gender row has been reported; the prompt row sends "".
                map.put("sex", gendlerValue);
            }
            // Lowercase letters are uppercased, so an ID ending in "x" is sent ending in "X".
            if (icard.getText().toString().trim().toUpperCase().length() != 0) {
                map.put("idcard", icard.getText().toString().trim().toUpperCase());
            }
            if (startdate.getText().toString().trim().length() != 0) {
                map.put("birthday", startdate.getText().toString().trim());
            }
            // Address, residence, company, school, occupation and remark are always sent, as ""
            // when blank, while birthday, start and end times, sign-in date and passport are left
            // out when blank.
            if (cardaddress.getText().toString().trim().length() == 0) {
                map.put("address", "");
            } else {
                map.put("address", cardaddress.getText().toString().trim());

            }
            if (nowaddress.getText().toString().trim().length() == 0) {
                map.put("residence", "");
            } else {
                map.put("residence", nowaddress.getText().toString().trim());

            }
            if (workcom.getText().toString().trim().length() == 0) {
                map.put("company", "");
            } else {
                map.put("company", workcom.getText().toString().trim());
            }
            if (workschool.getText().toString().trim().length() == 0) {
                map.put("school", "");
            } else {
                map.put("school", workschool.getText().toString().trim());
            }
            map.put("education", education);
            if (workname.getText().toString().trim().length() == 0) {
                map.put("occupation", "");
            } else {
                map.put("occupation", workname.getText().toString().trim());
            }

            if (marker.getText().toString().trim().length() == 0) {
                map.put("remark", "");
            } else {
                map.put("remark", marker.getText().toString().trim());
            }
            if (begintime.getText().toString().trim().length() != 0)
                map.put("starttime", begintime.getText().toString().trim());
            if (endtime.getText().toString().trim().length() != 0)
                map.put("endtime", endtime.getText().toString().trim());

            // Only the pictures whose upload is back are sent.
            List<String> uploaded = new ArrayList<>(imgArray);
            // removeAll with a singleton null drops every null entry, so uploads still running or
            // failed send nothing; with slots [p0, null, p2] the array sent is [p0, p2].
            uploaded.removeAll(Collections.singleton(null));
            map.put("array", uploaded);
            // Sends the type's display text taken from the spinner row, not a numeric id.
            map.put("type", persiontypeId);
            // The id is sent as a string, so 12 becomes "12".
            map.put("glrId", persionadminId + "");
            if (signcycle.getText().toString().trim().length() == 0) {
                map.put("cycle", "");
            } else {
                map.put("cycle", signcycle.getText().toString().trim());
            }
            if (signdate.getText().toString().trim().length() != 0) {
                map.put("sgintime", signdate.getText().toString().trim());
            }
            if (transnum.getText().toString().trim().length() > 0) {
                map.put("passport", transnum.getText().toString().trim().toUpperCase());
            }
            //定位间隔
            if (selecttype == 1) {
                // Spinner mode sends intervalTime, which is "10" when the prompt row is selected.
                map.put("frequency", intervalTime);
            } else {
                // Custom mode sends the typed text as it is, which may be empty.
                map.put("frequency", input.getText().toString().trim());
            }


            int requestCode = 203;
            String url = Constant.HOST_USER_UPLOAD;
            LogUtils.eTag(TAG, "UpLoadData--- url == " + url);
            LogUtils.eTag(TAG, "UpLoadData--- map == " + map.toString());
            // HttpHelper.doPost posts the map to the record-upload URL and decodes the reply into
            // BaseResponseBean.
            HttpHelper.doPost(ArchiveAddActivity.this, requestCode, url, map, BaseResponseBean.class, new HttpCallBack<BaseResponseBean>() {
                @Override
                public void onSuccess(int requestCode, String json, BaseResponseBean bean) {
                    LogUtils.eTag(TAG, "JSON---" + json);
                    LogUtils.eTag(TAG, bean.getCode() + "----" + bean.getMsg());
                    // A non-200 code gets a generic error toast; a 200 code whose data message
                    // differs from the success text shows that message.
                    if (bean.getCode() == 200) {
                        if ("添加成功".equals(bean.getData().getMsg())) {
                            Xtoastutils.success("上传成功");
                            // finish runs 500 ms after the success toast is posted, leaving the
                            // filled form on screen until then.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        } else {
                            Xtoastutils.info(bean.getData().getMsg());
                        }
                    } else {
                        Xtoastutils.error("上传失败");
                    }
                }

                @Override
                public void onError(int requestCode, String entity) {
                    LogUtils.eTag("******", entity + "-----" + requestCode);
                    // A transport error only shows a busy notice, and the form keeps its contents
                    // for another submit.
                    Xtoastutils.error("系统繁忙");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *  获取人员类型
     * */
    private void loadTypeData() {
        // GETs the person types and adds the prompt row plus one name per entry; the spinners are
        // rebuilt after every successful callback, even one with a non-200 code.
        LogUtils.eTag(TAG, "UpBaseData---");
        try {
            HashMap<String, Object> map = new HashMap<>(16);
            int requestCode = 203;
            String url = Constant.HOST_USER_TYPE;
            LogUtils.eTag(TAG, "LoadBaseData--- url == " + url);
            Httphelper2.doGet(ArchiveAddActivity.this, "", requestCode, url, map, PersionTypeResponseBean.class, new HttpCallBack<PersionTypeResponseBean>() {
                @Override
                public void onSuccess(int requestCode, String json, PersionTypeResponseBean bean) {
                    LogUtils.eTag(TAG, "JSON---" + json);
                    LogUtils.eTag(TAG, bean.getCode() + "----" + bean.getMsg());

                    // On a non-200 code the lists stay empty and the rebuilt spinner has no rows
                    // at all, not even the prompt.
                    if (bean.getCode() == 200) {
                        // persiontypeList and types are filled from the same reply in the same
                        // order, behind a prompt that only types has.
                        persiontypeList.addAll(bean.getData());
                        types.add("请选择");
                        for (PersionTypeResponseBean.DataBean dataBean : bean.getData()) {
                            types.add(dataBean.getPersonType());
                        }
                    }
                    // Needed because the type adapter holds a copied array: without this call the
                    // new names would not appear.
                    spinnerDataInit();
                }

                @Override
                public void onError(int requestCode, String entity) {
                    // On error spinnerDataInit is not called, so the spinners stay as last built.
                    LogUtils.eTag("******", entity + "-----" + requestCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GETs the list of allowed location intervals and fills the raw-value and label lists used by
     * the interval spinner.
     */
    private void loadIntervaleData() {
        LogUtils.eTag(TAG, "loadIntervaleData---");
        try {
            HashMap<String, Object> map = new HashMap<>(16);
            int requestCode = 203;
            String url = Constant.HOST_INTERVAL;
            LogUtils.eTag(TAG, "loadIntervaleData--- url == " + url);
            Httphelper2.doGet(ArchiveAddActivity.this, "", requestCode, url, map, IntervalResponseBean.class, new HttpCallBack<IntervalResponseBean>() {
                @Override
                public void onSuccess(int requestCode, String json, IntervalResponseBean bean) {
                    LogUtils.eTag(TAG, "JSON---" + json);
                    LogUtils.eTag(TAG, bean.getCode() + "----" + bean.getMsg());
                    if (bean.getCode() == 200) {
                        // The raw values (intervalList) and display labels (intervalLabels) are
                        // filled in lockstep and must keep the same length and order. For data
                        // ["0", "5"] the lists become [prompt, "0", "5"] and [prompt,
                        // "0分钟(不在进行数据回传)", "5分钟"]. The prompt is added only on a 200 code, so a
                        // failed load leaves both lists empty.
                        intervalList.add("请选择定位间隔");
                        intervalList.addAll(bean.getData());
                        intervalLabels.add("请选择定位间隔");
                        for (String time : bean.getData()) {
                            if (time.equals("0")) {
                                intervalLabels.add(time + "分钟(不在进行数据回传)");
                            } else {
                                intervalLabels.add(time + "分钟");
                            }
                        }
                    }
                    // Rebuilds the spinners so the interval spinner picks up the new rows, whether
                    // or not the code was 200.
                    spinnerDataInit();
                }

                @Override
                public void onError(int requestCode, String entity) {
                    LogUtils.eTag("******", entity + "-----" + requestCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *  获取管控人员
     * */
    private void loadAdminMenu() {
        // Loads the supervisors that the stored user may assign; without a stored openid it warns
        // and returns without any request, leaving the supervisor spinner empty.
        LogUtils.eTag(TAG, "LoadAdminMenu---");
        try {

            if (Sputils.get("openid", "").length() == 0) {
                Xtoastutils.warning("用户身份失效，请重新登录");
                return;
            }
            HashMap<String, Object> map = new HashMap<>(16);
            int requestCode = 203;

            // The stored userId, or "-1" when none is stored, goes into the query.
            String userId = Sputils.get("userId", "-1");
            // With userId "7" the URL is HOST_USER_ADMIN + "/queryUserList?id=7&username=", with
            // an empty username filter.
            String url = Constant.HOST_USER_ADMIN + "/queryUserList?id=" + userId + "&username=";
            LogUtils.eTag(TAG, "LoadAdminMenu--- url == " + url);
            Httphelper2.doGet(ArchiveAddActivity.this, "", requestCode, url, map, AdminResponseBean.class, new HttpCallBack<AdminResponseBean>() {
                @Override
                public void onSuccess(int requestCode, String json, AdminResponseBean bean) {
                    LogUtils.eTag(TAG, "JSON---" + json);
                    LogUtils.eTag(TAG, bean.getCode() + "----" + bean.getMsg());
                    if (bean.getCode() == 200) {
                        // persionadmList and adminNames are appended in the same order, which
                        // keeps the position - 1 mapping in the supervisor listener correct.
                        persionadmList.addAll(bean.getData());
                        adminNames.add("请选择");
                        for (AdminResponseBean.DataBean dataBean : bean.getData()) {
                            adminNames.add(dataBean.getUsername());
                        }
                    }
                    // Rebuilds the spinners so the copied supervisor array includes the new names.
                    spinnerDataInit();
                }

                @Override
                public void onError(int requestCode, String entity) {
                    LogUtils.eTag("******", entity + "-----" + requestCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the picked day as yyyy-MM-dd and writes it to the field chosen by selectFlag; for
     * the end date it first checks the range against the start date.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date date = new Date(millseconds);
        // Flag 0 is the birth date, 1 the sign-in date, 2 the control start date and 3 the control
        // end date.
        if (selectFlag == 0) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String result = f.format(date);
            startdate.setText(result);
            Log.e(TAG, "onDateSet 选中日期： " + result);
        } else if (selectFlag == 1) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String result = f.format(date);
            signdate.setText(result);
            Log.e(TAG, "onDateSet 选中日期： " + result);
        } else if (selectFlag == 2) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String result = f.format(date);
            begintime.setText(result);
            Log.e(TAG, "onDateSet 选中日期： " + result);

            // 选完开始日期后接着选择结束日期
            selectFlag = 3;
            // Picking a start date opens the end-date picker at once, so the two are normally set
            // as a pair.
            new TimePickerDialog.Builder()
                    .setThemeColor(getResources().getColor(R.color.get_code_blue))
                    .setTitleStringId("管控结束日期")
                    .setMinMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                    .setType(Type.YEAR_MONTH_DAY)
                    .setCallBack(this)
                    .setCyclic(false)
                    .build()
                    .show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
        } else if (selectFlag == 3) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String result = f.format(date);

            // The start text is read back from the field, so the check uses the same yyyy-MM-dd
            // format that onDateSet wrote.
            String startString = begintime.getText().toString().trim();
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date start;
            try {
                // With the start field empty, parse throws ParseException; the catch only logs it,
                // so the end field is left unchanged.
                start = timeFormat.parse(startString);
                Date endDate = timeFormat.parse(result);
                // An end day before the start day clears both fields and shows an error, so the
                // pair must be picked again.
                if (dateCompare(start, endDate)) {

                    endtime.setText(result);
                } else {
                    begintime.setText("");
                    endtime.setText("");
                    Xtoastutils.error("请检查时间区间");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e(TAG, "onDateSet 选中日期： " + result);
        }
    }

    /**
     * Compares calendar days only, ignoring the time of day, and returns true when the start day
     * is on or before the end day.
     */
    public boolean dateCompare(Date startDate, Date endDate) {
        boolean flag = false;
        // yyyyMMdd puts year, then month, then day, so the eight digits compare as integers in
        // calendar order and fit in an int.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String startString = sdf.format(startDate);
        String endString = sdf.format(endDate);
        // Equal days give true, so a range that starts and ends on the same day is accepted.
        if (Integer.parseInt(startString) <= Integer.parseInt(endString)) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so EventBus stops holding this activity and
        // delivering city replies to it once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
