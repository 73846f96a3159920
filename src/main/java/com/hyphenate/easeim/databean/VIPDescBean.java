/*
 * Holds a VIP entry's int resource, name and description, all set by the constructor.
 */
package com.hyphenate.easeim.databean;

public class VIPDescBean {

    public VIPDescBean(int resource, String name, String desc) {
        this.resource = resource;
        this.name = name;
        this.desc = desc;
    }

    public int resource;
    public String name;
    public String desc;
}
