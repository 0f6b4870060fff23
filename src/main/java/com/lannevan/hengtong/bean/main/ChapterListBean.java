/*
 * Holds one chapter of a course as plain properties: an id and a name, three media addresses, a
 * courseware address, and a list position kept only on the device. It is Serializable, so a whole
 * chapter can be passed between screens or stored with Java serialization.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 课程章节
 */
public class ChapterListBean implements Serializable {
    private int id;
    private String name;
    private String videoUrl;//高清
    private String fdVideoUrl;//标清
    private String audioUrl;
    private String fileUrl;//课件
    /**
     * This value defaults to 0 until it is set, and 0 is also the first row, so an unset position
     * cannot be told apart from position 0.
     */
    private int playPos;//本地：列表位置

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getFdVideoUrl() {
        return fdVideoUrl;
    }

    public void setFdVideoUrl(String fdVideoUrl) {
        this.fdVideoUrl = fdVideoUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getPlayPos() {
        return playPos;
    }

    public void setPlayPos(int playPos) {
        this.playPos = playPos;
    }
}
