/*
 * Holds a reply shaped as a code string plus a DataBean that offers two Lists, data and list, both
 * typed to the same DataBea element, so code reading either list handles the same item class.
 * DataBea is the only Serializable class among the model classes here. Its fields cover id, title,
 * create_time, content, logo, type, source_id, the question values, wrong_rate, product_name,
 * product_logo, author, words and ebook_url, all Strings with plain getters and setters.
 */
package com.evnorix.model;

import java.io.Serializable;
import java.util.List;

public class GongGaoM {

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
         * data and list are separate fields with separate setters, so setting one leaves the other
         * untouched. A caller reads the list it expects, and the other stays null until set.
         */
        private List<DataBea> data;
        private List<DataBea> list;

        public List<DataBea> getData() {
            return data;
        }

        public void setData(List<DataBea> data) {
            this.data = data;
        }

        public List<DataBea> getList() {
            return list;
        }

        public void setList(List<DataBea> list) {
            this.list = list;
        }

        /**
         * Serializable is what Intent.putExtra(String, Serializable) and Bundle.putSerializable
         * need, so a whole item can travel between screens instead of its fields one by one. Every
         * field is a String, itself Serializable, so writing an instance succeeds. A new field of
         * a type that is not Serializable would make writing throw NotSerializableException. No
         * serialVersionUID is declared, so Java computes one from the class's members, and any
         * change to them changes it.
         */
        public static class DataBea implements Serializable {

            private String id;
            private String title;
            private String create_time;
            private String content;
            private String logo;
            private String type;
            private String source_id;
            private String question_num;
            private String question_type;
            /**
             * wrong_rate is a String, so showing or comparing it as a number needs parsing; for
             * example, Double.parseDouble("0.25") gives 0.25.
             */
            private String wrong_rate;
            private String product_name;
            private String product_logo;
            private String author;
            private String words;
            private String ebook_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSource_id() {
                return source_id;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
            }

            public String getQuestion_num() {
                return question_num;
            }

            public void setQuestion_num(String question_num) {
                this.question_num = question_num;
            }

            public String getQuestion_type() {
                return question_type;
            }

            public void setQuestion_type(String question_type) {
                this.question_type = question_type;
            }

            public String getWrong_rate() {
                return wrong_rate;
            }

            public void setWrong_rate(String wrong_rate) {
                this.wrong_rate = wrong_rate;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getEbook_url() {
                return ebook_url;
            }

            public void setEbook_url(String ebook_url) {
                this.ebook_url = ebook_url;
            }
        }
    }
}
