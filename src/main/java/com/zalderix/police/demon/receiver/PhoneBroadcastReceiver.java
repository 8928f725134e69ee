package com.zalderix.police.demon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.zalderix.police.demon.utils.StringUtils;

import java.util.logging.Logger;

 public class PhoneBroadcastReceiver extends BroadcastReceiver {

     @Override
     public void onReceive(Context context, Intent intent) {

         // Logger.getLogger returns the same named logger each time, so this and the one in
         // onIncomingCall share output.
         Logger logger = Logger.getLogger(PhoneBroadcastReceiver.class.getSimpleName());
         if (logger != null) {
             logger.info("Oops,电话状态发生改变~");
         }

         String action = intent.getAction();
         // A null or empty action ends handling before the switch, which would otherwise throw on
         // a null string.
         if (StringUtils.isEmpty(action)) return;

         // Every action other than an outgoing call, including unrelated ones, is treated as a
         // phone-state change.
         switch (action) {
             //播出
             case Intent.ACTION_NEW_OUTGOING_CALL:
                 onOutGoingCall(intent, logger);
                 break;
             default:
                 //来电 or 接通
                 onIncomingCall(context, intent);
                 break;
         }


     }


     //监听程序拨打出电话
     private void onOutGoingCall(Intent intent, Logger logger) {
         String phoneNum = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
         if (logger != null) {
             logger.info("用户拨出电话：" + phoneNum);
         }
     }

     //下列方法是监听电话接收
     private void onIncomingCall(Context context, Intent intent) {
         Logger logger = Logger.getLogger(PhoneBroadcastReceiver.class.getSimpleName());

         TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
         // The state comes from TelephonyManager at the moment of delivery, not from the intent
         // extras.
         switch (telephony.getCallState()) {
             case TelephonyManager.CALL_STATE_RINGING: {//响铃
                 // getStringExtra returns null when the broadcast carries no number, and null is
                 // then logged as is.
                 String incomingNum = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                 if (logger != null) {
                     logger.info("响铃 :" + incomingNum);
                 }

                 break;
             }
             case TelephonyManager.CALL_STATE_OFFHOOK:
                 //接听
                 if (logger != null) {
                     logger.info("接听中...");
                 }

                 break;
             case TelephonyManager.CALL_STATE_IDLE:
                 //挂断
                 if (logger != null) {
                     logger.info("挂断电话");
                 }
                 break;
         }
     }


 }
