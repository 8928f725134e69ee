/*
 * Collects a recipient name, phone number, region and street address for redeeming one points-mall
 * product, then submits the redemption. onCreate reads the product id and required score from the
 * launching Intent, prefills the form from the user's saved receiving address and wires the region
 * picker and the submit button. Submitting opens a confirmation dialog showing the score. On
 * confirm, chackdata validates the form and applylist posts it with count 1. The province, city
 * and county fields are shared by the picker callback, the prefill and the request map, so
 * whichever wrote last is what gets sent.
 */
package com.zalderix.police.Activity.pointsmall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.HashMap;
import java.util.Map;

import torvonor.iosdialog.widget.AlertDialog;

public class Pointsmallapplypage extends AppCompatActivity {

    /**
     * Extra keys a caller must put on the launching Intent; getintentdata needs both present and
     * non-empty.
     */
    public static String PRODUCTID = "PRODUCTID";
    public static String USESCORE = "USESCORE";
    /**
     * Filled from the Intent: productId goes into the redemption request and usescore is the text
     * shown in the confirmation dialog.
     */
    private String productId = "";
    private String usescore = "";


    private Button applybt;
    private EditText name, telephone, alladdress;
    private TextView choseaddress;
    private ImageView choseaddressarr;
    private JDCityPicker cityPicker;
    private TitleBar titleBar;
    //省市区
    private String province = "", city = "", county = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pointsmallapplypagelayout);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        choseaddress = findViewById(R.id.choseaddress);
        choseaddressarr = findViewById(R.id.choseaddressarr);
        name = findViewById(R.id.name);
        telephone = findViewById(R.id.telephone);
        alladdress = findViewById(R.id.alladdress);
        titleBar = findViewById(R.id.pointstitlebar);
        titleBar.setLeftImageResource(R.mipmap.back_black);
        titleBar.setLeftClickListener(v -> finish());
        applybt = findViewById(R.id.applybt);
        cityPicker = new JDCityPicker();
        // PRO_CITY_DIS gives three picker levels, matching the province, city and district beans
        // that onSelected receives.
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        //接收商品id和所需积分
        getintentdata();
        //获取地址
        getReceivingaddress();
        // The address label and its arrow open the same picker.
        choseaddress.setOnClickListener(view -> showCityPicker());
        choseaddressarr.setOnClickListener(view -> showCityPicker());
        // usescore is read at click time, after getintentdata has set it.
        applybt.setOnClickListener(view -> showapplyDialog(usescore));
    }

    private void getintentdata() {
        Intent intent = getIntent();
        // If either extra is missing or empty, the page toasts and finishes. finish() only
        // schedules the close, so the rest of onCreate still runs.
        if (intent.hasExtra(PRODUCTID) && intent.hasExtra(USESCORE) && !"".equals(intent.getStringExtra(PRODUCTID)) && !"".equals(intent.getStringExtra(USESCORE))) {
            productId = intent.getStringExtra(PRODUCTID);
            usescore = intent.getStringExtra(USESCORE);
        } else {
            Xtoastutils.info("数据初始化失败，请重试");
            finish();
        }
    }

    private void showCityPicker() {
        // The listener is set again on each opening. A selection overwrites all three region
        // fields; cancelling keeps the previous values.
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean county) {
                Pointsmallapplypage.this.province = province.getName();
                Pointsmallapplypage.this.city = city.getName();
                Pointsmallapplypage.this.county = county.getName();
                choseaddress.setText(province.getName() + "   " + city.getName() + "   " + county.getName() + "   ");
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    /**
     * applyMsg is the required score string, passed to the dialog's setapplyMsg.
     */
    private void showapplyDialog(String applyMsg) {
        new torvonor.iosdialog.widget.AlertDialog(this).builder()
                .setCancelable(false).setTitle("确认兑换")
                .setapplyMsg(applyMsg)
                .setPositiveButton("确定", v -> {
                    // Validation runs only after the user confirms. On failure chackdata has
                    // already shown its toast and nothing is sent.
                    if (chackdata()) {
                        Map<String, String> map = new HashMap<>(16);
                        map.put("name", name.getText().toString());
                        map.put("telephone", telephone.getText().toString());
                        map.put("province", province);
                        map.put("city", city);
                        map.put("county", county);
                        map.put("address", alladdress.getText().toString());
                        map.put("productId", productId);
                        // The quantity is fixed at one item per redemption.
                        map.put("count", "1");
                        // true makes applylist finish this page after a successful redemption.
                        applylist(this, map, true);
                    }
                })
                .setNegativeButton("取消", v -> {
                }).show();
    }

    //获取原来的地址信息
    private void getReceivingaddress() {
        Map<String, String> map = new HashMap<>(16);
        // Posts an empty parameter map to the saved-address endpoint.
        PointsNetworkutil.startpost(this, PointsNetworkutil.dataencode(this, map, true), Constant.getuserReciveAdd, new BasePointsNetworkinterface() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                super.onSuccess(response);
                // The code is compared as an Integer 200, so the form is prefilled only when the
                // parsed code is that number. The views are updated through runOnUiThread.
                if (response.get("code").equals(200)) {
                    try {
                        runOnUiThread(() -> setoldadd(response));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtils.dTag("成功这个时候解析ReciveAdd", response.get("msg").toString());
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                LogUtils.dTag("失败了这个时候解析oldadd", s);
                // The failure message is shown as a toast on the UI thread.
                runOnUiThread(() -> {
                    Xtoastutils.info(s);
                });
            }
        });
    }

    //填入原来的地址
    private void setoldadd(Map<String, Object> response) {
        // Name, telephone and address are optional. The three region values are read without a
        // null check, so a successful response must carry them.
        if (response.get("name") != null) {
            name.setText(response.get("name").toString());
        }
        if (response.get("telephone") != null) {
            telephone.setText(response.get("telephone").toString());
        }
        province = response.get("province").toString();
        city = response.get("city").toString();
        county = response.get("county").toString();
        // Setting the region fields here lets chackdata pass without reopening the picker when the
        // saved address is complete.
        choseaddress.setText(province + "  " + city + "  " + county);
        if (response.get("address") != null) {
            alladdress.setText(response.get("address").toString());
        }
    }


    /**
     * Static, so any Activity can submit its own map. A wait dialog stays up until a callback
     * dismisses it, and isfinish decides whether the calling Activity closes on success.
     */
    public static void applylist(Activity activity, Map<String, String> map, boolean isfinish) {
        BaseDialog baseDialog = new WaitDialog.Builder(activity)
                .setMessage(activity.getString(R.string.common_loading))
                .create();
        try {
            baseDialog.show();
            PointsNetworkutil.startpost(activity, PointsNetworkutil.dataencode(activity, map, true), Constant.applylist, new BasePointsNetworkinterface() {
                @Override
                public void onSuccess(Map<String, Object> response) {
                    super.onSuccess(response);
                    if (response.get("code") != null) {
                        try {
                            activity.runOnUiThread(() -> {
                                baseDialog.dismiss();
                                // The code is compared as a string, so both 200 and "200" count as
                                // success. On success the points mall page opens with its static
                                // pagenumber reset to 1.
                                if ("200".equals(response.get("code").toString())) {
                                    activity.startActivity(new Intent(activity, Pointsmallpage.class));
                                    Pointsmallpage.pagenumber = 1;
                                    Xtoastutils.info("兑换成功");
                                    if (isfinish) {
                                        activity.finish();
                                    }
                                } else {
                                    // On any other code, the server's msg is logged and toasted.
                                    LogUtils.dTag("失败了这个时候解析applylist", response.get("msg").toString());
                                    Xtoastutils.info(response.get("msg").toString());
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    LogUtils.dTag("成功了这个时候解析applylist", response.get("msg").toString());
                }

                @Override
                public void onFailure(String s) {
                    super.onFailure(s);
                    LogUtils.dTag("失败了这个时候解析applylist", s);
                    try {
                        // On network failure the dialog is dismissed, the error is toasted and the
                        // points mall page is still opened, but the caller is not finished.
                        activity.runOnUiThread(() -> {
                            baseDialog.dismiss();
                            Xtoastutils.info(s);
                            activity.startActivity(new Intent(activity, Pointsmallpage.class));
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // If showing the dialog or starting the post throws, the dialog is dismissed so it
            // does not stay on screen.
            e.printStackTrace();
            baseDialog.dismiss();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: name, phone,
     * phone format, region, detail address. The blank checks strip spaces first, so a telephone of
     * "  " counts as empty, while isMobileSimple sees the unstripped text.
     */
    private boolean chackdata() {
        if ("".equals(name.getText().toString().replaceAll(" ", ""))) {
            Xtoastutils.info("请输入姓名");
            return false;
        } else if ("".equals(telephone.getText().toString().replaceAll(" ", ""))) {
            Xtoastutils.info("请输入手机号");
            return false;
        } else if (!RegexUtils.isMobileSimple(telephone.getText().toString())) {
            Xtoastutils.info("请输入合法的手机号");
            return false;
        } else if ("".equals(province) || "".equals(city) || "".equals(county)) {
            Xtoastutils.info("请在地区栏中正确选取省市县（区）");
            return false;
        } else if ("".equals(alladdress.getText().toString().replaceAll(" ", ""))) {
            Xtoastutils.info("请输详细地址");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the login check each time the page returns to the foreground.
        Utils.checkIsloginUser(this,false);
    }
}
