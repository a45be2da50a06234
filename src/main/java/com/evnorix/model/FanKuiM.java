/*
 * Holds a reply whose items sit three levels down: getData().getList().getData() reaches the List
 * of DataBea. Unlike the similar reply classes, DataBean.list here is a single ListBean object,
 * not a List, and the actual list lives in that object's data field. Each DataBea keeps content,
 * type, rank_date, question_num, lesson_num and rank_num, all as Strings.
 */
package com.evnorix.model;

import java.util.List;

public class FanKuiM {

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
         * Typed as one ListBean, so a caller must unwrap it with getData() before iterating.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Any link in data, then list, then data may be null until set, so a walk down the
             * chain needs a check at each step.
             */
            private List<DataBea> data;

            public List<DataBea> getData() {
                return data;
            }

            public void setData(List<DataBea> data) {
                this.data = data;
            }

            public static class DataBea {

                private String content;
                private String type;
                private String rank_date;
                private String question_num;
                private String lesson_num;
                /**
                 * rank_num, question_num and lesson_num are Strings. For example,
                 * Integer.parseInt("3") gives 3, but a null or non-numeric value throws
                 * NumberFormatException.
                 */
                private String rank_num;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getRank_date() {
                    return rank_date;
                }

                public void setRank_date(String rank_date) {
                    this.rank_date = rank_date;
                }

                public String getQuestion_num() {
                    return question_num;
                }

                public void setQuestion_num(String question_num) {
                    this.question_num = question_num;
                }

                public String getLesson_num() {
                    return lesson_num;
                }

                public void setLesson_num(String lesson_num) {
                    this.lesson_num = lesson_num;
                }

                public String getRank_num() {
                    return rank_num;
                }

                public void setRank_num(String rank_num) {
                    this.rank_num = rank_num;
                }
            }
        }
    }
}
