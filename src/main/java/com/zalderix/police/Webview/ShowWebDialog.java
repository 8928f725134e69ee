/*
 * Shows a points-mall dialog when the page asks for one. showNoDialog moves from the bridge thread
 * to the main looper. There, showNoDialogOnUi inflates the layout and fills in the title and tips.
 * It adds a clickable customer-service number that opens the dialer, a button that opens the
 * points center and a close icon. The dialog field is replaced on each call, and every click
 * handler reads it at click time to dismiss the dialog. Either constructor serves this path; the
 * AgentWeb reference is only stored.
 */
package com.zalderix.police.Webview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.just.agentweb.core.AgentWeb;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;

public class ShowWebDialog {
    private Dialog dialog;
    /**
     * 积分商城弹窗
     */

    private AgentWeb agent;

    private Context context;

    public ShowWebDialog(AgentWeb agentWeb, Context _context){
        this.agent = agentWeb;
        this.context = _context;
    }


    public ShowWebDialog(Context context) {
        this.context = context;
    }

    //js接口
    @JavascriptInterface
    public void showNoDialog(String title, String tips, String contact) {
        LogUtils.iTag("ceshiyoushi",title+"888888888"+tips+"-----------"+contact+"8888888888");
        // WebView calls bridge methods off the UI thread, and a Dialog must be built and shown on
        // the main looper.
        new Handler(Looper.getMainLooper()).post(() -> showNoDialogOnUi(title, tips, contact));
    }

    private void showNoDialogOnUi(String title, String tips, String contact) {
        dialog = new Dialog(context, R.style.CustomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_no_dialog, null, false);
        TextView mTips = inflate.findViewById(com.zalderix.safety.R.id.tips);
        TextView mTitle = inflate.findViewById(R.id.title);
        TextView mContract = inflate.findViewById(R.id.contract);
        Button mConfirim = inflate.findViewById(R.id.contact);
        ImageView mClosw = inflate.findViewById(R.id.iv_alert_ad_close);
        mTitle.setText(title);
        mTips.setText(tips);
        // A null or empty contact falls back to the fixed default number, which both the visible
        // text and the dial intent then use.
        if (null==contact||contact.equals("")){
            contact = "400-000-0000";
        }
        // The lambda needs an effectively final copy because contact was reassigned above.
        String finalContact = contact;
        SpanUtils.with(mContract)
                .append("客服电话：")
                .setForegroundColor(Color.BLACK)
                .append(contact)
                .setClickSpan(Color.BLUE, false, v -> {
                    //客服拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only pre-fills the dialer; the user still has to place the call,
                    // so no call permission is needed.
                    intent.setData(Uri.parse("tel:" + finalContact));
                    context.startActivity(intent);
                    dialog.dismiss();
                })
                .create();
        mConfirim.setText("积分商城兑换");
        mConfirim.setOnClickListener(v -> {
            //积分兑换
            Utils.gotoCenter(context);
            dialog.dismiss();
        });
        mClosw.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // -1 is the value of MATCH_PARENT, so the window is set to fill the screen in both width
        // and height.
        WindowManager.LayoutParams m = dialog.getWindow().getAttributes();
        m.width = ViewGroup.LayoutParams.MATCH_PARENT;
        m.width = -1;
        m.height = -1;
        dialog.getWindow().setAttributes(m);
        // Tapping outside the dialog or pressing back dismisses it, the same as the close icon.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

    }

}
