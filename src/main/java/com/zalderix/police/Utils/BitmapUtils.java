/*
 * Image helpers used before saving pictures. getSmallBitmap reads a file's size first and then
 * decodes it scaled down toward 480x800 using calculateInSampleSize. compressImage lowers JPEG
 * quality in memory, then writes the bitmap under a random name in the app's "cloud/img/" folder
 * on external storage, recycles it and returns the path.
 */
package com.zalderix.police.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zalderix.police.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 图片工具类
 */
public class BitmapUtils {
    //Bitmap 缩放
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: it fills outWidth and outHeight without allocating pixels, and the
        // flag must be cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Ratios are rounded, not floored, and the smaller one wins. For 3000x4000 the height
            // gives 4000/800 = 5 and the width gives 3000/480 = 6.25, rounded to 6, so the result
            // is 5. For 1920x1080 the height gives 1080/800 = 1.35, rounded to 1, so the result is
            // 1.
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    /**
     * 压缩图片并保存到文件
     *
     * @param bitmap 要保存的图片，保存后会被回收
     * @return 保存后的文件路径
     */
    public static String compressImage(Bitmap bitmap) {
        // Quality retries start at 80, because options is lowered before each compress, and drop
        // by 10 each time. The loop stops once the size divided by 1024 is 500 or less, or once
        // quality 0 has been tried.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        while (baos.toByteArray().length / 1024 > 500 && options > 0) {    //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次递减10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            if (options < 0)//如果options小于0，让options=0
                options = 0;
        }
        // A random UUID without hyphens names each file, so every call writes a new file rather
        // than reusing one.
        String filename = UUID.randomUUID().toString().replace("-", "");
        String path1 = FileUtils.getsdcardpath(App.getInstance()) +
                "cloud/img/";
        filename=filename+".jpg";
        File mFile = new File(path1);
        //若指定文件夹不存在，创建文件夹
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        File file = new File(mFile, filename);//将要保存图片的路径+名称

        try {
            if (file.exists()) {
                file.delete();
            }
            // If an IOException occurs, only the stack trace is printed. The bitmap is then not
            // recycled, and the path is still returned even if the file is missing or partial.
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);//按照JPEG格式、质量50把原图写入文件
            out.flush();
            out.close();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("压缩后图片大小 >>>> ", file.length() + "");
        return file.getPath();
    }

}
