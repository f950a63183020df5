/*
 * Drives the app's login flows under Robolectric: the launcher's splash screen, one-tap login and
 * its fallbacks, password login, WeChat login with phone binding, logout, the dropping of a
 * refused stored login, and the agreement pages. Each test builds a screen, taps views by id or by
 * shown text, and waits for the backend's answers with waitFor. It follows each started screen
 * with next(). The login state is read back from the preferences file that prefs() opens, so every
 * test checks both what the screen does and what it stores.
 */
package com.example.kirin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.login.BandPhoneActivity;
import com.example.kirin.login.JGLoginActivity;
import com.example.kirin.login.WXLoginActivity;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.page.settingPage.SettingActivity;
import com.example.kirin.start.StartPageActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.WebViewSettingUtil;
import com.example.kirin.wxapi.WXEntryActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Issue 9: the start, the login paths, phone binding, logout, re-login on 403, agreement pages. */
public class LoginTest extends AppTestBase {

    @Test
    public void launcherShowsSplashThenLoginScreen_storedLoginGoesStraightToMain() {
        // The launcher intent must name the splash activity, and it is handed to the built
        // activity so the splash starts as the launcher would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartPageActivity.class.getName(), launch.getComponent().getClassName());
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class, launch).setup().get();
        // find() only matches a shown text view, so this proves the app name is visible on the
        // splash, not merely present in the layout.
        assertNotNull(find(splash.getWindow().getDecorView(), app.getString(R.string.app_name)));
        // With no stored login the splash moves on to the login screen, which must stay open while
        // the splash finishes itself.
        assertFalse(next(splash, JGLoginActivity.class).isFinishing());
        assertTrue(splash.isFinishing());

        // Once a login is stored, a fresh login screen finishes at once and hands over to the main
        // screen.
        login();
        JGLoginActivity again = Robolectric.buildActivity(JGLoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        next(again, LaunchActivity.class);
    }

    @Test
    public void oneTapLoginStoresTheLogin() {
        // After login() the preferences must hold the LOGIN flag and a stored user whose JSON
        // carries uid 1001.
        login();
        assertTrue(prefs().getBoolean(StatusUtil.LOGIN, false));
        // The stored string is also the failure message, so a wrong uid shows the whole stored
        // JSON.
        assertTrue(prefs().getString(StatusUtil.USER, ""), prefs().getString(StatusUtil.USER, "").contains("\"uid\":\"1001\""));
    }

    @Test
    public void oneTapCancelledDoesNothing_unavailableOffersOtherWays() {
        JGLoginActivity login = Robolectric.buildActivity(JGLoginActivity.class).setup().get();
        // The next one-tap attempt is set to be cancelled; a cancel must leave no toast, start no
        // screen and store no login.
        JVerificationInterface.cancelNextLoginAuth();
        click(login, R.id.tv_mobile_login);
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().getBoolean(StatusUtil.LOGIN, false));

