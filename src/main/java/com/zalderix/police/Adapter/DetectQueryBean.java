/*
 * Data holder for a detection query response. It carries a result string, a numeric code and an
 * undetected phone number. The nested resultBean holds usage and quota counts together with a
 * market phone and price.
 */
package com.zalderix.police.Adapter;

public class DetectQueryBean {

    private String unDetectPhone;

    public String getUnDetectPhone() {
        return unDetectPhone;
    }

    public void setUnDetectPhone(String unDetectPhone) {
        this.unDetectPhone = unDetectPhone;
    }

    private String result;
    private int code;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Every Integer field here is null until set, except marketPrice, which starts at 0.
     */
    public static class resultBean {

        private Integer isUsed;
        private String marketPhone;
        private Integer remain;
        private Integer totalNumber;
        private Integer vipFree;
        private Integer vipNowdayRemain;
        private Integer marketPrice=0;

        public Integer getVipFree() {
            return vipFree;
        }

        public void setVipFree(Integer vipFree) {
            this.vipFree = vipFree;
        }

        public Integer getVipNowdayRemain() {
            return vipNowdayRemain;
        }

        public void setVipNowdayRemain(Integer vipNowdayRemain) {
            this.vipNowdayRemain = vipNowdayRemain;
        }

        public Integer getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(Integer totalNumber) {
            this.totalNumber = totalNumber;
        }

        public Integer getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(Integer marketPrice) {
            this.marketPrice = marketPrice;
        }

        public Integer getRemain() {
            return remain;
        }

        public void setRemain(Integer remain) {
            this.remain = remain;
        }

        public Integer getIsUsed() {
            return isUsed;
        }

        /**
         * Stores the value in isUsed. The capitalised parameter name does not change which field
         * is set.
         */
        public void setIsUsed(Integer IsUsed) {
            this.isUsed = IsUsed;
        }

        public String getMarketPhone() {
            return marketPhone;
        }

        public void setMarketPhone(String marketPhone) {
            this.marketPhone = marketPhone;
        }
    }
}
