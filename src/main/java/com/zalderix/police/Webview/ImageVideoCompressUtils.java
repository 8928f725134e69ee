/*
 * Resolves content or file Uris to filesystem paths through MediaStore queries, and writes smaller
 * media into the app cache directory. compressImage decodes a path, scales it to fit a 1080×1920
 * box and lowers JPEG quality until the output fits a byte budget. compressVideo resolves its Uri
 * through getRealPathFromURI, refuses files over 50 MiB, and copies the first video track's
 * samples into a new MP4 whose track format has a rewritten bitrate and frame rate. Each method
 * writes to a fixed file name in the cache directory, so every call replaces the previous result,
 * and each returns null on the failures it detects.
 */
package com.zalderix.police.Webview;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 图片视频压缩工具类
 */
public class ImageVideoCompressUtils {

    //（根据Uri）获取文件的绝对路径
    public static String getRealPathFromURI(Context context, Uri uri) {
        String path = null;
        // The lookup is chosen by API level. Any exception from either helper becomes a null
        // result, for example a Uri with no scheme or a document id without ':'.
        try {
            // 检查是否是Android 10及以上版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10以上包括11+
                path = getRealPathFromURIAboveQ(context, uri);
            } else {
                path = getRealPathFromURIBeforeQ(context, uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * Only content and file schemes are handled; any other scheme leaves the path null.
     */
    private static String getRealPathFromURIAboveQ(Context context, Uri uri) {
        String path = null;
        if (uri.getScheme().equals("content")) {
            // 处理Android 10+逻辑
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // The document id is split on ':'. The part before it picks the images or video
                // table and the part after it is the _id to match. Any other type leaves the path
                // null.
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                String id = split[1];

                if ("image".equals(type)) {
                    Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    Cursor cursor = context.getContentResolver().query(contentUri, null, "_id=?", new String[]{id}, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        }
                        cursor.close();
                    }
                } else if ("video".equals(type)) {
                    Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    Cursor cursor = context.getContentResolver().query(contentUri, null, "_id=?", new String[]{id}, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        }
                        cursor.close();
                    }
                }
            } else {
                // 其他ContentProvider处理
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                    cursor.close();
                }
            }
        } else if (uri.getScheme().equals("file")) {
            // A file Uri already carries the path, so no query is needed.
            path = uri.getPath();
        }

