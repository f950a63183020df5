/*
 * Drives the stock-in and stock-out scanners, the second scanner screen and the stock history
 * screen end to end under Robolectric. A camera read is faked with showCode, and the lookup dialog
 * that follows is confirmed. Each test places the device with at() and opens screens from the main
 * activity's workbench. It then follows every started activity with next(), so data moves from the
 * scan list to a receipt, or through a customer pick to an order record. The private helpers wrap
 * steps the tests repeat: a settled submit tap, a confirmed scan that must add one row, a
 * workbench button tap, and a pager page's list.
 */
package com.example.kirin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.HistoryQueryResultBean;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.customerPage.CustomerActivity;
import com.example.kirin.page.historyPage.InOutHistoryActivity;
import com.example.kirin.page.scanPage.ScanOneActivity;
import com.example.kirin.page.scanPage.ScanTwoActivity;
import com.example.kirin.page.scanPage.inStorePage.InStoreActivity;
import com.example.kirin.page.scanPage.outStorePage.OutOrderDetailActivity;
import com.example.kirin.page.scanPage.outStorePage.OutStoreActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** Issue 10, jobs 7-10: stock-in, stock-out, ScanTwoActivity, stock history. */
public class ScanTest extends ShopTestBase {
    /**
     * Shop position used as the in-range spot; the scan rules test moves 0.01 degrees of latitude
     * north of it, about 1.1 km, to be refused as out of range.
     */
    private static final double SHOP_LAT = 31.2213, SHOP_LNG = 121.5447;

    @Test
    public void stockIn_scanListDeleteSubmitReceipt() {
        // Being at the shop lets the final submit pass the range check that the scan rules test
        // trips.
        at(SHOP_LAT, SHOP_LNG);
        // Button 0 of the workbench scan row opens the scanner in stock-in mode, whose submit
        // label carries no count until codes are listed.
        ScanOneActivity scan = scanner(main(), 0);
        assertEquals("确认入库", text(scan, R.id.tv_push));
        scanAndConfirm(scan, R.id.zxingview, "6901011000003");
        scanAndConfirm(scan, R.id.zxingview, "6901011000004");
        scanAndConfirm(scan, R.id.zxingview, "6901012000001");
        // With three rows, row 1 is the middle one whichever way the list is ordered, so it is the
        // code ending 000004, which the receipt check later expects to be gone; deleting it leaves
        // 2 rows.
        RecyclerView list = scan.findViewById(R.id.rv_list);
        assertEquals("麒麟 静音舒适 KR-C1", text(row(list, 1), R.id.tv_name));
        row(list, 1).findViewById(R.id.img_delete).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        // A fourth confirmed scan brings the list back to 3 rows, and the submit label shows that
        // count in brackets.
        scanAndConfirm(scan, R.id.zxingview, "6901012000002");
        assertEquals("确认提交(3)", text(scan, R.id.tv_push));
        push(scan);
        // In stock-in mode a submit opens the receipt screen directly, with no customer step.
        InStoreActivity receipt = next(scan, InStoreActivity.class);
        // The receipt's order number is checked only for its B prefix, since the rest varies.
        assertTrue(text(receipt, R.id.tv_name).startsWith("订单号：B"));
        assertEquals("共计：3条", text(receipt, R.id.tv_total));
        RecyclerView goods = receipt.findViewById(R.id.rv_list);
        // The receipt totals three items yet lists a single row, whose texts include the first
        // scanned code but not the deleted one.
        assertEquals(1, goods.getAdapter().getItemCount());
        assertTrue(texts(row(goods, 0)).contains("6901011000003"));
        assertFalse(texts(row(goods, 0)).contains("6901011000004"));
    }

