/*
 * Update check answer: data holds an int version_code, an int force_update, a download_url string
 * and an update_description string. Nothing here compares versions or reads the URL. Absent ints
 * read 0 and absent strings read null.
 */
package com.example.kirin.bean;

public class ChectVersionResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int version_code;
        /**
         * Kept as an int rather than a boolean, so it carries whatever value the answer sends, and
         * reads 0 when missing.
         */
        private int force_update;
        private String download_url;
        private String update_description;

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public int getForce_update() {
            return force_update;
        }

        public void setForce_update(int force_update) {
            this.force_update = force_update;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getUpdate_description() {
            return update_description;
        }

        public void setUpdate_description(String update_description) {
            this.update_description = update_description;
        }
    }
}
