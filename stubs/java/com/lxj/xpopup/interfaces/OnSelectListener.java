package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's list selection callback (library not served): the row tapped, by position
 * and text.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
