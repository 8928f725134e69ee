/*
 * Collects a user feedback report: a title, a body, an optional mobile number and up to six images
 * chosen from the gallery, shown in a three-column grid. The submit button raises the loading flag
 * held by the GlobalViewModel singleton, and the observer set up in initview turns that flag into
 * showing or hiding the wait dialog. Tapping the grid's add cell asks for storage and camera
 * permission, then opens the image picker for the remaining slots. onActivityResult appends the
 * returned paths to selectedPhotos, the list the adapter renders. compressImg and getPath turn
 * image paths into base64 data URIs collected in a list the caller passes in.
 */
package com.zalderix.police.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lcw.library.imagepicker.ImagePicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Adapter.RecyclerItemClickListener;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.ImageToBase64Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.imgupload.FullyGridLayoutManager;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zaaach.citypicker.model.HotCity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Questionfeedback extends BaseActivity  {

    /**
     * Request code that onActivityResult matches to recognise results coming back from the image
     * picker.
     */
    private static final int REQUEST_SELECT_IMAGES_POSITIVE = 123456;

    private EditText qtitle,context,phoneNum;

    private EmptyRecyclerView mRecyclerView;

    private TitleBar titleBar;

    private Button apply;

    private QFBPhotoAdapter photoAdapter;

    /**
     * Paths of the chosen images in display order; passed to photoAdapter and cut back to six or
     * fewer entries after each picker result.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    ArrayList<String> mImageList;

    List<HotCity> hotCities;

    @Override
    protected int initLayout() {
        return R.layout.activity_questionfeedback;
    }

    @Override
    protected void initView(Bundle state) {
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        setRegisteredEventBus(false);

        // initview must run before initimgadapter, which uses the mRecyclerView found there.
        initview();
        initimgadapter();

    }

    private void initview() {

        // Observing with this activity as lifecycle owner ties the dialog updates to this screen,
        // even though the loading flag itself lives in a process-wide singleton; LiveData drops
        // the observer once the activity is destroyed.
        GlobalViewModel.INSTANCE.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    waitDialog.show();
                } else {
                    waitDialog.dismiss();
                }
            }
        });

        qtitle = findViewById(R.id.qtitle);
        mRecyclerView=findViewById(R.id.recycler);
        context = findViewById(R.id.question);
        phoneNum=findViewById(R.id.questionphone);
        titleBar = findViewById(R.id.title);
        titleBar.setTitle("用户反馈");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        apply=findViewById(R.id.applyquestion);
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is raised before validating, so each early return below lowers it
                // again; otherwise the wait dialog would stay on screen.
                GlobalViewModel.INSTANCE.setLoading(true);

                // Title and body are trimmed first, so whitespace-only input counts as empty; for
                // example "   " in the title shows the fill-in-title toast.
                if ("".equals(qtitle.getText().toString().trim())){

                    Xtoastutils.info("请填写标题");
                    GlobalViewModel.INSTANCE.setLoading(false);

                    return;
                }
                if ("".equals(context.getText().toString().trim())){

                    Xtoastutils.info("请填写反馈内容");
                    GlobalViewModel.INSTANCE.setLoading(false);

                    return;
                }

                // The phone number is optional and is not trimmed: an empty field passes, while
                // any non-empty text, even spaces, must match the simple mobile pattern.
                String phoneNumStr = phoneNum.getText().toString();
                if (!TextUtils.isEmpty(phoneNumStr)&&!RegexUtils.isMobileSimple(phoneNumStr)){

                    Xtoastutils.info("请填写正确的手机号");
                    GlobalViewModel.INSTANCE.setLoading(false);

                    return;
                }

                // After all checks pass, a Handler created here on the main thread waits 2000 ms,
                // then clears the loading flag, shows the submitted toast and closes the screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GlobalViewModel.INSTANCE.setLoading(false);
                        ToastUtils.showShort("问题已提交，请耐心等待。");
                        finish();
                    }
                }, 2000);
            }
        });


    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListener() {
    }

    private void initimgadapter() {


        // The staggered manager set just after the adapter is built replaces this three-column
        // manager, so the staggered one decides the layout.
        FullyGridLayoutManager staggeredGridLayoutManager = new FullyGridLayoutManager(Questionfeedback.this, 3,
                GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        photoAdapter = new QFBPhotoAdapter(this, selectedPhotos, false);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(photoAdapter);

        // Taps are caught by a touch listener rather than by the adapter; i is the adapter
        // position that was tapped.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, i) -> {
            // RxPermissions emits a single true only when both storage and camera are granted;
            // denying either one shows a toast and opens the app's settings page.
            new RxPermissions(Questionfeedback.this).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                    .subscribe(granted -> {

                        if (granted) {
                            // View type 1 is treated as the add cell, and the picker is limited to
                            // the free slots; for example, with 4 photos chosen, 2 more can be
                            // picked. Any other cell removes its photo, relying on position i
                            // matching the index in selectedPhotos.
                            if (photoAdapter.getItemViewType(i) == 1) {
                                showAlbum(6 - selectedPhotos.size());
                            } else {
                                selectedPhotos.remove(i);
                                photoAdapter.notifyDataSetChanged();
                            }
                        } else { // 未获取权限
                            Xtoastutils.info("请先开启存储和相机权限");
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });

        }));
    }
    //友盟统计
    @Override
    protected  void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //友盟统计
    @Override
    protected  void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * selectCount is the most images the picker may return. The chosen paths come back to
     * onActivityResult in the "selectItems" extra.
     */
    private void showAlbum(int selectCount) {

        ImagePicker.getInstance()
                .setTitle("请选择图片")//设置标题
                .showCamera(false)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(selectCount)//设置最大选择图片数目
                .setImagePaths(mImageList)//设置已选图片路径
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(this, REQUEST_SELECT_IMAGES_POSITIVE);//REQUEST_SELECT_IMAGES_POSITIVE为Intent调用的requestCode

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves selectedPhotos untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMAGES_POSITIVE) {
                //获取选择器返回的数据
                ArrayList<String> images = data.getStringArrayListExtra("selectItems");
                for (int index = 0; index < images.size(); index++) {
                    Log.e("11", "selectList  mImagePaths " + images.get(index));
                    // Only the path of each wrapped LocalMedia is kept in selectedPhotos.
                    LocalMedia mLocalMedia = new LocalMedia(images.get(index), 10000L, 1, "mime_type", 600, 800);
                    selectedPhotos.add(mLocalMedia.getPath());
                }
                // Trimming keeps the earliest six entries; with 5 already chosen and 3 returned,
                // the list of 8 is cut to its first 6, dropping the last two picks.
                if (selectedPhotos.size() > 6) {
                    ArrayList<String> temp = new ArrayList();
                    temp.addAll(selectedPhotos.subList(0, 6));
                    selectedPhotos.clear();
                    selectedPhotos.addAll(temp);
                    photoAdapter.notifyDataSetChanged();

                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Compresses the images in result asynchronously and appends one data URI per compressed file
     * to picList. Entries arrive in callbacks after launch returns, so picList is not yet filled
     * when this method exits.
     */
    private void compressImg(ArrayList<String> result, ArrayList<String> picList) {

        // Empty paths and GIF files are filtered out and never compressed; ignoreBy(100) leaves
        // files of 100 KB or less uncompressed.
        Luban.with(Questionfeedback.this)
                .load(result)// 传人要压缩的图片路径
                .ignoreBy(100)
                .setTargetDir(getPath())// 设置压缩后文件存储位置
                .filter(path -> !(TextUtils.isEmpty(path)
                        || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String absolutePath = file.getAbsolutePath();
                        ImageToBase64Utils imageToBase64Utils = new ImageToBase64Utils();
                        String base64 = imageToBase64Utils.imageToBase64(absolutePath);
                        LogUtils.e("图片1加密后", base64);
                        // If the type lookup throws, imageType stays null and string concatenation
                        // yields "data:null;base64,...".
                        String imageType = null;
                        try {

                            imageType = imageToBase64Utils.getImageType(absolutePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        picList.add("data:" + imageType + ";base64," + base64);
                    }

                    // A failed compression adds nothing to picList, so picList can end up shorter
                    // than result.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();    //启动压缩
    }

    /**
     * Builds the Luban output folder under the storage root from FileUtils and creates it along
     * with any missing parents. The mkdirs result is ignored, so a folder that already exists is
     * fine; the returned path ends with a slash.
     */
    private String getPath() {
        String path = FileUtils.getsdcardpath(App.getInstance()) + "Luban/image/";
        File file=new File(path);
        file.mkdirs();
        return path;
    }

}
