/*
 * Runs a push-to-talk voice link over a single UDP socket. Captured PCM frames queued in
 * GlobalViewModel's out_byte are Opus-encoded by UdpSendThread, wrapped by Command.voice and sent
 * to the server's voice port. UdpReceiveThread parses each datagram with decoder() into a
 * UdpTurnMsg, then either queues voice into receiveDatas or dispatches the "a" command code to
 * LiveEventBus, GlobalViewModel and App state. ReceiveTask drains receiveDatas, decodes and plays
 * it, and flags listening on or off around gaps longer than 500 ms. The threads share the socket,
 * voicePort, timeMap and the isSend and isStopped flags; initVoice must run before startThread,
 * and clearThread tears it all down.
 */
package com.zalderix.walkietalkie.base.audio;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.App;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.mine.HeartBeatLog;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.audio.bean.VoiceData;
import com.zalderix.walkietalkie.base.audio.bean.VoiceHistory;
import com.zalderix.walkietalkie.base.global.EventData;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.service.GlobalService;
import com.zalderix.walkietalkie.mainpage.bean.RoomCount;
import com.zalderix.walkietalkie.mainpage.bean.RoomItem;
import com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment;
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.net.util.Base64;

public class AudioRecordClient {

    /**
     * Assigned both by getInstance and by initVoice, so whichever object last ran initVoice is the
     * one getInstance hands out.
     */
    private static AudioRecordClient instance = null; //单例

    /**
     * Created in initVoice; the recording methods dereference it, so they need initVoice to have
     * run first.
     */
    private AudioRecorder audioRecorder;//录音的管理类

    /**
     * Set true when UdpSendThread or UdpReceiveThread starts running and false by clearThread.
     * sendData starts a new send thread only while it is false, and the send loop exits once it
     * turns false.
     */
    public boolean isSend = false;
    /**
     * The single socket used both to send and to receive. Send paths and the receive loop call
     * initSocket to rebuild it whenever they find it null or closed.
     */
    private DatagramSocket socket = null;
    /**
     * A cancelled Timer cannot schedule again, so clearThread swaps in a fresh one after
     * cancelling.
     */
    private Timer timer = new Timer();
    /**
     * The MyTask currently scheduled on timer. startThread replaces it with a new instance on
     * every call.
     */
    private MyTask timerTask;

    /*******************接收*************************/
    LinkedBlockingQueue<VoiceData> receiveDatas;//声音的数据
    /**
     * Both receive loops (UdpReceiveThread and ReceiveTask) keep running while this is true.
     * startThread sets it true; clearThread and ReceiveTask.stop set it false.
     */
    private boolean isStopped = true;

    /**
     * Only created on the API 28-and-below path in the UdpSendThread constructor.
     */
    private OpusEncoder opusEncoderByJava;//opus编码器
    /**
     * Created in every ReceiveTask constructor but only used when SDK_INT is at most P.
     */
    private OpusDecoder opusDecoderByJava;//opus解码器

    /**
     * Handle to the running send thread, kept so that clearThread can interrupt it and drop the
     * reference.
     */
    private UdpSendThread udpS;

    /**
     * Emptying timeMap makes MyTask's next tick only record a fresh timestamp rather than resend
     * c1001.
     */
    public void canse1005State() {
        timeMap.clear();
    }

    /**
     * Timer task scheduled every 30 s by startThread. While getLeaveTheRoom is true, it resends
     * c1001 for the current room once the last stored "1005" time is more than 20 s old.
     */
    public class MyTask extends TimerTask {

