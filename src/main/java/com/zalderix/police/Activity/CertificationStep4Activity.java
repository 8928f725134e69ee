/*
 * Drives the screen where the user picks up to six document photos, compresses them, turns each
 * into a base64 data URI and uploads the set. When the intent extra "intentFlag" is "prepolice",
 * the step indicator is hidden and the images go to PREPOILCEINFO with the stored openid.
 * Otherwise step four of the progress dots is shown, the images are merged with registration
 * fields read from Sputils, and that payload is encoded, posted to Constant.renzheng and the reply
 * decrypted. Both network callbacks hand their result to onEventMainThread through EventBus, which
 * dismisses waitDialog and, on code 200, clears the stored fields and compressed files. The screen
 * also downloads a PDF and opens a sample image in a pager.
 */
package com.zalderix.police.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.zalderix.police.Adapter.PhotoAdapter;
import com.zalderix.police.Adapter.RecyclerItemClickListener;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.DownloadUtil;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.ImageToBase64Utils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.imgupload.FullyGridLayoutManager;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.LogUtil;
import com.zalderix.safety.R;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CertificationStep4Activity extends BaseActivity {
    /**
     * Renders selectedPhotos; items of view type 1 open the picker, any other item is a chosen
     * photo that a tap removes.
     */
    private PhotoAdapter photoAdapter;
    /**
     * Read once in initView; compressImg checks it again to pick the upload path, so both places
     * must agree on the "prepolice" value.
     */
    private String intentFlag;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Created on the main thread, so the delayed waitDialog dismissal it posts runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    @BindView(com.zalderix.police.R.id.recycler)
    EmptyRecyclerView mRecyclerView;
    @BindView(com.zalderix.police.R.id.dot1)
    ImageView dot1;
    @BindView(com.lihang.R.id.line1)
    View line1;
    @BindView(com.zalderix.police.R.id.dot2)
    ImageView dot2;
    @BindView(R.id.line2)
    View line2;
    @BindView(com.zalderix.police.R.id.dot3)
    ImageView dot3;
    @BindView(com.zalderix.police.R.id.pic1)
    ImageView pic1;
    @BindView(com.zalderix.police.R.id.pic2)
    ImageView pic2;
    @BindView(com.zalderix.police.R.id.info1)
    TextView download;
    @BindView(com.zalderix.police.R.id.line3)
    View line3;
    @BindView(com.zalderix.police.R.id.dot4)
    ImageView dot4;
    @BindView(R.id.complete)
    Button complete;
    @BindView(com.zalderix.police.R.id.dotLayout)
    ConstraintLayout dotLayout;
    ArrayList<String> mImageList;
    private final static int REQUEST_SELECT_IMAGES_POSITIVE = 12345;
    /**
     * Shared with photoAdapter, so every add, remove or trim must be followed by
     * notifyDataSetChanged. The list never holds more than six entries after onActivityResult.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Sample image shown in pic1 and the single entry of mlist handed to the pager.
     */
    private String path1=Constant.yjzsktqxsmimg;
    private ArrayList<String> mlist=new ArrayList<String>();
    /**
     * Computed when the activity is constructed, from the application instance rather than this
     * activity.
     */
    private String mSinglePath=FileUtils.getsdcardpath(App.getInstance())+"JZData/DownLoad/";

    @Override
    protected int initLayout() {
        return com.zalderix.police.R.layout.activity_certification_step4;
    }

    /**
     * Configures the header for the chosen mode, wires the photo grid and the download link; runs
     * before initListener in BaseActivity's flow.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Any exception while setting up the header is swallowed, so the grid and listeners below
        // are still set up.
        try{
            intentFlag = getIntent().getStringExtra("intentFlag");
            if (!TextUtils.isEmpty(intentFlag) && intentFlag.equals("prepolice")) {
                dotLayout.setVisibility(View.GONE);
                titlebar.setTitle("补充证件");
            } else {
                dotLayout.setVisibility(View.VISIBLE);
                // Outside "prepolice" mode, all three connectors are drawn blue, dots 2 and 3 show
                // as done, and dot 4 is marked as the current step.
                line1.setBackgroundColor(getResources().getColor(com.zalderix.police.R.color.line_blue));
                line2.setBackgroundColor(getResources().getColor(com.zalderix.police.R.color.line_blue));
                line3.setBackgroundColor(getResources().getColor(com.zalderix.police.R.color.line_blue));

                dot2.setImageResource(com.zalderix.police.R.mipmap.complete);
                dot3.setImageResource(com.zalderix.police.R.mipmap.complete);
                dot4.setImageResource(com.zalderix.police.R.mipmap.four_blue);

            }
        }catch (Exception e){

        }

        mlist.add(path1);
        // Must be registered before any upload starts, or the PREPOLICE and REGISTER_COMPLETE
        // events posted from OkHttp callbacks would be lost.
        setRegisteredEventBus(true);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        // Replaces the manager set two lines earlier, so the grid is laid out as a three-column
        // staggered grid.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(photoAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Storage and camera are requested on every tap, before either opening the picker
                // or removing a photo.
                new RxPermissions(CertificationStep4Activity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                             if (granted) {
                                // view type 1 opens the album, any other item is removed
                                if (photoAdapter.getItemViewType(position) == 1) {
                                    showAlbum();
                                } else {
                                    // Removes by the adapter position, which relies on chosen
                                    // photos occupying the same indices in selectedPhotos.
                                    selectedPhotos.remove(position);
                                    photoAdapter.notifyDataSetChanged();
                                }
                            }else {
                                 Xtoastutils.info("请先开启存储和相机权限");
                                 // On refusal the user is sent to the app's system settings page
                                 // to grant the permissions by hand.
                                 PermissionUtils.launchAppDetailsSettings();
                             }
                        });
            }
        }));
        Glide.with(this).load(path1).into(pic1);

        download.setOnClickListener(view -> {
            // requestEach emits one result for the single permission asked; only a grant starts
            // the download.
            new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                if(permission.granted) {
                    downLoad();
                }else {
                    Log.e(TAG, "permission.granted  拒绝");
                    Toast.makeText(this, "请允许储存权限后进行操作", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * Creates the download directory if needed, then fetches Constant.PDFFILE into it.
     */
    private void downLoad() {
        File file=new File(mSinglePath);
        if (!file.exists()){
            file.mkdirs();
        }
        DownloadUtil.getInstance().download(Constant.PDFFILE, mSinglePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                Xtoastutils.info("文件下载成功");
            }
            @Override
            public void onDownloading(int progress) {
                // A toast is shown for each progress callback, with the progress value appended to
                // the text.
                Xtoastutils.info("文件下载中"+progress);
            }

            @Override
            public void onDownloadFailed() {
                Xtoastutils.info("文件下载失败");
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initListener() {
        // The submit button is debounced with Utils.isFastClick and only calls request when
        // NetWorkUtils reports a usable connection with a non-zero APN type.
        titlebar.setLeftClickListener(view->finish());
        complete.setOnClickListener(view -> {
            if (Utils.isFastClick()){
                Xtoastutils.info("点击太快了，慢慢点吧");
                return;
            }
            if (NetWorkUtils.isky(this)&&NetWorkUtils.getapntype(this)!=0) {
                request();
            }else {
                Xtoastutils.info("网络已断开，请检查！");
            }
        });
        pic1.setOnClickListener(view -> {
            setPhoto(0,mlist);
        });
        pic2.setOnClickListener(view -> {
            setPhoto(1,mlist);
        });

    }

    /**
     * Posts userId (the stored openid) and imgs (the data URIs as a JSON array string) with the
     * token header. The raw response body is forwarded unparsed as a PREPOLICE event; parsing
     * happens in onEventMainThread.
     */
    private void prePoliceInfo(ArrayList<String> list) {
        if (NetWorkUtils.isky(this)&&NetWorkUtils.getapntype(this)!=0){
            OkHttpClient okhttpClients = new OkHttpClient();
            String openid = Sputils.get("openid", "");
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("userId", openid);
            builder.add("imgs", JSON.toJSONString(list));
            FormBody parm = builder.build();
            Request request = new Request.Builder()
                    .addHeader("token", MMKVUtil.get("singletoken", ""))
                    .url(Constant.PREPOILCEINFO)
                    .post(parm)
                    .build();
            LogUtil.e("getCurrentGps", request.url().toString() + "parm-==" + parm.toString());
            // Callbacks run on an OkHttp worker thread, which is why dialog changes are wrapped in
            // runOnUiThread.
            okhttpClients.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    fiead(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.PREPOLICE, response.body().string()));
                    } catch (Exception e) {
                        runOnUiThread(() -> {
                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                        });
                    }
                }
            });
        } else {
            // No connection: the wait dialog opened by request is closed here, since no callback
            // will do it.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            Xtoastutils.toast("网络已断开，请检查！");

        }
    }

    /**
     * Opens ImagePagerActivity over list, starting at index.
     */
    private void setPhoto(int index,ArrayList<String> list) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_index", index);
        intent.putExtra("image_urls", list);
        startActivity(intent);
    }

    /**
     * With no photos the user is told to add documents. Otherwise the wait dialog is shown first,
     * because it is closed only later by compression, network or event callbacks.
     */
    private void request() {
        if (selectedPhotos.size() != 0) {
            waitDialog.show();
            ArrayList<String> refimgs = new ArrayList<>();
            compressImg(selectedPhotos, refimgs);
        } else {
            Xtoastutils.error("请补全有效证件信息");
        }
    }

    /**
     * Sends element 1 of encodeinfo as "a" and element 0 as "b", with platform line separators
     * removed from both. In the reply, "a" is RSA-decrypted with the public key to give the AES
     * key, which then decrypts "b" into the JSON message that onEventMainThread parses.
     */
    private void commitRequest(List<String> encodeinfo) {
        if (NetWorkUtils.isky(this)&&NetWorkUtils.getapntype(this)!=0){
            OkHttpClient okhttpClients = new OkHttpClient();
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("a", encodeinfo.get(1).replaceAll(System.getProperty("line.separator"),""));
            builder.add("b", encodeinfo.get(0).replaceAll(System.getProperty("line.separator"),""));
            FormBody parm = builder.build();
            Request request = new Request.Builder()
                    .addHeader("token", MMKVUtil.get("singletoken", ""))
                    .url(Constant.renzheng)
                    .post(parm)
                    .build();
            okhttpClients.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    fiead(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Any missing field, decryption error or malformed body lands in the catch
                        // below, which closes the dialog and shows a retry message.
                        JSONObject parseObject = JSON.parseObject(response.body().string());
                        Log.d("注册完成", "onResponse: " + parseObject);
                        String Aestemp = parseObject.getString("a").replaceAll(System.getProperty("line.separator"),"");
                        String encrypted = parseObject.getString("b").trim().replaceAll(System.getProperty("line.separator"),"");
                        String Aeskey = Rsautils.decryptByPublicKey(Aestemp);
                        String msg = Aes.desEncrypt(encrypted, Aeskey).trim();
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REGISTER_COMPLETE, msg));
                    } catch (Exception e) {
                        runOnUiThread(() -> {
                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            Xtoastutils.info("接口异常，提交失败，请稍后重试");
                        });
                    }
                }
            });
        } else {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            Xtoastutils.toast("网络已断开，请检查！");

        }
    }

    /**
     * Handles OkHttp failures on the UI thread. A timeout shows a network-timeout message, a null
     * exception shows the generic failure text, and any other IOException only closes the dialog.
     */
    private void fiead(IOException e) {
        try {
            runOnUiThread(() -> {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                if(e != null){
                    if (e instanceof SocketTimeoutException) {
                        Xtoastutils.info("网络请求超时，请检查网络连接");
                    }
                }else {
                    Xtoastutils.info("接口异常，提交失败，请稍后重试");
                }
            });
        } catch (Exception e1) {
            runOnUiThread(() -> {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                    Xtoastutils.info("接口异常，提交失败，请稍后重试");
                }
            });
        }

    }

    /**
     * Blanks the registration values that postFile reads from Sputils, so a later registration
     * starts empty.
     */
    private void clearData() {
        Sputils.put("register_phone", "");
        Sputils.put("register_name", "");
        Sputils.put("department", "");
        Sputils.put("job", "");
        Sputils.put("registerAddress", "");
        String finalresult = Sputils.get("finalresult", "");
        Sputils.put("VeriCode", "");
        Sputils.put("policeType", "");
    }

    /**
     * Both upload paths end here on the main thread. The body must be JSON with an integer "code";
     * the dialog closes one second later whatever the outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventbus) {
        switch (eventbus.getType()) {
            case REGISTER_COMPLETE:
            case PREPOLICE:
                String body = eventbus.getContent();
                LogUtils.iTag("rizhi", body);
                JSONObject parseObject = JSON.parseObject(body);
                int code = parseObject.getInteger("code");
                String msg = String.valueOf(parseObject.get("msg"));
                handler.postDelayed(() -> waitDialog.dismiss(),1000);
                // Success clears the stored fields and the compressed copies, then shows the
                // completion dialog. Any other code shows the server's msg.
                if (code == 200) {
                    clearData();
                    clearImage();
                    new AlertDialogs(this).showAddDialog(this,"",false,"");
                } else {
                    Xtoastutils.info(msg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the Luban output directory, the same one compressImg writes into, so only compressed
     * copies are removed.
     */
    private void clearImage() {
        try {
            CleanUtils.cleanCustomDir(getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picker in single-media mode with the camera option, images only, up to six items.
     */
    private void showAlbum() {
        ImagePicker.getInstance()
                .setTitle("请选择图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(6)
                .setImagePaths(mImageList)
                .setImageLoader(new GlideLoader())
                .start(this, REQUEST_SELECT_IMAGES_POSITIVE);
    }
    /**
     * New picks are appended to photos already chosen. Example: 4 kept + 3 new = 7 entries, so
     * subList(0, 6) keeps the first six and drops the last new pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_IMAGES_POSITIVE) {
            List<String> selectList = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < selectList.size(); i++) {
                Log.e(TAG, "selectList  mImagePaths " + selectList.get(i));
                // The LocalMedia is built only to read the path back; the other constructor
                // arguments are fixed values.
                LocalMedia localMedia = new LocalMedia(selectList.get(i),10000,1,"mime_type",600,800);
                selectedPhotos.add(localMedia.getPath());
            }
            if (selectedPhotos.size() > 6) {
                List<String> subList = new ArrayList<>(selectedPhotos.subList(0, 6));
                selectedPhotos.clear();
                selectedPhotos.addAll(subList);
                photoAdapter.notifyDataSetChanged();
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compresses each selected image into getPath(); with ignoreBy(100), files under 100 KB are
     * not compressed, and GIFs or empty paths are filtered out. onSuccess fires once per output
     * file, and submission starts only when picList reaches the input size. Entries are appended
     * in callback order, not necessarily selection order.
     */
    private void compressImg(ArrayList<String> refpic, final ArrayList<String> picList) {
        Luban.with(this)
                .load(refpic)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getAbsolutePath();
                        ImageToBase64Utils imageToBase64Utils = new ImageToBase64Utils();
                        String bitmapString = imageToBase64Utils.imageToBase64(path);
                        LogUtils.e("图片1加密后", bitmapString);
                        String imageType = null;
                        try {
                            imageType = imageToBase64Utils.getImageType(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Builds a data URI; for example, if getImageType returned "image/png",
                        // the entry would read "data:image/png;base64," followed by the encoded
                        // bytes.
                        String encodeimg = "data:" + imageType + ";base64," + bitmapString;
                        picList.add(encodeimg);
                        if (picList.size() == refpic.size()) {
                            if (!TextUtils.isEmpty(intentFlag) && intentFlag.equals("prepolice")) {
                                prePoliceInfo(picList);
                            } else {
                                postFile(picList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any compression error closes the dialog and asks the user to pick images
                        // again; entries already added to picList are not submitted.
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        Xtoastutils.info("图片处理失败，请重新选择图片");
                    }
                }).launch();
    }

    /**
     * Sends only when the encoded count equals selectedPhotos, so all chosen photos are included.
     * pictures is a JSON string nested inside the outer JSON. The encoded result must hold at
     * least two elements for commitRequest.
     */
    private void postFile(ArrayList<String> imglist) {
        if (imglist.size()==selectedPhotos.size()){
            String phoneNumber = Sputils.get("register_phone", "");//手机号码
            String name = Sputils.get("register_name", "");//姓名
            String unit = Sputils.get("department", "");//单位
            String position = Sputils.get("job", "");
            String policeType = Sputils.get("policeType", "");
            String area = Sputils.get("registerAddress", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("unit", unit);
            jsonObject.put("position", position);
            jsonObject.put("area", area);
            jsonObject.put("pictures", JSON.toJSONString(imglist));
            jsonObject.put("policeType", policeType);
            commitRequest(Utils.commitDataEncode(CertificationStep4Activity.this,jsonObject.toJSONString()));
        }

    }

    private String readpic() {
        String filename = "police.png";
        // Builds a path to police.png in the app-specific Pictures directory.
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + filename;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Creates the Luban directory on every call, so both compressImg and clearImage receive an
     * existing path.
     */
    private String getPath() {
        String path = FileUtils.getsdcardpath(this) + "Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }
}
