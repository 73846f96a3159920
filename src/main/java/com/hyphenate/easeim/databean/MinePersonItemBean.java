/*
 * Holds a single public name string, supplied by the constructor.
 */
package com.hyphenate.easeim.databean;

public class MinePersonItemBean {

    public MinePersonItemBean(String name) {
        this.name = name;
    }

    public String name;
}