        // The property is set only around the second tap and cleared in finally, so later tests
        // never see it, even if the click throws.
        System.setProperty("jverify.phone", "");
        try {
            click(login, R.id.tv_mobile_login);
        } finally {
            System.clearProperty("jverify.phone");
        }
        // The login screen may hold other fragments; the loop keeps the last DialogFragment among
        // them.
        DialogFragment dialog = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        assertNotNull("JGLoginDialog", dialog);
        // The dialog's password choice leads to MainActivity, which holds the password form.
        dialog.getDialog().findViewById(R.id.tv_login_password).performClick();
        next(login, MainActivity.class);
    }

    @Test
    public void passwordLogin() {
        JGLoginActivity login = Robolectric.buildActivity(JGLoginActivity.class).setup().get();
        // The password button opens MainActivity with the phone and password fields.
        click(login, R.id.tv_login_buy_password);
        MainActivity main = next(login, MainActivity.class);
        click(main, R.id.tv_login);
        // With both fields empty the form is refused with a toast and nothing is sent.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        type(main, R.id.et_phone, OWNER_PHONE);
        type(main, R.id.et_password, "wrong");
        click(main, R.id.tv_login);
        // A wrong password reaches the backend, so the refusal toast arrives later and has to be
        // waited for.
        waitFor("refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(main, R.id.et_password, "kirin123");
        click(main, R.id.tv_login);
        // The right password leads on to LaunchActivity and stores the same login as the one-tap
        // path.
        next(main, LaunchActivity.class);
        assertTrue(prefs().getBoolean(StatusUtil.LOGIN, false));
        assertTrue(prefs().getString(StatusUtil.USER, "").contains("\"uid\":\"1001\""));
    }

    @Test
    public void wechatLoginWithUnboundOpenIdOpensPhoneBinding() {
        // WeChat's answer carries an openId with no phone bound to it, so the app opens phone
        // binding, passes that openId along and stores no login.
        BandPhoneActivity bind = wechat(Robolectric.buildActivity(JGLoginActivity.class).setup().get(), BandPhoneActivity.class);
        assertEquals("o_wechat_user", bind.getIntent().getStringExtra("openId"));
        assertFalse(prefs().getBoolean(StatusUtil.LOGIN, false));
    }

    @Test
    public void phoneBindingLogsIn_thenWechatLoginGoesStraightToMain() {
        BandPhoneActivity bind = wechat(Robolectric.buildActivity(JGLoginActivity.class).setup().get(), BandPhoneActivity.class);
        // The image view gains a drawable only when the captcha arrives, and the backend keeps the
        // captcha it issued.
        ImageView captcha = bind.findViewById(R.id.img_picture_code);
        click(bind, R.id.img_picture_code);
        waitFor("captcha", () -> captcha.getDrawable() != null);
        assertNotNull(backend.lastCaptcha());

        // The SMS code is read from the backend, as a user would read it from the text message.
        sendCode(bind, OWNER_PHONE);
        type(bind, R.id.et_code, backend.lastSmsCode(OWNER_PHONE));
        click(bind, R.id.tv_login);
        next(bind, LaunchActivity.class);
        assertTrue(prefs().getString(StatusUtil.USER, "").contains("\"uid\":\"1001\""));

        // With the login removed, the same openId is now bound to the phone, so WeChat login goes
        // straight to LaunchActivity and stores uid 1001 again.
        SharedPreferencesUtil.removeLogin(app);
        wechat(Robolectric.buildActivity(JGLoginActivity.class).setup().get(), LaunchActivity.class);
        assertTrue(prefs().getString(StatusUtil.USER, "").contains("\"uid\":\"1001\""));
    }

    @Test
    public void phoneBindingRefusesEmptyPhoneAndWrongCode() {
        BandPhoneActivity bind = wechat(Robolectric.buildActivity(JGLoginActivity.class).setup().get(), BandPhoneActivity.class);
        // An empty phone is refused before any request, so the backend holds no SMS code for the
        // number.
        click(bind, R.id.tv_get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastSmsCode(OWNER_PHONE));

        sendCode(bind, OWNER_PHONE);
        String code = backend.lastSmsCode(OWNER_PHONE);
        // Adding one modulo a million and padding to six digits always gives a different six-digit
        // code: 123456 becomes 123457, and 999999 becomes 000000.
        type(bind, R.id.et_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(bind, R.id.tv_login);
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code starts no screen and stores no login.
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertFalse(prefs().getBoolean(StatusUtil.LOGIN, false));
    }

    @Test
    public void wxLoginActivityOpensPhoneBindingForUnboundOpenId() {
        // WXLoginActivity has its own WeChat button, and it must reach the same phone binding with
        // the same openId.
        WXLoginActivity wx = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        assertEquals("o_wechat_user", wechat(wx, BandPhoneActivity.class).getIntent().getStringExtra("openId"));
    }

    @Test
    public void logoutFromSettingsOpensLoginScreen() {
        // The mine tab and its settings entry are found by their shown texts, not by id.
        LaunchActivity main = login();
        clickText(main.getWindow().getDecorView(), "我的");
        clickText(main.getWindow().getDecorView(), "设置");
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.tv_out_app);
        assertRelogin(setting);
    }

    @Test
    public void refusedSignatureDropsTheLoginAndOpensLoginScreen() {
        // The stored token is one the backend does not accept. The login screen passes on to the
        // main screen, whose request is refused, and the app must drop the login and return to the
        // login screen.
        LoginResultBean stored = new LoginResultBean();
        stored.setData(new LoginResultBean.DataBean());
        stored.getData().setUid("1001");
        stored.getData().setAccess_token("not-a-token");
        SharedPreferencesUtil.putLoginResultBean(app, Collections.singletonList(stored));
        SharedPreferencesUtil.putLogin(app, true);
        LaunchActivity main = next(Robolectric.buildActivity(JGLoginActivity.class).setup().get(), LaunchActivity.class);
        assertRelogin(main);
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        JGLoginActivity login = Robolectric.buildActivity(JGLoginActivity.class).setup().get();
        // Both links open HelpWebActivity, each with its own title and web address.
        click(login, R.id.tv_clause);
        assertPage(login, "星辰商城平台服务协议", WebViewSettingUtil.serviceAgreement);
        click(login, R.id.tv_protocol);
        assertPage(login, "隐私协议", WebViewSettingUtil.PrivacyAgreement);
        // The WeChat screen passes a different title for the same service agreement address.
        WXLoginActivity wx = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        click(wx, R.id.tv_clause);
        assertPage(wx, "示例商城平台服务协议", WebViewSettingUtil.serviceAgreement);
    }

    /**
     * Checks that the next screen is HelpWebActivity with the given title. It also checks that its
     * web view was asked to load the given URL, as read from the WebView shadow.
     */
    private void assertPage(Activity from, String title, String url) {
        HelpWebActivity page = next(from, HelpWebActivity.class);
        assertEquals(title, text(page, R.id.tv_title));
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_help)).getLastLoadedUrl());
    }

    /**
     * A re-login must open a login screen that stays open, clear the LOGIN flag and remove the
     * stored user entry, not just empty it.
     */
    private void assertRelogin(Activity from) {
        JGLoginActivity login = next(from, JGLoginActivity.class);
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean(StatusUtil.LOGIN, false));
        assertFalse(prefs().contains(StatusUtil.USER));
    }

    /** Like next(), but passes over other screens started meanwhile (the main screen's update offer). */
    /** Taps the screen's WeChat login and hands WeChat's answer to the app's callback activity. */
    private <T extends Activity> T wechat(Activity login, Class<T> then) {
        click(login, R.id.tv_wx_login);
        // A one-element array lets the lambda hand the started intent out, since a lambda may only
        // capture effectively final locals.
        final Intent[] answer = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so the poll stops at
        // the first screen started on the application.
        waitFor("WeChat's answer", () -> (answer[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WXEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        // The callback activity is built with WeChat's answer and must finish itself; next() then
        // follows where the login screen went.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer[0]).setup().get().isFinishing());
        return next(login, then);
    }

    /**
     * Waits for the success toast, then checks that the backend holds a code for this phone.
     */
    private void sendCode(BandPhoneActivity bind, String phone) {
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.tv_get_code);
        waitFor("SMS code", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.lastSmsCode(phone));
    }

    /**
     * The file is named by the same constant that also keys the stored user inside it; mode 0 is
     * MODE_PRIVATE.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences(StatusUtil.USER, 0);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Searches depth-first, in child order, for the first shown text view whose text equals the
     * string. contentEquals compares characters, so styled text still matches. Returns null when
     * nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view that listens around the shown text, as a finger on it would. */
    private static void clickText(View root, String text) {
        // A missing text fails with the text itself as the message.
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // idle() runs the work the click posted, such as starting the next screen.
        view.performClick();
        idle();
    }
}
