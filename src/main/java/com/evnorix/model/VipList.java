/*
 * Holds a code and a list of DataBean entries directly under data, one level shallower than the
 * code-plus-DataBean wrappers in the other files. Each entry holds four String fields and an int
 * check, with plain getters and setters only.
 */
package com.evnorix.model;

import java.util.List;

public class VipList {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * month_num and member_price are text; Integer.parseInt("12") gives 12 and new
         * BigDecimal("99.00") keeps the exact price, while null input throws.
         */
        private String month_num;
        private String member_price;
        private String member_type;
        /**
         * Primitive int, so it reads 0 until setCheck is called and can never be null.
         */
        private int check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMonth_num() {
            return month_num;
        }

        public void setMonth_num(String month_num) {
            this.month_num = month_num;
        }

        public String getMember_price() {
            return member_price;
        }

        public void setMember_price(String member_price) {
            this.member_price = member_price;
        }

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
