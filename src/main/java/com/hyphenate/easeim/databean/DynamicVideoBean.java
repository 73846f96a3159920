/*
 * Holds one public name string, set by the constructor.
 */
package com.hyphenate.easeim.databean;

public class DynamicVideoBean {
    public String name;

    public DynamicVideoBean(String name) {
        this.name = name;
    }
}