        @Override
        public void run() {
            // Does nothing while not in a room. Boolean.TRUE.equals also treats a null LiveData
            // value as false.
            if (Boolean.TRUE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue())) {
                HeartBeatLog.e("MyTask", "*****1005..............==");
                Long lastTime = timeMap.get("1005");
                // Example: a "1005" reply is stored at t=0 and none follows. The tick at t=30000
                // sees 30000 > 20000 and sends c1001. The stamp is not refreshed here, so this
                // repeats on every tick until a "1005" reply updates the map or a "1001" reply
                // clears it.
                if (lastTime != null && (System.currentTimeMillis() - lastTime) > 20 * 1000) {
                    RoomItem lastRoomItem = RoomListFragment.Companion.getCurrentRoomItem();
                    if (lastRoomItem != null)
                        sendMsg2(Command.INSTANCE.c1001(lastRoomItem));
                }
                // When the map is empty, as after a "1001" reply or canse1005State, the tick only
                // seeds the timestamp, so the earliest resend comes one period later.
                if (lastTime == null) timeMap.put("1005", System.currentTimeMillis());
            }
        }
    }


    /**
     * Concurrent map because the timer thread, the receive thread and callers of canse1005State
     * all read and write the "1005" entry.
     */
    Map<String, Long> timeMap = new ConcurrentHashMap<>();

    /**
     * Lazy singleton creation; synchronized so concurrent first calls build one object. initVoice
     * can still overwrite it.
     */
    public static synchronized AudioRecordClient getInstance() {
        if (instance == null) {
            instance = new AudioRecordClient();
        }
        return instance;
    }


    //初始化界面音频等参数
    public void initVoice(Context context) {
        // Makes this object the singleton even if getInstance had already built a different one.
        instance = this;
        audioRecorder = new AudioRecorder(context);
        // Each call creates a new queue, so any frames still held in an earlier queue are dropped.
        receiveDatas = new LinkedBlockingQueue<>();
        // The observers are kept in fields so that clearThread can remove the exact same instances
        // from the bus.
        clearThreadOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                clearThread();
            }
        };


        send1005Observer = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Runs the two sends on a new thread so socket I/O stays off the thread that
                // delivers the bus event.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        byte[] byt = Command.INSTANCE.c1005(LoginUtils.roomid);
                        // The same c1005 packet goes first to the configured control port, then to
                        // voicePort. The second send is skipped while voicePort is still unknown.
                        sendUdpData2(byt);
                        sendVoiceAnd1005(byt);
                    }
                }).start();
            }
        };
        startVoiceOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                recordVoiceStart();
            }
        };

        // observeForever registrations stay active until clearThread removes them; no lifecycle
        // owner detaches them.
        LiveEventBus.get("startVoice", String.class).observeForever(startVoiceOb);

        LiveEventBus.get("Send1005", String.class).observeForever(send1005Observer);
        LiveEventBus.get("clearThread", String.class).observeForever(clearThreadOb);
    }

    /**
     * Raw Observer fields hold the callbacks registered in initVoice.
     */
    private Observer clearThreadOb;
    private Observer send1005Observer;
    private Observer startVoiceOb;

    /*******************初始化*************************/
    //建立连接
    public void sendData() {
        // Guarded by isSend so a second call does not open another socket or start another send
        // thread. isSend only flips once a thread's run begins.
        try {
            if (!isSend) {
                // The socket must exist before the send thread begins polling frames to send.
                initSocket();
                //开启发送线程
                udpS = new UdpSendThread();
                udpS.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes and forgets the socket. Any later send, or the receive loop, will rebind through
     * initSocket.
     */
    public void closeSocket() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    //开启接受线程
    public void startThread() {
        // Order matters: isStopped goes true before the receive threads start, otherwise their
        // loops would exit at once. The timer starts with zero delay, so MyTask's first tick runs
        // immediately. The receive loop and the playback task then start. When App.canpush is
        // false and the room item has an id, c1001 is sent for that room.
        try {
            isStopped = true;
            sendData();
            Thread.sleep(20);
            timerTask = new MyTask();
            // Period is 30 s; MyTask's 20 s staleness check is therefore evaluated once every 30
            // s.
            timer.schedule(timerTask, 0, 30 * 1000);
            new Thread(new UdpReceiveThread()).start();
            new Thread(new ReceiveTask()).start();
            if (!App.canpush) {
                RoomItem bean = GlobalViewModel.INSTANCE.getRoomItem().getValue();
                if (bean != null && bean.getId() != null)
                    sendMsg2(Command.INSTANCE.c1001(bean));
            }
            LogUtils.e("dasadwangyanan", "startThread");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*******************扫尾*************************/
    public void clearThread() {
        try {
            // Teardown only proceeds once getLeaveTheRoom is false. A null value throws on
            // unboxing, the catch below swallows it, and nothing is torn down.
            if (GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) {
                LogUtils.e("dddsdgsr", "clearThread");
                return;
            }

            // Unregisters the three bus observers so this object stops reacting to startVoice,
            // Send1005 and clearThread.
            LiveEventBus.get("startVoice", String.class).removeObserver(startVoiceOb);
            LiveEventBus.get("Send1005", String.class).removeObserver(send1005Observer);
            LiveEventBus.get("clearThread", String.class).removeObserver(clearThreadOb);


            if (audioRecorder != null) {
                audioRecorder.stopRecording();
            }
            // Cancelling stops MyTask. The replacement Timer lets a later startThread schedule
            // again.
            timer.cancel();
            timer = new Timer();
            GlobalFun.INSTANCE.closeOpus();
            receiveDatas.clear();
            GlobalViewModel.INSTANCE.getOut_byte().clear();
            // Clearing isSend ends the send loop at its next check. Clearing isStopped ends both
            // receive loops. Closing the socket below makes a blocked receive() throw, so the
            // receive loop reaches its check.
            isSend = false;
            isStopped = false;
            if (udpS != null) {
                // Interrupt wakes the send thread from its sleep. The InterruptedException is
                // caught inside the loop, which then exits on the isSend check.
                udpS.interrupt();
                udpS = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
            LogUtils.e("dasadwangyanan", "clearThread");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds to the first free port counting up from 8888; for example, if 8888 and 8889 are taken,
     * it binds 8890. Any other IOException stops the search. The field is replaced only on
     * success, so on failure it keeps its previous value.
     */
    public void initSocket() {
        // This local shadows the field; the field is assigned only after a bind succeeds.
        DatagramSocket socket = null;
        int currentPort = 8888; // 从起始端口号开始
        try {
            while (socket == null) {
                try {
                    // 尝试监听当前端口号
                    socket = new DatagramSocket(currentPort);
                } catch (BindException e) {
                    // 端口号已经被占用，尝试下一个端口号
                    currentPort++;
                } catch (IOException e) {
                    // Non-bind I/O errors end the loop with the local still null, which leads to
                    // the failure branch below.
                    e.printStackTrace();
                    break;
                }
            }

            if (socket != null) {
                // 成功初始化 Socket
                this.socket = socket;
                System.out.println("Socket initialized on port: " + currentPort);
            } else {
                // 无法找到可用端口
                System.out.println("Failed to initialize socket. No available port.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes and sends captured frames. The constructor picks the codec by API level: above P
     * (API 28) it initialises GlobalFun's Opus and builds a MediaCodecOpusEncoder; otherwise it
     * creates the concentus Java encoder in opusEncoderByJava.
     */
    private class UdpSendThread extends Thread {
        MediaCodecOpusEncoder opusEncoder;

        UdpSendThread() {
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    GlobalFun.INSTANCE.initOpus();
                    opusEncoder = new MediaCodecOpusEncoder();
                } else {
                    opusEncoderByJava = GlobalFun.INSTANCE.opusEncodeByJavaInit();
                }
            } catch (Exception e) {
                // Constructor failures are swallowed, so the thread still starts with whatever
                // codec state was set up.
                e.getMessage();
            }
        }

        @Override
        public void run() {
            byte[] byt = null;
            byte[] odata = null;
            // Set here, when the thread actually runs, not when sendData starts it.
            isSend = true;
            while (isSend) {
                try {
                    // Frames are sent only while in a room and while the server has granted
                    // speaking through a "1000" reply. Otherwise the loop idles in 200 ms steps. A
                    // null leave-room value throws, is caught, and the loop just retries.
                    if (GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue() && isRecordingEnabled) {
                        // At most one frame leaves the queue per 50 ms pass, so sending tops out
                        // at about 20 frames per second, whatever the recorder produces.
                        Thread.sleep(50);
                        odata = GlobalViewModel.INSTANCE.getOut_byte().poll();
                        if (odata != null) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                byt = GlobalFun.INSTANCE.encoderOpus(odata);
                            } else {
                                // The encode path must match the constructor's API-level choice,
                                // since opusEncoderByJava exists only on the lower-API branch.
                                byt = GlobalFun.INSTANCE.opusEncodeByJava(odata, opusEncoderByJava);
                            }
                            if (byt != null && byt.length > 0) {
                                // Wraps the encoded frame with the current room id before sending.
                                byt = Command.INSTANCE.voice(GlobalViewModel.INSTANCE.getCurrentRoomid(), byt);
                                Log.e("aaaaaaaasdsd", "sendData-byt--" + byt.length + "======" + GlobalViewModel.INSTANCE.getCurrentRoomid());
                                // Voice goes only to voicePort, so it is dropped until a server
                                // reply has supplied that port.
                                sendVoiceAnd1005(byt);
                            }
                        }
                    } else {
                        Thread.sleep(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*******************发送UDP*************************/
    //录音的状态
    public static boolean isRecordingEnabled = false;

    /**
     * Stops capture, clears the speaking flag in both GlobalViewModel and MMKV, and posts the
     * default card state. isRecordingEnabled is left unchanged; recordVoiceEND is the method that
     * clears it. Failures surface as RuntimeException.
     */
    public void recorderEnd() {
        try {
            if (audioRecorder != null) {
                audioRecorder.stopRecording();
            }
            GlobalViewModel.INSTANCE.setSpeacking(false);
            App.mmkv.putBoolean("Speacking", false);
            LiveEventBus.get("Room_Card_One_Info").post("Room_Card_One_Info_Defalut");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //语音开启
    public void recordVoiceStart() {
        // Triggered by the "startVoice" bus event. Each non-null frame from the recorder callback
        // is queued on out_byte, where UdpSendThread picks it up. If initVoice has not run,
        // audioRecorder is null and the call fails as a RuntimeException.
        try {
            GlobalFun.INSTANCE.Toast("请讲话");
            audioRecorder.startRecording(data -> {
                if (data != null) {
                    LogUtils.e("recordVoiceTest", "audioData:" + data.length);
                    GlobalViewModel.INSTANCE.getOut_byte().offer(data);
                }
                return null;
            });

        } catch (Exception e) {
            LogUtils.e("dddsdgsr", "4444433kaishi" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Marks this device as the current speaker, using the local phone and name, and posts the
     * card's speaking state. It is called when a "1000" reply grants speaking.
     */
    public void recordVoiceState() {
        GlobalViewModel.INSTANCE.setSpeacking(true);
        App.mmkv.putBoolean("Speacking", true);
        GlobalViewModel.INSTANCE.setCurrentSpeackPhone(GlobalFun.INSTANCE.getPhone());
        GlobalViewModel.INSTANCE.setCurrentSpeackName(GlobalFun.INSTANCE.getPtName());
        LiveEventBus.get("Room_Card_One_Info").post("Room_Card_One_Info_DJS");
    }


    /**
     * Also clears isRecordingEnabled and out_byte, so frames captured but not yet sent are
     * discarded instead of going out in the next turn.
     */
    public void recordVoiceEND() {
        try {
            if (audioRecorder != null) {
                audioRecorder.stopRecording();
            }
            isRecordingEnabled = false;
            GlobalViewModel.INSTANCE.setCurrentSpeackPhone("-");
            GlobalViewModel.INSTANCE.setCurrentSpeackName("-");
            GlobalViewModel.INSTANCE.getOut_byte().clear();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Sends to the configured UDP service IP and port, resolving the host on each call. If the
     * socket is missing, it is rebuilt first. If that rebuild fails, the send throws and the
     * exception is only printed.
     */
    private void sendUdpData2(byte[] byt) {//Send1005
        try {
            DatagramPacket datagramPacket = new DatagramPacket(byt, byt.length, InetAddress.getByName(App.appDetailInfo.getUdpServiceIP()), App.appDetailInfo.getUdpPort());
            LogUtils.e("收发数据---F", "*****发数据=" + getString(byt).replaceAll("\\r|\\n", ""));
            if (socket == null || socket.isClosed())
                initSocket();
            socket.send(datagramPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Voice port as text, taken from server replies: "r" in "updataport" and "1001", "n" in
     * "1005". null until the first such reply.
     */
    private String voicePort = null;
    private String voiceAddress = null;

    /**
     * Same host as sendUdpData2 but on voicePort. Does nothing while voicePort is null; a
     * non-numeric port throws inside the try and is only printed.
     */
    private void sendVoiceAnd1005(byte[] byt) {
        try {
            if (voicePort != null) {
                DatagramPacket datagramPacket = new DatagramPacket(byt, byt.length, InetAddress.getByName(App.appDetailInfo.getUdpServiceIP()), Integer.parseInt(voicePort));
                LogUtils.e("收发数据---F", "*****发数据=" + getString(byt).replaceAll("\\r|\\n", ""));
                if (socket == null || socket.isClosed())
                    initSocket();
                socket.send(datagramPacket);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends on a new thread only when the network-listen flag is true; otherwise it shows a toast
     * and drops the message.
     */
    public void sendMsg2(byte[] send) {//发送
        HeartBeatLog.e("发送消息", "ssssssssssdafsaf编码sendMsg2");
        Boolean isNetworkMonit = GlobalViewModel.INSTANCE.getNetWortListen().getValue();
        if (isNetworkMonit) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendUdpData2(send);
                    LogUtils.e("Ob10053");
                }
            }).start();
        } else {
            GlobalFun.INSTANCE.Toast("请检查网络状态是否可用！");
        }
    }

    /*******************收取数据UDP*************************/
    //创建线程接收数据
    public class UdpReceiveThread extends Thread {
        /**
         * Loops while isStopped is true, receiving one datagram per pass. Each datagram is either
         * dropped, queued as voice, or dispatched on its "a" code; any per-packet exception is
         * printed and the loop continues.
         */
        @Override
        public void run() {
            UdpTurnMsg msg = null;
            // Datagrams longer than 1024 bytes are cut to the buffer size by DatagramPacket, so
            // only the first 1024 bytes are parsed.
            byte[] buf = new byte[1024];
            DatagramPacket datagramPacket = null;
            int len;
            // Also set here, so once this loop is running, sendData will not start a send thread.
            isSend = true;
            try {
                while (isStopped) {

                    Thread.sleep(1);
                    try {

                        // When the network check fails, it shows a toast and retries after the 1
                        // ms sleep, so the toast repeats until the network returns.
                        if (NetWorkUtils.isky(App.getInstance()) && NetWorkUtils.getapntype(App.getInstance()) != NetWorkUtils.NONE) {
                            if (socket != null && !socket.isClosed()) {
                                datagramPacket = new DatagramPacket(buf, buf.length);
                                socket.receive(datagramPacket);
                                // Packets whose sender is not one of the service host's addresses
                                // are ignored.
                                if (!isFromServer(datagramPacket)) {
                                    continue;
                                }
                                buf = datagramPacket.getData();
                                len = datagramPacket.getLength();
                                if (len > 0) {
                                    byte[] byt = new byte[len];
                                    System.arraycopy(buf, 0, byt, 0, len);
                                    String aa = new String(byt);
                                    aa = aa.replaceAll("[\\r\\n]", "");
                                    LogUtils.e("收发数据---S", "*****收数据==" + aa + "数据大小：" + aa.length());

                                    msg = decoder(byt);
                                } else {
                                    continue;
                                }
                            } else {
                                // Rebuilds a missing or closed socket and goes round again instead
                                // of receiving.
                                initSocket();
                                continue;
                            }
                        } else {
                            Xtoastutils.toast("请先检查网络是否通畅！");
                            continue;
                        }

                        // A message without "a" is voice. It needs an "f" header of the form
                        // "phone#name" and an active room. For example, f = "p1#n1" sets speaker
                        // phone p1 and name n1. An f without '#' throws on index 1 and the packet
                        // is dropped by the inner catch.
                        if (checkNull(msg.getA())) {
                            if (checkNull(msg.getF()) || Boolean.FALSE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue())) {
                                continue;
                            } else {
                                // Skips voice whose sender phone equals this device's phone, so
                                // the device does not play its own speech.
                                if (msg.getF().split("#")[0].equals(GlobalFun.INSTANCE.getPhone()))
                                    continue;
                                else {
                                    GlobalViewModel.INSTANCE.setCurrentReceiveSpeackName(msg.getF().split("#")[1]);
                                    GlobalViewModel.INSTANCE.setCurrentReceiveSpeackPhone(msg.getF().split("#")[0]);
                                    receiveDatas.offer(new VoiceData(msg.getByts(), msg.getF()));
                                }
                            }


                        } else {
                            switch (msg.getA()) {

                                // Stores the new voice port and address, then sends c1005 to both
                                // the control port and the new voice port.
                                case "updataport":
                                    voicePort = msg.getR();
                                    voiceAddress = msg.getN();
                                    LogUtils.e("updataport", "挂断" + voicePort + "==" + voiceAddress);
                                    byte[] bytPort = Command.INSTANCE.c1005(LoginUtils.roomid);
                                    sendUdpData2(bytPort);
                                    sendVoiceAnd1005(bytPort);
                                    break;

                                // Only acted on while in a room. An "r" containing "no" denies
                                // speaking; anything else grants it. The result goes to
                                // isRecordingEnabled, which gates UdpSendThread.
                                case "1000":
                                    if (GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) {
                                        isRecordingEnabled = msg.getR().contains("no") ? false : true;
                                        if (isRecordingEnabled) {
                                            LiveEventBus.get("Touch_DOWN").post("Touch_DOWN");
                                            recordVoiceState();
                                            LogUtils.e("dddsdgsr", "11111" + msg.getR());
                                        } else {
                                            LiveEventBus.get("ERROR").post("ERROR2");
                                            recorderEnd();
                                            LogUtils.e("dddsdgsr", "22222" + msg.getR());
                                        }

                                    }
                                    break;

                                case "1004":
                                    // "r" carries Base64-encoded JSON of a VoiceHistory. The chat
                                    // type is 2 when the entry's phone is this device's, otherwise
                                    // 3.
                                    String srr = new String(Base64.decodeBase64(msg.getR()));
                                    Log.e("sdfsdgsgteherw", "**********1004*****" + srr);
                                    VoiceHistory voiceHistory = GsonUtils.fromJson(srr, VoiceHistory.class);
                                    ChatMessage chatMessage = new ChatMessage(voiceHistory.getRoomid(),
                                            String.valueOf(voiceHistory.getTime()),
                                            GlobalFun.INSTANCE.getPhone().equals(voiceHistory.getPhone()) ? 2 : 3,
                                            voiceHistory.getTx(),
                                            voiceHistory.getPtname(),
                                            voiceHistory.getDuration() + "s",
                                            "",
                                            voiceHistory.getVoiceurl(),
                                            voiceHistory.getTime(),
                                            voiceHistory.getLabel());
                                    LiveEventBus.get("VoicehistorySetting", ChatMessage.class).post(chatMessage);
                                    break;

                                case "1004A"://转写返回
                                    LogUtils.e("sdfsdgsgteherw", "**********1004A*****");
                                    String talkResult = msg.getR();
                                    String nickName = msg.getF();
                                    String time = msg.getOwner();
                                    String roomid = msg.getRoomid();
                                    String label = msg.getLabel();
                                    // "owner" carries the time as a number string; Long.parseLong
                                    // throws on anything else, and the packet is then dropped by
                                    // the catch.
                                    String timeStr = GlobalFun.INSTANCE.getTime(Long.parseLong(time), "yyyy/MM/dd HH:mm:ss");
                                    ChatMessage chatMessage1 = new ChatMessage(roomid, time, 5, "", nickName, timeStr, "", "", Long.parseLong(time), label);
                                    LiveEventBus.get("VoicehistorySetting", ChatMessage.class).post(chatMessage1);
                                    break;

                                // Drops queued voice and resets the listening state and
                                // receive-speaker fields to "-", as ReceiveTask does after
                                // silence.
                                case "1000A":
                                    receiveDatas.clear();
                                    GlobalViewModel.INSTANCE.setIsReceive(false);
                                    App.mmkv.putBoolean("isReceive", false);
                                    LogUtils.e("sfdfsdfsd55fsdf", "-----1000A---");
                                    GlobalViewModel.INSTANCE.setCurrentReceiveSpeackPhone("-");
                                    GlobalViewModel.INSTANCE.setCurrentReceiveSpeackName("-");
                                    LiveEventBus.get("Room_Card_One_Info").post("Room_Card_One_Info_Defalut");
                                    LiveEventBus.get("RefreshRoomList").post("HomeCardDefault");
                                    break;

                                case "handup":
                                    LogUtils.e("dddsdgsrcallPhone", "挂断");
                                    LiveEventBus.get("handup").post("");
                                    break;
                                // The whole message is forwarded on "webtovideo" and a sound is
                                // played. The Base64 "csize" is decoded here only for the log
                                // line.
                                case "callPhone":

                                    String webUserId = msg.getR();
                                    String ptName = msg.getPetname();
                                    String tx = new String(Base64.decodeBase64(msg.getCsize()));

                                    LogUtils.e("dddsdgsrcallPhone", "webUserId:" + webUserId + " ptname:" + ptName + " tx:" + tx);

                                    LiveEventBus.get("webtovideo").post(msg);
                                    GlobalService.Companion.getSoundPool().playRedDing();
                                    break;

                                case "1001"://加入房间返回

                                    // Stores the voice port from "r". With channel
                                    // "Alreadyexists", leave-room is set true only if it was false
                                    // or the app is in the background. Otherwise it is always set
                                    // true. A null channel throws after the port is already
                                    // stored.
                                    App.rec1001Time = System.currentTimeMillis();
                                    voicePort = msg.getR();
                                    voiceAddress = msg.getN();
                                    Log.e("接收消息", "接收c1001" + voicePort + "----" + voiceAddress);
                                    if (!msg.getChannel().equals("Alreadyexists")) {
                                        GlobalViewModel.INSTANCE.setLeaveTheRoom(true);
                                    } else {
                                        if (!GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) {
                                            GlobalViewModel.INSTANCE.setLeaveTheRoom(true);
                                            LogUtils.e("recordVoiceTest1001", "Alreadyexists--" + GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue());
                                        } else if (App.inAppBackGround()) {
                                            GlobalViewModel.INSTANCE.setLeaveTheRoom(true);
                                        }
                                        HeartBeatLog.e("接收消息", "接收c1001强制跳转异常" + GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue());
                                    }
                                    // Clearing timeMap restarts MyTask's 20 s window from its next
                                    // tick.
                                    timeMap.clear();

                                    App.mmkv.putBoolean("receive1001ok", true);
                                    LogUtils.e("ddsddsgotoLogIn", "App.receive100-----");
                                    break;

                                case "1002":
                                    // An "r" of "-1" adds the device id to jy_list and posts flag
                                    // 1; any other "r" removes it and posts flag 0. When the id is
                                    // this device's phone, recording also stops.
                                    String roomidTo1002 = msg.getChannel();
                                    String userIDTo1002 = msg.getDeviceID();
                                    String msgTo1002 = msg.getR();
                                    if (msgTo1002.equals("-1")) {//将数据发回页面
                                        // requireNonNull throws if the local phone is null; the
                                        // inner catch then drops the packet before jy_list is
                                        // updated.
                                        if (Objects.requireNonNull(GlobalFun.INSTANCE.getPhone()).equals(userIDTo1002)) {
                                            recorderEnd();
                                            GlobalFun.INSTANCE.Toast("您已被管理员禁言");
                                        } else {
                                            GlobalFun.INSTANCE.Toast("用户" + msg.getPetname() + "已被管理员禁言");
                                        }
                                        GlobalViewModel.INSTANCE.getJy_list().add(userIDTo1002);
                                        LiveEventBus.get("jy_back", EventData.class).post(new EventData(roomidTo1002, userIDTo1002, 1, null));
                                    } else {
                                        GlobalViewModel.INSTANCE.getJy_list().remove(userIDTo1002);
                                        LiveEventBus.get("jy_back", EventData.class).post(new EventData(roomidTo1002, userIDTo1002, 0, null));
                                    }
                                    break;

                                case "1003"://解禁
                                    // Posts flag 0 for the device but leaves jy_list unchanged,
                                    // unlike the non-"-1" branch of "1002".
                                    String roomidTo1003 = msg.getChannel();
                                    String userIDTo1003 = msg.getDeviceID();
                                    LiveEventBus.get("jy_back", EventData.class).post(new EventData(roomidTo1003, userIDTo1003, 0, null));
                                    break;

                                case "1005":
                                    // Location JSON in "latlon", when present, is forwarded. Here
                                    // the voice port comes from "n" and the address from "m".
                                    // Refreshing the "1005" timestamp keeps MyTask from resending
                                    // c1001.
                                    String jsonStrTo1005 = msg.getLatlon();
                                    if (jsonStrTo1005 != null) {
                                        LiveEventBus.get("Show_locations").post(jsonStrTo1005);
                                    }
                                    voicePort = msg.getN();
                                    voiceAddress = msg.getM();
                                    timeMap.put("1005", System.currentTimeMillis());
                                    HeartBeatLog.e("接收消息", "接收c1005" + System.currentTimeMillis());
                                    break;

                                case "1007"://请出房间
                                    // Leaves the room locally, then answers with c1011(r, "0")
                                    // straight from this receive thread before notifying the UI.
                                    App.IsA1007 = true;
                                    GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                                    byte[] byt1007 = Command.INSTANCE.c1011(msg.getR(), "0");
                                    sendUdpData2(byt1007);
                                    LogUtils.e("Ob10052");
                                    LiveEventBus.get("Get_out_of_the_room").post("");
                                    GlobalFun.INSTANCE.Toast("您已被请出房间！");
                                    break;

                                case "1007c"://人员在线状态刷新
                                    LiveEventBus.get("Refresh_UserList").post("");
                                    break;

                                // Posts the same dissolve event and leave-room steps as the "exit"
                                // case below.
                                case "1008"://APP端解散房间
                                    LogUtils.e("dsdhfjyfjdrgs", "*******");
                                    LiveEventBus.get("ldissolution_room_1008_back").post("");
                                    GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                                    LiveEventBus.get("Get_out_of_the_room").post("");//1008解散房间
                                    GlobalFun.INSTANCE.Toast("房间已解散！");
                                    break;

                                case "exit":
                                    LiveEventBus.get("ldissolution_room_1008_back").post("");
                                    GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                                    LiveEventBus.get("Get_out_of_the_room").post("");
                                    GlobalFun.INSTANCE.Toast("房间已解散！");
                                    break;

                                case "1010"://客户端退出/加入成功返回
                                    // "number" picks the action: "2" maps to in, "1" to out,
                                    // anything else to getout. The posted text is
                                    // "r,action,csize"; for example, r="u1" and csize="9" with
                                    // number "2" give "u1,in,9".
                                    String roomidTo1010 = msg.getCsize();
                                    String msgData = msg.getR();
                                    String data1010;
                                    if (msg.getNumber().equals("2")) {
                                        data1010 = msgData + ",in," + roomidTo1010;
                                        GlobalFun.INSTANCE.Toast("用户" + msg.getF() + "加入房间");
                                    } else if (msg.getNumber().equals("1")) {
                                        GlobalFun.INSTANCE.Toast("用户" + msg.getF() + "离开房间");
                                        data1010 = msgData + ",out," + roomidTo1010;
                                    } else {
                                        GlobalFun.INSTANCE.Toast("用户" + msg.getF() + "被请出房间！");
                                        data1010 = msgData + ",getout," + roomidTo1010;
                                    }
                                    LiveEventBus.get("Refresh_UserList_item").post(data1010);
                                    break;

                                case "1011":
                                    break;

                                case "2000":
                                    // "csize" holds Base64 JSON for a list of RoomCount, which is
                                    // posted on "updata_RoomCount".
                                    byte[] yyx = Base64.decodeBase64(msg.getCsize());
                                    String outMessageTo2000 = new String(yyx);
                                    Type listType = new TypeToken<List<RoomCount>>() {
                                    }.getType();

                                    if (listType != null) {
                                        List<RoomCount> list = new Gson().fromJson(outMessageTo2000, listType);
                                        LiveEventBus.get("updata_RoomCount").post(list);
                                    }

                                    break;
                                default:
                                    break;

                            }
                        }//else
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }//while
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves the service host on every call and accepts the packet if its source matches any
     * returned address. A lookup failure, or a packet without an address, returns false.
     */
    private boolean isFromServer(DatagramPacket packet) {
        InetAddress source = packet.getAddress();
        if (source == null) {
            return false;
        }
        try {
            for (InetAddress address : InetAddress.getAllByName(App.appDetailInfo.getUdpServiceIP())) {
                if (source.equals(address)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Walks the bytes once. A ':' (58) closes a key and a CR LF closes its value, which starts one
     * byte after the colon. For example, in "a:1001\r\n" the colon at 1 gives key "a"; at the CR
     * (i=6) the value is 6-1-1=4 bytes from index 2, "1001"; the next key then starts at 8.
     */
    public UdpTurnMsg decoder(byte[] dateBytes) {
        UdpTurnMsg msg = new UdpTurnMsg();
        int contentLen = 0;
        if (dateBytes != null) {
            contentLen = dateBytes.length;
        }
        int startIndex = 0;
        int endIndex = 0;
        String key = "";
        byte[] val = null;
        String value = "";

        for (int i = 0; i < contentLen; i++) {

            // Any ':' splits, including one inside a value. The text before it then becomes the
            // key, and that field falls to default.
            if (dateBytes[i] == 58) {
                endIndex = i;
                val = new byte[endIndex - startIndex];
                System.arraycopy(dateBytes, startIndex, val, 0, val.length);
                startIndex = endIndex;
                key = getString(val);


            } else if ((char) dateBytes[i] == '\r' && (char) dateBytes[i + 1] == '\n') {
                // Expects each CR to be followed by a byte. A CR at the very last index reads past
                // the array and throws to the caller.
                val = new byte[i - startIndex - 1];
                System.arraycopy(dateBytes, startIndex + 1, val, 0, val.length);
                value = getString(val);

                switch (key) {

                    case "a":
                        msg.setA(value);
                        break;
                    case "deviceID":
                        msg.setDeviceID(value);
                        break;

                    case "channel":
                        msg.setChannel(value);
                        break;

                    case "roomid":
                        msg.setRoomid(value);
                        break;

                    case "latlon":
                        msg.setLatlon(value);
                        break;

                    case "roomname":
                        msg.setRoomname(value);
                        break;

                    case "owner":
                        msg.setOwner(value);
                        break;

                    case "ownerid":
                        msg.setOwnerid(value);
                        break;

                    case "petname":
                        msg.setPetname(value);
                        break;

                    case "csize":
                        msg.setCsize(value);
                        break;

                    case "roomothid":
                        msg.setRoomothid(value);
                        break;

                    case "role":
                        // A non-numeric role throws NumberFormatException out of decoder.
                        msg.setRole(Integer.parseInt(value));
                        break;

                    case "r":
                        msg.setR(value);
                        break;

                    case "errormsg":
                        msg.setErrormsg(value);
                        break;

                    case "number":
                        msg.setNumber(value);
                        break;

                    case "lastchannel":
                        msg.setLastchannel(value);
                        break;

                    case "label":
                        msg.setLabel(value);
                        break;

                    // After an "n", "m" or "f" line, all remaining bytes are kept raw as the
                    // payload. Example: in a 100-byte packet whose line ends with CR at i=20, the
                    // payload is 100-20-2 = 78 bytes. When more than one of these keys appears,
                    // the last one wins. An "f" line ends the parse: the bytes after it are voice,
                    // so they are not read as more lines.
                    case "n":
                        msg.setN(value);
                        byte[] dataBy_n = new byte[contentLen - i - 2];
                        System.arraycopy(dateBytes, i + 2, dataBy_n, 0, dataBy_n.length);
                        msg.setByts(dataBy_n);
                        break;

                    case "m":
                        msg.setM(value);
                        byte[] dataBy_m = new byte[contentLen - i - 2];
                        System.arraycopy(dateBytes, i + 2, dataBy_m, 0, dataBy_m.length);
                        msg.setByts(dataBy_m);
                        break;

                    case "f":
                        msg.setF(value);
                        byte[] dataBy_f = new byte[contentLen - i - 2];
                        System.arraycopy(dateBytes, i + 2, dataBy_f, 0, dataBy_f.length);
                        msg.setByts(dataBy_f);
                        return msg;

                    default:
                        break;
                }
                // The next key starts right after the CR LF.
                startIndex = i + 2;
            }

        }
        return msg;
    }

    /**
     * Decodes as UTF-8. Malformed sequences become replacement characters instead of throwing, so
     * the catch path does not normally run.
     */
    public String getString(byte[] byt) {
        String aa = "";
        try {
            aa = new String(byt, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aa;
    }


    /**
     * Builds the same "key:value\r\n" layout that decoder() reads. Fields that count as empty
     * under checkNull are left out. A message with no "a" and no forward flag encodes to zero
     * bytes. Static, so that building a message makes no client (each one starts a Timer thread).
     */
    public static byte[] encode(UdpTurnMsg msg) throws Exception {

        StringBuffer send = new StringBuffer();


        // When forwarding, the "f" line comes first. decoder() returns as soon as it reads "f", so
        // any "a" block written after it comes back as part of the raw payload.
        if (msg.isForward()) {
            send.append("f:" + msg.getF());
            send.append("\r\n");
        }

        // All the command fields are written only when "a" is set, so a message without "a"
        // carries just the optional "f" line and its bytes.
        if (!checkNull(msg.getA())) {
            send.append("a:" + msg.getA());
            send.append("\r\n");
            if (!checkNull(msg.getDeviceID())) {
                send.append("deviceID:" + msg.getDeviceID());
                send.append("\r\n");
            }
            if (!checkNull(msg.getChannel())) {
                send.append("channel:" + msg.getChannel());
                send.append("\r\n");
            }
            if (!checkNull(msg.getAccount())) {
                send.append("account:" + msg.getAccount());
                send.append("\r\n");
            }
            if (!checkNull(msg.getPwd())) {
                send.append("pwd:" + msg.getPwd());
                send.append("\r\n");
            }
            if (!checkNull(msg.getPetname())) {
                send.append("petname:" + msg.getPetname());
                send.append("\r\n");
            }
            if (!checkNull(msg.getLatlon())) {
                send.append("latlon:" + msg.getLatlon());
                send.append("\r\n");
            }
            if (!checkNull(msg.getRoomname())) {
                send.append("roomname:" + msg.getRoomname());
                send.append("\r\n");
            }
            if (!checkNull(msg.getRoomid())) {
                send.append("roomid:" + msg.getRoomid());
                send.append("\r\n");
            }
            if (!checkNull(msg.getOwner())) {
                send.append("owner:" + msg.getOwner());
                send.append("\r\n");
            }
            if (!checkNull(msg.getOwnerid())) {
                send.append("ownerid:" + msg.getOwnerid());
                send.append("\r\n");
            }
            if (!checkNull(msg.getRoomothid())) {
                send.append("roomothid:" + msg.getRoomothid());
                send.append("\r\n");
            }
            // String.valueOf of an int is never empty or "null", so whenever "a" is set, a role
            // line is always written, 0 included.
            if (!checkNull(String.valueOf(msg.getRole()))) {
                send.append("role:" + msg.getRole());
                send.append("\r\n");
            }
            // A null "r" becomes the text "null" here, which checkNull treats as empty, so the
            // line is left out.
            if (!checkNull(String.valueOf(msg.getR()))) {
                send.append("r:" + msg.getR());
                send.append("\r\n");
            }
            if (!checkNull(String.valueOf(msg.getNumber()))) {
                send.append("number:" + msg.getNumber());
                send.append("\r\n");
            }
            if (!checkNull(String.valueOf(msg.getLabel()))) {
                send.append("label:" + msg.getLabel());
                send.append("\r\n");
            }
        }

        // Headers are UTF-8; the raw payload is appended after them unchanged.
        byte[] dateByte = send.toString().getBytes(StandardCharsets.UTF_8);

        if (msg.isForward()) {
            byte[] both = new byte[dateByte.length + msg.getByts().length];
            System.arraycopy(dateByte, 0, both, 0, dateByte.length);
            System.arraycopy(msg.getByts(), 0, both, dateByte.length, msg.getByts().length);
            return both;
        } else {
            return dateByte;
        }
    }


    /**
     * Returns true for null, for "" and for the literal text "null". The null-safe equals comes
     * first, so no exception is expected.
     */
    public static boolean checkNull(String str) {
        boolean flag = false;
        try {
            if ("".equals(str) || str == null || "null".equals(str)) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Plays received voice. The constructor starts an AudioPlayer and prepares both Opus decoders.
     * run polls receiveDatas every 10 ms, decodes each frame by API level and writes it to the
     * player, switching the receiving state on at the first frame and off after a gap.
     */
    public class ReceiveTask implements Runnable {
        private AudioPlayer audioPlayer;//播放
        private static final long EMPTY_THRESHOLD = 500; // 阈值，单位为毫秒。如果连续500毫秒为空，则事件可以被触发
        private long lastTimeReceived = System.currentTimeMillis();
        /**
         * True while idle. It flips to false on the first frame after silence, so the "start
         * listening" updates are posted once per burst.
         */
        private boolean wasEmpty = true;

        public ReceiveTask() {
            try {
                audioPlayer = new AudioPlayer();
                audioPlayer.startPlaying();
                GlobalFun.INSTANCE.initOpus();
                opusDecoderByJava = GlobalFun.INSTANCE.opusDecodeByJavaInit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            byte[] odata = null;
            try {
                while (isStopped) {
                    Thread.sleep(10);
                    // Non-blocking poll; the 10 ms sleep above sets the pace when the queue is
                    // empty.
                    VoiceData voiceData = receiveDatas.poll();
                    if (voiceData != null) {
                        byte[] byt = voiceData.getBytes();
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            odata = GlobalFun.INSTANCE.decodeOpus(byt);
                        } else {
                            odata = GlobalFun.INSTANCE.opusDecodeByJava(byt, opusDecoderByJava);
                        }
                        audioPlayer.writeData(odata);
                        if (wasEmpty) {
                            //相反的事件
                            wasEmpty = false;
                            LogUtils.e("dasdassssadaf", "开始收听");
                            App.mmkv.putBoolean("isReceive", true);
                            GlobalViewModel.INSTANCE.setIsReceive(true);
                            LiveEventBus.get("Room_Card_One_Info").post("Room_Card_One_Info_DJS");
                        }

                        lastTimeReceived = System.currentTimeMillis();
                    }

                    // Example: if the last frame arrives at t=1000 ms, the first empty poll after
                    // t=1500 ms ends the burst, resets the receive-speaker fields and posts the
                    // default card and list refresh.
                    if (receiveDatas.isEmpty() && (System.currentTimeMillis() - lastTimeReceived > EMPTY_THRESHOLD) && !wasEmpty) {
                        // 事件触发条件，连续EMPTY_THRESHOLD毫秒没有新消息到达
                        wasEmpty = true;
                        receiveDatas.clear();
                        LogUtils.e("dasdassssadaf", "结束收听");
                        GlobalViewModel.INSTANCE.setIsReceive(false);
                        App.mmkv.putBoolean("isReceive", false);
                        GlobalViewModel.INSTANCE.setCurrentReceiveSpeackPhone("-");
                        GlobalViewModel.INSTANCE.setCurrentReceiveSpeackName("-");
                        LiveEventBus.get("Room_Card_One_Info").post("Room_Card_One_Info_Defalut");
                        LiveEventBus.get("RefreshRoomList").post("HomeCardDefault");
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Clears the shared isStopped flag, which stops both this task and UdpReceiveThread.
         */
        public void stop() {
            isStopped = false;
        }

    }

}
