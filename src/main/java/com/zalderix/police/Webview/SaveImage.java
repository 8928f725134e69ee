/*
 * Saves an image sent from the page as a Base64 data URL into the device album. saveImage decodes
 * the text after the first comma into a Bitmap. checkPermission makes sure storage permission is
 * granted and asks for it when it is missing. saveImgeRaw writes the image as a JPEG and shows a
 * success toast. Any exception during decoding ends in the same generic error toast.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.zalderix.police.Utils.Xtoastutils;

import java.util.List;

public class SaveImage {
    private Activity activity;

    public SaveImage(Activity _activity){
        this.activity = _activity;
    }

    @JavascriptInterface
    public void saveImage(String base64){
        LogUtils.iTag("baocun",base64);
        try {
            if (!TextUtils.isEmpty(base64)){
                Bitmap bitmap;
                // Expects a data-URL prefix such as "data:image/png;base64,". Without a comma,
                // split returns a single element, so index 1 throws; the catch below turns that
                // into the error toast.
                byte[] decodeBytes = Base64.decode(base64.split(",")[1], Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length);
                checkPermission(bitmap);
            }else {
                Xtoastutils.info("参数异常,请稍后重试");
            }

        }catch (Exception e){
            LogUtils.e(e);
            Xtoastutils.info("参数异常,请稍后重试");
        }

    }

    private void checkPermission(Bitmap bitmap){
        //检查是否有储存权限
        if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
           saveImgeRaw(bitmap);
        } else {
            // The request is asynchronous: the callback keeps the bitmap and saves it only after
            // the user grants the permission.
            PermissionUtils.permission(PermissionConstants.STORAGE)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            saveImgeRaw(bitmap);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            Xtoastutils.error("请允许存储权限，以便程序运行");
                        }

                    }).request();
        }
    }

    /**
     * 单纯保存到相册文件夹
     * @param bitmap
     */
    private void saveImgeRaw(Bitmap bitmap){
        ImageUtils.save2Album(bitmap,Bitmap.CompressFormat.JPEG);
        Xtoastutils.success("图片保存成功，请相册内查看分享");
    }
}
