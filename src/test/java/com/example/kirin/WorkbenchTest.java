/*
 * Exercises the main screen and the workbench's links: tabs, activity pop-ups, the camera
 * permission grant, month figures and their hide toggle, the news ticker and banner, the
 * certification gate, operation data, customers, messages and settings. Most checks tap a view and
 * then build the next screen with next(), or, where only the destination matters, read the started
 * intent with started(). ShopTestBase supplies the shared pieces: a simulated GPS fix, workbench
 * view lookup, and lookup of a showing dialog among DialogFragments. It also provides
 * started-intent checks, row layout inside a RecyclerView and flattening of a view tree's texts.
 */
package com.example.kirin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.bean.LocationBean;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.customerPage.CustomerActivity;
import com.example.kirin.page.dataPage.OperationDataActivity;
import com.example.kirin.page.homePage.HomePageFragment;
import com.example.kirin.page.integralPage.IntegralActivity;
import com.example.kirin.page.messagePage.MessageActivity;
import com.example.kirin.page.minePage.MinePageFragment;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.page.scanPage.ScanOneActivity;
import com.example.kirin.page.settingPage.SettingActivity;
import com.example.kirin.page.shoppingPage.TireActivity;
import com.example.kirin.page.storeAuditPage.StoreAuditActivity;
import com.example.kirin.page.storeAuditPage.StoreInfoActivity;
import com.example.kirin.page.vouchersPage.VouchersActivity;
import com.example.kirin.page.workbenchPage.WorkbenchFragment;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import update.UpdateAppActivity;

/** Issue 10, jobs 1-6: main screen, workbench, operation data, customers, messages, settings. */
public class WorkbenchTest extends ShopTestBase {

    @Test
    public void mainScreen_tabsActivityPagesLocationAndCameraGrant() {
        at(31.2213, 121.5447);
        // The camera is denied before start, so the later scan tap asks for permission instead of
        // opening the scanner.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        LaunchActivity main = main();
        // After main() the statically held latitude matches the simulated fix to within 1e-9.
        assertEquals(31.2213, LocationBean.latitude, 1e-9);

        // The bar's second child holds the tab buttons; each button's second child is its label,
        // and tab 0 is the workbench.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        assertEquals("工作台", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertFalse(fragment(main, HomePageFragment.class).isHidden());
        assertTrue(fragment(main, WorkbenchFragment.class).isHidden());
        tabs.getChildAt(3).performClick();
        assertFalse(fragment(main, MinePageFragment.class).isHidden());
        // Clearing the rebate text and then returning to the workbench tab must refill it with
        // 300, so showing the tab reloads the figures.
        TextView rebate = wb(main, R.id.tv_month_rebate);
        rebate.setText("");
        tabs.getChildAt(0).performClick();
        waitFor("workbench refreshed", () -> "300".equals(rebate.getText().toString()));

        // The two activity pages show one after another.
        for (int i = 0; i < 2; i++) {
            // Tapping each activity page closes it and lets the second one show; after two taps no
            // such dialog remains.
            waitForDialog(main, R.id.rl_activity).performClick();
            idle();
        }
        assertNull(dialog(main, R.id.rl_activity));

        // A first camera grant reaches the workbench and opens the stock-in scanner.
        ((ViewGroup) wb(main, R.id.ll_scan)).getChildAt(0).performClick();
        // The scan tap asks for permissions with request code 1 rather than opening the scanner.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The shadow grant and this call together stand in for the user's answer; 0 equals
        // PERMISSION_GRANTED, so all three permissions count as granted.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, 0, 0});
        // The scanner opened by the grant gets type 3, the stock-in type.
        assertEquals(3, started(ScanOneActivity.class).getIntExtra(StatusUtil.TYPE, -1));
    }

