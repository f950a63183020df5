/*
 * Drives the mall app under Robolectric from its launch screen and checks the buy-now checkout,
 * the order detail with its pay countdown and pay sheet, the pay result screen, and the order list
 * tabs. The static helpers build on MallBase's navigation and wait helpers. buyNow opens the first
 * goods and submits the buy sheet, order goes on to submit that checkout, and orders opens the
 * order list from a shortcut on the fourth tab. Countdowns and the pay result's polling move
 * forward only as the tests idle the main looper for set durations. The backend's markPaid changes
 * an order's state partway through a test.
 */
package com.example.kirin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.addressPage.EditAddressActivity;
import com.example.kirin.page.commodityInfoPage.CommodityInfoActivity;
import com.example.kirin.page.invoicePage.InvoiceInfoActivity;
import com.example.kirin.page.minePage.MinePageFragment;
import com.example.kirin.page.orderPage.BuyOrderDetalActivity;
import com.example.kirin.page.orderPage.OrderActivity;
import com.example.kirin.page.orderPage.OrderDetalTwoActivity;
import com.example.kirin.page.payResultPage.PayResultActivity;
import com.example.kirin.wxapi.WXEntryActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Checkout, order detail and payment, and the order list, reached from the login as the app joins them. */
public class OrderTest extends MallBase {

    /** Buys n of the mall's first goods at once; returns the checkout with its lines loaded. */
    static BuyOrderDetalActivity buyNow(LaunchActivity launch, int n) {
        CommodityInfoActivity detail = goods(launch, 1);
        sheet(detail, R.id.add_order, n);
        BuyOrderDetalActivity checkout = next(detail, BuyOrderDetalActivity.class);
        // The checkout counts as ready once its goods subtotal reads the unit price 399.0 times n,
        // as String.valueOf formats a double: for n = 2 that is "798.0".
        waitFor("checkout lines", () -> text(checkout, R.id.tv_project_money).equals(String.valueOf(399.0 * n)));
        return checkout;
    }

    /** Submits a buy-now order of one tyre to the default address; returns its detail. */
    static OrderDetalTwoActivity order(LaunchActivity launch) {
        BuyOrderDetalActivity checkout = buyNow(launch, 1);
        // Waits for the default address to fill in before submitting, because a checkout with no
        // address refuses to submit.
        waitFor("default address", () -> text(checkout, R.id.tv_name).equals("张伟"));
        click(checkout, R.id.tv_create_order);
        OrderDetalTwoActivity detail = next(checkout, OrderDetalTwoActivity.class);
        // The awaiting-payment status shows that the order was created.
        waitFor("order", () -> text(detail, R.id.tv_order_status).equals("等待付款"));
        return detail;
    }

    /**
     * Opens the order list through the mine page's order shortcuts, where shortcut picks a child
     * of ll_item_click. In these tests, 0 lands on the unpaid tab and 1 on the tab of shipped
     * orders.
     */
    static OrderActivity orders(LaunchActivity launch, int shortcut) {
        tab(launch, 3);
        View shortcuts = fragment(launch, MinePageFragment.class).getView().findViewById(R.id.ll_mine_order);
        ((ViewGroup) shortcuts.findViewById(R.id.ll_item_click)).getChildAt(shortcut).performClick();
        OrderActivity orders = next(launch, OrderActivity.class);
        row(orders.findViewById(R.id.vp), 0);
        return orders;
    }

    static View orderList(OrderActivity orders, int tab) {
        // Finds a tab's list by the tag FragmentPagerAdapter gives its pages,
        // android:switcher:<pager id>:<position>. That page must already exist, or the lookup
        // yields null and getView throws.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + tab).getView();
    }

