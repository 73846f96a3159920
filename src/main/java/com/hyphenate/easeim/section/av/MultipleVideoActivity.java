/*
 * Reuses the call screen, changing only the title it shows.
 */
package com.hyphenate.easeim.section.av;

/**
 * 多人通话界面：会议通话进行中时回到此页
 */
public class MultipleVideoActivity extends VideoCallActivity {

    @Override
    protected String callTitle() {
        return "多人通话中";
    }
}
