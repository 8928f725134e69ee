/*
 * Edits an existing person record: the record arrives as JSON in the launching intent, fills the
 * form, and is sent back through upLoadData once msgCheck accepts the input. dataInit starts
 * several server loads. Each spinner loader appends to its lists, then calls spinnerDataInit to
 * rebuild the adapters and valueInit to select the record's values again, so selections follow
 * whichever data has arrived. Image state is shared by selectList (grid tiles), imgArray (server
 * paths in tile order) and pendingPaths (uploads still running); postAudioFile, uploadFailed and
 * keepUploadedImages keep the first two aligned, and submission is refused while their sizes
 * differ. The address picker fetches its lists over OkHttp and gets the results back through
 * EventBus in onEventMainThread, which works only between the register call in onCreate and the
 * unregister call in onDestroy.
 */
package com.zalderix.police.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.zalderix.police.App;
import com.zalderix.police.Moudle.AdminResponseBean;
import com.zalderix.police.Moudle.BaseResponseBean;
import com.zalderix.police.Moudle.GetImgResponseBean;
import com.zalderix.police.Moudle.ImageUpResponse;
import com.zalderix.police.Moudle.IntervalResponseBean;
import com.zalderix.police.Moudle.PersionTypeResponseBean;
import com.zalderix.police.Moudle.ResponseBean;
import com.zalderix.police.Moudle.UserDetailBeanResponse;
import com.zalderix.police.R;
import com.zalderix.police.Utils.CharaCheck;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.SoftKeyBoardListener;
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
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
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
 * Acts as click listener for the date fields, the address field and the submit button, and as the
 * date picker callback; onDateSet uses selectFlag to tell which field opened the picker.
 */
public class ArchiveEditActivity extends AppCompatActivity implements View.OnClickListener, OnDateSetListener
{

    private String TAG = "ArchiveEditActivity";

    private TitleBar titleBar;
    private TextView startdate, cardaddress, signdate, endtime, begintime;
    private EditText name, phone, icard, nowaddress, workcom, workschool, workname, signcycle, marker;
    private Button submit;
    /**
     * Field that the open date picker fills: 0 birth date, 1 sign date, 2 begin date, 3 end date;
     * -1 until the first picker opens, and onDateSet then writes nothing.
     */
    private int selectFlag = -1;
    private Spinner gender, persionadmin, workedu, persiontype, interval;
    private ArrayAdapter<String> persionadminadapter, eduadapter, intervaladapter, persiontypeadapter, genderadapter;
    /**
     * Holds the label text of the chosen row in types, not an entry of persiontypeList; it is an
     * empty string for the placeholder row, which msgCheck rejects.
     */
    private String persiontypeId = "";
    private List<AdminResponseBean.DataBean> persionadmList = new ArrayList<>();
    private List<PersionTypeResponseBean.DataBean> persiontypeList = new ArrayList<>();
    /**
     * Stays 0 until the admin spinner reports a row. Row 0 (placeholder) sets -1, which msgCheck
     * rejects; any other row sets the id of persionadmList entry row-1.
     */
    private int persionadminId;
    /**
     * Spinner labels; each loader adds a placeholder first, so row i of the spinner is
     * persionadmList entry i-1 and types row i is the label itself.
     */
    private List<String> adminNames = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    /**
     * Raw interval values sent to the server. intervalLabels holds the matching display labels in
     * the same order, with the same placeholder.
     */
    private List<String> intervalList = new ArrayList<>();
    private List<String> intervalLabels = new ArrayList<>();
    /**
     * Server paths of the images, sent as "array" on submit. Entry i belongs to the i-th tile in
     * selectList that has finished uploading, so a tile's delete position also indexes this list.
     */
    public List<String> imgArray = new ArrayList<>();
    /**
     * Read only by saveBitmap, which writes each bitmap to a file and adds it as a tile.
     */
    public List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Local paths of picked images whose upload has not ended yet.
     */
    private final List<String> pendingPaths = new ArrayList<>();
    /**
     * Text of the chosen eduList row, or empty for row 0; null until the spinner first reports a
     * selection, and sent as is.
     */
    private String education;
    /**
     * Interval value sent as "frequency" in spinner mode; set by the interval spinner and, when
     * the bound interval differs from the record, by valueInit.
     */
    private String intervalTime;
    /**
     * Interval bound to the record's phone, from LoadInterval; null when the server returns
     * nothing, so valueInit falls back to the record's own frequency.
     */
    private String boundInterval;
    /**
     * Row 0 is the placeholder; valueInit selects a row by exact string match against the record's
     * education.
     */
    private String[] eduList = {"\u8bf7\u9009\u62e9", "\u5c0f\u5b66", "\u521d\u4e2d", "\u9ad8\u4e2d", "\u5927\u4e13", "\u672c\u79d1", "\u7814\u7a76\u751f", "\u5176\u4ed6"};
    private String[] genderList = {"\u8bf7\u9009\u62e9\u6027\u522b", "\u7537", "\u5973"};
    /**
     * Null until the gender spinner reports a row; upLoadData sends "sex" only when it is not
     * null.
     */
    private String gendlerValue;
    private View scrollLayout;
    private BaseDialog waitDialog;

    private RecyclerView provinceRecy, cityRecy, areaRecy;
    private CityPickerAdapter provinceAdapter, cityAdapter, areaAdapter;//省,市,区选择器适配器
    /**
     * Backing lists of the three picker adapters; each item is a JSON object with "id" and "name",
     * replaced wholesale by onEventMainThread.
     */
    private JSONArray provinceList = new JSONArray();
    private JSONArray cityList = new JSONArray();
    private JSONArray districtList = new JSONArray();
    EmptyRecyclerView mRecyclerView; //图片
    private GridImageAdapter adapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to the grid adapter as its selection limit.
     */
    private int maxSelectNum = 5;
    private UserDetailBeanResponse.DataBean info;

    private CustomPopWindow cityPop;
    private TextView tvNum;
    private String provinceName;
    private String cityName;
    private String districtName;

    private CustomPopWindow genderPop;

    /**
     * Interval input mode: 1 shows the spinner and sends intervalTime, 2 shows the free text field
     * and sends its text. Set by loadIntervaleData and toggled by customTime.
     */
    private int selecttype =1;
    private RelativeLayout layout_input;
    private RelativeLayout layout_spinner;
    private TextView customTime;
    private TextView userName, userPhone, userCard, userAdmin, userType;
    private EditText input;
    private EditText warnplace;
    private EditText transnum;

    private TextView markertips;


