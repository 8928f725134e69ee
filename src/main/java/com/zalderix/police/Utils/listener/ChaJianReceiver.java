/*
 * Receives broadcasts whose action is HAO_PENG1 or HAO_PENG2 and acts on their extras. HAO_PENG1
 * passes a name, package and activity string to the DaiLi callback. HAO_PENG2 picks its work from
 * the "type" extra: it replies with the stored userJzPut value, speaks text through MainActivity's
 * TextToSpeech, or runs a login check. chuanDi must be called before a HAO_PENG1 broadcast
 * arrives. Any exception thrown while handling a broadcast is caught and logged.
 */
package com.zalderix.police.Utils.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;

public class ChaJianReceiver extends BroadcastReceiver {
    private DaiLi daiLi;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if ("HAO_PENG1".equals(intent.getAction())) {
                String nam = intent.getStringExtra("name");
                String pak = intent.getStringExtra("pak");
                String act = intent.getStringExtra("activity");
                // The three values are joined with commas into one string. A missing extra appears
                // as "null" in its slot.
                daiLi.xieRu(nam + "," + pak + "," + act);
            } else if ("HAO_PENG2".equals(intent.getAction())) {
                String type = intent.getStringExtra("type");
                if ("userData".equals(type)) {
                    String broadcast = intent.getStringExtra("broadcast");
                    Intent send=new Intent(broadcast);
                    // The reply goes out under the action named in the incoming "broadcast" extra.
                    // It is limited to this app's own package.
                    send.setPackage(context.getPackageName());
                    send.putExtra("userJzPut", (String) Sputils.get("userJzPut", ""));
                    context.sendBroadcast(send);
                } else if ("speech".equals(type)) {
                    String speechText = intent.getStringExtra("str");
                    // QUEUE_ADD appends the text after any speech that is already queued instead
                    // of cutting it off.
                    MainActivity.getInstance().mSpeech.speak(speechText, TextToSpeech.QUEUE_ADD, null);
                } else if ("checkLogin".equals(type)) {
                    Utils.checkIsloginUser(context, true);
                    LogUtils.dTag("bdfgtrhyd_send","==str===checkLogin");
                }
            }
        }catch (Exception e){
            Log.e("ChaJianReceiver", e.getMessage());
        }
    }


    public interface DaiLi {
        void xieRu(String str);
    }

    public void chuanDi(DaiLi daiLi){
        this.daiLi = daiLi;
    }

}
