/*
 * Holds a result with a code string and a DataBean carrying two lists, question_num and
 * question_type, both of QuestionTypeBean records with a String id, a String name and an int
 * check. The two lists are stored and returned independently; nothing here relates an entry in one
 * to an entry in the other.
 */
package com.evnorix.model;

import java.util.List;

public class Question_Type {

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
         * Both lists share the element type QuestionTypeBean, so an item's type does not tell
         * which list it came from; each starts as null.
         */
        private List<QuestionTypeBean> question_num;
        private List<QuestionTypeBean> question_type;

        public List<QuestionTypeBean> getQuestion_num() {
            return question_num;
        }

        public void setQuestion_num(List<QuestionTypeBean> question_num) {
            this.question_num = question_num;
        }

        public List<QuestionTypeBean> getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(List<QuestionTypeBean> question_type) {
            this.question_type = question_type;
        }

        public static class QuestionTypeBean {

            private String id;
            private String name;
            /**
             * check is an int, starts at 0 and setCheck accepts any value.
             */
            private int check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }
        }
    }
}
