/*
 * Holds a reply with only a data object and no code field. Its DataBean carries next_id, title,
 * detail, help_num, is_free and question_num, all as Strings with plain getters and setters.
 */
package com.evnorix.model;

public class JiChuZhiShiM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String next_id;
        private String title;
        private String detail;
        private String help_num;
        /**
         * is_free is text, so a test against a constant, such as "1".equals(getIs_free()), returns
         * false for null instead of throwing.
         */
        private String is_free;
        /**
         * question_num and help_num must be parsed before use as numbers. Integer.parseInt("12")
         * gives 12, while null or non-numeric text throws NumberFormatException.
         */
        private String question_num;

        public String getNext_id() {
            return next_id;
        }

        public void setNext_id(String next_id) {
            this.next_id = next_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getHelp_num() {
            return help_num;
        }

        public void setHelp_num(String help_num) {
            this.help_num = help_num;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public void setQuestion_num(String question_num) {
            this.question_num = question_num;
        }
    }
}
