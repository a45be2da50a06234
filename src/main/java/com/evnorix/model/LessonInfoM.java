/*
 * Holds one detailed lesson result: a code string and a DataBean with lesson text fields, a media
 * list, an optional lesson_record object, string labels, a comment list and an int comment_count.
 * The three nested classes, MediaBean, Lesson_recordBean and CommentBean, are plain holders
 * reached only through DataBean's getters. Nothing here derives one field from another or checks
 * values; every getter hands back the reference or value its setter stored, with null for unset
 * objects and 0 for unset ints.
 */
package com.evnorix.model;

import java.util.List;

public class LessonInfoM {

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
         * is_collect and is_can are Strings, not booleans, and the class does no conversion, so a
         * caller compares the text itself; with the null default, a test written as
         * "1".equals(getIs_can()) returns false instead of throwing.
         */
        private String is_collect;
        private String is_can;
        /**
         * Null until set, and the setter keeps the caller's list, so adding to it afterwards
         * changes what getMedia returns.
         */
        private List<MediaBean> media;
        /**
         * A single object rather than a list, and null until set; callers must null-check before
         * reading media_parent_id or current_length.
         */
        private Lesson_recordBean lesson_record;
        private String lesson_name;
        private String lesson_logo;
        private String content;
        private String lesson_price;
        private String level;
        private String lesson_teacher;
        private String visited_num;
        /**
         * label holds plain strings and may be null; an empty list and a null list are distinct
         * states that this class does not merge.
         */
        private List<String> label;
        /**
         * comment and comment_count are independent: comment may hold 3 entries while
         * comment_count is 40, and nothing here ties the count to the list size.
         */
        private List<CommentBean> comment;
        /**
         * An int, so it starts at 0 and an unset count cannot be told apart from a real count of
         * zero.
         */
        private int comment_count;
        private String detail;

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getIs_can() {
            return is_can;
        }

        public void setIs_can(String is_can) {
            this.is_can = is_can;
        }

        public List<MediaBean> getMedia() {
            return media;
        }

        public void setMedia(List<MediaBean> media) {
            this.media = media;
        }

        public Lesson_recordBean getLesson_record() {
            return lesson_record;
        }

        public void setLesson_record(Lesson_recordBean lesson_record) {
            this.lesson_record = lesson_record;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLesson_price() {
            return lesson_price;
        }

        public void setLesson_price(String lesson_price) {
            this.lesson_price = lesson_price;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLesson_teacher() {
            return lesson_teacher;
        }

        public void setLesson_teacher(String lesson_teacher) {
            this.lesson_teacher = lesson_teacher;
        }

        public String getVisited_num() {
            return visited_num;
        }

        public void setVisited_num(String visited_num) {
            this.visited_num = visited_num;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * MediaBean has three String fields and one int, check; check starts at 0 and setCheck
         * accepts any value, with no limit to particular numbers.
         */
        public static class MediaBean {

            private String id;
            private String media_name;
            private String is_free;
            private int check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMedia_name() {
                return media_name;
            }

            public void setMedia_name(String media_name) {
                this.media_name = media_name;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }
        }

        /**
         * Both fields are text; a caller must parse current_length before using it as a number,
         * and a non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        public static class Lesson_recordBean {

            private String media_parent_id;
            private String current_length;

            public String getMedia_parent_id() {
                return media_parent_id;
            }

            public void setMedia_parent_id(String media_parent_id) {
                this.media_parent_id = media_parent_id;
            }

            public String getCurrent_length() {
                return current_length;
            }

            public void setCurrent_length(String current_length) {
                this.current_length = current_length;
            }
        }

        /**
         * Has the same five fields as PingJiaListM.DataBean.DataBea minus smeta, but the two are
         * separate types, so moving data between them means copying field by field.
         */
        public static class CommentBean {

            private String user_nickname;
            private String content;
            /**
             * Kept as raw text; no date parsing or ordering happens in this class.
             */
            private String create_time;
            private String level;
            private String user_logo;

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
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

            public String getUser_logo() {
                return user_logo;
            }

            public void setUser_logo(String user_logo) {
                this.user_logo = user_logo;
            }
        }
    }
}
