/*
 * Wraps a code and a DataBean whose data list holds DataBe rows. Each row is a flat set of nine
 * String fields: user_nickname, user_tel, user_logo, id, create_time and four amount or count
 * values. The classes only hold values through getters and setters, with no checks, conversion or
 * copying.
 */
package com.evnorix.model;

import java.util.List;

public class TeamListM {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The inner field is also named data, so a full read goes getData().getData(); both levels
         * can be null and need checking in that order.
         */
        private List<DataBe> data;

        public List<DataBe> getData() {
            return data;
        }

        public void setData(List<DataBe> data) {
            this.data = data;
        }

        public static class DataBe {

            private String user_nickname;
            private String user_tel;
            /**
             * total_amount, user_amount and sub_user_amount are text, so adding them needs
             * parsing: new BigDecimal("1.10").add(new BigDecimal("2.20")) gives exactly 3.30,
             * while a null or blank value throws.
             */
            private String total_amount;
            /**
             * sub_user_num is a count stored as text; Integer.parseInt("5") gives 5, but a value
             * like "5.0" throws NumberFormatException.
             */
            private String sub_user_num;
            private String user_amount;
            private String sub_user_amount;
            private String user_logo;
            private String id;
            private String create_time;

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_tel() {
                return user_tel;
            }

            public void setUser_tel(String user_tel) {
                this.user_tel = user_tel;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getSub_user_num() {
                return sub_user_num;
            }

            public void setSub_user_num(String sub_user_num) {
                this.sub_user_num = sub_user_num;
            }

            public String getUser_amount() {
                return user_amount;
            }

            public void setUser_amount(String user_amount) {
                this.user_amount = user_amount;
            }

            public String getSub_user_amount() {
                return sub_user_amount;
            }

            public void setSub_user_amount(String sub_user_amount) {
                this.sub_user_amount = sub_user_amount;
            }

            public String getUser_logo() {
                return user_logo;
            }

            public void setUser_logo(String user_logo) {
                this.user_logo = user_logo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
