/* Stand-in for the UpdateAppUtils library (not served): only the members this app calls. */
package update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import model.UiConfig;
import model.UpdateConfig;

import java.io.File;

/** Collects the update's settings; update() opens UpdateAppActivity, which asks and downloads. */
public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    String apkUrl, title, content;
    UpdateConfig updateConfig = new UpdateConfig();

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public void update() {
        Context app = app();
        app.startActivity(new Intent(app, UpdateAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Deletes the apk the last update downloaded (kept under "apk" in prefs "update_app"). */
    public void deleteInstalledApk() {
        SharedPreferences sp = app().getSharedPreferences("update_app", Context.MODE_PRIVATE);
        String apk = sp.getString("apk", null);
        if (apk != null && (!new File(apk).exists() || new File(apk).delete())) sp.edit().remove("apk").apply();
    }

    static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
