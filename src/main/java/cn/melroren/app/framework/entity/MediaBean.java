/*
 * Serializable media entry: a path plus video and add flags.
 */
package cn.melroren.app.framework.entity;

import java.io.Serializable;

public class MediaBean implements Serializable {
    public String path = "";

    public boolean add;

    public boolean video;

    public MediaBean(){

    }

    /**
     * Sets path and video; add keeps its default false.
     */
    public MediaBean(String path, boolean video) {
        this.path = path;
        this.video = video;
    }
}
