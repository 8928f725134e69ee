/* Stand-in for the "databack" message queue client (com.zalderix.databack, not served): only what this app calls. */
package com.zalderix.databack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends messages to one topic of the queue. Instead of the queue's broker (the ip and port the
 * callers name), every topic is delivered to the stand-in server: POST {server}/databack/{topic}
 * with the messages as a JSON array of strings. The server is the one Constant.HOST names (setting
 * "police.server"); it is read here directly so that this stand-in does not depend on the app.
 */
public class Producer {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final String topic;

    /**
     * @param topic the queue's topic
     * @param ip    the broker's address (not used: the stand-in server takes every topic)
     * @param port  the broker's port (not used)
     * @param flag  the client's option flag (false in every call; not used)
     */
    public Producer(String topic, String ip, String port, boolean flag) {
        this.topic = topic;
    }

    /**
     * Sends the messages in one request; called off the main thread. True when the server took
     * them (a 2xx reply); false when it could not be reached or refused them, so the caller keeps
     * them for a later try.
     */
    public boolean sendMessages(List<String> messages) {
        String server = System.getProperty("police.server", "http://127.0.0.1:19752");
        Request request = new Request.Builder()
                .url(server + "/databack/" + topic)
                .post(RequestBody.create(JSON.toJSONString(messages), JSON_TYPE))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
