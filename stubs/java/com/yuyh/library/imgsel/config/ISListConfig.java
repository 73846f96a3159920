/*
 * Holds the picker settings as public fields with the defaults shown. The Builder writes into one
 * instance it creates at the start, and build returns that same instance, so Builder calls made
 * after build still change a config already handed out.
 */
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Stand-in for ImageSelector's picker settings (library not served): single or multiple choice up to
 * maxNum, a camera cell, a centre crop of a single choice to an aspect and size, and the picker's
 * title bar texts and colours.
 */
public class ISListConfig implements Serializable {
    public boolean multiSelect = true;
    public boolean rememberSelected = true;
    public String btnText = "确定";
    public int btnTextColor = Color.WHITE;
    public int statusBarColor = Color.BLACK;
    public boolean isDarkStatusStyle = true;
    public int backResId;
    public String title = "图片";
    public int titleColor = Color.WHITE;
    public int titleBgColor = Color.BLACK;
    public String allImagesText = "所有图片";
    public boolean needCrop;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 400;
    public int outputY = 400;
    public boolean needCamera = true;
    public int maxNum = 9;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return this;
        }

        public Builder btnText(String btnText) {
            config.btnText = btnText;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            config.btnTextColor = btnTextColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            config.statusBarColor = statusBarColor;
            return this;
        }

        public Builder isDarkStatusStyle(boolean isDarkStatusStyle) {
            config.isDarkStatusStyle = isDarkStatusStyle;
            return this;
        }

        public Builder backResId(int backResId) {
            config.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            config.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            config.titleBgColor = titleBgColor;
            return this;
        }

        public Builder allImagesText(String allImagesText) {
            config.allImagesText = allImagesText;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