    private void initWidget()
    {
        // Three columns, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The add and delete callbacks are field initialisers, so they already exist when onCreate
        // reaches initWidget.
        adapter = new GridImageAdapter(this, onAddPicClickListener, onDelePicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, View v)
            {
                // The adapter was given this same list, so a tile position indexes selectList
                // directly.
                if (selectList.size() > 0)
                {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType)
                    {
                        case 1:
                            //图片
                            // 查看单张图片
                            PictureSelector.create(ArchiveEditActivity.this)
                                    .externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            //视频
                            // 预览视频
                            PictureSelector.create(ArchiveEditActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            //音频
                            // 预览音频
                            PictureSelector.create(ArchiveEditActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 删除图片回调接口
     */
    private GridImageAdapter.onDelePicClickListener onDelePicClickListener = position -> {
        // Removes the server path at the tile's position, which matches only while imgArray and
        // the uploaded tiles stay aligned; an out of range position throws and the exception is
        // swallowed, leaving imgArray as it was.
        try
        {
            imgArray.remove(position);
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        // The bottom popup opens only after storage write permission is granted; requestEach
        // reports each permission once per request.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted)
                    {
                        showPop();
                        Log.e(TAG, "permission.granted   OK");
                    }
                    else
                    {
                        // On refusal nothing opens; the toast carries a blank text.
                        Log.e(TAG, "permission.granted  \u62d2\u7edd");
                        Toast.makeText(ArchiveEditActivity.this, " ", Toast.LENGTH_SHORT).show();
                    }
                });
    };


    private PopupWindow pop;

    /**
     * 底部弹出框
     */
    private void showPop()
    {

        // A new popup is built on every call; the pop field keeps the latest one so
        // closePopupWindow can dismiss it.
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the activity window to half opacity while the popup shows. The dismiss listener
        // restores full opacity however the popup closes, whether by a button, an outside touch or
        // the back key.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp12 = getWindow().getAttributes();
            lp12.alpha = 1f;
            getWindow().setAttributes(lp12);
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // One listener serves all three buttons; every click, cancel included, ends by closing the
        // popup.
        View.OnClickListener listener = v -> {
            switch (v.getId())
            {
                // Request codes: PictureConfig.CHOOSE_REQUEST for the camera and 4097 for the album, matched in
                // onActivityResult.
                case R.id.tv_camera:
                    //拍照
                    PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case R.id.tv_album:
                    //选照片
                    Log.e(TAG, "\u76f8\u518c");
                    Log.e(TAG, "\u70b9\u51fb\u76f8\u518c\u65f6 selectList " + selectList.size());
                    // The album picker allows at most 2 images per pick; its result comes back to
                    // onActivityResult with request code 4097.
                    ImagePicker.getInstance()
                            .setTitle("\u9009\u62e9\u56fe\u7247")
                            .showCamera(false)       // 是否显示拍照按钮
                            .showImage(true)         // 是否显示图片
                            .showVideo(false)        // 是否显示视频
                            .setMaxCount(2)         // 最大选择图片数量
                            .setImagePaths(mImagePaths)// 当前已选中的图片路径
                            .setImageLoader(new GlideLoader())      // 设置自定义图片加载器
                            .start(ArchiveEditActivity.this, 4097);
                    break;
                default:
                    break;
            }
            closePopupWindow();
        };

        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    /**
     * 关闭弹窗
     */
    public void closePopupWindow()
    {
        // Nulling pop after dismissing makes a second call do nothing; the dismiss itself runs the
        // listener that restores window opacity.
        if (pop != null && pop.isShowing())
        {
            pop.dismiss();
            pop = null;
        }
    }

    private ArrayList<String> mImagePaths;
    /**
     * Buffer for album results, cleared at the start of each onActivityResult; the camera branch
     * declares its own local list of the same name.
     */
    List<LocalMedia> images = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        images.clear();
        // The wait dialog opens for any successful result before the request code is checked. Only
        // the upload callbacks or uploadFailed close it again.
        switch (resultCode)
        {
            case RESULT_OK:
                waitDialog.show();
                break;
            default:
                break;
        }

        if (resultCode == RESULT_OK)
        {
            // Camera tiles go into selectList before their uploads start, so uploadIndexOf can
            // find them when a response arrives.
            if (requestCode == PictureConfig.CHOOSE_REQUEST)
            {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                selectList.addAll(images);
                for (LocalMedia l : images)
                {
                    String path = l.getPath();
                    File f = new File(path);
                    postAudioFile(this, f);
                }
            }
            else if (requestCode == 4097)
            {
                // The album picker returns plain paths under "selectItems". Each path is wrapped
                // in a LocalMedia with a fixed 10000 ms duration, type 1 and a 600 by 800 size.
                ArrayList<String> list = data.getStringArrayListExtra("selectItems");
                for (int i = 0; i < list.size(); i++)
                {
                    Log.e(TAG, "mImagePaths " + list.get(i));

                    // 视频时长 L.ms
                    long duration = 10 * 1000;
                    LocalMedia media = new LocalMedia(list.get(i), duration, 1, "mime_type", 600, 800);
                    images.add(media);

                    // The tile is added only after the loop, but upload results reach the lists
                    // through runOnUiThread, and that cannot run before this main thread method
                    // returns, so the tile is already in selectList when its index is looked up.
                    postAudioFile(this, new File(list.get(i)));
                }
                selectList.addAll(images);
                Log.e(TAG, "\u76f8\u518c\u9009\u62e9\u5b8c\u6bd5  selectList " + selectList.size());
            }
            // Passes the same list instance again and redraws the whole grid.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uploads one image as multipart field "file" to the image upload address with the user id
     * appended, sending the stored token as a header. The path joins pendingPaths before the
     * request is sent, so uploadIndexOf skips this tile while counting. Success inserts the
     * returned server path into imgArray, and failure goes to uploadFailed.
     */
    public void postAudioFile(Context context, File file){
        final OkHttpClient client = new OkHttpClient();
        // Falls back to "-1" when no user id is stored, and that value is appended to the upload
        // address.
        String userId = Sputils.get("userId", "-1");
        String url = Constant.HOST_IMG_UPLOAD+userId;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType( MultipartBody.FORM );
        if (file != null)
        {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create( MediaType.parse("image/*"), file );
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("file", file.getName(), body);
            pendingPaths.add(file.getPath());
        }

        okhttp3.Request request = new okhttp3.Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken",""))
                .url(url)
                .post(builder.build())
                .tag(context)
                .build();
        // newBuilder derives a client with a 5000 ms read timeout; enqueue returns at once, and
        // both callbacks run on an OkHttp worker thread.
        client.newBuilder().readTimeout(5000, TimeUnit.MILLISECONDS).build().newCall(request).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                uploadFailed(file, "postAudioFile", "onFailure" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                // Any non-2xx status is handled as a failure, and the body text goes into the log
                // message.
                if (response.isSuccessful())
                {
                    String result = response.body().string();
                    LogUtils.i("postAudioFile\uff1a\uff1a", response.message() + "," + "body " + result);
                    ImageUpResponse r = JSON.parseObject(result, ImageUpResponse.class);
                    // Uploads run concurrently and may complete in any order. Each path is
                    // inserted at its image's place among the uploaded images of selectList, so
                    // imgArray keeps selectList's order. Only the first entry of data is used.
                    String filePath = r.getData().get(0).getFilePath();
                    // The lists are shared with the grid, so they are changed on the main thread.
                    runOnUiThread(() -> {
                        // Worked trace: selectList [A uploaded, B pending, C pending], imgArray
                        // [a]. C finishes first: A counts 1, B is skipped, C matches, min(1,1)=1,
                        // so imgArray becomes [a,c]. B then gets index 1, giving [a,b,c].
                        int index = -1;
                        if (file != null)
                        {
                            pendingPaths.remove(file.getPath());
                            index = uploadIndexOf(file.getPath());
                        }
                        // An index of -1 (null file or no tile with that path) appends at the end
                        // instead.
                        imgArray.add(index >= 0 ? index : imgArray.size(), filePath);

                        // The dialog closes only when every tile has a server path; while uploads
                        // are still running it stays open.
                        if (imgArray.size() == selectList.size())
                        {
                            waitDialog.dismiss();
                        }
                    });
                }
                else
                {
                    uploadFailed(file, "postAudioFile\uff1a\uff1a", response.message() + " " + "error : body " + response.body().string());
                }
            }
        });
    }

    /** Cuts the image grid back to the images that have a server path (imgArray). */
    private void keepUploadedImages()
    {
        // Clearing and refilling keeps the list instance the adapter holds, so a notify is enough.
        // Rebuilt tiles carry server paths and a 600 by 800 size, and tiles without a server path
        // are dropped.
        selectList.clear();
        for (String item : imgArray)
        {
            LocalMedia media = new LocalMedia(item, 10*1000, 1, "mime_type", 600, 800);
            selectList.add(media);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends a failed upload of file. Upload callbacks run on an OkHttp thread, so the dialog and
     * the lists are changed on the main thread. After a failed upload, the grid is rebuilt from
     * imgArray. Every image without a server path is dropped, so the two lists match again. When
     * the counts already match, the failure is only logged.
     */
    private void uploadFailed(File file, String tag, String log)
    {
        runOnUiThread(() -> {
            if (file != null)
            {
                pendingPaths.remove(file.getPath());
            }
            // The dialog closes on any failure, even when other uploads of the same pick are still
            // running.
            waitDialog.dismiss();
            if (imgArray.size() != selectList.size())
            {
                Xtoastutils.info("\u56fe\u7247\u672a\u80fd\u5b8c\u5168\u4e0a\u4f20\u6210\u529f\uff0c\u4ec5\u663e\u793a\u6210\u529f\u90e8\u5206");
                keepUploadedImages();
            }
            else
            {
                LogUtils.i(tag, log);
            }
        });
    }

    /**
     * Position in imgArray for the image at localPath: the number of images before it in
     * selectList that already have server paths. Returns -1 when no tile has that path.
     */
    private int uploadIndexOf(String localPath)
    {
        int before = 0;
        for (LocalMedia media : selectList)
        {
            if (localPath.equals(media.getPath()))
            {
                // Capping at imgArray's size keeps List.add in range. An index above the size
                // would throw, for instance when an earlier tile that is not pending has no server
                // path.
                return Math.min(before, imgArray.size());
            }
            // Tiles whose upload is still running are not counted, because their paths are not in
            // imgArray yet.
            if (!pendingPaths.contains(media.getPath()))
            {
                before++;
            }
        }
        return -1;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        Utils.checkIsloginUser(this, false);
    }

    /**
     * 10 × 365 × 24 × 60 × 60 = 315,360,000 still fits in an int; the long 1000L then makes the
     * product 315,360,000,000 ms without int overflow. Leap days are not counted.
     */
    long tenYears = 10 * 365 * 24 * 60 * 60 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_add);

        //注册EventBus
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)
                .init();

        // Must exist before dataInit, because LoadImgData shows it straight away.
        waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();

        // Order matters: views are looked up first, then labels styled, then the record filled in.
        // The spinner adapters come after dataInit, and the loaders rebuild them and call
        // valueInit again when their data arrives. The image grid adapter is created last.
        viewInit();
        textStyleInit();
        dataInit();
        spinnerDataInit();
        initWidget();
    }

    /**
     * 城市选择弹窗
     *
     * @param tv
     */
    private void showCityPicker(TextView tv)
    {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_city_picker_popwin1, null);
        // The anchor passed to showAtLocation is a separately inflated copy of the activity
        // layout, not the view on screen.
        View bottom = LayoutInflater.from(this).inflate(R.layout.activity_archive_add, null);
        cityPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setClippingEnable(false)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.city_animation)
                .setBgDarkAlpha(0.5f)// 控制亮度
                .create()
                .showAtLocation(bottom, Gravity.BOTTOM, 0, 0);//弹出的位置
        provinceRecy = contentView.findViewById(R.id.provinceRecy);
        cityRecy = contentView.findViewById(R.id.cityRecy);
        areaRecy = contentView.findViewById(R.id.areaRecy);
        TextView close = contentView.findViewById(R.id.close);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The city list, area list and close button stay hidden until a province is tapped.
        areaRecy.setVisibility(View.INVISIBLE);
        cityRecy.setVisibility(View.INVISIBLE);
        close.setVisibility(View.INVISIBLE);
        provinceRecy.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        cityRecy.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        areaRecy.setLayoutManager(manager2);
        provinceAdapter = new CityPickerAdapter(this, provinceList);
        provinceRecy.setAdapter(provinceAdapter);
        // Tapping a province clears the city and district names, so a new province never shows old
        // ones. It then requests that province's cities; -5 can equal no row index, so no city row
        // is marked.
        provinceAdapter.setOnCityClickListener(position -> {
            JSONObject json = (JSONObject) provinceList.get(position);
            String provinceCode = json.getString("id");
            provinceName = json.getString("name");
            provinceAdapter.setmPosition(position);
            cityName = "";
            districtName = "";
            postQuery("city", provinceCode);
            areaRecy.setVisibility(View.INVISIBLE);
            cityRecy.setVisibility(View.VISIBLE);
            cityAdapter.setmPosition(-5);
            close.setVisibility(View.VISIBLE);
        });
        cityAdapter = new CityPickerAdapter(this, cityList);
        cityRecy.setAdapter(cityAdapter);
        // Tapping a city requests its districts and shows the area list, with no district row
        // marked.
        cityAdapter.setOnCityClickListener(position -> {
            JSONObject json = (JSONObject) cityList.get(position);
            String cityCode = json.getString("id");
            cityName = json.getString("name");
            cityAdapter.setmPosition(position);
            postQuery("area", cityCode);
            areaRecy.setVisibility(View.VISIBLE);
            areaAdapter.setmPosition(-5);
        });
        areaAdapter = new CityPickerAdapter(this, districtList);
        areaRecy.setAdapter(areaAdapter);
        // Tapping a district completes the choice: the three names are joined without separators
        // into the target field and the popup closes.
        areaAdapter.setOnCityClickListener(position -> {
            JSONObject json = (JSONObject) districtList.get(position);
            String districtCode = json.getString("id");
            districtName = json.getString("name");
            areaAdapter.setmPosition(position);
            tv.setText(provinceName + cityName + districtName);
            cityPop.dissmiss();
        });
        // Close accepts a partial choice. It only becomes visible after a province tap, so
        // provinceName is set by then; null city or district names become "" so "null" never
        // shows, and the three lists are emptied for the next opening.
        close.setOnClickListener(v -> {
            cityPop.dissmiss();
            provinceList.clear();
            cityList.clear();
            districtList.clear();
            cityName = cityName == null ? "" : cityName;
            districtName = districtName == null ? "" : districtName;
            tv.setText(provinceName + cityName + districtName);
        });

        //查询省份
        postQuery("province", "");

    }

    /**
     * city请求
     *
     * @param action
     * @param id
     */
    private void postQuery(String action, String id)
    {
        // Posts the id as a form field with the token header. The parsed body goes out on EventBus
        // together with the action, so the main thread subscriber knows which list to fill. A
        // failure is ignored and the lists keep their contents.
        OkHttpClient client = new OkHttpClient();
        //请求体
        RequestBody formBody = new FormBody.Builder()
                .add("id", id == "" ? "100000" : id)
                .build();
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken",""))
                .url(Constant.cityList)
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback()
        {
            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                JSONObject json = JSON.parseObject(response.body().string());
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.SELECTORCITY, action, json.toString()));
            }

