/*
 * JavaScript bridge that offers a navigation chooser for a destination given as WGS-84 longitude
 * (jd), latitude (wd) and a name. selectMap shows an action sheet with three map apps. Each item
 * checks that its app is installed and converts the coordinates to the system that app expects. It
 * then fills the shared three-entry map and passes it to the matching invoke method. That method
 * builds the app's URI scheme and starts it. A failure to launch is only logged.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Utils.GeoConvertUtils;
import com.zalderix.police.Utils.Xtoastutils;

import java.util.HashMap;
import java.util.Map;

import torvonor.iosdialog.widget.ActionSheetDialog;

public class ShowSelectPop {

    private Activity context;

    public ShowSelectPop(Activity context) {
        this.context = context;
    }

    //地图应用包名
    public final String baiduMap = "com.baidu.BaiduMap";
    public final String gaoDeMap = "com.autonavi.minimap";
    public final String tencentMap = "com.tencent.map";
    /**
     * These keys are shared between selectMap and the invoke methods. The Baidu path stores BD-09
     * values under the same keys, even though they have the gd_ prefix.
     */
    private static final String GCJO2_LAT= "gd_lat";//纬度(Latitude)
    private static final String GCJO2_LNG = "gd_lng";//经度（Longitude）
    private static final String DESTINATION = "destination";//终点名字


    //js接口
    @JavascriptInterface
    public void selectMap(String jd, String wd, String name) {

        //导航参数
        Map<String,String> mapNav = new HashMap<>(3);

        LogUtils.iTag("js联调导航","lng"+jd+",lat"+wd+","+name);
        // a page calls this on the web view's JavaBridge thread: the dialog is built on the UI thread
        context.runOnUiThread(() -> new ActionSheetDialog(context).builder()
                .setTitle("请选择导航方式")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            if (AppUtils.isAppInstalled(gaoDeMap)){
                                // All three sheet items share mapNav, so it is cleared before each
                                // fill.
                                mapNav.clear();
                                // jd and wd must parse as doubles, and parsing happens here,
                                // outside the invoke methods' try blocks. Latitude (wd) is passed
                                // first, and the result is read back with index 0 as latitude and
                                // index 1 as longitude.
                                double[] doubles = GeoConvertUtils.gps84_To_Gcj02(Double.parseDouble(wd), Double.parseDouble(jd));
                                //必须保证是gcj02坐标系
                                mapNav.put("gd_lng",doubles[1]+"");
                                mapNav.put("gd_lat",doubles[0]+"");
                                mapNav.put("destination",name);
                                invokeAuToNaveMap(context,mapNav);
                            }else {
                                Xtoastutils.error("您还未安装高德地图");
                            }
                        })
                .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            if (AppUtils.isAppInstalled(baiduMap)){
                                //创建源坐标点
                                Point sourcePoint =  new Point(Double.parseDouble(jd), Double.parseDouble(wd));
                                //将wgs84坐标转化成百度坐标系
                                Point targetPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, sourcePoint);
                                mapNav.clear();
                                mapNav.put("gd_lng",targetPoint.x+"");
                                mapNav.put("gd_lat",targetPoint.y+"");
                                mapNav.put("destination",name);
                                invokeBaiDuMap(context,mapNav);
                            }else {
                                Xtoastutils.error("您还未安装百度地图");
                            }
                        })
                   .addSheetItem("腾讯地图", ActionSheetDialog.SheetItemColor.Blue,
                           which -> {
                               if (AppUtils.isAppInstalled(tencentMap)){
                                   mapNav.clear();
                                   double[] doubles = GeoConvertUtils.gps84_To_Gcj02(Double.parseDouble(wd), Double.parseDouble(jd));
                                   //必须保证是gcj02坐标系
                                   mapNav.put("gd_lng",doubles[1]+"");
                                   mapNav.put("gd_lat",doubles[0]+"");
                                   mapNav.put("destination",name);
                                   invokeQQMap(context,mapNav);
                               }else {
                                   Xtoastutils.error("您还未安装腾讯地图");
                               }

                           })
                .show());
    }



    private void invokeBaiDuMap(Activity context, Map<String, String> paramMap) {
        try {
            // The geocoder URI takes location as latitude,longitude. The name is URI-encoded so
            // that spaces and non-ASCII text survive in the query string.
            Uri uri = Uri.parse("baidumap://map/geocoder?" +
                    "location=" + paramMap.get(GCJO2_LAT) + "," + paramMap.get(GCJO2_LNG) +
                    "&name=" + Uri.encode(paramMap.get(DESTINATION)) + "&coord_type=bd09ll");
            Intent intent = new Intent();
            // Setting the package sends the intent straight to the Baidu Maps app rather than to
            // any handler of the scheme.
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(uri);
            context.startActivity(intent);
        }catch (Exception e)
        {
            LogUtils.eTag("唤起地图",e.getMessage());
        }

    }

    private void invokeAuToNaveMap(Activity activity, Map<String, String> paramMap) {
        try {
            // Builds an Amap route request from the destination coordinates and the encoded name;
            // the fixed trailing parameters are passed unchanged.
            Uri uri = Uri.parse("androidamap://route?sourceApplication={云警助手}&"
                    + "dlat=" + paramMap.get(GCJO2_LAT)
                    + "&dlon=" + paramMap.get(GCJO2_LNG)
                    + "&dname=" + Uri.encode(paramMap.get(DESTINATION))
                    + "&dev=0&m=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.eTag("唤起地图",e.getMessage());
        }
    }

    private void invokeQQMap(Activity activity, Map<String, String> paramMap) {
        try {
            //驾车路线
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive"
                    +"&to="+Uri.encode(paramMap.get(DESTINATION))
                    +"&tocoord="+paramMap.get(GCJO2_LAT)+","+ paramMap.get(GCJO2_LNG)
                    +"&referer=云警助手");
            Intent intent = new Intent();
            intent.setData(uri);
            // Unlike the other two methods, this sets no package or action, so the intent is
            // resolved from its qqmap data URI alone.
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.eTag("唤起地图",e.getMessage());

        }
    }
}
