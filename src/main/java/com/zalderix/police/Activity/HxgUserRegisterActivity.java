/*
 * Runs the screen where a user enters or edits registration details: name, district, role and
 * school. On open it shows a loading dialog and posts the phone number to the register-info
 * endpoint. Only a 200 reply leads on to loading the area tree and label list, which fills the
 * district list, pre-fills the form for an existing registration and builds the role list. The
 * dialog is dismissed at the end of that chain or on any failure. Picking a district rebuilds the
 * school list. Submitting maps the role and school names back to ids, posts JSON, then runs the
 * login again after a delay.
 */
package com.zalderix.police.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.Adapter.CityPickerAdapter;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Moudle.HxgUserRegisterInfoResponse;
import com.zalderix.police.Moudle.HxgUserRegisterResponse;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.CustomPopWindow;
import com.zalderix.police.View.SearchableListPopupWindow;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.NetUtil;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.utils.HandlerAction;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HxgUserRegisterActivity extends BaseActivity {
    private static final String TAG = "HxgUserRegisterActivity";

    // 查询是否注册
    private HxgUserRegisterInfoResponse registerInfoResponse;
    // 查询初始信息
    private HxgUserRegisterResponse registerResponse;

    /**
     * Row containers; of these four, only the city row gets a click listener, and it opens the
     * district picker.
     */
    private LinearLayout setCityLayout;
    private LinearLayout setNameLayout;
    private LinearLayout setRoleLayout;
    private LinearLayout setSchoolLayout;

    private TextView setCity;                // 区县
    private EditText setName;                // 姓名
    private TextView setRole;                // 角色
    private TextView setSchool;              // 单位
    private TextView tittle;                 // 题目
    private Button registerUser;             // 注册

    private String userPhone;                // 用户电话
    private int userId = 0;                  // 用户是否存在 0--不存在
    private String allData;
    /**
     * One dialog is shared by the startup load chain and by register(). Every branch that ends a
     * chain dismisses it, so a branch that returns early without dismissing leaves it on screen.
     */
    private MiniLoadingDialog miniLoadingDialog;

    /**
     * Shared by the city row, submit button, role field and school field. A city tap before the
     * area tree has loaded calls queryTreeAndLabel again instead of opening the picker, so the
     * picker only opens on a later tap once registerResponse is set.
     */
    private final View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.set_city_layout) {
            if (registerResponse == null) {
                queryTreeAndLabel();
            } else {
                showCityPicker(setCity);
            }
        } else if (view.getId() == R.id.registerUser) {
            register();
        } else if (view.getId() == R.id.set_role) {
            // A new adapter is built on each show, so the popup lists whatever roleDataList holds
            // at that moment.
            showPopupWindow(this.roleListPopupWindow, this.roleDataList);
        } else if (view.getId() == R.id.set_school) {
            // The school list is pushed again before showing, because initSchoolList may have
            // rebuilt it since the last show.
            this.schoolListPopupWindow.setDataList(this.schoolDataList);
            this.schoolListPopupWindow.showAtLocation(setSchool);
        }
    };
    /**
     * Filled only by initRoleList. initRoleNum maps the chosen text back to a label id.
     */
    private List<String> roleDataList;        // 角色列表
    private ListPopupWindow roleListPopupWindow;        // 角色选择栏
    /**
     * Holds the school names of the selected district only. It is rebuilt by initSchoolList each
     * time the district changes.
     */
    private List<String> schoolDataList;
    private SearchableListPopupWindow schoolListPopupWindow;
    /**
     * Name and id are always set together, from the picker or the pre-fill. Both must match a
     * district for initSchoolList and initSchoolNum to find its schools.
     */
    private String districtName;         // 区县街道名称
    private int districtId;     //  区县街道id

    @Override
    protected int initLayout() {
        return R.layout.activity_hxg_user_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The observer is bound to this activity's lifecycle. Each String posted under this key
        // runs the login call again with the stored phone, code bean and avatar, passing "" where
        // the later calls pass this activity.
        LiveEventBus.get("jsonObjectjump", String.class).observe(this, s -> {

            LogUtils.eTag("sdasfaefawqw", "jsonObjectjump:" + s);
            GlobalFun.INSTANCE.getMainViewModel().loginDj(LoginUtils.userPhone, LoginUtils.codeBackBean, 0,
                    App.mmkv.getString("touPic", ""), "", "");
        });
        miniLoadingDialog = new MiniLoadingDialog(this);
        // 禁止键盘弹起调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRegisteredEventBus(false);

        allData = getIntent().getStringExtra("allData");
        // The same phone value is sent as phoneNum by both the lookup request and the register
        // request.
        userPhone = LoginUtils.userPhone;

        // 返回键
        ((LinearLayout) findViewById(R.id.public_page_back)).setOnClickListener(v ->
                finish());

        tittle = findViewById(R.id.tittle);
        tittle.setText("填写注册信息");

        setCityLayout = findViewById(R.id.set_city_layout);
        setNameLayout = findViewById(R.id.set_name_layout);
        setRoleLayout = findViewById(R.id.set_role_layout);
        setSchoolLayout = findViewById(R.id.set_school_layout);

        setCity = findViewById(R.id.set_city);
        setName = findViewById(R.id.set_name);
        setRole = findViewById(R.id.set_role);
        setSchool = findViewById(R.id.set_school);
        registerUser = findViewById(R.id.registerUser);

        // Must run before registerInfo. The response chain writes into roleDataList,
        // schoolDataList and both popups, which are created here.
        initPopupWindow();
        registerInfo();
    }

    @Override
    protected void initListener() {
        setCityLayout.setOnClickListener(onClickListener);
        registerUser.setOnClickListener(onClickListener);
        setRole.setOnClickListener(onClickListener);
        setSchool.setOnClickListener(onClickListener);
    }

    @Override
    protected void initDatas() {

    }

    /**
     * Both pickers start with empty lists. They get contents only after queryTreeAndLabel
     * succeeds, through initRoleList and initSchoolList.
     */
    private void initPopupWindow() {

        schoolDataList = new ArrayList<>();
        schoolListPopupWindow = new SearchableListPopupWindow(this);
        schoolListPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            // The item is cast to String, which works because the lists handed to this popup hold
            // only school names.
            String  itemName = (String) parent.getItemAtPosition(position);
            setSchool.setText(itemName);
            // 选中列表条目后，关闭弹出框
            schoolListPopupWindow.dismiss();
        });
        // 角色列表
        roleDataList = new ArrayList<String>();
        // The role picker is a plain ListPopupWindow anchored to the role field. The school picker
        // is the searchable popup created above.
        roleListPopupWindow = new ListPopupWindow(this);
        // 使用ArrayAdapter适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, roleDataList);
        roleListPopupWindow.setAdapter(adapter);
        // 设置ListPopupWindow的锚点(在哪个视图上显示弹出框)
        roleListPopupWindow.setAnchorView(setRole);
        //设置弹窗弹出位置
        roleListPopupWindow.setVerticalOffset(-setRole.getHeight());
        // INPUT_METHOD_NEEDED keeps the popup usable while the soft keyboard is showing.
        roleListPopupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
        roleListPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_shape_white));
        // At initView time the field is not measured yet, so getHeight() returns 0 above. Posting
        // defers the width and offset until after layout, when the real size is known.
        setRole.post(new Runnable() {
            @Override
            public void run() {
                //缓存改控件已经渲染完成，可以获取宽度
                roleListPopupWindow.setWidth(setRole.getWidth());
                roleListPopupWindow.setVerticalOffset(-setRole.getHeight());
            }
        });
        // WRAP_CONTENT lets the popup height follow the number of roles.
        roleListPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The popup holds only role names, so the item is cast to String and copied into the role
        // field.
        roleListPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            String itemName = (String) parent.getItemAtPosition(position);
            setRole.setText(itemName);
            // 选中列表条目后，关闭弹出框
            roleListPopupWindow.dismiss();
        });
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before the int cast. For
     * example, 15dp at density 1.5 gives 22.5 + 0.5 = 23.0, which becomes 23.
     */
    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Swapping in a fresh adapter before show() makes the popup reflect the current list contents.
     */
    private void showPopupWindow(ListPopupWindow LPWindow, List<String> DataList) {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, DataList);
        LPWindow.setAdapter(adapter);
        LPWindow.show();
    }

    /**
     * Keeps the most recently shown district popup so the item click handler can dismiss it.
     */
    private CustomPopWindow cityPop;

    /**
     * Opens a bottom sheet listing districtList, with a dimmed background. rootView is a newly
     * inflated copy of the activity layout, used only as the anchor for showing at the bottom. The
     * TextView passed in receives the chosen district text.
     */
    private void showCityPicker(TextView city) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_city_picker_popwin2, null);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_hxg_user_register, null);
        cityPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(WindowManager.LayoutParams.MATCH_PARENT//popwindow宽度
                        , WindowManager.LayoutParams.WRAP_CONTENT)//popwindow高度
                .setClippingEnable(false)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setAnimationStyle(R.style.city_animation)
                .setBgDarkAlpha(0.5f)
                .create().showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        RecyclerView districtRecy = view.findViewById(R.id.districtRecy);
        districtRecy.setLayoutManager(new LinearLayoutManager(this));

        // Backed directly by districtList, whose entries are the name/id objects made by
        // initCityObj.
        CityPickerAdapter cityPickerAdapter = new CityPickerAdapter(this, districtList);
        districtRecy.setAdapter(cityPickerAdapter);

        // Stores the picked district and rebuilds its school list. If the district has no schools,
        // it returns before clearing anything, so the popup stays open and the old role and school
        // texts remain. With schools present, for example three, role and school are cleared and
        // the popup closes.
        cityPickerAdapter.setOnCityClickListener(position -> {
            JSONObject object = (JSONObject) districtList.get(position);
            districtName = object.getString("name");
            districtId = object.getInteger("id");
            // 为了标志当前选中为哪个
            cityPickerAdapter.setmPosition(position);
            city.setText("河南省 郑州市 " + districtName);
            int num = initSchoolList();
            if (num <= 0) {
                return;
            }
            // Clears role and school because the earlier school belonged to another district. The
            // role is reset as well.
            setRole.setText("");
            setSchool.setText("");
            cityPop.dissmiss();
        });
    }

    private String registerInfoUrl = Constant.HOST + "/rel/registerInfo";

    /**
     * First step of the load chain. It posts phoneNum as a form body, with the stored token as a
     * header (empty if none is stored). OkHttp runs the callbacks off the main thread, so all view
     * and field updates are posted through runOnUiThread.
     */
    private void registerInfo() {
        miniLoadingDialog.updateMessage("加载中...");
        miniLoadingDialog.show();

        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("phoneNum", userPhone)
                .build();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("token", App.mmkv.getString("singletoken", ""));
        Request postRequest = builder.
                url(registerInfoUrl).post(formBody)
                .build();
        Call call = client.newCall(postRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        miniLoadingDialog.dismiss();
                        // On a network failure the chain stops here: queryTreeAndLabel is not
                        // called, so the district list stays empty until the user taps the city
                        // row.
                        registerInfoResponse = null;
                        GlobalFun.INSTANCE.Toast("请稍后再试!");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                // The body is read once, on the callback thread, before switching threads. If
                // reading it fails, the empty string is passed on.
                String body = "";
                if (response.body() != null) {
                    try {
                        body = Objects.requireNonNull(response.body()).string();
                    } catch (Exception e) {
                        LogUtils.e(TAG, "数据查询异常: " + e.getMessage());
                    }
                }

                LogUtils.e(TAG, "注册: " + body);
                String finalJson = body;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A non-200 reply ends the chain without loading the area tree.
                            if (response.code() != 200) {
                                registerInfoResponse = null;
                                GlobalFun.INSTANCE.Toast("请稍后再试!");
                                miniLoadingDialog.dismiss();
                            } else {
                                // On 200 the lookup result is parsed and the tree load starts. The
                                // dialog stays visible until initCityData or initRoleList
                                // dismisses it, and a parse failure falls into the catch below.
                                registerInfoResponse = new Gson().fromJson(finalJson, HxgUserRegisterInfoResponse.class);
                                queryTreeAndLabel();
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "数据查询异常: " + e.getMessage());
                            miniLoadingDialog.dismiss();
                            registerInfoResponse = null;
                            GlobalFun.INSTANCE.Toast("请稍后再试!");
                        }
                    }
                });
            }
        });
    }

    String queryTreeAndLabelUrl = Constant.HOST + "/areaCascade/queryTreeAndLabel";

    /**
     * Loads the district, school and label tree with a fixed orgId. It is called both from the
     * lookup chain and from the city-row retry, and it does not show the dialog itself.
     */
    private void queryTreeAndLabel() {
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("orgId", "410100")
                .build();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("token", App.mmkv.getString("singletoken", ""));
        Request postRequest = builder.
                        url(queryTreeAndLabelUrl).post(formBody)
                .build();
        Call call = client.newCall(postRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtils.e("queryTreeAndLabel", e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        miniLoadingDialog.dismiss();
                        registerResponse = null;
                        GlobalFun.INSTANCE.Toast("初始化异常!");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                String body = "";
                if (response.body() != null) {
                    try {
                        body = Objects.requireNonNull(response.body()).string();
                        LogUtils.e("queryTreeAndLabel", body);
                    } catch (Exception e) {
                        // If reading the body fails, this toast is shown, yet execution still goes
                        // on to the block below with an empty body.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                miniLoadingDialog.dismiss();
                                registerResponse = null;
                                GlobalFun.INSTANCE.Toast("初始化数据异常!");
                            }
                        });
                        LogUtils.e(TAG, "数据查询异常: " + e.getMessage());
                    }
                }
                String finalJson = body;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A non-200 reply leaves registerResponse as it was, so a tree loaded
                            // earlier stays in use.
                            if (response.code() != 200) {
                                miniLoadingDialog.dismiss();
                                LogUtils.e(TAG, "数据查询异常: response.code() != 200");
                                GlobalFun.INSTANCE.Toast("初始化异常!" + response.code());
                                return;
                            }
                            LogUtils.e(TAG, "----> " + finalJson);
                            // Parsing fills the shared tree. initCityData then builds the
                            // districts and hands off to initRoleList, and a null result is
                            // handled by initCityData's null check.
                            registerResponse = new Gson().fromJson(finalJson, HxgUserRegisterResponse.class);
                            initCityData();
                        } catch (Exception e) {
                            miniLoadingDialog.dismiss();
                            registerResponse = null;
                            LogUtils.e(TAG, "数据查询异常: " + e.getMessage());
                            GlobalFun.INSTANCE.Toast("初始化异常!");
                        }
                    }
                });
            }
        });
    }

    /**
     * Rows are only appended by initCityData. The list is cleared at the start of each
     * initCityData run, so each successful load replaces the earlier set of districts.
     */
    private final JSONArray districtList = new JSONArray();

    /**
     * 加载初始化街道和学校信息
     */
    private void initCityData() {
        // With no tree, the picker list is emptied and the chain ends here with the dialog
        // dismissed, skipping the role list.
        if (registerResponse == null) {
            districtList.clear();
            miniLoadingDialog.dismiss();
            return;
        }
        districtList.clear();

        // Adds one name/id entry per district of every city, in response order, which is the order
        // the picker shows.
        for (HxgUserRegisterResponse.City city : registerResponse.getData()) {
            for (HxgUserRegisterResponse.City.District district : city.getChildren()) {
                districtList.add(initCityObj(district.getName(), district.getId()));

                // Pre-fill happens only for an existing registration with a non-zero areaId. It
                // runs inside the district loop, so the title, name and role are set again for
                // each district, with the same result each time.
                if (registerInfoResponse == null || registerInfoResponse.getData() == null
                        || registerInfoResponse.getData().getAreaId() == 0) {
                    continue;
                }

                // A non-zero userId switches register() into update mode. It adds "id" to the
                // payload and takes the update branch after success.
                userId = registerInfoResponse.getData().getId();
                tittle.setText("修改注册信息");
                registerUser.setText("修 改");
                setName.setText(registerInfoResponse.getData().getUserName());
                // The role text is filled from the label whose id equals the stored labelId. If no
                // label matches, the field keeps its previous text.
                for (HxgUserRegisterResponse.UserLabel userLabel : registerResponse.getUserLabel()) {
                    if (userLabel.getId() == registerInfoResponse.getData().getLabelId()) {
                        setRole.setText(userLabel.getName());
                    }
                }
                // areaId is compared with school ids, not district ids. For example, if areaId
                // equals the id of a school under district D, the city text, district fields and
                // school list are all set from D, and the school field shows that school.
                for (HxgUserRegisterResponse.City.District.School school : district.getChildren()) {
                    if (school.getId() == registerInfoResponse.getData().getAreaId()) {
                        setCity.setText("河南省 郑州市 " + district.getName());
                        districtName = district.getName();
                        districtId = district.getId();
                        // Must come after districtName and districtId are set, since
                        // initSchoolList filters on both.
                        initSchoolList();
                        setSchool.setText(school.getName());
                    }
                }
            }
        }

        // Runs after the districts are built. initRoleList is where the loading dialog is finally
        // dismissed on success.
        initRoleList();
    }

    /**
     * 初始化用户角色列表
     */
    private void initRoleList() {

        // Without a tree, the chain ends here, with the dialog dismissed and the role list
        // unchanged.
        if (registerResponse == null) {
            miniLoadingDialog.dismiss();
            return;
        }

        // Cleared first so that a repeated load replaces the roles instead of appending
        // duplicates.
        roleDataList.clear();
        if (registerResponse.getUserLabel() != null && registerResponse.getUserLabel().size() > 0) {
            for (HxgUserRegisterResponse.UserLabel userLabel : registerResponse.getUserLabel()) {
                roleDataList.add(userLabel.getName());
            }
        }
        // 更新角色适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, roleDataList);
        // The adapter is replaced because the one from initPopupWindow was built before any roles
        // were added.
        roleListPopupWindow.setAdapter(adapter);
        roleListPopupWindow.dismiss();
        // End of a successful startup load.
        miniLoadingDialog.dismiss();
    }

    /**
     * Maps a role name back to its label id, or returns -1 when there is no tree, no labels or no
     * match. With duplicate names, the last matching label wins. register() treats -1 as an
     * invalid choice.
     */
    private int initRoleNum(String roleName) {
        int roleId = -1;
        if (registerResponse == null) {
            LogUtils.e("initRoleNum--registerResponse == null");
            return roleId;
        }

        if (registerResponse.getUserLabel() == null || registerResponse.getUserLabel().size() <= 0) {
            return roleId;
        }
        for (HxgUserRegisterResponse.UserLabel userLabel : registerResponse.getUserLabel()) {
            if (userLabel.getName().equals(roleName)) {
                roleId = userLabel.getId();
            }
        }
        return roleId;
    }

    /**
     * Rebuilds the school names for the district matching both districtName and districtId, and
     * returns how many were found. It returns 0 without touching the list when the tree or the
     * district name is missing. The picker uses a 0 result to keep its popup open.
     */
    private int initSchoolList() {

        if (registerResponse == null) {
            return 0;
        }
        if (districtName == null || "".equals(districtName)) {
            return 0;
        }

        // Cleared before the search, so a district with no schools leaves the list empty, and an
        // empty list is then pushed to the popup.
        schoolDataList.clear();
        if (registerResponse.getData() != null && registerResponse.getData().size() > 0) {
            for (HxgUserRegisterResponse.City city : registerResponse.getData()) {
                if (city.getChildren() == null || city.getChildren().size() <= 0) {
                    continue;
                }
                for (HxgUserRegisterResponse.City.District district : city.getChildren()) {
                    // Name and id are both checked, so a district is matched only if both agree
                    // with the current selection.
                    if (!district.getName().equals(districtName)) {
                        continue;
                    }

                    if (district.getId() != districtId) {
                        continue;
                    }

                    if (district.getChildren() == null || district.getChildren().size() <= 0) {
                        continue;
                    }

                    for (HxgUserRegisterResponse.City.District.School school : district.getChildren()) {
                        schoolDataList.add(school.getName());
                    }
                }
            }
        }

        // 更新学校适配器
        schoolListPopupWindow.setDataList(schoolDataList);
        // This count is the return value the picker checks before closing its popup.
        return schoolDataList.size();
    }

    /**
     * Maps a school name back to its id within the selected district, with the same name-and-id
     * filter as initSchoolList. It returns -1 when nothing matches, and with duplicate names the
     * last match wins.
     */
    private int initSchoolNum(String schoolName) {
        int schoolId = -1;
        if (registerResponse == null) {
            return schoolId;
        }
        if (districtName == null || "".equals(districtName)) {
            return schoolId;
        }

        if (registerResponse.getData() == null || registerResponse.getData().size() <= 0) {
            return schoolId;
        }
        for (HxgUserRegisterResponse.City city : registerResponse.getData()) {
            if (city.getChildren() == null || city.getChildren().size() <= 0) {
                continue;
            }
            for (HxgUserRegisterResponse.City.District district : city.getChildren()) {
                if (!district.getName().equals(districtName)) {
                    continue;
                }

                if (district.getId() != districtId) {
                    continue;
                }

                if (district.getChildren() == null || district.getChildren().size() <= 0) {
                    continue;
                }

                for (HxgUserRegisterResponse.City.District.School school : district.getChildren()) {
                    // 都必须和选中的一至
                    if (schoolName.equals(school.getName())) {
                        schoolId = school.getId();
                    }
                }
            }
        }
        return schoolId;
    }

    /**
     * Builds the entry shape that the district picker later reads back with getString("name") and
     * getInteger("id").
     */
    private JSONObject initCityObj(String name, int id) {
        JSONObject obj = new JSONObject();
        obj.put("name", name);
        obj.put("id", id);
        return obj;
    }

    String registerUrl = Constant.HOST + "/rel/register";

    /**
     * Validates in this order: network, name, role, school. The first failure shows a toast and
     * returns before the dialog appears. Role and school text must map back to ids in the loaded
     * tree, so submitting before the tree loads fails at the role check.
     */
    private void register() {

        if (!NetUtil.isNetConnected(context)) {
            GlobalFun.INSTANCE.Toast("网络连接不可用,请检查网络是否连接!");
            return;
        }

        // 查看姓名
        String userName = setName.getText().toString().trim();
        if ("".equals(userName)) {
            GlobalFun.INSTANCE.Toast("请输入姓名!");
            return;
        }

        String role = setRole.getText().toString().trim();
        if ("".equals(role)) {
            GlobalFun.INSTANCE.Toast("请选择对应角色!");
            return;
        }
        int labelId = initRoleNum(role);
        if (labelId == -1) {
            GlobalFun.INSTANCE.Toast("角色选择错误!");
            return;
        }

        String school = setSchool.getText().toString().trim();
        if ("".equals(school)) {
            GlobalFun.INSTANCE.Toast("请选择对应学校!");
            return;
        }
        int schoolId = initSchoolNum(school);
        if (schoolId == -1) {
            GlobalFun.INSTANCE.Toast("学校地址错误!");
            return;
        }
        miniLoadingDialog.updateMessage("注册中...");
        miniLoadingDialog.show();
        // Records the current room id in App.lastChannel before the request is sent.
        App.lastChannel = GlobalViewModel.INSTANCE.getCurrentRoomid();
        JSONObject obj = new JSONObject();
        try {
            // The id is included only when updating an existing registration. A new registration
            // omits it.
            if (userId != 0) {
                obj.put("id", String.valueOf(userId));
            }
            obj.put("username", userName);
            obj.put("phoneNum", userPhone);
            // Both ids are sent as strings inside a JSON body, unlike the form bodies used by the
            // two load requests.
            obj.put("labelId", String.valueOf(labelId));
            obj.put("orgId", String.valueOf(schoolId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonString = obj.toString();

        LogUtils.e(TAG, "注册 jsonString: " + jsonString);

        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(jsonString, mediaType);
        Request.Builder builder = new Request.Builder();
        builder.addHeader("token", App.mmkv.getString("singletoken", ""));
        Request postRequest = builder
                .url(registerUrl)
                .post(body)
                .build();
        Call call = client.newCall(postRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        miniLoadingDialog.dismiss();
                        GlobalFun.INSTANCE.Toast("请稍后再试!");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {

                // The reply body is only logged. Success is judged from the HTTP status alone.
                String i = "";
                if (response.body() != null) {
                    try {
                        i = Objects.requireNonNull(response.body()).string();
                    } catch (Exception e) {
                        LogUtils.e(TAG, "数据查询异常: " + e.getMessage());
                    }
                }
                LogUtils.e(TAG, "注册: " + i);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed first, so every reply path below runs with it
                        // closed.
                        miniLoadingDialog.dismiss();
                        try {
                            if (response.code() != 200) {
                                LogUtils.e(TAG, "注册201: " + response.message());
                                ToastUtils.showShort("修改失败，请稍后再试!" + response.message());
                            } else {
                                // New registration: after a 1000 ms delay the login runs again
                                // with this activity. If that call throws, the stored user is
                                // cleared, the flags are reset and, 500 ms later, the welcome
                                // screen opens and every collected activity is finished.
                                if (userId == 0) {
                                    HandlerAction.Companion.getHANDLER().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    GlobalFun.INSTANCE.getMainViewModel().loginDj(LoginUtils.userPhone, LoginUtils.codeBackBean, 0,
                                                            App.mmkv.getString("touPic", ""), "", HxgUserRegisterActivity.this);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            App.islogindj = false;
                                                            Utils.clearUser();
                                                            GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                                                            HandlerAction.Companion.getHANDLER().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    startActivity(new Intent(HxgUserRegisterActivity.this, WelcomeActivity.class));
                                                                    ActivityCollector.finishAll();
                                                                }
                                                            }, 500);
                                                        }
                                                    });
                                                }
                                            }
                                        }, 1000);

                                } else {
                                    // Update: the flags are reset now, and 500 ms later the stored
                                    // user is cleared and the login runs again.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                                            App.islogindj = false;
                                            HandlerAction.Companion.getHANDLER().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    App.islogindj = false;
                                                    Utils.clearUser();
                                                    GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                                                    GlobalFun.INSTANCE.getMainViewModel().loginDj(LoginUtils.userPhone, LoginUtils.codeBackBean, 0,
                                                            App.mmkv.getString("touPic", ""), "", HxgUserRegisterActivity.this);
                                                }
                                            }, 500);
                                        }
                                    });

                                }

                                // Runs right away on both success paths, before the delayed
                                // callbacks. It saves the new name to the talk view model and
                                // under three stored keys.
                                String petable = setRole.getText().toString().trim();
                                GlobalFun.INSTANCE.getTalkViewModel().updatePtnameImg("", userName, false, petable);
                                App.mmkv.putString("hxgUserName", userName);
                                App.mmkv.putString("name", userName);
                                App.mmkv.putString("petname", userName);
                                // getValue() may return null, so updating the live user info is
                                // wrapped in the try block to keep the method from failing.
                                try {
                                    GlobalViewModel.INSTANCE.getUserInfo().getValue().setPtname(userName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "数据查询异常: " + e.getMessage());
                            GlobalFun.INSTANCE.Toast("请稍后再试!");
                        }

                    }
                });
            }
        });
    }
}