    @Test
    public void workbench_figuresEyeTickerBannerAndUpdate() throws Exception {
        LaunchActivity main = main();
        // texts() flattens the update window's views so a single line can be searched for.
        assertTrue(texts(update.getWindow().getDecorView()).contains("优化扫码体验"));
        TextView rebate = wb(main, R.id.tv_month_rebate);
        waitFor("month figures", () -> "300".equals(rebate.getText().toString()));
        assertEquals("800", ((TextView) wb(main, R.id.tv_month_integral)).getText().toString());
        // The eye icon replaces every figure with the eyesClose string; a second tap brings back
        // the real values.
        wb(main, R.id.img_eyes).performClick();
        idle();
        assertEquals(main.getString(R.string.eyesClose), rebate.getText().toString());
        assertEquals(main.getString(R.string.eyesClose), ((TextView) wb(main, R.id.tv_month_task_ratio)).getText().toString());
        wb(main, R.id.img_eyes).performClick();
        idle();
        assertEquals("300", rebate.getText().toString());

        android.widget.TextSwitcher ticker = wb(main, R.id.tsv_title);
        // The ticker fills asynchronously, so its current view is awaited before it is tapped.
        waitFor("news ticker", () -> ((TextView) ticker.getCurrentView()).getText().length() > 0);
        ticker.getCurrentView().performClick();
        Intent article = started(HelpWebActivity.class);
        assertEquals("新闻资讯", article.getStringExtra(StatusUtil.TITLE));
        // The link must end in an article file numbered with a single digit.
        assertTrue(article.getStringExtra("url").matches(".*/files/article-\\d\\.html"));
        // Off the window the ticker stops switching; back on it, it switches again.
        ViewGroup tickerRow = (ViewGroup) ticker.getParent();
        int at = tickerRow.indexOfChild(ticker);
        // Detached from its parent, the ticker's switching is checked over 3.5 s of real time plus
        // an idle, and the displayed child must not change.
        tickerRow.removeView(ticker);
        idle();
        int shown = ticker.getDisplayedChild();
        Thread.sleep(3500);
        idle();
        assertEquals(shown, ticker.getDisplayedChild());
        tickerRow.addView(ticker, at);
        waitFor("ticker switching again", () -> ticker.getDisplayedChild() != shown);

        ((ViewGroup) wb(main, R.id.banner)).getChildAt(0).performClick();
        started(TireActivity.class);
        // An approved shop's certification picture leads nowhere.
        wb(main, R.id.img_authentication_show).performClick();
        idle();
        // With the default approved status, tapping the certification picture starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void certificationGate_pictureOpensReviewOrRejection() {
        // Status 1 means under review, which gates the scan and banner features.
        backend.setShopStatus(OWNER_PHONE, 1);
        LaunchActivity main = main();
        ((ViewGroup) wb(main, R.id.ll_item_click)).getChildAt(0).performClick();
        ((ViewGroup) wb(main, R.id.ll_scan)).getChildAt(1).performClick();
        // The stock-out tap is refused with a toast saying certification must pass first.
        assertEquals("门店认证通过后才能使用该功能", ShadowToast.getTextOfLatestToast());
        // The gate's permission value is stored asynchronously, so it is awaited before the banner
        // tap relies on it.
        waitFor("permission stored", () -> SharedPreferencesUtil.getPermission(app) == 1);
        ((ViewGroup) wb(main, R.id.banner)).getChildAt(0).performClick();
        idle();
        // Under review, the banner shows the certification dialog instead of opening a page.
        assertNotNull("permission dialog", dialog(main, R.id.tv_renzheng));
        assertNull(shadowOf(main).getNextStartedActivity());
        wb(main, R.id.img_authentication_show).performClick();
        assertEquals("门店认证审核中", started(StoreInfoActivity.class).getStringExtra(StatusUtil.TITLE));

        // The mine tab refreshes the shop's status on every tap.
        backend.setShopStatus(OWNER_PHONE, 2);
        // Tapping the mine tab reloads the status, so the rejection set on the backend reaches the
        // stored value.
        tab(main, 3);
        waitFor("rejected status stored", () -> SharedPreferencesUtil.getShopCheckStatus(app) == 2);
        wb(main, R.id.img_authentication_show).performClick();
        Intent audit = started(StoreAuditActivity.class);
        assertEquals("门店认证驳回", audit.getStringExtra(StatusUtil.TITLE));
        // The rejection form is started with type 2, the rejected status value.
        assertEquals(2, audit.getIntExtra(StatusUtil.TYPE, -1));
    }

    @Test
    public void operationData_figuresAndLinks() {
        LaunchActivity main = main();
        ((ViewGroup) wb(main, R.id.ll_item_click)).getChildAt(2).performClick();
        OperationDataActivity data = next(main, OperationDataActivity.class);
        waitFor("figures", () -> "300".equals(text(data, R.id.tv_month_task)));
        assertEquals("900", text(data, R.id.tv_quarter_task));
        ViewGroup links = data.findViewById(R.id.ll_item_click);
        // Two screens serve four links each way, told apart only by the title extra.
        Class<?>[] pages = {IntegralActivity.class, VouchersActivity.class, VouchersActivity.class, IntegralActivity.class};
        String[] titles = {"门店返利", "我的代金券", "我的赠券", "门店积分"};
        for (int i = 0; i < 4; i++) {
            links.getChildAt(i).performClick();
            assertEquals(titles[i], started(pages[i]).getStringExtra(StatusUtil.TITLE));
        }
    }

