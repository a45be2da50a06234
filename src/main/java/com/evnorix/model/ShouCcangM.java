/*
 * Wraps a code and a DataBean whose data list holds DataBea entries, each pairing a lesson value
 * and a product value of one shared type from KeJianShiPinM. The classes only store and return
 * references, with no checks or copies.
 */
package com.evnorix.model;

import java.util.List;

public class ShouCcangM {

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
             * lesson and product are declared with the same type, so either slot holds the same
             * kind of object; both start null, so readers should check each one separately.
             */
            private KeJianShiPinM.DtaBean.DataBean lesson;
            private KeJianShiPinM.DtaBean.DataBean product;

            public KeJianShiPinM.DtaBean.DataBean getLesson() {
                return lesson;
            }

            public void setLesson(KeJianShiPinM.DtaBean.DataBean lesson) {
                this.lesson = lesson;
            }

            public KeJianShiPinM.DtaBean.DataBean getProduct() {
                return product;
            }

            public void setProduct(KeJianShiPinM.DtaBean.DataBean product) {
                this.product = product;
            }
        }
    }
}
