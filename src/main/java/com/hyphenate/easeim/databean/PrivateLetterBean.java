/*
 * Holds a single public name string, supplied by the constructor.
 */
package com.hyphenate.easeim.databean;

public class PrivateLetterBean {
    public String name;

    public PrivateLetterBean(String name) {
        this.name = name;
    }

}
