/*
 * Holds a list of reviews: a code string and a DataBean wrapper whose data list carries DataBea
 * records with user_nickname, user_logo, content, create_time, level and a smeta list of strings.
 * A record is reached through getData().getData().get(i), and any unset level of that path is
 * null.
 */
package com.evnorix.model;

import java.util.List;

public class PingJiaListM {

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
         * Null until set; the setter keeps the caller's list itself, so later changes to it show
         * through getData.
         */
        private List<DataBea> data;

        public List<DataBea> getData() {
            return data;
        }

        public void setData(List<DataBea> data) {
            this.data = data;
        }

        /**
         * Carries the four fields of PingJiaInfo.DataBean plus user_nickname and user_logo, but it
         * is a separate type, so converting between them means copying field by field.
         */
        public static class DataBea {

            private String user_nickname;
            private String user_logo;
            private String content;
            private String create_time;
            private String level;
            /**
             * May be null or empty independently for each record; a loop over all records' smeta
             * lists must check each one.
             */
            private List<String> smeta;

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_logo() {
                return user_logo;
            }

            public void setUser_logo(String user_logo) {
                this.user_logo = user_logo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public List<String> getSmeta() {
                return smeta;
            }

            public void setSmeta(List<String> smeta) {
                this.smeta = smeta;
            }
        }
    }
}