    @Test
    public void scanRules_duplicateRefusedNothingToSubmitOutOfRange() {
        // Scanning still works out of range; only the submit at the end is refused.
        at(SHOP_LAT + 0.01, SHOP_LNG);
        ScanOneActivity scan = scanner(main(), 0);
        QRCodeView camera = scan.findViewById(R.id.zxingview);
        scanAndConfirm(scan, R.id.zxingview, "6901011000003");
        // The same code again is refused on the spot with a duplicate-scan toast.
        camera.showCode("6901011000003");
        assertEquals("重复扫码", ShadowToast.getTextOfLatestToast());
        // A code already stocked in comes back as a toast prefixed with the code; it arrives after
        // the lookup completes, so the test waits for it rather than asserting at once.
        camera.showCode("6901011000001");
        waitFor("refusal", () -> "6901011000001：该条码已入库".equals(ShadowToast.getTextOfLatestToast()));
        // Out of range, submit shows a toast telling the user to go to the shop, and no screen is
        // started.
        push(scan);
        assertEquals("超出门店范围，请前往门店扫码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());

        // In range, but only a code the server cannot take is listed.
        RecyclerView list = scan.findViewById(R.id.rv_list);
        // Deleting the only listed code empties the list, so the next confirmed scan lands in row
        // 0.
        row(list, 0).findViewById(R.id.img_delete).performClick();
        scanAndConfirm(scan, R.id.zxingview, "123456");
        // An unknown code is still listed, its name carrying the lookup error, so the list is not
        // empty even though nothing in it can be submitted.
        assertEquals("123456：条码不存在", text(row(list, 0), R.id.tv_name));
        // Moving back in range separates the nothing-to-submit check from the range check.
        at(SHOP_LAT, SHOP_LNG);
        push(scan);
        assertEquals("没有可提交的数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());

        // With no device address stored no code can be looked up, but the camera keeps reading.
        SharedPreferencesUtil.putWifiMac(app, "");
        assertTrue(camera.showCode("6901011000005"));
        assertTrue(camera.showCode("6901011000005"));
    }

    @Test
    public void stockOut_customerSubmitRecord() {
        at(SHOP_LAT, SHOP_LNG);
        // Button 1 opens the scanner in stock-out mode; its submit reads as a next step and leads
        // to the stock-out screen instead of a receipt.
        ScanOneActivity scan = scanner(main(), 1);
        assertEquals("下一步", text(scan, R.id.tv_push));
        scanAndConfirm(scan, R.id.zxingview, "6901011000001");
        push(scan);
        OutStoreActivity out = next(scan, OutStoreActivity.class);
        assertEquals("共计：1条", text(out, R.id.tv_total));
        // Submitting without a chosen customer is refused with a prompt to pick one.
        click(out, R.id.tv_push);
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());

        click(out, R.id.tv_select_customer);
        CustomerActivity pick = next(out, CustomerActivity.class);
        RecyclerView customers = pick.findViewById(R.id.rv_list);
        // Customers load asynchronously; the first page holds 10 rows.
        waitFor("customers", () -> customers.getAdapter().getItemCount() == 10);
        assertEquals("选择", text(row(customers, 2), R.id.tv_action));
        // In pick mode the row's action reads select rather than dial, and tapping the row
        // finishes the picker with a result.
        row(customers, 2).performClick();
        assertTrue(pick.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the picker's
        // result code and intent are handed to the stock-out screen here.
        shadowOf(out).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(text(out, R.id.tv_customer).startsWith("黄先生"));

        // With a customer set, submit opens the order record, which loads the customer's name and
        // phone asynchronously.
        click(out, R.id.tv_push);
        OutOrderDetailActivity record = next(out, OutOrderDetailActivity.class);
        waitFor("record", () -> "黄先生".equals(text(record, R.id.tv_customer_name)));
        assertEquals("13700000003", text(record, R.id.tv_customer_phone));
    }

    @Test
    public void scanTwo_stockIn() {
        at(SHOP_LAT, SHOP_LNG);
        // Only the main screen's setup matters here; the returned activity is not used.
        main();
        // Built directly with a title and type 3, the same type the workbench passes when a camera
        // grant opens the stock-in scanner.
        ScanTwoActivity scan = Robolectric.buildActivity(ScanTwoActivity.class, new Intent(app, ScanTwoActivity.class)
                .putExtra(StatusUtil.TITLE, "扫码入库").putExtra(StatusUtil.TYPE, 3)).setup().get();
        // This screen's camera view is zbarview, not zxingview.
        scanAndConfirm(scan, R.id.zbarview, "6901012000001");
        ((QRCodeView) scan.findViewById(R.id.zbarview)).showCode("6901012000001");
        assertEquals("重复扫码", ShadowToast.getTextOfLatestToast());
        // A code the server refuses is reported, and the camera goes on to read the next one.
        ((QRCodeView) scan.findViewById(R.id.zbarview)).showCode("6901011000001");
        waitFor("refusal", () -> "6901011000001：该条码已入库".equals(ShadowToast.getTextOfLatestToast()));
        scanAndConfirm(scan, R.id.zbarview, "6901021000002");
        scanAndConfirm(scan, R.id.zbarview, "6901031000001");
        RecyclerView list = scan.findViewById(R.id.rv_list);
        // Three codes were confirmed and the refused ones were never listed, so deleting row 0
        // twice leaves exactly one row.
        row(list, 0).findViewById(R.id.img_delete).performClick();
        row(list, 0).findViewById(R.id.img_delete).performClick();
        assertEquals("麒麟 节能耐磨 KR-E1", text(row(list, 0), R.id.tv_name));
        push(scan);
        InStoreActivity receipt = next(scan, InStoreActivity.class);
        // The single remaining row gives a receipt total of 1.
        assertEquals("共计：1条", text(receipt, R.id.tv_total));
    }

    @Test
    public void history_tabsOpenInAndOutDetails() {
        // The first workbench item opens the history screen.
        LaunchActivity main = main();
        ((ViewGroup) wb(main, R.id.ll_item_click)).getChildAt(0).performClick();
        InOutHistoryActivity history = next(main, InOutHistoryActivity.class);
        ViewPager pager = history.findViewById(R.id.vp);
        // Three tabs: all batches, stock-in and stock-out, with stock-in at index 1.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("入库记录", pager.getAdapter().getPageTitle(1));
        RecyclerView all = page(history, pager, 0);
        // The all tab lists 2 batches, the one stock-in batch and the one stock-out batch awaited
        // below.
        waitFor("all batches", () -> all.getAdapter().getItemCount() == 2);

        // The tab is selected before its page is read, so the pager has created that page when
        // page() asks for it.
        pager.setCurrentItem(1);
        RecyclerView in = page(history, pager, 1);
        waitFor("stock-in batches", () -> in.getAdapter().getItemCount() == 1);
        row(in, 0).performClick();
        InStoreActivity detail = next(history, InStoreActivity.class);
        assertEquals("入库记录详情", text(detail, R.id.tv_title));
        // The stock-in detail reuses the receipt screen with its own title; its total of 3 loads
        // asynchronously.
        waitFor("stock-in detail", () -> "共计：3条".equals(text(detail, R.id.tv_total)));

        pager.setCurrentItem(2);
        RecyclerView outs = page(history, pager, 2);
        waitFor("stock-out batches", () -> outs.getAdapter().getItemCount() == 1);
        row(outs, 0).performClick();
        OutOrderDetailActivity out = next(history, OutOrderDetailActivity.class);
        waitFor("stock-out detail", () -> text(out, R.id.tv_customer_name).length() > 0);

        // Rebuilt by the system (a rotation), the stock-in tab still lists stock-in batches only.
        ActivityController<InOutHistoryActivity> again = Robolectric.buildActivity(InOutHistoryActivity.class, history.getIntent()).setup();
        ((ViewPager) again.get().findViewById(R.id.vp)).setCurrentItem(1);
        // recreate() rebuilds the activity from its saved state, with the stock-in tab selected
        // beforehand.
        again.recreate();
        RecyclerView restored = page(again.get(), again.get().findViewById(R.id.vp), 1);
        waitFor("restored stock-in batches", () -> restored.getAdapter().getItemCount() == 1);
        // The restored first row is a stock-in batch, marked by scan type 3.
        assertEquals(3, ((HistoryQueryResultBean.DataBean) ((BaseRecyclerAdapter<?>) restored.getAdapter()).getmDatas().get(0)).getScan_type());
    }

    /**
     * Idles the main looper so pending fragment work runs, then asks the pager adapter for page
     * i's fragment and reads its list; the fragment's view must already exist. The activity
     * argument is not used.
     */
    private static RecyclerView page(FragmentActivity activity, ViewPager pager, int i) {
        idle();
        return ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, i)).getView().findViewById(R.id.rv_list);
    }