    @Test
    public void customers_listNextPageSearchAndCall() {
        LaunchActivity main = main();
        ((ViewGroup) wb(main, R.id.ll_item_click)).getChildAt(1).performClick();
        CustomerActivity customers = next(main, CustomerActivity.class);
        assertEquals("回访客户", text(customers, R.id.tv_title));
        RecyclerView list = customers.findViewById(R.id.rv_list);
        // Pages hold 10 customers; loading more adds the last 2, giving 12.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        TwinklingRefreshLayout refresh = customers.findViewById(R.id.refreshLayout);
        refresh.startLoadMore();
        waitFor("next page", () -> list.getAdapter().getItemCount() == 12);

        EditText search = customers.findViewById(R.id.et_search_thing);
        search.setText("林");
        // The keyboard's search action runs the search, narrowing the list to one match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("林女士", text(row, R.id.tv_name));
        assertEquals("拨打", text(row, R.id.tv_action));
        // Outside pick mode a row's action reads dial, and tapping it starts ACTION_DIAL with that
        // customer's tel: URI.
        row.performClick();
        Intent call = shadowOf(customers).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13700000002", call.getDataString());

        // A broad search after a narrow one pages again.
        search.setText("");
        click(customers, R.id.tv_search);
        // An empty search lists the first 10 again, and load more must again reach 12.
        waitFor("all customers", () -> list.getAdapter().getItemCount() == 10);
        refresh.startLoadMore();
        waitFor("next page again", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void messages_noticesByPage() {
        LaunchActivity main = main();
        wb(main, R.id.img_message).performClick();
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_list);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        ((TwinklingRefreshLayout) messages.findViewById(R.id.refreshLayout)).startLoadMore();
        // The second page holds one notice, giving 11; row 0 must be the system maintenance
        // notice.
        waitFor("next page", () -> list.getAdapter().getItemCount() == 11);
        assertEquals("系统维护通知", text(row(list, 0), R.id.tv_notice_title));
    }

    @Test
    public void settings_versionAgreementsAndUpdate() {
        LaunchActivity main = main();
        tab(main, 3);
        // Row 1 of the mine tab's item list opens settings.
        ViewGroup rows = fragment(main, MinePageFragment.class).getView().findViewById(R.id.ll_item_data);
        rows.getChildAt(1).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        assertEquals("V1.0", text(settings, R.id.tv_version_name));
        click(settings, R.id.tv_html_top);
        assertEquals("隐私协议", started(HelpWebActivity.class).getStringExtra(StatusUtil.TITLE));
        click(settings, R.id.tv_html_bottom);
        assertEquals("麒麟云店平台服务协议", started(HelpWebActivity.class).getStringExtra(StatusUtil.TITLE));
        click(settings, R.id.rl_up_app);
        // The update row opens the update screen; only the started intent is checked.
        started(UpdateAppActivity.class);
    }
}

/** What the workbench, scan and certification tests share. */
abstract class ShopTestBase extends AppTestBase {

    /** The device's position (its last known one, and an update for a running location request). */
    protected void at(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T wb(LaunchActivity main, int id) {
        // The unchecked cast lets callers assign to any View subtype; a wrong type fails with
        // ClassCastException at the call site. The workbench fragment's view must exist.
        return (T) fragment(main, WorkbenchFragment.class).getView().findViewById(id);
    }

    /** The dialog showing the given view. */
    protected static DialogFragment dialog(androidx.fragment.app.FragmentActivity activity, int viewId) {
        // Checks every fragment of the support manager. A DialogFragment matches only while its
        // dialog is showing and contains viewId, so dismissed dialogs are skipped, and null is
        // returned when none match.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()
                    && ((DialogFragment) f).getDialog().findViewById(viewId) != null) return (DialogFragment) f;
        }
        return null;
    }

    protected static View waitForDialog(androidx.fragment.app.FragmentActivity activity, int viewId) {
        waitFor("dialog", () -> dialog(activity, viewId) != null);
        // The dialog is looked up again because the wait's lambda cannot hand it back.
        return dialog(activity, viewId).getDialog().findViewById(viewId);
    }

    /** Waits for the next started screen, checks its class and returns its intent without building it. */
    protected static Intent started(Class<?> cls) {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the shadow application's
        // queue, so successive calls check started screens in order.
        waitFor(cls.getSimpleName() + " to start", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Row i of a list, scrolled to and laid out. */
    protected static View row(RecyclerView list, int i) {
        // RecyclerView binds holders only during layout, so the list is scrolled, then measured
        // and laid out at a fixed 1080×1920. Without this, findViewHolderForAdapterPosition
        // returns null for rows not yet laid out.
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Depth-first joining of every TextView's text, each followed by a newline; other non-group
     * views add nothing.
     */
    protected static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
