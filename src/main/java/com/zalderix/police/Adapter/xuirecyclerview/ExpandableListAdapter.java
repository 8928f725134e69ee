/*
 * Lists app releases as collapsible rows and lets the user download the APK of one release. Each
 * string item holds fields separated by "&&&&": a version name, two description parts, a download
 * URL and a size. Tapping a title expands that row and collapses the one open before.
 * Long-pressing the content asks for confirmation, then hands the URL to the update library's
 * DownloadManager, whose listener shows a blocking progress dialog until the download ends.
 */
package com.zalderix.police.Adapter.xuirecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.View.CustomProgressDialog;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.io.File;
import java.util.List;

import torvonor.iosdialog.widget.AlertDialog;

/**
 * Keeps at most one row expanded: mSelectPosition holds its index, or -1 when none is open.
 */
public class ExpandableListAdapter extends BaseRecyclerAdapter<String> {
    /**
     * 上一个被点击的位置
     */
    private int mSelectPosition = -1;
    private RecyclerView mRecyclerView;
    private Context context;

    private String tag = ExpandableListAdapter.class.getSimpleName();
    /**
     * The download folder is the storage path from FileUtils followed by a YJZSAPP subfolder;
     * startUpdate creates it if it is absent.
     */
    private String mSinglePath = FileUtils.getsdcardpath(App.getInstance()) + "YJZSAPP" + File.separator;
    private DownloadManager manager;
    /**
     * Created anew in each download's start callback, then reused by the later progress and finish
     * callbacks.
     */
    private CustomProgressDialog dialog;

    public ExpandableListAdapter(RecyclerView recyclerView, List<String> dataSource, Context context) {
        super(dataSource);
        this.mRecyclerView = recyclerView;
        this.context = context;
    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindData(RecyclerViewHolder holder, final int position, String item) {
        final ExpandableLayout expandableLayout = holder.findViewById(R.id.expandable_layout);
        final AppCompatImageView imageView = holder.findViewById(R.id.iv_indicator);
        expandableLayout.setInterpolator(new OvershootInterpolator());
        // While a row is expanding the list scrolls to show it, and the indicator arrow turns with
        // the expansion fraction, from 0 degrees when collapsed to 90 when fully open.
        expandableLayout.setOnExpansionChangedListener((fraction, state) -> {
            if (mRecyclerView != null) {
                if (state == ExpandableLayout.State.EXPANDING) {
                    mRecyclerView.smoothScrollToPosition(position);
                }
            }
            if (imageView != null) {
                imageView.setRotation(fraction * 90);
            }
        });

        boolean isExpand = (position == mSelectPosition);
        // Applied without animation so recycled holders snap to the state of their new position.
        expandableLayout.setExpanded(isExpand, false);
        holder.checked(R.id.fl_title, isExpand);

        // Indices 0 to 4 are read, so each item needs five fields. For
        // "2.1&&&&notes&&&&url&&&&more&&&&12MB" the title shows "2.1版本", the content shows
        // "notesmore", and a long press passes on "url" and "12MB".
        String[] s = item.split("&&&&");
        holder.text(R.id.tv_title, s[0] + "版本");
        holder.text(R.id.tv_content, s[1] + s[3]);


        holder.click(R.id.fl_title, view -> onClickItem(view, expandableLayout, position));

        holder.getTextView(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String msg = "下载" + s[0] + "版本，安装包将存于手机根目录的/YJZSAPP/文件夹下，您下载完成后需卸载本机版本再安装" + s[0] + "版本";
                // 下载apk
                downloadapk(msg, s);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * 安装&更新应用
     */
    private void downloadapk(String msg, String[] s) {
        new AlertDialog(context).builder().setTitle("温馨提示").setMsg(msg).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // s[2] is the download URL, s[0] names both the file and the version, and s[4] is
                // the size; the version code is a fixed -2 and the prompt text becomes the
                // description.
                startUpdate(s[2], -2, s[0], s[4], msg);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    private void startUpdate(String downPath, int newVersionCode, String ApkName, String ApkSize, String msg) {
        LogUtils.eTag(tag, "startUpdate()");
        // The folder is created first so the APK can be written into it.
        File f = new File(mSinglePath);
        if (!f.exists()) {
            f.mkdirs();
        }
        OnButtonClickListener buttonClickListener = new OnButtonClickListener() {
            @Override
            public void onButtonClick(int id) {

            }
        };
        OnDownloadListener listener = new OnDownloadListener() {
            @Override
            public void start() {
                LogUtils.eTag(tag, "start");
                // The dialog cannot be dismissed by the back key or by outside taps, so it closes
                // only in done, cancel or error.
                dialog = new CustomProgressDialog(context, "下载中...", R.drawable.frame);
                // 设置背景透明
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);// 按返回键是否能返回
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void downloading(int max, int progress) {
                // The percentage is progress over max, scaled to 100 and truncated; for example,
                // 512 of 2048 shows 25%.
                dialog.setContent("下载中..." + (int) (((float) progress / (float) max) * 100) + "%");
                LogUtils.eTag("afe2faefaf", "downloading--- max = " + max + "----" + "progress = " + progress + "----");

            }

            @Override
            public void done(File apk) {
                dialog.dismiss();
                String savePath = apk.getAbsolutePath();
                //完成后的操作
                Toast.makeText(context, "安装包存放于手机根目录的" + savePath + "文件夹下,请卸载后，手动安装", Toast.LENGTH_LONG).show();


            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void error(Exception e) {
                dialog.dismiss();
            }
        };
        // The library options turn on logging, the jump to the install page after download,
        // progress in the notification bar and a background-download toast, and leave the update
        // unforced.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置按钮的颜色
                .setDialogButtonColor(Color.parseColor("#5298FC"))
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(true)
                //设置是否是强制更新
                .setForcedUpgrade(false)
                .setButtonClickListener(buttonClickListener)
                .setOnDownloadListener(listener);

        // The manager is fetched on each download, then given the file name, URL, icon, folder and
        // text before download starts the transfer.
        manager = DownloadManager.getInstance(context);

        // The file name is the version name plus ".apk", so downloading the same version again
        // reuses that name.
        String apkName = ApkName + ".apk";
        int icon = GlobalViewModel.INSTANCE.getAppIcon();

        manager.setApkName(apkName)

                .setApkUrl(downPath)
                .setSmallIcon(icon)
                .setShowNewerToast(false)
                .setConfiguration(configuration)
                .setDownloadPath(mSinglePath)
                .setApkVersionName(ApkName)
                .setApkSize(ApkSize)
                .setApkDescription(msg)
                .download();
    }

    private void onClickItem(View v, ExpandableLayout expandableLayout, int position) {
        // The holder is null when the previously expanded row is off screen or none is open;
        // nothing is collapsed on screen then, and bindData restores the state when that row is
        // bound again.
        RecyclerViewHolder holder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mSelectPosition);
        // 隐藏之前打开的
        if (holder != null) {
            holder.checked(R.id.fl_title, false);
            ExpandableLayout el = holder.findViewById(R.id.expandable_layout);
            el.collapse();
        }
        // Tapping the open row only collapses it and clears the selection. Tapping another row
        // expands it and records it: with row 2 open, tapping row 5 collapses 2 and opens 5.
        if (position == mSelectPosition) {
            mSelectPosition = -1;
        } else {
            v.setSelected(true);
            expandableLayout.expand();
            // 记录上一次选中项
            mSelectPosition = position;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_expandable_list_item;
    }
}
