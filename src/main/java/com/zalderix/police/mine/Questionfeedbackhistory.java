/*
 * Screen for sending user feedback with attached photos. initimgadapter shows selectedPhotos
 * through QFBPhotoAdapter in a three-column grid. onActivityResult appends the paths returned by
 * the image picker that showAlbum starts, then keeps only the first six. compressImg compresses a
 * list of paths with Luban into the directory from getPath and appends each compressed file to the
 * caller's list as a base64 data URI.
 */
package com.zalderix.police.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.lcw.library.imagepicker.ImagePicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.R;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.ImageToBase64Utils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.imgupload.FullyGridLayoutManager;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Questionfeedbackhistory extends Activity {
    private TitleBar titleBar;
    private BaseDialog waitDialog;
    private EmptyRecyclerView mRecyclerView;
    private QFBPhotoAdapter photoAdapter;
    ArrayList<String> mImageList;
    /**
     * The same list is handed to photoAdapter, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    private EditText editText;
    private Button apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionfeedbackhistory);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        initview();
        initimgadapter();
    }

    private void initview(){
        mRecyclerView=(EmptyRecyclerView)findViewById(R.id.recycler);
        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle("用户反馈");
        //设置左按钮的点击事件
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Questionfeedbackhistory.this.finish();
            }
        });
        waitDialog = new WaitDialog.Builder(Questionfeedbackhistory.this)
                .setMessage(getString(R.string.common_loading))
                .create();
    }

    private void initimgadapter(){
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        photoAdapter = new QFBPhotoAdapter(Questionfeedbackhistory.this, selectedPhotos, true);
        // This replaces the manager set above, so the staggered three-column layout is the one in
        // use.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Ties the picker's result back to the matching case in onActivityResult.
     */
    private static final int REQUEST_SELECT_IMAGES_POSITIVE = 123456;

    /**
     * 打开图片选择器
     */
    private void showAlbum(int maxCount) {
        ImagePicker.getInstance()
                .setTitle("请选择图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(maxCount)//设置最大选择图片数目
                .setImagePaths(mImageList)//保存上一次选择图片的状态
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(Questionfeedbackhistory.this, REQUEST_SELECT_IMAGES_POSITIVE);//请求码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker leaves the selection unchanged.
        if (RESULT_OK == resultCode) {
            List<String> selectList;
            switch (requestCode) {
                case REQUEST_SELECT_IMAGES_POSITIVE:
                    selectList = data.getStringArrayListExtra("selectItems");
                    for(int i=0;i<selectList.size();i++){
                        Log.e("11", "selectList  mImagePaths " + selectList.get(i));
                        // The LocalMedia only wraps the path and returns it again, so each picked
                        // path is appended after the ones already listed.
                        LocalMedia localMedia = new LocalMedia(selectList.get(i), 10000, 1, "mime_type", 600, 800);
                        selectedPhotos.add(localMedia.getPath());
                    }
                    // Keeps the oldest six: with four photos already listed and five newly picked,
                    // the nine paths are cut to the first six, dropping the last three picks.
                    if (selectedPhotos.size() > 6) {
                        // The sublist is copied before clear, because a subList view would be
                        // emptied together with its backing list.
                        ArrayList<String> newPhotoList = new ArrayList<>(selectedPhotos.subList(0, 6));
                        selectedPhotos.clear();
                        selectedPhotos.addAll(newPhotoList);
                        photoAdapter.notifyDataSetChanged();
                    }
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * 压缩图片
     */
    private void compressImg(ArrayList<String> img, final ArrayList<String> picList) {
        // Luban skips files under the 100 KB ignoreBy threshold, drops empty paths and GIFs
        // through the filter, and writes its output to the directory from getPath.
        Luban.with(Questionfeedbackhistory.this).load(img)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        String path = file.getAbsolutePath();
                        ImageToBase64Utils imageToBase64Utils = new ImageToBase64Utils();
                        String img1 = imageToBase64Utils.imageToBase64(path);
                        LogUtils.e("图片1加密后", img1);
                        // If the type lookup throws, type stays null and the prefix becomes
                        // "data:null;base64,".
                        String type=null;
                        try {
                            type = imageToBase64Utils.getImageType(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Results arrive through this callback after launch returns, so picList
                        // fills in later rather than during compressImg.
                        picList.add("data:" + type + ";base64," + img1);
                    }

                    // A failed file adds nothing, so picList can end up with fewer entries than
                    // img.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }

    private String getPath() {
        // Builds the output directory path under the storage path from FileUtils and creates it if
        // missing; an existing directory is reused, and the result of mkdirs is not checked.
        String path = FileUtils.getsdcardpath(Questionfeedbackhistory.this) + "Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }
}
