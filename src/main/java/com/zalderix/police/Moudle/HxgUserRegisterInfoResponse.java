package com.zalderix.police.Moudle;

/**
 * The guard-post registration of a phone (rel/registerInfo), read with Gson: data is null, or has
 * areaId 0, while the phone is not registered.
 */
public class HxgUserRegisterInfoResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /** The registration's id; sent back as "id" when it is changed. */
        private int id;
        /** The school (unit) the user belongs to. */
        private int areaId;
        private String userName;
        /** The role label. */
        private int labelId;

        public int getId() {
            return id;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getUserName() {
            return userName;
        }

        public int getLabelId() {
            return labelId;
        }
    }
}
