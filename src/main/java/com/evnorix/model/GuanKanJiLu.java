/*
 * Holds a reply shaped as a code string plus data, a List of DataBea groups; each group pairs a
 * time String with its own List of ListBean items. Reaching an item takes getData().getData(),
 * then getList() on a group, so every item is held under a group. Each item has id, lesson_id,
 * lesson_name, lesson_logo, ratio and an int check with a setter.
 */
package com.evnorix.model;

import java.util.List;

public class GuanKanJiLu {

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

        private List<DataBea> data;

        public List<DataBea> getData() {
            return data;
        }

        public void setData(List<DataBea> data) {
            this.data = data;
        }

        public static class DataBea {

            /**
             * time is kept as text; this class neither parses it nor orders groups by it.
             */
            private String time;
            /**
             * Null until set, which is distinct from an empty List, so a group may need a check
             * before its items are looped over.
             */
            private List<ListBean> list;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * check is 0 until setCheck is called, which lets a caller mark items on the
                 * object after it is built. As an int rather than a boolean, it accepts any value.
                 */
                private int check;
                private String id;
                private String lesson_id;
                private String lesson_name;
                private String lesson_logo;
                /**
                 * ratio is a String. For example, Double.parseDouble("0.5") gives 0.5, while a
                 * null value throws NullPointerException when parsed this way.
                 */
                private String ratio;

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLesson_id() {
                    return lesson_id;
                }

                public void setLesson_id(String lesson_id) {
                    this.lesson_id = lesson_id;
                }

                public String getLesson_name() {
                    return lesson_name;
                }

                public void setLesson_name(String lesson_name) {
                    this.lesson_name = lesson_name;
                }

                public String getLesson_logo() {
                    return lesson_logo;
                }

                public void setLesson_logo(String lesson_logo) {
                    this.lesson_logo = lesson_logo;
                }

                public String getRatio() {
                    return ratio;
                }

                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }
            }
        }
    }
}
