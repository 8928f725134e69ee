package com.zalderix.police.demon.config;

/**
 * 推送配置
 */
public class PushConfig {

    //华为
    private String huaweiAppid;

    //小米
    private String xiaomiAppid;
    private String xiaomiAppkey;

    //oppo
    private String oppoAppid;
    private String oppoAppkey;
    private String oppoAppsecret;

    //mz
    private String meizuAppid;
    private String meizuAppkey;

    /**
     * Private, so instances only come from Builder.build().
     */
    private PushConfig() {

    }


    /**
     * Getters return whatever the builder set, or null if it was never set. There are no setters,
     * so a built config stays fixed.
     */
    public String gethuaweiappid() {
        return huaweiAppid;
    }

    public String getxiaomiappid() {
        return xiaomiAppid;
    }

    public String getxiaomiappkey() {
        return xiaomiAppkey;
    }

    public String getoppoappid() {

        return oppoAppid;
    }

    public String getoppoappkey() {

        return oppoAppkey;
    }

    public String getoppoappsecret() {

        return oppoAppsecret;
    }

    public String getmeizuappid() {

        return meizuAppid;
    }

    public String getmeizuappkey() {

        return meizuAppkey;
    }


    /**
     * The builder writes into a scratch PushConfig, and build() copies every field into a fresh
     * object. Later setter calls on the same builder therefore do not change configs that were
     * already built.
     */
    public static class Builder {
        private final PushConfig target;

        public Builder() {
            target = new PushConfig();
        }

        public Builder huaweiAppid(String appid) {
            target.huaweiAppid = appid;
            return this;
        }


        public Builder xiaomiAppid(String appid) {
            target.xiaomiAppid = appid;
            return this;
        }


        public Builder xiaomiAppkey(String appkey) {
            target.xiaomiAppkey = appkey;
            return this;
        }

        public Builder oppoAppid(String appid) {
            target.oppoAppid = appid;
            return this;
        }

        public Builder oppoAppkey(String appkey) {
            target.oppoAppkey = appkey;
            return this;
        }

        public Builder oppoAppsecret(String appsecret) {
            target.oppoAppsecret = appsecret;
            return this;
        }

        public Builder meizuAppid(String appid) {
            target.meizuAppid = appid;
            return this;
        }

        public Builder meizuAppkey(String appkey) {
            target.meizuAppkey = appkey;
            return this;
        }

        /**
         * Each call returns a new object with the current field values, so one builder can produce
         * several configs.
         */
        public PushConfig build() {
            PushConfig pushConfig = new PushConfig();

            pushConfig.huaweiAppid = target.huaweiAppid;
            pushConfig.xiaomiAppid = target.xiaomiAppid;
            pushConfig.xiaomiAppkey = target.xiaomiAppkey;
            pushConfig.oppoAppid = target.oppoAppid;
            pushConfig.oppoAppkey = target.oppoAppkey;
            pushConfig.oppoAppsecret = target.oppoAppsecret;
            pushConfig.meizuAppid = target.meizuAppid;
            pushConfig.meizuAppkey = target.meizuAppkey;


            return pushConfig;
        }

    }

}
