package com.zalderix.police.demon.data2pc.abs;

import android.content.Context;

/**
 * pc推送信息--策略方法抽象类
 */
public interface Ipc2Phonestrategy {
    /**
     * Parses one pushed message and returns a result string. May throw.
     */
    public String calculate(Context context, String pcMessage, String recordflag) throws Exception;

    public String getPushInfoType();

}