            @Override
            public void onFailure(Call call, IOException e)
            {

            }
        });
    }


    private void textStyleInit()
    {
        SpannableStringBuilder stylename = new SpannableStringBuilder("*\u771f\u5b9e\u59d3\u540d");
        // The span covers index 0 to 1 only, so just the leading asterisk turns red.
        stylename.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userName.setText(stylename);


        SpannableStringBuilder stylephone = new SpannableStringBuilder("*\u624b\u673a\u53f7\u7801");
        stylephone.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userPhone.setText(stylephone);


        SpannableStringBuilder styletype = new SpannableStringBuilder("*\u4eba\u5458\u7c7b\u578b");
        styletype.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userType.setText(styletype);

        SpannableStringBuilder styleadmin = new SpannableStringBuilder("*\u7ba1\u63a7\u4eba\u5458");
        styleadmin.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAdmin.setText(styleadmin);
    }


    private void viewInit()
    {
        layout_input = findViewById(R.id.layout_input);
        // Starts hidden; loadIntervaleData later picks the mode from the record's frequency.
        layout_input.setVisibility(View.GONE);
        layout_spinner = findViewById(R.id.layout_spinner);
        customTime =  findViewById(R.id.customTime);
        input =  findViewById(R.id.input);
        customTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        customTime.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Toggles between spinner mode and input mode; any value other than 1 or 2 returns
                // to spinner mode.
                if (selecttype ==1)
                {
                    selecttype =2;
                    customTime.setText("*\u5b9a\u4f4d\u95f4\u9694\u5217\u8868\u8bfb\u53d6");
                    layout_input.setVisibility(View.VISIBLE);
                    layout_spinner.setVisibility(View.GONE);
                } else if (selecttype ==2) {
                    selecttype =1;
                    customTime.setText("*\u5b9a\u4f4d\u95f4\u9694\u81ea\u5b9a\u4e49");
                    layout_input.setVisibility(View.GONE);
                    layout_spinner.setVisibility(View.VISIBLE);
                }else {
                    selecttype =1;
                    customTime.setText("*\u5b9a\u4f4d\u95f4\u9694\u81ea\u5b9a\u4e49");
                    layout_input.setVisibility(View.GONE);
                    layout_spinner.setVisibility(View.VISIBLE);
                }


            }
        });
        //userName userPhone  userAdmin  userType
        userName = findViewById(R.id.userName);
        userPhone = findViewById(R.id.userPhone);
        userCard = findViewById(R.id.userCard);
        userAdmin = findViewById(R.id.userAdmin);
        userType = findViewById(R.id.userType);

        transnum = findViewById(R.id.transnum);

        tvNum = findViewById(R.id.tvNum);
        mRecyclerView = findViewById(R.id.recycler);

        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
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
        scrollLayout = findViewById(R.id.scrollLayout);

        signdate = findViewById(R.id.signdate);
        signdate.setOnClickListener(this);
        signcycle = findViewById(R.id.signcycle);
        // Out of range input is blocked as it is typed.
        signcycle.setFilters(new InputFilter[]{new InputFilterMinMax("0", "30")});//最大 30天

        markertips = findViewById(R.id.markertips);
        marker = findViewById(R.id.marker);
        marker.setMovementMethod(ScrollingMovementMethod.getInstance());


        begintime = findViewById(R.id.begintime);
        endtime = findViewById(R.id.endtime);
        begintime.setOnClickListener(this);
        endtime.setOnClickListener(this);

        titleBar = findViewById(com.zalderix.safety.R.id.titlebar);
        titleBar.setLeftClickListener(view -> finish());
        submit = (Button) findViewById(R.id.submit);

        submit.setOnClickListener(this);
        startdate.setOnClickListener(this);
        cardaddress.setOnClickListener(this);

        //键盘监听，获取键盘收放状态
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener()
        {
            @Override
            public void keyBoardShow(int height)
            {
                //键盘弹出且正在输入备注时，重设布局为 MATCH_PARENT
                if (marker.isFocused() && marker.isCursorVisible())
                {
                    ViewGroup.LayoutParams params = scrollLayout.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    scrollLayout.setLayoutParams(params);
                }

            }

            @Override
            public void keyBoardHide(int height)
            {
                //键盘隐藏  修改布局为 MATCH_PARENT 为外层布局高度

                ViewGroup.LayoutParams params = scrollLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                scrollLayout.setLayoutParams(params);

            }
        });


        //监听 输入字数变化
        marker.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                Log.e("addTextChangedListener", " beforeTextChanged " + start + "   " + after + "   " + count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The count shown is the current length of the text.
                markertips.setText("\u5df2\u8f93\u5165" + s.length() + "/" + 200);
                Log.e("addTextChangedListener", " onTextChanged " + start + "   " + before + "   " + count);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

    }

    private void dataInit()
    {
        // The parsed record supplies every field below, as well as the id, frequency and
        // permissionFlag that upLoadData sends back.
        String userJson = getIntent().getStringExtra("user");
        Log.e(TAG, "msg == " + userJson);
        info = JSON.parseObject(userJson, UserDetailBeanResponse.DataBean.class);

        // Started first, but its result counts only for valueInit runs that happen after it
        // arrives.
        LoadInterval(info.getPhone());

        name.setText(info.getSname());
        phone.setText(info.getPhone());
        icard.setText(info.getIdcard());
        startdate.setText(info.getBirthday());
        cardaddress.setText(info.getAddress());
        nowaddress.setText(info.getResidence());
        workcom.setText(info.getCompany());
        transnum.setText(info.getPassport());
        workschool.setText(info.getSchool());
        workname.setText(info.getOccupation());
        marker.setText(info.getRemark());
        signcycle.setText(info.getCycle());
        signdate.setText(info.getSgintime());
        // Dates keep at most their first 10 characters, so a value with a time part shows only its
        // date part; a null becomes empty.
        String startDay = info.getStarttime() != null ? (info.getStarttime().length() > 10 ? info.getStarttime().substring(0, 10) : info.getStarttime()) : "";
        begintime.setText(startDay);
        String endDay = info.getEndtime() != null ? (info.getEndtime().length() > 10 ? info.getEndtime().substring(0, 10) : info.getEndtime()) : "";
        endtime.setText(endDay);

        LoadImgData();
        loadAdminMenu();
        loadTypeData();
        loadIntervaleData();
        // At this point only the education and gender lists are filled; the loaders call valueInit
        // again when their lists arrive.
        valueInit();

    }

    //imgArray
    private void LoadImgData()
    {
        // Gets the record's images by id. Each new relative URL goes into imgArray and becomes a
        // tile, so the two lists grow in step and stay aligned; URLs already present are skipped.
        LogUtils.eTag(TAG, "LoadImgData---");
        try
        {
            waitDialog.show();
            HashMap<String, Object> paramsMap = new HashMap<String, Object>(16);
            String url = Constant.HOST_IMG_LIST + info.getId();
            LogUtils.eTag(TAG, "LoadImgData--- url == " + url);
            Httphelper2.doGet(
                  this,
                    "",
                    203,
                    url,
                    paramsMap,
                    GetImgResponseBean.class,
                    new HttpCallBack<GetImgResponseBean>()
                    {
                        @Override
                        public void onSuccess(int code, String msg, GetImgResponseBean response)
                        {
                            if (response.getCode() == 200)
                            {
                                LogUtils.eTag(TAG, "onSuccess---   img  size == " + response.getData().size());

                                // With no images the dialog closes after 500 ms and nothing is
                                // added.
                                if (response.getData().size() == 0)
                                {
                                    new Handler().postDelayed(new Runnable()
                                    {
                                        public void run()
                                        {
                                            waitDialog.dismiss();
                                        }
                                    }, 500);
                                    return;
                                }

                                for (GetImgResponseBean.DataBean item : response.getData())
                                {
                                    if (!imgArray.contains(item.getRelativePhotoUrl()))
                                    {
                                        imgArray.add(item.getRelativePhotoUrl());
                                        LocalMedia media = new LocalMedia(item.getRelativePhotoUrl(), 10*1000, 1, "mime_type", 240, 240);
                                        selectList.add(media);
                                        Log.e(TAG, "selectList " + selectList.size());
                                    }

                                    // The grid refresh and the delayed dismiss sit inside the
                                    // loop, so they run once per returned image.
                                    adapter.setList(selectList);
                                    adapter.notifyDataSetChanged();

                                    new Handler().postDelayed(new Runnable()
                                    {
                                        public void run()
                                        {
                                            waitDialog.dismiss();
                                        }
                                    }, 500);
                                }

                                LogUtils.eTag("imgArray", " \u83b7\u53d6\u65f6\u5019   " + imgArray.size());
                            }
                            else
                            {
                                waitDialog.dismiss();
                            }

                        }

                        @Override
                        public void onError(int code, String msg)
                        {
                            waitDialog.dismiss();
                            Xtoastutils.error("\u7cfb\u7edf\u7e41\u5fd9");
                            LogUtils.eTag("******", msg + "-----" + code);
                        }
                    });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            waitDialog.dismiss();
        }
    }

    /**
     * Recurses into subdirectories and deletes every file at every depth; the directories
     * themselves are kept.
     */
    private void deleteDir(File dir)
    {
        if (dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                deleteDir(new File(dir, children[i]));
                File f = new File(dir, children[i]);
                if (f.isFile())
                {
                    f.delete();
                }
            }
        }
    }

    /**
     * 下载图片并保存到本地
     *
     * @param imgUrl
     */
    private void downloadImage(String imgUrl)
    {
        // Without write permission it requests the permission with code 1 and returns; this call
        // downloads nothing.
        if (!verifyPermissions())
        {
            return;
        }

        String sdcard = FileUtils.getsdcardpath(App.getInstance());
        String dir = sdcard + "cloud/" + "img" + "/";
        File file = new File(dir);
        //如果不存在文件目录，则创建
        if (!file.exists())
        {
            file.mkdirs();
        }
        else
        {
            // An existing folder is emptied of files before each download, so it holds only the
            // new image afterwards.
            deleteDir(file);
        }
        // A random UUID without dashes gives a 32 character hex name.
        String fileName = UUID.randomUUID().toString().replaceAll("-", "") + ".jpg";

        Glide.with(this).load(imgUrl).into(new CustomTarget<Drawable>()
        {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition)
            {
                //把 Drawable 转 Bitmap

                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                saveImage(bitmap, file, fileName);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable)
            {
                super.onLoadFailed(errorDrawable);
                Xtoastutils.error("\u56fe\u7247\u4e0b\u8f7d\u5931\u8d25");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder)
            {

            }
        });
    }

    public Boolean verifyPermissions()
   {
       //判断是否有写入存储设备的权限，如果没有则申请
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
         != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        else
        {
            return true;
        }
   }

    /**
     * 保存通过Glide获取的图片
     *
     * @param bmp
     * @param appDir
     * @param fileName
     */
    private void saveImage(Bitmap bmp, File appDir, String fileName)
    {

        // Writes the bitmap as JPEG at quality 100 and adds it as a 240 by 240 tile. No upload
        // happens, so the tile gets no entry in imgArray.
        File file = new File(appDir, fileName);
        String filePath = file.getAbsolutePath();

        try
        {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            // 视频时长 L.ms
            long duration = 10 * 1000;
            LocalMedia media = new LocalMedia(filePath, duration, 1, "mime_type", 240, 240);
            selectList.add(media);
            Log.e(TAG, "selectList " + selectList.size());
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            Xtoastutils.error("\u56fe\u7247\u4e0b\u8f7d\u5931\u8d25");
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }


    /**
     * 保存手机绑定的 图片
     * <p>
     * 在保存Bitmap对象之前需要判断该文件夹是否存在，如不存在则通过会创建该文件夹
     * 保存文件通过FileOutputStream设置保存文件的路径、文件名、格式，创建输出流和图片压缩格式
     */
    private void saveBitmap()
    {
        // Each bitmap is written as JPEG at quality 80 under a UUID name. A write failure is
        // logged and that bitmap is skipped; the saved files are appended to the grid and the wait
        // dialog is closed.
        Log.d("Save Bitmap", "Ready to save picture");

        String sdcard = FileUtils.getsdcardpath(App.getInstance());
        String dir = sdcard + "cloud/" + "img" + "/";
        File file = new File(dir);
        //如果不存在文件目录，则创建
        if (!file.exists())
        {
            file.mkdirs();
        }

        List<LocalMedia> result = new ArrayList<>();
        for (Bitmap item : bitmapList)
        {
            //用 UUID 保证每次保存的图片名不同
            String fileName = UUID.randomUUID().toString() + ".jpg";

            File fileitem = new File(dir, fileName);
            try
            {
                FileOutputStream stream = new FileOutputStream(fileitem);
                //将Bitmap对象以JPEG压缩写入本地路径中
                item.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                stream.flush();
                stream.close();

                // 视频时长 L.ms
                long duration = 10 * 1000;
                LocalMedia media = new LocalMedia(dir + fileName, duration, 1, "mime_type", 240, 240);
                result.add(media);
                Log.d("Save Bitmap", "The picture is save to your phone!"); //提示已经存到手机了
            }
            catch (IOException e)
            {
                Log.d("err", "err  == " + e.getLocalizedMessage() + "   " + e.getMessage());
                e.printStackTrace();
            }
        }

        selectList.addAll(result);
        Log.e(TAG, "selectList " + selectList.size());
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
        waitDialog.dismiss();
    }


    private void valueInit()
    {
        // Education and gender are selected by exact string match against the record; no match
        // leaves the spinner where it is.
        for (int i = 0; i < eduList.length; i++)
        {
            if (eduList[i].equals(info.getEducation()))
            {
                Log.e(TAG, "FIND workedu ");
                workedu.setSelection(i);
                break;
            }
        }
        for (int i = 0; i < genderList.length; i++)
        {
            if (genderList[i].equals(info.getSex()))
            {
                Log.e(TAG, "FIND gender ");
                gender.setSelection(i);
                break;
            }
        }
        // Spinner mode has three cases. With no bound interval, the row equal to the record's
        // frequency is selected. When the bound value equals the record's, the same match is used.
        // Otherwise the row equal to the bound value is selected, and each row before it sets
        // intervalTime to the bound value.
        if (selecttype == 1)
        {
            for (int i = 0; i < intervalList.size(); i++)
            {

                Log.e(TAG, "queryBindFrequency ==" + boundInterval);
                if (boundInterval == null)
                {
                    if (intervalList.get(i).equals(info.getFrequency()))
                    {
                        Log.e(TAG, "FIND interval ");
                        interval.setSelection(i);
                        break;
                    }
                }
                else
                {
                    if (boundInterval.equals(info.getFrequency()))
                    {
                        if (intervalList.get(i).equals(info.getFrequency()))
                        {
                            Log.e(TAG, "FIND interval ");
                            interval.setSelection(i);
                            break;
                        }
                    }
                    else
                    {
                        // Example: rows [placeholder,"5","10"], bound "10", record "5": rows 0 and
                        // 1 set intervalTime to "10", then row 2 is selected. With bound "30",
                        // every row sets intervalTime to "30" and no row is selected.
                        if (intervalList.get(i).equals(boundInterval))
                        {
                            Log.e(TAG, "FIND interval ");
                            interval.setSelection(i);
                            break;
                        }
                        else
                        {
                            intervalTime = boundInterval;
                        }
                    }

                }
            }
        } else {
            // Input mode shows the record's frequency, or "10" when the record has none.
            if(info.getFrequency()!=null){
                input.setText(info.getFrequency());
            } else {
                input.setText("10");
            }
        }


        for (int i = 0; i < persionadmList.size(); i++)
        {
            if (persionadmList.get(i).getId() == info.getGlrId())
            {
                Log.e(TAG, "FIND persionadmin " + i);
                // Row i+1 because adminNames starts with a placeholder that persionadmList lacks.
                persionadmin.setSelection(i + 1);
                break;
            }
        }
        for (int i = 0; i < types.size(); i++)
        {
            if (types.get(i).equals(info.getType()))
            {
                Log.e(TAG, "FIND persiontype " + i);
                // types holds its placeholder at row 0, so index i is the row itself.
                persiontype.setSelection(i);
                break;
            }
        }

    }

    private void spinnerDataInit()
    {
        // A new adapter is built on every call. The admin and type adapters get arrays copied from
        // the lists at call time, so they show new data only after this method runs again, as the
        // loaders do.
        persionadminadapter = new ArrayAdapter<String>(this, R.layout.myspinner_layout, adminNames.toArray(new String[adminNames.size()]));
        persionadminadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        persionadmin.setAdapter(persionadminadapter);
        persionadmin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // The placeholder row maps to -1, which msgCheck reports as an empty admin.
                if (position == 0) persionadminId = -1;
                else
                    persionadminId = persionadmList.get(position - 1).getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        persiontypeadapter = new ArrayAdapter<String>(this, R.layout.myspinner_layout, types.toArray(new String[types.size()]));
        persiontypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        persiontype.setAdapter(persiontypeadapter);
        persiontype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position == 0) persiontypeId = "";
                else
                    persiontypeId = types.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        // The education and gender adapters use fixed arrays, so rebuilding them changes nothing
        // but the selection.
        eduadapter = new ArrayAdapter<String>(this, R.layout.myspinner_layout, eduList);
        eduadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        workedu.setAdapter(eduadapter);
        workedu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position == 0) education = "";
                else
                    education = eduList[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        genderadapter = new ArrayAdapter<String>(this, R.layout.myspinner_layout, genderList);
        genderadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender.setAdapter(genderadapter);
        gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Rows 1 and 2 store the matching genderList entries.
                if (position == 0) gendlerValue = "";
                else if (position == 1) gendlerValue = "\u7537";
                else if (position == 2) gendlerValue = "\u5973";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        // This adapter wraps intervalLabels itself, unlike the admin and type adapters, which get
        // array snapshots.
        intervaladapter = new ArrayAdapter<String>(this, R.layout.myspinner_layout, intervalLabels);
        intervaladapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        interval.setAdapter(intervaladapter);
        interval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // intervalList and intervalLabels are filled in the same order and both start with a
                // placeholder, so a row of the label list indexes the raw value list. Row 0 falls
                // back to "10", the same default the custom input uses when the record has no
                // frequency. Example: server data "0","5" gives the raw list [placeholder, "0",
                // "5"], and row 2 sets intervalTime to "5".
                if (position == 0) intervalTime = "10";
                else
                    intervalTime = intervalList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.signdate:
                selectFlag = 1;
                // The sign date can be picked from the current instant up to ten years ahead.
                new TimePickerDialog.Builder().setThemeColor(getResources().getColor(R.color.get_code_blue)).setTitleStringId("\u8bf7\u9009\u62e9\u7b7e\u5230\u65e5\u671f").setMinMillseconds(System.currentTimeMillis()).setMaxMillseconds(System.currentTimeMillis() + tenYears).setType(Type.YEAR_MONTH_DAY).setCallBack(this).setCyclic(false).build().show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.startdate:
                //出生日期不能晚于当前时间
                selectFlag = 0;
                // The birth date's upper bound is the current time, so future dates cannot be
                // picked.
                new TimePickerDialog.Builder().setThemeColor(getResources().getColor(R.color.get_code_blue)).setTitleStringId("\u8bf7\u9009\u62e9\u51fa\u751f\u65e5\u671f").setMinMillseconds(-1546329599000L).setMaxMillseconds(System.currentTimeMillis()).setType(Type.YEAR_MONTH_DAY).setCallBack(this).setCyclic(false).build().show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.begintime:
                selectFlag = 2;
                // The begin and end dates share the sign date's range, from now to ten years
                // ahead.
                new TimePickerDialog.Builder().setThemeColor(getResources().getColor(R.color.get_code_blue)).setTitleStringId("\u7ba1\u63a7\u5f00\u59cb\u65e5\u671f").setMinMillseconds(System.currentTimeMillis()).setMaxMillseconds(System.currentTimeMillis() + tenYears).setType(Type.YEAR_MONTH_DAY).setCallBack(this).setCyclic(false).build().show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.endtime:
                selectFlag = 3;
                new TimePickerDialog.Builder().setThemeColor(getResources().getColor(R.color.get_code_blue)).setTitleStringId("\u7ba1\u63a7\u7ed3\u675f\u65e5\u671f").setMinMillseconds(System.currentTimeMillis()).setMaxMillseconds(System.currentTimeMillis() + tenYears).setType(Type.YEAR_MONTH_DAY).setCallBack(this).setCyclic(false).build().show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.cardaddress:
                showCityPicker(cardaddress);
                break;
            case R.id.submit:
                msgCheck();
                break;
            // Opens genderPop under the tapped view.
            case R.id.gender:
                genderPop.showAsDropDown(v);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a warning; only input that passes
     * every check reaches upLoadData. Required: a name that passes checkName, an 11 character
     * phone that passes checkPhone, an admin and a type. Optional but checked when present:
     * passport and id card.
     */
    private void msgCheck()
    {
        String prname = name.getText().toString().trim();
        if (prname.length() == 0)
        {
            Xtoastutils.warning("\u59d3\u540d\u4e0d\u53ef\u7a7a");
            return;
        }
        if (CharaCheck.checkName(name.getText().toString().trim()) == false)
        {
            Xtoastutils.warning("\u59d3\u540d\u4e0d\u53ef\u5305\u542b\u5b57\u6bcd\u5b57\u7b26");
            return;
        }

        String phoneText = phone.getText().toString().trim();
        // The length check alone rejects anything that is not exactly 11 characters, including
        // empty text.
        if (phoneText.length() == 0 || phoneText.length() != 11)
        {
            Xtoastutils.warning("\u8bf7\u6838\u5bf9\u624b\u673a\u53f7\u7801");
            return;
        }
        if (CharaCheck.checkPhone(phone.getText().toString().trim()) == false)
        {
            Xtoastutils.warning("\u4e0d\u89c4\u5219\u7684\u624b\u673a\u53f7,\u8bf7\u6838\u5bf9");
            return;
        }

        String passport = transnum.getText().toString().trim();
        if (passport.length() !=0 &&  !CharaCheck.checkTrans(passport)) {
            Xtoastutils.warning("\u62a4\u7167\u683c\u5f0f\u4e0d\u89c4\u8303");
            return;
        }

        String idCard = icard.getText().toString().trim();
        // Only an 18 character id is checked in detail; an exception from the check counts as
        // invalid. Any other non-empty length, such as 15, is rejected outright, and an empty
        // field passes.
        if (idCard.length() == 18)
        {
            try
            {
                if (CharaCheck.checkIdCardNum(icard.getText().toString().trim()) == false)
                {
                    Xtoastutils.warning("\u8bf7\u6838\u5bf9\u8bc1\u4ef6\u53f7\u7801\u683c\u5f0f");
                    return;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Xtoastutils.warning("\u8bf7\u6838\u5bf9\u8bc1\u4ef6\u53f7\u7801\u683c\u5f0f");
                return;
            }
        }
        else if(idCard.length()>0){
            Xtoastutils.warning("\u8bf7\u6838\u5bf9\u8bc1\u4ef6\u53f7\u7801");
            return;
        }

        if (persionadminId == -1)
        {
            Xtoastutils.warning("\u7ba1\u63a7\u4eba\u5458\u4e0d\u53ef\u7a7a");
            return;
        }
        if (persiontypeId.length() == 0)
        {
            Xtoastutils.warning("\u4eba\u5458\u7c7b\u578b\u4e0d\u53ef\u7a7a");
            return;
        }

        //签到周期与签到日期要么都填，要么都不填
        if ((signcycle.getText().toString().trim().length() > 0 || signdate.getText().toString().trim().length() > 0)
                && (signcycle.getText().toString().trim().length() > 0 && signdate.getText().toString().trim().length() > 0) == false)
        {
            Xtoastutils.warning("\u7b7e\u5230\u5468\u671f\u4e0e\u7b7e\u5230\u65e5\u671f\u9700\u540c\u65f6\u914d\u7f6e");
            return;
        }

        upLoadData();

    }


    private void upLoadData()
    {
        LogUtils.eTag(TAG, "UpLoadData---");
        try
        {
            // Some fields are left out when empty (sex when null, idcard, birthday, starttime,
            // endtime, sgintime, passport). Others are always sent, as "" when empty (address,
            // residence, company, school, occupation, remark, cycle).
            Map<String, Object> params = new HashMap<String, Object>(16);

            String userId = Sputils.get("userId", "-1");

            // id and userId are sent as strings; userId falls back to "-1" like the upload address
            // does.
            params.put("id", info.getId() + "");
            params.put("userId", userId);
            params.put("sname", name.getText().toString());//姓名     sname

            params.put("phone", phone.getText().toString());//电话  phone

            if (gendlerValue != null)
            {
                params.put("sex", gendlerValue);
            }

            // Uppercased after trimming, so a lowercase letter in the id is sent in capitals.
            String card = icard.getText().toString().trim().toUpperCase();
            if (card.length() != 0)
            {
                params.put("idcard", card);//身份证
            }

            String bir = startdate.getText().toString();//出生日期 生日  birthday
            if (bir.length() != 0)
            {
                params.put("birthday", bir);
            }


            String address = cardaddress.getText().toString();//身份证地址
            if (address.length() == 0)
            {
                params.put("address", "");
            }
            else
                params.put("address", cardaddress.getText().toString());

            String residence = nowaddress.getText().toString();//现住址 residence
            if (residence.length() == 0)
            {
                params.put("residence", "");
            }
            else
                params.put("residence", nowaddress.getText().toString());

            String company = workcom.getText().toString();//所在单位
            if (company.length() == 0)
            {
                params.put("company", "");
            }
            else
                params.put("company", workcom.getText().toString());

            String school = workschool.getText().toString();//毕业院校 school
            if (school.length() == 0)
            {
                params.put("school", "");
            }
            else
                params.put("school", workschool.getText().toString());

            String startText = begintime.getText().toString();//开始时间
            if (startText.length() != 0)
            {
                params.put("starttime", begintime.getText().toString());
            }
            String endText = endtime.getText().toString();//结束时间
            if (endText.length() != 0)
            {
                params.put("endtime", endtime.getText().toString());
            }

            params.put("education", education);//文化程度 education

            String ocu = workname.getText().toString();//职业
            if (ocu.length() == 0)
            {
                params.put("occupation", "");
            }
            else
                params.put("occupation", workname.getText().toString());//职业  occupation

            String remark = marker.getText().toString();
            if (remark.length() == 0)
            {
                params.put("remark", "");
            }
            else
                params.put("remark", marker.getText().toString());//备注   remark

            // With tiles present, submission goes on only when every tile has a server path.
            // Otherwise the grid is cut back to uploaded images and this attempt stops, so the
            // user has to submit again. With no tiles, "array" is not sent at all.
            if (selectList.size() > 0)
            {
                if (imgArray.size() != selectList.size())
                {
                    Xtoastutils.info("\u56fe\u7247\u672a\u80fd\u5b8c\u5168\u4e0a\u4f20\u6210\u529f\uff0c\u4ec5\u63d0\u4ea4\u6210\u529f\u90e8\u5206");
                    keepUploadedImages();
                    return;
                }
                params.put("array", imgArray);
                LogUtils.eTag("imgArray", " \u66f4\u65b0\u65f6\u5019   " + imgArray.size());
            }


            params.put("type", persiontypeId);//类型ID

            // Sends -1 when the placeholder row is chosen, though msgCheck stops that case first.
            String glrId = persionadminId + "";
            params.put("glrId", glrId);  //管控人员ID

            String signCycle = signcycle.getText().toString();//签到周期  cycle
            if (signCycle.length() == 0)
            {
                params.put("cycle", "");
            }
            else
                params.put("cycle", signcycle.getText().toString());

            String sginTime = signdate.getText().toString();//签到日期  sgintime
            if (sginTime.length() != 0)
            {
                params.put("sgintime", signdate.getText().toString());
            }

            String transtr = transnum.getText().toString().trim();//护照
            if (transtr.length() > 0)
            {
                params.put("passport", transtr.toUpperCase());
            }

            // Sent back unchanged from the loaded record.
            params.put("permissionFlag", info.getPermissionFlag() + "");

            // Spinner mode sends intervalTime; input mode sends the trimmed text, which may be
            // empty.
            if (selecttype ==1){
                params.put("frequency", intervalTime);
            } else {
                params.put("frequency", input.getText().toString().trim());
            }

            String url = Constant.HOST_USER_UPDATA;
            LogUtils.eTag(TAG, "UpLoadData--- url == " + url);
            HttpHelper.doPost(this, 203, url, params, BaseResponseBean.class, new HttpCallBack<BaseResponseBean>()
            {
                @Override
                public void onSuccess(int code, String msg, BaseResponseBean response)
                {
                    LogUtils.eTag(TAG, "JSON---" + msg);
                    LogUtils.eTag(TAG, response.getCode() + "----" + response.getMsg());
                    // Success requires code 200 and a message equal to the fixed text also shown
                    // in the success toast. The page then closes after 500 ms so the toast can
                    // show; any other message is shown and the page stays open.
                    if (response.getCode() == 200)
                    {
                        String message = response.getData().getMsg();
                        if ("\u66f4\u65b0\u6210\u529f".equals(message))
                        {
                            Xtoastutils.success("\u66f4\u65b0\u6210\u529f");
                            new Handler().postDelayed(new Runnable()
                            {
                                public void run()
                                {
                                    finish();
                                }
                            }, 500);
                        }
                        else
                        {
                            Xtoastutils.info(response.getData().getMsg());
                        }
                    }
                    else
                    {
                        Xtoastutils.error("\u66f4\u65b0\u5931\u8d25");
                    }
                }

                @Override
                public void onError(int code, String msg)
                {
                    LogUtils.eTag("******", msg + "-----" + code);
                    Xtoastutils.error("\u7cfb\u7edf\u7e41\u5fd9");
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Appends the server's types after a placeholder. The adapters and selections are rebuilt even
     * when the code is not 200, and then show the lists as they were.
     */
    private void loadTypeData()
    {
        LogUtils.eTag(TAG, "UpBaseData---");
        try
        {

            HashMap<String, Object> paramsMap = new HashMap<String, Object>(16);


            String url = Constant.HOST_USER_TYPE;
            LogUtils.eTag(TAG, "LoadBaseData--- url == " + url);
            Httphelper2.doGet(
                    this,
                    "",
                    203,
                    url,
                    paramsMap,
                    PersionTypeResponseBean.class,
                    new HttpCallBack<PersionTypeResponseBean>()
                    {
                        @Override
                        public void onSuccess(int code, String msg, PersionTypeResponseBean response)
                        {
                            LogUtils.eTag(TAG, "JSON---" + msg);
                            LogUtils.eTag(TAG, response.getCode() + "----" + response.getMsg());
                            if (response.getCode() == 200)
                            {
                                // Each successful call appends another placeholder and another
                                // copy of the data; dataInit calls this once.
                                persiontypeList.addAll(response.getData());

                                types.add("\u8bf7\u9009\u62e9");
                                for (PersionTypeResponseBean.DataBean item : response.getData())
                                {
                                    types.add(item.getPersonType());
                                }

                            }
                            spinnerDataInit();
                            valueInit();
                        }

                        @Override
                        public void onError(int code, String msg)
                        {
                            LogUtils.eTag("******", msg + "-----" + code);
                        }
                    });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 按手机号查询绑定的定位间隔
     */
    private void LoadInterval(String phone)
    {
        LogUtils.eTag(TAG, "LoadInterval---");
        try
        {
            HashMap<String, Object> paramsMap = new HashMap<String, Object>(16);
            String url = Constant.HOST_ARCHIVE_INTERVAL + phone;
            LogUtils.eTag(TAG, "LoadInterval--- url == " + url);
            Httphelper2.doGet(
                    this,
                    "",
                    203,
                    url,
                    paramsMap,
                    ResponseBean.class,
                    new HttpCallBack<ResponseBean>()
                    {
                        @Override
                        public void onSuccess(int code, String msg, ResponseBean response)
                        {
                            LogUtils.eTag(TAG, "JSON---" + msg);
                            if (response.getCode() == 200)
                            {
                                // Only a non-empty bound value is kept. Otherwise
                                // boundInterval stays null and valueInit matches the record's
                                // own frequency.
                                if (response.getData() != null && !TextUtils.isEmpty(response.getData()))
                                {

                                    boundInterval = response.getData();
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String msg)
                        {
                            LogUtils.eTag("******", msg + "-----" + code);
                        }
                    });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * 加载定位间隔列表
     */
    private void loadIntervaleData()
    {
        LogUtils.eTag(TAG, "loadIntervaleData---");
        try
        {

            HashMap<String, Object> paramsMap = new HashMap<String, Object>(16);


            String url = Constant.HOST_INTERVAL;
            LogUtils.eTag(TAG, "loadIntervaleData--- url == " + url);
            Httphelper2.doGet(
                 this,
                    "",
                    203,
                    url,
                    paramsMap,
                    IntervalResponseBean.class,
                    new HttpCallBack<IntervalResponseBean>()
                    {
                        @Override
                        public void onSuccess(int code, String msg, IntervalResponseBean response)
                        {
                            LogUtils.eTag(TAG, "loadIntervaleData JSON---" + msg);
                            LogUtils.eTag(TAG, response.getCode() + "----" + response.getMsg());
                            if (response.getCode() == 200)
                            {
                                intervalList.add("\u8bf7\u9009\u62e9\u5b9a\u4f4d\u95f4\u9694");
                                intervalList.addAll(response.getData());
                                intervalLabels.add("\u8bf7\u9009\u62e9\u5b9a\u4f4d\u95f4\u9694");
                                //判断当前定位间隔是否在后台返回的列表里面，是=》列表布局，否=》自定义输入布局
                                if (info.getFrequency()!=null && response.getData().contains(info.getFrequency()))
                                {
                                    selecttype =1;
                                    customTime.setText("*\u5b9a\u4f4d\u95f4\u9694\u81ea\u5b9a\u4e49");
                                    layout_input.setVisibility(View.GONE);
                                    layout_spinner.setVisibility(View.VISIBLE);
                                    Log.e("1111111111", "1111111111");
                                } else {
                                    selecttype =2;
                                    customTime.setText("*\u5b9a\u4f4d\u95f4\u9694\u5217\u8868\u8bfb\u53d6");
                                    layout_input.setVisibility(View.VISIBLE);
                                    layout_spinner.setVisibility(View.GONE);
                                    Log.e("1111111111", "22222222222");
                                }

                                for (String item : response.getData())
                                {
                                    // Each label adds a suffix to the raw value, and "0" gets a
                                    // longer one; the raw list keeps the bare values for sending.
                                    if (item.equals("0"))
                                        intervalLabels.add(item + "\u5206\u949f" + "(\u4e0d\u5728\u8fdb\u884c\u6570\u636e\u56de\u4f20)");
                                    else
                                        intervalLabels.add(item + "\u5206\u949f");
                                }

                            }
                            spinnerDataInit();
                            valueInit();
                        }

                        @Override
                        public void onError(int code, String msg)
                        {
                            LogUtils.eTag("******", msg + "-----" + code);
                        }
                    });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Stops with a warning when no openid is stored, so the admin spinner keeps only what it had.
     * Otherwise it requests the admin list for the stored user id with an empty username filter.
     */
    private void loadAdminMenu()
    {
        LogUtils.eTag(TAG, "LoadAdminMenu---");
        try
        {
            String openid = Sputils.get("openid", "");
            if (openid.length() == 0)
            {
                Xtoastutils.warning("\u7528\u6237\u8eab\u4efd\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                return;
            }
            HashMap<String, Object> paramsMap = new HashMap<String, Object>(16);
            String userId = Sputils.get("userId", "-1");

            String url = Constant.HOST_USER_ADMIN + "/queryUserList?id=" + userId + "&username=";
            LogUtils.eTag(TAG, "LoadAdminMenu--- url == " + url);
            Httphelper2.doGet(
 this,
                    "",
                    203,
                    url,
                    paramsMap,
                    AdminResponseBean.class,
                    new HttpCallBack<AdminResponseBean>()
                    {
                        @Override
                        public void onSuccess(int code, String msg, AdminResponseBean response)
                        {
                            LogUtils.eTag(TAG, "JSON---" + msg);
                            LogUtils.eTag(TAG, response.getCode() + "----" + response.getMsg());
                            if (response.getCode() == 200)
                            {
                                // As with types, every successful call appends a placeholder and
                                // the returned admins.
                                persionadmList.addAll(response.getData());

                                adminNames.add("\u8bf7\u9009\u62e9");
                                for (AdminResponseBean.DataBean item : response.getData())
                                {
                                    adminNames.add(item.getUsername());

                                }

                            }
                            spinnerDataInit();
                            valueInit();
                        }

                        @Override
                        public void onError(int code, String msg)
                        {
                            LogUtils.eTag("******", msg + "-----" + code);
                        }
                    });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread, so the picker adapters can be notified directly. The event content
     * names the level, and content2 holds the raw response JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel model)
    {
        switch (model.getType())
        {
            case SELECTORCITY:
                //selectorCity
                String type = model.getContent();
                JSONObject o = JSON.parseObject(model.getContent2());
                // A list is replaced only when the code is 200 and "data" is non-empty; otherwise
                // the picker keeps its current rows.
                if (o.getInteger("code") == 200)
                {
                    String list = o.getString("data");
                    if (!TextUtils.isEmpty(list))
                    {
                        JSONArray json = JSONArray.parseArray(list);
                        if (type.equals("province"))
                        {//省份
                            provinceList.clear();
                            provinceList.addAll(json);
                            provinceAdapter.notifyDataSetChanged();
                        }
                        else if (type.equals("city"))
                        {//市级
                            cityList.clear();
                            cityList.addAll(json);
                            cityAdapter.notifyDataSetChanged();
                        }
                        else if (type.equals("area"))
                        {//地区
                            districtList.clear();
                            districtList.addAll(json);
                            areaAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds)
    {
        // Formats as yyyy-MM-dd in the device's default time zone and writes into the field chosen
        // by selectFlag; a selectFlag of -1 leaves every field unchanged.
        Date date = new Date(millseconds);
        if (selectFlag == 0)
        {
            //出生日期
            String text = new SimpleDateFormat("yyyy-MM-dd").format(date);
            startdate.setText(text);
            Log.e(TAG, "onDateSet \u9009\u4e2d\u65e5\u671f\uff1a " + text);
        }
        else if (selectFlag == 1)
        {
            //签到日期
            String text = new SimpleDateFormat("yyyy-MM-dd").format(date);
            signdate.setText(text);
            Log.e(TAG, "onDateSet \u9009\u4e2d\u65e5\u671f\uff1a " + text);
        }
        else if (selectFlag == 2)
        {
            //开始日期
            String text = new SimpleDateFormat("yyyy-MM-dd").format(date);
            begintime.setText(text);
            Log.e(TAG, "onDateSet \u9009\u4e2d\u65e5\u671f\uff1a " + text);
        }
        else if (selectFlag == 3)
        {
            //结束日期
            String text = new SimpleDateFormat("yyyy-MM-dd").format(date);
            endtime.setText(text);
            Log.e(TAG, "onDateSet \u9009\u4e2d\u65e5\u671f\uff1a " + text);
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreate; events posted after this are no longer
        // delivered here.
        EventBus.getDefault().unregister(this);
    }
}
