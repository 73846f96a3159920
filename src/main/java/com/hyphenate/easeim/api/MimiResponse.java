/*
 * Holds the two parts of every reply: the parsed header fields and a payload of the requested
 * type.
 */
package com.hyphenate.easeim.api;

import com.hyphenate.easeim.databean.HeaderBean;

public class MimiResponse <T> {
    // 头
    public HeaderBean header;
    // 体
    public T body;
}
