/*
 * Shows the splash layout, then after a 1.5-second pause on a background thread opens
 * JGLoginActivity and finishes itself. If the activity is not the root of its task and was started
 * by a launcher MAIN intent, it finishes at once instead, so tapping the launcher icon again does
 * not start a second splash on top of the running task.
 */
package com.example.kirin.start;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.R;
import com.example.kirin.login.JGLoginActivity;

public class StartPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        // Only a duplicate launch counts: as task root, or when opened by any other intent, the
        // splash runs normally.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        init();
    }

    protected void init() {
        // The delay runs on a plain thread so the UI thread is not blocked; any exception is only
        // printed, and then the login screen never opens.
        new Thread() {
            public void run() {
                try {
                    //用sleep，线程阻塞，然后跳转页面
                    sleep(1500);
                    Intent intent = new Intent(getApplicationContext(), JGLoginActivity.class);
                    startActivity(intent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
