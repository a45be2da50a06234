/*
 * Holds a result made of a code string and a data wrapper whose own data field carries a list of
 * DataBea records, each with six String fields. Nothing here computes or checks values: a caller
 * reaches one record through getData().getData().get(i), and each getter returns whatever its
 * setter last stored, or null if nothing was set.
 */
package com.evnorix.model;

import java.util.List;

public class JiFenList {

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
         * Starts as null, so getData().getData() yields null rather than an empty list until
         * setData runs; check for null before iterating.
         */
        private List<DataBea> data;

        public List<DataBea> getData() {
            return data;
        }

        public void setData(List<DataBea> data) {
            this.data = data;
        }

        public static class DataBea {

            private String type_name;
            private String create_time;
            private String type;
            /**
             * score, amount and current_account are kept as text, so any arithmetic needs a parse
             * first; for example Integer.parseInt("12.5") throws NumberFormatException, so decimal
             * values need a decimal parser.
             */
            private String score;
            private String amount;
            private String current_account;

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCurrent_account() {
                return current_account;
            }

            public void setCurrent_account(String current_account) {
                this.current_account = current_account;
            }
        }
    }
}
