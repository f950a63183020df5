/* Stand-in for the UpdateAppUtils library's UpdateConfig (not served): only the members this app calls. */
package model;

public class UpdateConfig {
    /**
     * Nothing here reads checkWifi, needCheckMd5, showNotification or notifyImgRes, whereas the
     * library acts on them.
     */
    private boolean checkWifi, needCheckMd5, force, showNotification;
    private int notifyImgRes;
    private String apkSavePath, apkSaveName;

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setApkSavePath(String apkSavePath) {
        this.apkSavePath = apkSavePath;
    }

    public String getApkSavePath() {
        return apkSavePath;
    }

    public void setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }
}
