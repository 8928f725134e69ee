/*
 * Static helpers for views: typed findViewById wrappers, the status bar height, the screen size, a
 * test for whether a view lies on screen rows, and dp-to-pixel conversion. KeyValueFormView uses
 * the conversion for its text sizes, strokes and column spacing.
 */
package com.zalderix.police.View.cellzview;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class ViewUtil {

    public static <T extends View> T findViewFromActivity(Activity activity, int viewId){
        // T is taken from the caller's assignment, so a mismatched type fails there with a
        // ClassCastException.
        T view = activity.findViewById(viewId);
        return view;
    }

    public static <T extends View> T findViewFromView(View view, int viewId){
        T rview = view.findViewById(viewId);
        return rview;
    }

    public static int getStatusBarHeight(Context context){
        int result=0;
        int resourceId= context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so the result then stays 0.
        if (resourceId>0){
            result=context.getResources().getDimensionPixelSize(resourceId);
        }
        return  result;
    }

    public static int[] getScreenSize(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int [] screenInfo=new int[2];
        // Both values are in pixels: index 0 holds the width and index 1 holds the height.
        screenInfo[0]=display.getWidth();
        screenInfo[1]=display.getHeight();
        return screenInfo;
    }

    // True if the view is visible and overlaps the screen rows between top and bottom.
    public static boolean isInVerticalRange(View view, int top, int bottom){
        int visibility = view.getVisibility();
        if(visibility != View.VISIBLE){
            return false;
        } else {
            int [] location = new int[2];
            view.getLocationOnScreen(location);
            // For top=100 and bottom=500, a view at y=480 with height 40 overlaps and passes,
            // while a view at y=500 fails because the bounds are exclusive.
            if(location[1] >= bottom || (location[1] + view.getHeight()) <= top) {
                return false;
            }
        }
        return true;
    }

    public static float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 12 dp at density 2.0 gives 24 px.
        return dp * density;
    }

}
