/* Stand-in for the UpdateAppUtils library's update dialog screen (not served). */
package update;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Shows the update's title and content; 立即更新 downloads the apk to savePath/saveName.apk; force hides 暂不更新. */
public class UpdateAppActivity extends Activity {
    private UpdateAppUtils utils;
    private Button update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils = UpdateAppUtils.getInstance();
        setFinishOnTouchOutside(false);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(utils.title);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView content = new TextView(this);
        content.setText(utils.content);
        content.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("暂不更新");
        cancel.setOnClickListener(v -> finish());
        cancel.setVisibility(utils.updateConfig.isForce() ? View.GONE : View.VISIBLE);
        update = new Button(this);
        update.setText("立即更新");
        update.setOnClickListener(v -> download());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(update, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        if (!utils.updateConfig.isForce()) super.onBackPressed();
    }

    private void download() {
        update.setEnabled(false);
        update.setText("下载中...");
        final String url = utils.apkUrl;
        final File apk = new File(utils.updateConfig.getApkSavePath(), utils.updateConfig.getApkSaveName() + ".apk");
        new Thread(() -> {
            boolean ok = false;
            try {
                apk.getParentFile().mkdirs();
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                    ok = conn.getResponseCode() == 200;
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                apk.delete();
            }
            final boolean done = ok;
            runOnUiThread(() -> {
                if (done) {
                    // This stub only records the apk's path under "apk" in prefs "update_app" and
                    // closes the screen, so nothing is installed. The UpdateAppUtils library
                    // instead opens the system package installer on the downloaded file once the
                    // download finishes. The recorded path is what
                    // UpdateAppUtils.deleteInstalledApk later reads and removes.
                    getSharedPreferences("update_app", Context.MODE_PRIVATE).edit().putString("apk", apk.getPath()).apply();
                    Toast.makeText(this, "下载完成", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    update.setEnabled(true);
                    update.setText("重新下载");
                }
            });
        }).start();
    }
}
