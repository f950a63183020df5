package com.example.kirin.bean;

import java.io.File;

/**
 * An upload: RetrofitUtil sends the file and scene as multipart parts, not as JSON.
 */
public class UpImageRequestBean {

    private File file;
    private String scene;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
