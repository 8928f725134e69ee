package com.zalderix.police.Moudle;

import java.util.List;

/** Reply of HOST_IMG_LIST: the stored photos of one archive. */
public class GetImgResponseBean {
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
        private String relativePhotoUrl;

        public String getRelativePhotoUrl() { return relativePhotoUrl; }

        public void setRelativePhotoUrl(String relativePhotoUrl) { this.relativePhotoUrl = relativePhotoUrl; }
    }
}
