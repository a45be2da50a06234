/*
 * Holds a name, content, an int status and an int resultid, set through its constructors. Only
 * status has a setter, so the other three are fixed once the object is built.
 */
package com.evnorix.model;

public class JiFen {

    private String name;
    private String content;
    private int status;
    private int resultid;

    /**
     * Leaves content null and status 0.
     */
    public JiFen(String name, int resultid) {
        this.name = name;
        this.resultid = resultid;
    }

    public JiFen(String name, String content, int status, int resultid) {
        this.name = name;
        this.content = content;
        this.status = status;
        this.resultid = resultid;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResultid() {
        return resultid;
    }
}