    /** Taps the workbench's stock-in (0) or stock-out (1) button and returns the scanner it opens. */
    private static ScanOneActivity scanner(LaunchActivity main, int which) {
        ((ViewGroup) wb(main, R.id.ll_scan)).getChildAt(which).performClick();
        // Tapping child which of the scan row and returning the started scanner via next().
        return next(main, ScanOneActivity.class);
    }

    /** Taps the scanner's submit button (a tap within 500 ms of the last one is dropped). */
    private static void push(FragmentActivity scan) {
        // Idling one second of fake time puts the tap past the 500 ms window after any earlier
        // tap, so it is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(scan, R.id.tv_push);
    }

    /** Shows a code to the camera and confirms the looked-up result. */
    private static void scanAndConfirm(FragmentActivity scan, int camera, String code) {
        // Counts the rows first, then requires showCode to accept the read. It waits for the
        // lookup dialog because the lookup completes asynchronously. The confirm tap plus an idle
        // must add exactly one row, so a refused or duplicate code fails here.
        RecyclerView list = scan.findViewById(R.id.rv_list);
        int before = list.getAdapter().getItemCount();
        assertTrue(((QRCodeView) scan.findViewById(camera)).showCode(code));
        waitForDialog(scan, R.id.tv_confirm).performClick();
        idle();
        assertEquals(before + 1, list.getAdapter().getItemCount());
    }
}