    static void install(String packageName) {
        // Registers the package with Robolectric's shadow package manager, so the app's check for
        // an installed payment app finds it.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static int shown(Activity activity, int imageId) {
        Drawable icon = ((ImageView) activity.findViewById(imageId)).getDrawable();
        // Gives the resource id the ImageView's current drawable was created from, or 0 when it
        // shows none, so tests can compare it with R.mipmap ids.
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    static void seconds(int n) {
        // Moves the main looper's clock on by n seconds and runs the tasks that fall due, which
        // drives the countdown and the pay polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    @Test
    public void checkoutTakesPickedAddressAndVoucherAndOpensOrderDetail() {
        BuyOrderDetalActivity checkout = buyNow(main(), 2);
        waitFor("default address", () -> text(checkout, R.id.tv_name).equals("张伟"));
        assertEquals("华东麒麟经销中心", text(row(checkout.findViewById(R.id.rv_list), 0), R.id.tv_shop_name));
        // Picking row 1 in the address list returns to the checkout with that address's name.
        click(checkout, R.id.ll_address);
        InvoiceInfoActivity addresses = next(checkout, InvoiceInfoActivity.class);
        View list = addresses.findViewById(R.id.rv_list);
        waitFor("addresses", () -> count(list) == 2);
        row(list, 1).performClick();
        returned(checkout, addresses);
        assertEquals("王芳", text(checkout, R.id.tv_name));

        // The voucher sheet lists three vouchers. The second takes 100 off, so the total is 798 -
        // 100 = 698.00.
        click(checkout, R.id.ll_coupon);
        View pop = popup();
        assertEquals("代金券", text(pop, R.id.tv_pop_title));
        assertEquals(3, count(pop.findViewById(R.id.rv_list)));
        row(pop.findViewById(R.id.rv_list), 1).performClick();
        tap(pop, R.id.tv_sure);
        assertEquals("¥100.0", text(checkout, R.id.tv_coupon));
        assertEquals("698.00", text(checkout, R.id.tv_total_money));

        // The created order's detail keeps the picked address and voucher.
        click(checkout, R.id.tv_create_order);
        OrderDetalTwoActivity detail = next(checkout, OrderDetalTwoActivity.class);
        waitFor("order detail", () -> text(detail, R.id.tv_order_status).equals("等待付款"));
        assertEquals("王芳", text(detail, R.id.tv_name));
        assertEquals("-¥100.0", text(detail, R.id.tv_coupon));
        assertEquals("698.0", text(detail, R.id.tv_total_money));
    }

    @Test
    public void couponsAndRebateCountInTheTotalAndACoveredOrderIsPaid() {
        BuyOrderDetalActivity checkout = buyNow(main(), 1);
        waitFor("default address", () -> text(checkout, R.id.tv_name).equals("张伟"));
        // With one tyre, the rebate offered starts at the full 399.0.
        assertEquals("¥399.0", text(checkout, R.id.tv_rebate));
        click(checkout, R.id.ll_coupon);
        View pop = popup();
        // Picking two vouchers adds them up to 150 off, so the total is 399 - 150 = 249.00.
        row(pop.findViewById(R.id.rv_list), 1).performClick();
        row(pop.findViewById(R.id.rv_list), 2).performClick();
        tap(pop, R.id.tv_sure);
        assertEquals("¥150.0", text(checkout, R.id.tv_coupon));
        assertEquals("249.00", text(checkout, R.id.tv_total_money));

        // One gift coupon per tyre: the second is refused.
        click(checkout, R.id.ll_gift_coupon);
        // The pop reference from the voucher sheet now shows the gift title, so both sheets share
        // one popup view.
        assertEquals("赠券", text(pop, R.id.tv_pop_title));
        row(pop.findViewById(R.id.rv_list), 0).performClick();
        row(pop.findViewById(R.id.rv_list), 1).performClick();
        assertEquals("赠券每条轮胎只能用一张", toast());
        tap(pop, R.id.tv_sure);
        // The one accepted gift coupon takes 40 more, so the total is 249 - 40 = 209.00, and the
        // rebate offered drops to match that remaining total.
        assertEquals("¥40.0", text(checkout, R.id.tv_gift_coupon));
        assertEquals("209.00", text(checkout, R.id.tv_total_money));
        assertEquals("¥209.00", text(checkout, R.id.tv_rebate));

        // Applying the rebate brings the total to 0.00. The discount shown, 399.0, is 150 + 40 +
        // 209.
        click(checkout, R.id.ll_rebate);
        assertEquals("¥399.0", text(checkout, R.id.tv_preferential_money));
        assertEquals("0.00", text(checkout, R.id.tv_total_money));
        // A fully covered order skips the pay sheet and goes straight to a successful pay result.
        click(checkout, R.id.tv_create_order);
        PayResultActivity result = next(checkout, PayResultActivity.class);
        assertEquals(R.mipmap.pay_successful, shown(result, R.id.img_pay_result));
    }

    @Test
    public void checkoutWithoutAddressRefusesToSubmitUntilOneIsAdded() {
        LaunchActivity launch = main();
        // On the fourth tab, child 3 of the other shortcuts opens the address list.
        tab(launch, 3);
        View other = fragment(launch, MinePageFragment.class).getView().findViewById(R.id.ll_mine_other);
        ((ViewGroup) other.findViewById(R.id.ll_item_click)).getChildAt(3).performClick();
        InvoiceInfoActivity addresses = next(launch, InvoiceInfoActivity.class);
        View list = addresses.findViewById(R.id.rv_list);
        // Deletes both saved addresses from the top. With left = 1 the list goes from 2 to 1, and
        // with left = 0 from 1 to 0. n copies left because the lambdas need an effectively final
        // value.
        for (int left = 1; left >= 0; left--) {
            final int n = left;
            waitFor("addresses", () -> count(list) == n + 1);
            tap(row(list, 0), R.id.tv_delete);
            confirmDialog();
            waitFor("deleted", () -> count(list) == n);
        }

        BuyOrderDetalActivity checkout = buyNow(launch, 1);
        // With no address, the checkout shows the add-address prompt instead of a name.
        waitFor("add-address prompt", () -> checkout.findViewById(R.id.tv_goods_address).getVisibility() == View.VISIBLE);
        click(checkout, R.id.tv_create_order);
        assertEquals("收货地址为空", toast());
        // The refusal leaves the checkout open.
        assertFalse(checkout.isFinishing());

        click(checkout, R.id.tv_goods_address);
        EditAddressActivity edit = next(checkout, EditAddressActivity.class);
        ((TextView) edit.findViewById(R.id.tv_name)).setText("赵六");
        ((TextView) edit.findViewById(R.id.tv_phone_num)).setText("13700001111");
        ((TextView) edit.findViewById(R.id.tv_detailed_address)).setText("世纪大道1号");
        // Keeps tapping the region field until OptionsPickerView.select(0, 0, 0) returns true,
        // which picks the first option in each of the three columns.
        waitFor("region picker", () -> {
            edit.findViewById(R.id.tv_positioning).performClick();
            return OptionsPickerView.select(0, 0, 0);
        });
        // Lets the picker's choice reach the form before saving.
        idle();
        click(edit, R.id.tv_save);
        waitFor("saved", edit::isFinishing);
        returned(checkout, edit);
        // Back on the checkout, the new address fills in, and the order is then sent to it.
        waitFor("new address", () -> text(checkout, R.id.tv_name).equals("赵六"));
        click(checkout, R.id.tv_create_order);
        OrderDetalTwoActivity detail = next(checkout, OrderDetalTwoActivity.class);
        waitFor("order to the new address", () -> text(detail, R.id.tv_specific_address).endsWith("世纪大道1号"));
    }

    @Test
    public void orderDetailPaysThroughWeChatAndShowsPaidOnlyWhenPaid() {
        OrderDetalTwoActivity detail = order(main());
        seconds(1);
        // One second after the order is created, the countdown shows 29 minutes and some seconds
        // left.
        assertTrue(text(detail, R.id.tv_order_time).startsWith("还剩0小时29分钟"));
        assertEquals("上海市上海市浦东新区张杨路100号", text(detail, R.id.tv_specific_address));
        assertEquals("麒麟 静音舒适 KR-C1", text(row(detail.findViewById(R.id.rv_list), 0), R.id.tv_goods_name));
        assertEquals("399.0", text(detail, R.id.tv_total_money));

        // Without the WeChat package installed, paying by WeChat is refused with a toast.
        click(detail, R.id.tv_create_order);
        View pay = popup();
        tap(pay, R.id.ll_weixin);
        tap(pay, R.id.tv_pay_buy);
        waitFor("no WeChat", () -> "尚未安装微信，无法使用微信支付".equals(toast()));
        install("com.tencent.mm");
        // With the package installed, the sheet is opened again and the payment goes through.
        click(detail, R.id.tv_create_order);
        // The tick follows the chosen method on every opening of the pay sheet.
        tap(popup(), R.id.ll_zhifubao);
        assertEquals(R.mipmap.shopping_trolley_select, shadowOf(((ImageView) popup().findViewById(R.id.img_zhifubao)).getDrawable()).getCreatedFromResId());
        tap(popup(), R.id.ll_weixin);
        tap(popup(), R.id.tv_pay_buy);
        PayResultActivity result = next(detail, PayResultActivity.class);
        // Clears the layout's icon, so that the one the pay query's answer sets can be seen.
        ((ImageView) result.findViewById(R.id.img_pay_result)).setImageDrawable(null);
        // The WeChat callback activity is started from the pay result, and the result then shows
        // the waiting icon.
        next(result, WXEntryActivity.class);
        waitFor("waiting", () -> shown(result, R.id.img_pay_result) == R.mipmap.pay_waiting);
        // Four seconds of polling while the order is still unpaid keep the icon at waiting.
        seconds(2);
        seconds(2);
        idle();
        assertEquals(R.mipmap.pay_waiting, shown(result, R.id.img_pay_result));

        // markPaid takes the order number from the detail's order_sn extra and must return true.
        assertTrue(backend.markPaid(detail.getIntent().getStringExtra("order_sn")));
        // Each check moves the clock two seconds so that the next poll runs and picks up the paid
        // state.
        waitFor("paid", () -> {
            seconds(2);
            return shown(result, R.id.img_pay_result) == R.mipmap.pay_successful;
        });
    }

    @Test
    public void unpaidOrderExpiresWhenItsCountdownEnds() {
        OrderDetalTwoActivity detail = order(main());
        // The pay bar shows while the order is unpaid. 31 minutes takes the clock past the
        // countdown's end, where the timer stops at zero and the bar hides.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pay).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("还剩0小时0分钟0秒", text(detail, R.id.tv_order_time));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pay).getVisibility());
    }

    @Test
    public void unpaidOrdersPageCancelAndPayWithAlipay() {
        LaunchActivity launch = main();
        // Twelve unpaid orders fill two pages: the first shows 10, and loading more adds the last
        // 2.
        for (int k = 0; k < 12; k++) order(launch);
        OrderActivity orders = orders(launch, 0);
        View page = orderList(orders, 0), list = page.findViewById(R.id.rv_list);
        TwinklingRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        waitFor("first page", () -> count(list) == 10);
        refresh.startLoadMore();
        waitFor("next page", () -> count(list) == 12);
        assertEquals("待付款", text(row(list, 0), R.id.tv_order_status));
        // The first row's order number lets the reloaded list be told apart from the old one.
        String first = text(row(list, 0), R.id.tv_order_sn);
        tap(row(list, 0), R.id.tv_cancel);
        confirmDialog();
        waitFor("cancelled", () -> "订单已取消".equals(toast()));
        // The list starts again at page 1 and pages again.
        waitFor("list reloaded", () -> count(list) == 10 && !text(row(list, 0), R.id.tv_order_sn).equals(first));
        // Eleven orders remain, so loading more after the reload adds one.
        refresh.startLoadMore();
        waitFor("next page again", () -> count(list) == 11);

        // Paying the top row opens its detail. With the Alipay package installed and no method
        // picked, paying starts an alipayqr intent whose qrcode points at the backend's pay/qr/
        // path.
        tap(row(list, 0), R.id.tv_pay);
        OrderDetalTwoActivity detail = next(orders, OrderDetalTwoActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_order_status).equals("等待付款"));
        install("com.eg.android.AlipayGphone");
        click(detail, R.id.tv_create_order);
        tap(popup(), R.id.tv_pay_buy);
        PayResultActivity result = next(detail, PayResultActivity.class);
        Intent alipay = shadowOf(result).getNextStartedActivity();
        assertEquals("alipayqr", alipay.getData().getScheme());
        assertTrue(alipay.getDataString().contains("qrcode=" + backend.url() + "pay/qr/"));

        // Cancelling another order while the payment waits leaves the pay result waiting.
        waitFor("waiting", () -> shown(result, R.id.img_pay_result) == R.mipmap.pay_waiting);
        // Cancelling row 1 leaves 10 of the 11 orders, so the reloaded first page is full.
        tap(row(list, 1), R.id.tv_cancel);
        confirmDialog();
        waitFor("other order cancelled", () -> count(list) == 10);
        seconds(2);
        assertEquals(R.mipmap.pay_waiting, shown(result, R.id.img_pay_result));
    }

    @Test
    public void receivedOrdersByTabAndConfirmReceipt() {
        // Shortcut 1 opens the list on tab 1, which holds the shipped orders.
        OrderActivity orders = orders(main(), 1);
        // Built again by the system, the screen's tabs keep their own kind of orders.
        OrderActivity again = Robolectric.buildActivity(OrderActivity.class, orders.getIntent()).setup().recreate().get();
        // The recreated screen's tab 1 still lists the two shipped orders.
        View restored = orderList(again, 1).findViewById(R.id.rv_list);
        waitFor("to receive again", () -> count(restored) == 2);
        assertEquals("卖家已发货", text(row(restored, 0), R.id.tv_order_status));
        View list = orderList(orders, 1).findViewById(R.id.rv_list);
        waitFor("to receive", () -> count(list) == 2);
        assertEquals("卖家已发货", text(row(list, 0), R.id.tv_order_status));
        // The first shipped order hides its confirm button, so receipt is confirmed on the second
        // row.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_confirm).getVisibility());
        tap(row(list, 1), R.id.tv_confirm);
        confirmDialog();
        // Confirming moves that order out of tab 1 and into the completed tab 2, which then holds
        // two.
        waitFor("confirmed", () -> count(list) == 1);
        View done = orderList(orders, 2).findViewById(R.id.rv_list);
        waitFor("completed", () -> count(done) == 2);

        // The remaining shipped order can still be confirmed from its detail, whose main button
        // offers receipt there. Afterwards the status reads as a finished trade and the pay bar
        // hides.
        row(list, 0).performClick();
        OrderDetalTwoActivity detail = next(orders, OrderDetalTwoActivity.class);
        waitFor("shipped", () -> text(detail, R.id.tv_create_order).equals("确认收货"));
        click(detail, R.id.tv_create_order);
        confirmDialog();
        waitFor("received", () -> text(detail, R.id.tv_order_status).equals("交易成功"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pay).getVisibility());
    }
}