        return path;
    }

    private static String getRealPathFromURIBeforeQ(Context context, Uri uri) {
        String path = null;
        if (uri.getScheme().equals("content")) {
            // Only the DATA column is projected. If the provider lacks it, a warning is logged and
            // the result stays null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index != -1) {
                        path = cursor.getString(column_index);
                    } else {
                        column_index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                        if (column_index != -1) {
                            path = cursor.getString(column_index);
                        } else {
                            Log.w("getRealPathFromURI", "Column for file path not found.");
                        }
                    }
                }
                cursor.close();
            }
        } else if (uri.getScheme().equals("file")) {
            path = uri.getPath();
        }

        return path;
    }

    private static String getPathFromMediaStore(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String path = null;
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (columnIndex != -1) {
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return path;
    }


    /**
     * 压缩图片,返回file文件
     */
    public static File compressImage(String imagePath, long targetSize, Context context) {
        // 解码图片文件
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
        // targetSize is a byte count, compared against the encoded JPEG length. A path that cannot
        // be decoded returns null before anything is written.
        if (originalBitmap == null) return null;

        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // This logs the decoded bitmap's in-memory pixel byte count, not a file size.
        LogUtils.e("onShowFileChoosercompressedImage",originalBitmap.getByteCount()+"压缩之前");
        // 定义缩放比例
        float ratio = Math.min(1080f / width, 1920f / height);

        // 创建矩阵用于缩放操作
        Matrix matrix = new Matrix();
        // The ratio fits the image inside 1080×1920 and keeps its aspect. A 4000×3000 photo gives
        // min(0.27, 0.64) = 0.27, which is 1080×810. Smaller images get a ratio above 1 and are
        // enlarged, for example 540×960 gives 2.
        matrix.postScale(ratio, ratio);

        // 创建新的缩放后的图片
        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);

        // 初始化压缩质量
        int quality = 100;
        // Each encoding goes into an in-memory buffer, so its size can be measured before anything
        // reaches disk.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 第一次压缩
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // 循环压缩直到达到目标大小（质量最低降到0）
        while (baos.size() > targetSize && quality > 0) {
            // The buffer is cleared on every pass so that its size reflects only the latest
            // encoding. Quality steps through 100, 90 and on down to 0, so there are at most ten
            // re-encodings. If even quality 0 exceeds targetSize, that last output is kept.
            baos.reset(); // 清空 ByteArrayOutputStream
            // 减少质量
            quality -= 10; // 每次减少 10
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // 打印调试信息
            Log.d("ImageUtils", "Compressing: quality=" + quality + ", size=" + baos.size());
        }
        // Like the first log, this reports pixel memory, which scaling changed and quality did
        // not. The JPEG size is baos.size().
        LogUtils.e("onShowFileChoosercompressedImage",scaledBitmap.getByteCount()+"压缩之后");

        // 将压缩后的图片保存为临时文件
        File compressedFile = new File(context.getCacheDir(), "compressed_image.jpg");
        // Because the name is fixed, each call overwrites the previous compressed image. A caller
        // must finish with the returned file before the next call.
        try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure returns null, so callers handle it the same way as an image that
            // cannot be decoded.
            return null; // 返回 null，表示压缩失败
        }

        return compressedFile; // 返回压缩后的文件
    }


    /**
     * 压缩视频
     */
    public static Uri[] compressVideo(Context context, Uri originalUri) {
        // Each failure path, whether an early check or a caught exception, ends in null. Success
        // returns a single-element array holding a file Uri.
        try {
            String filepath = ImageVideoCompressUtils.getRealPathFromURI(context,originalUri);
            if (filepath!=null){

                File originalFile = new File(filepath);
                long fileSize = originalFile.length();
                LogUtils.e("onShowFileChoosercompressedvideo",fileSize+"压缩之前"+filepath);
                // The limit is 50 * 1024 * 1024 = 52,428,800 bytes. Larger sources are refused
                // with a toast before any media work starts, and a file of exactly that size
                // passes.
                if (fileSize> 50 * 1024 * 1024){
                    ToastUtils.showShort("文件大于50m，超出上传大小");
                    return null;
                }
            }else {
                // MediaExtractor is fed a string path below, so a Uri that resolves to no path is
                // rejected here.
                LogUtils.e("onShowFileChoosercompressedvideo","地址获取失败");
                return null;
            }


            // 创建输入文件
            File inputFile = new File(filepath);
            // File.length() returns 0 for a missing file, so the size check above lets such a path
            // through and this check is what catches it.
            if (!inputFile.exists()) {
                LogUtils.e("onShowFileChooserimagePath","视频");
                LogUtils.e("onShowFileChooserVideoCompress","Input file not found");
                return null;
            }

            // 确定输出目录
            File dir = context.getCacheDir();
            if (dir == null) {
                dir = context.getCacheDir();
            }
            // 在选定的目录下创建输出文件
            File outputFile = new File(dir, "compressed_video.mp4");

            // 如果文件已经存在，删除它以便创建新文件
            if (outputFile.exists()) {
                // Every call uses this same name, so the previous call's output is removed first.
                outputFile.delete();
            }

            // 初始化MediaExtractor提取器
            android.media.MediaExtractor extractor = new android.media.MediaExtractor();
            extractor.setDataSource(filepath);

            // 查找视频轨道索引
            int videoTrackIndex = -1;
            // Only the first track whose MIME type starts with video/ is used. Audio and other
            // tracks are never added to the muxer.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    videoTrackIndex = i;
                    break;
                }
            }

            // The index stays -1 only when no track matched, for example with an audio-only file.
            if (videoTrackIndex == -1) {
                LogUtils.e("onShowFileChooserVideoCompress","No video track found");
                LogUtils.e("VideoCompress", "No video track found");
                return null;
            }

            // 获取视频轨道格式
            MediaFormat format = extractor.getTrackFormat(videoTrackIndex);

            // 获取视频的宽度和高度
            int width = format.getInteger(MediaFormat.KEY_WIDTH);
            int height = format.getInteger(MediaFormat.KEY_HEIGHT);

            // 设置目标比特率和帧率等参数
            int originalBitRate;
            // Containers may omit the bitrate, in which case 5,000,000 is used. Taking 40% gives
            // 2,000,000; a source at 8,000,000 gives 3,200,000.
            if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                originalBitRate = format.getInteger(MediaFormat.KEY_BIT_RATE); // 获取原始比特率
            } else {
                originalBitRate = 5000000; // 默认比特率 (5 Mbps)
            }
            int targetBitRate = (int) (originalBitRate * 0.4); // 比特率改为原始的40%
            int targetFrameRate = 15; // 帧率改为15fps

            // 设置目标比特率和帧率等参数
            format.setInteger(MediaFormat.KEY_BIT_RATE, targetBitRate);
            // The bitrate, frame rate and key-frame interval are written into the track format
            // handed to the muxer. No MediaCodec is created, so the sample data itself is not
            // re-encoded.
            format.setInteger(MediaFormat.KEY_FRAME_RATE, targetFrameRate);
            // The samples are copied unscaled, so the declared size stays the source's.
            format.setInteger(MediaFormat.KEY_WIDTH, width);
            format.setInteger(MediaFormat.KEY_HEIGHT, height);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);

            // 初始化视频封装器
            MediaMuxer muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // addTrack must come before start, and start must come before any writeSampleData
            // call.
            int trackIndex = muxer.addTrack(format);
            muxer.start();

            // 提取视频数据并写入输出文件
            ByteBuffer inputBuffer = ByteBuffer.allocate(1024 * 1024);
            ByteBuffer outputBuffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

            // The track must be selected before readSampleData will return its samples.
            extractor.selectTrack(videoTrackIndex);
            while (true) {
                // This fills inputBuffer from position 0 with one sample and returns its length.
                // It returns a negative value once the track is exhausted, which ends the loop.
                int sampleSize = extractor.readSampleData(inputBuffer, 0);
                if (sampleSize < 0) {
                    break;
                }

                bufferInfo.offset = 0;
                bufferInfo.size = sampleSize;
                // Carrying over the timestamps and flags, such as key-frame markers, keeps the
                // source's timing and seek points in the output.
                bufferInfo.presentationTimeUs = extractor.getSampleTime();
                bufferInfo.flags = extractor.getSampleFlags();

                muxer.writeSampleData(trackIndex, inputBuffer, bufferInfo);
                // Without advance() the same sample would be read on every pass and the loop would
                // never end.
                extractor.advance();
            }

            // 释放资源
            muxer.stop();
            muxer.release();
            extractor.release();
            // The output size is logged after stop(), once the MP4 is finalized, for comparison
            // with the source size logged earlier.
            LogUtils.e("onShowFileChoosercompressedvideo",outputFile.length()+"压缩之后");

            // 将压缩后的文件作为Uri数组返回
            Uri compressedUri = Uri.fromFile(outputFile);
            LogUtils.d("VideoCompress", "Compressed video saved at: " + outputFile.getAbsolutePath());
            return new Uri[]{compressedUri};
        } catch (MediaCodec.CodecException e) {
            // 捕获编码器异常
            LogUtils.e("VideoEncoder", "CodecException occurred: " + e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException | IllegalStateException e) {
            // 捕获其他与MediaCodec相关的异常
            LogUtils.e("VideoEncoder", "Error setting up MediaCodec: " + e.getMessage());
            // Bad formats and muxer calls made out of order surface as these exceptions. Like the
            // other handlers, this one logs and falls through to return null.
            e.printStackTrace();
        }catch (Exception e) {
            LogUtils.e("VideoEncoder", "Unexpected error: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
