/*
 * Holds one response: code and msg strings plus a nested DataBean of result figures, all as
 * Strings. The figures are a title, time, scores, right, wrong and total question counts, and a
 * right rate. Both classes implement Serializable, so an instance can go through Java
 * serialization as long as every object it holds is serializable too.
 */
package com.evnorix.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class shape. Adding or removing a
 * field makes previously serialized instances fail to read back, with InvalidClassException.
 */
public class ZuoTiJieGuo  implements Serializable {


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
     * DataBean must also be Serializable because the outer class holds one. Otherwise, serializing
     * a ZuoTiJieGuo with non-null data throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String title;
        private String total_test_time;
        private String total_test_score;
        private String total_question_score;
        private String right_question_num;
        private String wrong_question_num;
        private String total_question_num;
        /**
         * right_rate is stored as given, and nothing here derives it from right_question_num and
         * total_question_num. So 8 of 10 right does not by itself produce any rate text, and the
         * three can disagree.
         */
        private String right_rate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_test_time() {
            return total_test_time;
        }

        public void setTotal_test_time(String total_test_time) {
            this.total_test_time = total_test_time;
        }

        public String getTotal_test_score() {
            return total_test_score;
        }

        public void setTotal_test_score(String total_test_score) {
            this.total_test_score = total_test_score;
        }

        public String getTotal_question_score() {
            return total_question_score;
        }

        public void setTotal_question_score(String total_question_score) {
            this.total_question_score = total_question_score;
        }

        public String getTotal_question_num() {
            return total_question_num;
        }

        public void setTotal_question_num(String total_question_num) {
            this.total_question_num = total_question_num;
        }

        public String getRight_question_num() {
            return right_question_num;
        }

        public void setRight_question_num(String right_question_num) {
            this.right_question_num = right_question_num;
        }

        public String getWrong_question_num() {
            return wrong_question_num;
        }

        public void setWrong_question_num(String wrong_question_num) {
            this.wrong_question_num = wrong_question_num;
        }

        public String getRight_rate() {
            return right_rate;
        }

        public void setRight_rate(String right_rate) {
            this.right_rate = right_rate;
        }
    }
}
