package com.zalderix.police.Moudle;

/** The reply to a data2pc upload (GprsSend); the sender reads only the reply's text. */
public class LogResponseBean {
}
