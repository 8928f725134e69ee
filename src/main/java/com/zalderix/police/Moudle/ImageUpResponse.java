package com.zalderix.police.Moudle;

import java.util.List;

/** Reply of HOST_IMG_UPLOAD: the stored path of each uploaded file. */
public class ImageUpResponse {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public List<DataBean> getData() { return data; }

    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String filePath;

        public String getFilePath() { return filePath; }

        public void setFilePath(String filePath) { this.filePath = filePath; }
    }
}
