/*
 * Holds pricing settings as strings: a suitable-status value, a chat price, and for both audio and
 * video a status and a price.
 */
package com.hyphenate.easeim.databean;

public class SetPriceBean {
    /**
     * Every value is a String, so callers must parse any price before doing arithmetic with it,
     * and each field stays null until its setter runs.
     */
    private String suitableStatus;
    private String chatPrice;
    private String audioStatus; // 语音
    private String videoStatus; // 视频

    public String getSuitableStatus() {
        return suitableStatus;
    }

    public void setSuitableStatus(String suitableStatus) {
        this.suitableStatus = suitableStatus;
    }

    public String getChatPrice() {
        return chatPrice;
    }

    public void setChatPrice(String chatPrice) {
        this.chatPrice = chatPrice;
    }

    public String getAudioStatus() {
        return audioStatus;
    }

    public void setAudioStatus(String audioStatus) {
        this.audioStatus = audioStatus;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    private String audioPrice;

    public String getAudioPrice() {
        return audioPrice;
    }

    public void setAudioPrice(String audioPrice) {
        this.audioPrice = audioPrice;
    }

    private String videoPrice;

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }
}
