/*
 * Holds a three-level tree of plain values: an outer object with a code and a DataBean, whose list
 * holds ListBean entries, each of which carries its own list of DaAnBean entries. Every class only
 * stores and returns fields through getter/setter pairs, with no validation, copying or derived
 * values, so whatever code fills the tree decides what the values mean. All four classes implement
 * Serializable, so the whole tree can go through Java object serialization as long as the List
 * instances placed in it are serializable too.
 */
package com.evnorix.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from each class's shape; adding, removing
 * or retyping a field here or in a nested class changes that id, and copies serialized before the
 * change then fail to read back with InvalidClassException.
 */
public class ShiTiM implements Serializable {

    private String code;
    /**
     * Null until setData is called, so readers must check it before descending into getList().
     */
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

    public static class DataBean implements Serializable {

        /**
         * Element type is ListBean; the name list is reused one level down with DaAnBean elements,
         * so the two getList methods return different types.
         */
        private List<ListBean> list;
        private String list_id;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference itself, not a copy, so later changes to that list
         * through either side show up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getList_id() {
            return list_id;
        }

        public void setList_id(String list_id) {
            this.list_id = list_id;
        }

        public static class ListBean implements Serializable {

            private String id;
            private String question_type;
            private String question_title;
            private String question_logo;
            private String question_explain;
            private String question_answer;
            private String help_num;
            private String daan;
            private String daana;
            private String zhengquedaan;
            /**
             * Like every reference field in these classes it starts null rather than empty, so
             * iterate it only after a null check.
             */
            private List<DaAnBean> list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getQuestion_type() {
                return question_type;
            }

            public void setQuestion_type(String question_type) {
                this.question_type = question_type;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public void setQuestion_title(String question_title) {
                this.question_title = question_title;
            }

            public String getQuestion_logo() {
                return question_logo;
            }

            public void setQuestion_logo(String question_logo) {
                this.question_logo = question_logo;
            }

            public String getQuestion_explain() {
                return question_explain;
            }

            public void setQuestion_explain(String question_explain) {
                this.question_explain = question_explain;
            }

            public String getQuestion_answer() {
                return question_answer;
            }

            public void setQuestion_answer(String question_answer) {
                this.question_answer = question_answer;
            }

            public String getHelp_num() {
                return help_num;
            }

            public void setHelp_num(String help_num) {
                this.help_num = help_num;
            }

            public String getDaan() {
                return daan;
            }

            public void setDaan(String daan) {
                this.daan = daan;
            }

            public String getDaana() {
                return daana;
            }

            public void setDaana(String daana) {
                this.daana = daana;
            }

            public String getZhengquedaan() {
                return zhengquedaan;
            }

            public void setZhengquedaan(String zhengquedaan) {
                this.zhengquedaan = zhengquedaan;
            }

            public List<DaAnBean> getList() {
                return list;
            }

            public void setList(List<DaAnBean> list) {
                this.list = list;
            }

            public static class DaAnBean implements Serializable {

                private String id;
                private String content;
                private String content_logo;
                /**
                 * is_correct is a String, not a boolean, so compare it with equals against a
                 * constant (constant.equals(value)), which also copes with null; == would compare
                 * references instead.
                 */
                private String is_correct;
                /**
                 * Primitive int, so unlike the String fields it reads 0 before any setCheck call
                 * and can never be null; it is not transient, so it is serialized along with the
                 * other fields.
                 */
                private int check;
                private String xuanxiang;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getContent_logo() {
                    return content_logo;
                }

                public void setContent_logo(String content_logo) {
                    this.content_logo = content_logo;
                }

                public String getIs_correct() {
                    return is_correct;
                }

                public void setIs_correct(String is_correct) {
                    this.is_correct = is_correct;
                }

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }

                public String getXuanxiang() {
                    return xuanxiang;
                }

                public void setXuanxiang(String xuanxiang) {
                    this.xuanxiang = xuanxiang;
                }
            }
        }
    }
}
