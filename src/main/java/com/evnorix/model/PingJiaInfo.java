/*
 * Holds one review result: a code string and a DataBean with a list of strings named smeta, plus
 * content, level and create_time as text. Getters return what the setters stored, or null when
 * unset.
 */
package com.evnorix.model;

import java.util.List;

public class PingJiaInfo {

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
         * Null until set; the getter returns the stored list itself, so a caller changing it
         * changes this object's state.
         */
        private List<String> smeta;
        private String content;
        /**
         * level is text; compare it as a string or parse it first before any numeric comparison.
         */
        private String level;
        private String create_time;

        public List<String> getSmeta() {
            return smeta;
        }

        public void setSmeta(List<String> smeta) {
            this.smeta = smeta;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
