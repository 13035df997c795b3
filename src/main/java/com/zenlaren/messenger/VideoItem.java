/*
 * Holds one video's file path, thumbnail path, numeric id and selection flag. The fields are
 * package-private, so code in the same package reads id directly, and only the two paths have
 * getters.
 */
package com.zenlaren.messenger;

public class VideoItem {

    boolean selected;
    String path;
    String thumbnailPath;
    int id;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setId(int id) {
        this.id = id;
    }
}
