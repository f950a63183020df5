package com.example.kirin.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.kirin.R;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.login.JGLoginActivity;
import com.example.kirin.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: sets the layout, binds the views, then runs fbv and init. The title
 * bar views are tv_address (left), tv_title and tv_time (right).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getContentResid();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentResid());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        fbv();
        init();
    }

    protected void fbv() {
    }

    protected void init() {
    }

    public void setTitle(String title) {
        super.setTitle(title);
        TextView tv = findViewById(R.id.tv_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    public void setLeft(String text, int icon) {
        setBarText(R.id.tv_address, text, icon, true);
    }

    public void setRight(String text, int icon) {
        setBarText(R.id.tv_time, text, icon, false);
    }

    private void setBarText(int id, String text, int icon, boolean left) {
        TextView tv = findViewById(id);
        if (tv == null) {
            return;
        }
        tv.setText(text);
        tv.setCompoundDrawablesWithIntrinsicBounds(left ? icon : 0, 0, left ? 0 : icon, 0);
    }

    /**
     * The keyboard's search (or Enter) key hides the keyboard and presses the screen's tv_search
     * button, if it has one.
     */
    protected void editJZEnter(EditText editText) {
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                View search = findViewById(R.id.tv_search);
                if (search != null) {
                    search.performClick();
                }
                return true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
    }

    /**
     * Logout and a 403 post loginAgain: the stored login is dropped and the login screen opens as
     * a new task. Only the first receiver finds a stored login, so one event opens it once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginAgain(MessageEvent messageEvent) {
        if (!messageEvent.isLoginAgain() || (!SharedPreferencesUtil.getLogin(this) && SharedPreferencesUtil.getLoginResultBean(this) == null)) {
            return;
        }
        SharedPreferencesUtil.removeLogin(this);
        startActivity(new Intent(this, JGLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
