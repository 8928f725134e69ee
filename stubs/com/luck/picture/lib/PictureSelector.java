/* Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, served only with a different API): only what this app calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera and preview helper. The camera is the system one (see PictureSelectionModel); previews
 * are a full-screen image dialog (images) or the system viewer (video, audio).
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** Kept so obtainMultipleResult(), which only gets the Intent, can write files and query Uris. */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        Context app = activity.getApplicationContext();
        appContext = app != null ? app : activity;
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** Shows medias[position] full screen; a tap closes it. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(medias.get(position).getPath()).into(image);
        dialog.show();
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        if (path == null) {
            return;
        }
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) { // no player, or a file Uri refused by StrictMode
            Log.e(TAG, "cannot open " + path, e);
            Toast.makeText(activity, "无法打开该文件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The media in a camera or picker result: the Uri(s) in the Intent's data or ClipData (a
     * file Uri gives its path; a content Uri its MediaStore path, or else a copy in the cache
     * folder), or the preview bitmap the camera put in the "data" extra, saved as a JPEG in the
     * cache folder. Empty for a null Intent.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = pathOf(uri);
            if (path != null) {
                String type = appContext != null ? appContext.getContentResolver().getType(uri) : null;
                result.add(new LocalMedia(path, 0, PictureMimeType.ofImage(),
                        type != null ? type : "image/jpeg", 0, 0));
            }
        }
        Bundle extras = data.getExtras();
        Object thumb = extras != null ? extras.get("data") : null;
        if (result.isEmpty() && thumb instanceof Bitmap && appContext != null) {
            Bitmap bitmap = (Bitmap) thumb;
            File file = new File(cacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                result.add(new LocalMedia(file.getAbsolutePath(), 0, PictureMimeType.ofImage(),
                        "image/jpeg", bitmap.getWidth(), bitmap.getHeight()));
            } catch (Exception e) {
                Log.e(TAG, "cannot save the camera picture", e);
            }
        }
        return result;
    }

    private static String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = appContext.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no path column for " + uri, e);
        }
        File copy = new File(cacheDir(), "picked_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "cannot copy " + uri, e);
            copy.delete();
            return null;
        }
    }

    private static File cacheDir() {
        File dir = appContext.getExternalCacheDir();
        return dir != null ? dir : appContext.getCacheDir();
    }
}
