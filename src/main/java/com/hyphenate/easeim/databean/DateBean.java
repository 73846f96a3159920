/*
 * Holds year, month and day strings in three lists, each created empty so callers can add at once.
 */
package com.hyphenate.easeim.databean;

import java.util.ArrayList;
import java.util.List;

public class DateBean {

    /**
     * 年
     */
    public List<String> year = new ArrayList<>();
    /**
     * 月
     */
    public List<String> month = new ArrayList<>();
    /**
     * 日
     */
    public List<String> day = new ArrayList<>();
}
