/*
 * Holds one response: code and msg strings plus a nested DataBean describing one record. The
 * record has fields named for title, paper type, timing, scores, question count, permission, visit
 * count and content text. Every nested field is a String with plain get and set access and no
 * validation, and all of them start as null.
 */
package com.evnorix.model;

public class ShiJuanInfoM {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, with only the implicit no-argument constructor. Its getters follow a
     * different order from the fields, which has no effect.
     */
    public static class DataBean {

        private String id;
        private String paper_type;
        private String title;
        /**
         * total_score, product_score and total_question_score are separate strings. Nothing here
         * checks that they agree or are numeric, so callers parsing them must handle null and bad
         * text.
         */
        private String total_score;
        /**
         * test_time is free text, so its unit and format are whatever was stored, and it has to be
         * parsed before any arithmetic.
         */
        private String test_time;
        private String product_score;

        private String total_question_score;

        /**
         * question_num is text too, so a value such as "10" must be parsed before it is used as a
         * count or loop bound.
         */
        private String question_num;

        private String permission;
        private String visited_num;
        private String content;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPaper_type() {
            return paper_type;
        }

        public void setPaper_type(String paper_type) {
            this.paper_type = paper_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getTest_time() {
            return test_time;
        }

        public void setTest_time(String test_time) {
            this.test_time = test_time;
        }

        public String getProduct_score() {
            return product_score;
        }

        public void setProduct_score(String product_score) {
            this.product_score = product_score;
        }

        public String getVisited_num() {
            return visited_num;
        }

        public void setVisited_num(String visited_num) {
            this.visited_num = visited_num;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public void setQuestion_num(String question_num) {
            this.question_num = question_num;
        }

        public String getTotal_question_score() {
            return total_question_score;
        }

        public void setTotal_question_score(String total_question_score) {
            this.total_question_score = total_question_score;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }
    }
}
