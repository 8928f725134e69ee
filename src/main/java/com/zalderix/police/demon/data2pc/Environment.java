package com.zalderix.police.demon.data2pc;

import com.zalderix.police.demon.data2pc.abs.Ipc2Phonestrategy;
import com.zalderix.police.demon.data2pc.impl.PushInitPhoneUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 策略
 */
public class Environment {
    /**
     * Static map from message-prefix flag to strategy. The constructor clears and refills it.
     */
    private static Map<String, Ipc2Phonestrategy> map = new HashMap<>();
    private static Environment environment = null;

    private Environment() {
        //初始化注册信息
        map.clear();
        map.put("#A", new PushInitPhoneUserInfo());
    }

    public static Environment getInstance() {
        if (environment == null) {
            environment = new Environment();
        }
        return environment;
    }

    /**
     * Forces the map to be filled before the lookup. An unknown flag returns null.
     */
    public static Ipc2Phonestrategy getStrategy(String flag) {
        getInstance();//兜底
        return map.get(flag);
    }

}
