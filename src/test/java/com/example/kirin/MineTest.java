/*
 * Tests the mine tab and the pages it opens, for a shop whose certification state, coupons and
 * bills the test backend sets. It covers the header and wallet counts, the shop state stored in
 * preferences, and the rows that start other screens. It also covers gating by certification
 * status, addresses, paged coupons and bills, help, the invoice form, and list parts hosted on a
 * bare activity. Helpers find the tab's rows by section id and child index, tap them and return
 * the started intent. Before a list is read, they wait for its first page.
 */
package com.example.kirin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.example.friendtest.widgets.NineGridView;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.bean.UserInfoBean;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.addressPage.EditAddressActivity;
import com.example.kirin.page.circlePage.CirclePageFragment;
import com.example.kirin.page.circlePage.PublishedActivity;
import com.example.kirin.page.helpPage.FeedbackActivity;
import com.example.kirin.page.helpPage.HelpActivity;
import com.example.kirin.page.helpPage.QuestAdapter;
import com.example.kirin.page.integralPage.IntegralActivity;
import com.example.kirin.page.integralPage.IntegralFragment;
import com.example.kirin.page.invoicePage.EditInvoiceActivity;
import com.example.kirin.page.invoicePage.InvoiceInfoActivity;
import com.example.kirin.page.kirinProtectionPage.KirinProtectionAdapter;
import com.example.kirin.page.mineDataPage.MineDataAdapter;
import com.example.kirin.page.minePage.MinePageFragment;
import com.example.kirin.page.orderPage.OrderActivity;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.page.settingPage.SettingActivity;
import com.example.kirin.page.storeAuditPage.StoreAuditActivity;
import com.example.kirin.page.storeAuditPage.StoreInfoActivity;
import com.example.kirin.page.vouchersPage.VouchersActivity;
import com.example.kirin.page.vouchersPage.VouchersAdapter;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.WebViewSettingUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ch.ielse.view.imagewatcher.ImageWatcher;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 12: the mine tab and the shop's own pages. */
public class MineTest extends ShopTestBase {

    @Test
    public void mineTabShowsShopAndWallet_storesState_opensItsPages() {
        LaunchActivity main = main();
        // The wait in mineTab ends once the shop data has filled a name field, so the header below
        // is read after the data arrived.
        View mine = mineTab(main);
        assertEquals("浦东麒麟轮胎服务中心", text(mine, R.id.tv_shop_name));
        assertEquals("旗舰店", text(mine, R.id.tv_shop_type));
        assertEquals("第12名", text(mine, R.id.tv_shop_ranking));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_authentication).getVisibility());
        // rebate 120 + 300, three valid cash vouchers, two valid gift coupons, points 200 + 800
        assertEquals(Arrays.asList("420", "3", "2", "1000"), texts(mine, R.id.ll_mine_money, R.id.tv_item_top));
        // Loading the mine tab stores the shop's state in preferences: check status 3, brand, shop
        // type, coordinates as one comma-joined string, and permission.
        assertEquals(3, SharedPreferencesUtil.getShopCheckStatus(app));
        assertEquals(1, SharedPreferencesUtil.getBrand(app));
        assertEquals(1, SharedPreferencesUtil.getShopType(app));
        assertEquals("121.5447,31.2213", SharedPreferencesUtil.getWarpWeft(app));
        assertEquals(2, SharedPreferencesUtil.getPermission(app));

        // Order row i starts OrderActivity with ORDER i + 1, so row 0 sends 1 and row 3 sends 4.
        // tap() takes each intent off the queue, so each pass sees only its own.
        for (int i = 0; i < 4; i++) {
            Intent intent = tap(main, mine, R.id.ll_mine_order, i);
            assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra(StatusUtil.ORDER, 0));
        }
        // Opening row 1 shows the order screen with the tab titled 待收货 selected.
        row(mine, R.id.ll_mine_order, 1).performClick();
        SlidingTabLayout tabs = next(main, OrderActivity.class).findViewById(R.id.tl_2);
        assertEquals("待收货", tabs.getTitleView(tabs.getCurrentTab()).getText().toString());

        // Two activities serve the four wallet rows, told apart only by the TITLE extra.
        String[] walletPages = {"门店返利", "我的代金券", "我的赠券", "门店积分"};
        Class<?>[] walletClasses = {IntegralActivity.class, VouchersActivity.class, VouchersActivity.class, IntegralActivity.class};
        for (int i = 0; i < 4; i++) {
            Intent intent = tap(main, mine, R.id.ll_mine_money, i);
            assertEquals(walletClasses[i].getName(), intent.getComponent().getClassName());
            assertEquals(walletPages[i], intent.getStringExtra(StatusUtil.TITLE));
        }
        Intent store = tap(main, mine, R.id.ll_mine_other, 2);
        assertEquals(StoreInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("门店信息", store.getStringExtra(StatusUtil.TITLE));
        // Row 3 opens the list screen with TYPE 1.
        Intent addresses = tap(main, mine, R.id.ll_mine_other, 3);
        assertEquals(InvoiceInfoActivity.class.getName(), addresses.getComponent().getClassName());
        assertEquals(1, addresses.getIntExtra(StatusUtil.TYPE, 0));
        ((ViewGroup) mine.findViewById(R.id.ll_item_data)).getChildAt(1).performClick();
        // Child 1 of ll_item_data has opened settings.
        next(main, SettingActivity.class);
    }

    @Test
    public void certificationStateGatesCallsCodeAndItsButton() {
        // Status 0 is an uncertified shop.
        backend.setShopStatus(OWNER_PHONE, 0);
        LaunchActivity main = main();
        View mine = mineTab(main);
        // Uncertified, the header shows the phone instead of a shop name and hides the certified
        // block.
        assertEquals(OWNER_PHONE, text(mine, R.id.tv_not_name));
        assertEquals("去认证门店", text(mine, R.id.tv_authentication));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_authentication).getVisibility());
        // Rows 0 and 1 only show toasts while uncertified, and they start nothing.
        row(mine, R.id.ll_mine_other, 0).performClick();
        assertEquals("门店认证通过后才能使用该功能", ShadowToast.getTextOfLatestToast());
        row(mine, R.id.ll_mine_other, 1).performClick();
        assertEquals("门店认证后才能使用该功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The shop code button shows a not-certified dialog, and the certify button opens the
        // audit form with TYPE 0.
        mine.findViewById(R.id.tv_code).performClick();
        assertTrue(shows(dialog(main), "门店未认证"));
        assertAudit(main, mine, "门店认证申请", 0);

        // Status 1 is under review, and the button must read that state after the refresh.
        backend.setShopStatus(OWNER_PHONE, 1);
        mineTab(main, "审核中");
        assertEquals(1, SharedPreferencesUtil.getShopCheckStatus(app));
        assertEquals(1, SharedPreferencesUtil.getPermission(app));
        row(mine, R.id.ll_mine_other, 0).performClick();
        assertEquals("门店认证通过后才能使用该功能", ShadowToast.getTextOfLatestToast());
        // Under review, row 1 dials a fixed service number while row 0 stays blocked. The certify
        // button now opens the store info screen, not the audit form.
        assertEquals("tel:4008000001", tap(main, mine, R.id.ll_mine_other, 1).getDataString());
        mine.findViewById(R.id.tv_code).performClick();
        assertTrue(shows(dialog(main), "审核通过后即可使用该功能"));
        mine.findViewById(R.id.tv_authentication).performClick();
        assertEquals("门店认证审核中", next(main, StoreInfoActivity.class).getIntent().getStringExtra(StatusUtil.TITLE));

        // Status 2 is rejected, and the audit form opens with TYPE 2.
        backend.setShopStatus(OWNER_PHONE, 2);
        mineTab(main, "审核未通过");
        assertAudit(main, mine, "门店认证驳回", 2);

        // Status 3 is certified. The header block shows again, row 0 dials the shop's own number
        // with ACTION_DIAL, and the code dialog offers the scan.
        backend.setShopStatus(OWNER_PHONE, 3);
        mineTab(main);
        waitFor("certified header", () -> mine.findViewById(R.id.ll_authentication).getVisibility() == View.VISIBLE);
        Intent dial = tap(main, mine, R.id.ll_mine_other, 0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600136001", dial.getDataString());
        mine.findViewById(R.id.tv_code).performClick();
        assertTrue(shows(dialog(main), "扫一扫，进入门店"));
    }

    @Test
    public void addresses_tapSwitchesDefault_deleteAsksFirst() {
        LaunchActivity main = main();
        View mine = mineTab(main);
        // The list opens from row 3 once it holds 2 rows.
        InvoiceInfoActivity list = addresses(main, mine, 2);
        assertEquals("地址管理", text(list, R.id.tv_title));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals("收货人：张伟    13800138000", rowText(rows, 0, R.id.tv_title));
        assertEquals("收货地址：文三路200号", rowText(rows, 1, R.id.tv_num));
        // Row by row, whether the row shows the default icon; exactly one row is default.
        assertEquals(Arrays.asList(true, false), defaults(rows));
        // Tapping a row makes it the default and unsets the other.
        row(rows, 1).performClick();
        waitFor("default moved", () -> defaults(rows).equals(Arrays.asList(false, true)));

        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        View ask = dialog(list);
        assertEquals("确定删除该信息吗？", text(ask, R.id.tv_message));
        // idle() runs any posted work before the count, so a delete sent on cancel would show
        // here.
        ask.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        // Confirming deletes row 0, which is no longer the default after the switch.
        dialog(list).findViewById(R.id.tv_confirm).performClick();
        waitFor("row deleted", () -> rows.getAdapter().getItemCount() == 1);

        // Opened again, the list shows the one remaining address, still the default.
        RecyclerView again = addresses(main, mine, 1).findViewById(R.id.rv_list);
        assertEquals("收货人：王芳    13800138001", rowText(again, 0, R.id.tv_title));
        assertEquals(Arrays.asList(true), defaults(again));
    }

    @Test
    public void addressAddWithRegionPicker_thenEdit() {
        LaunchActivity main = main();
        InvoiceInfoActivity list = addresses(main, mineTab(main), 2);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        click(list, R.id.tv_add_address);
        EditAddressActivity add = next(list, EditAddressActivity.class);
        ((EditText) add.findViewById(R.id.tv_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.tv_phone_num)).setText("13700137000");
        ((EditText) add.findViewById(R.id.tv_detailed_address)).setText("中山东路1号");
        // Saving with no region chosen is refused with a toast.
        click(add, R.id.tv_save);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // The picker needs region data that loads in the background, so each poll taps the region
        // field again until an alert dialog is shown.
        waitFor("region picker", () -> {
            click(add, R.id.tv_positioning);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // The picker selects indexes 1, 1 and 0 and must report success; the chosen region fills
        // the address field.
        assertTrue(OptionsPickerView.select(1, 1, 0));
        assertEquals("浙江省宁波市海曙区", text(add, R.id.tv_positiong_address));
        // A mistyped number is refused by the backend; the refusal's answer closes the loading dialog.
        ((EditText) add.findViewById(R.id.tv_phone_num)).setText("1370013700");
        click(add, R.id.tv_save);
        waitFor("refusal", () -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("loading dialog closed", () -> add.getSupportFragmentManager().getFragments().isEmpty());
        ((EditText) add.findViewById(R.id.tv_phone_num)).setText("13700137000");
        // The new address is made default, so the old default loses its mark: false, false, true.
        click(add, R.id.img_default);
        click(add, R.id.tv_save);
        returned(list, add);
        waitFor("new address listed", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("收货人：李雷    13700137000", rowText(rows, 2, R.id.tv_title));
        assertEquals(Arrays.asList(false, false, true), defaults(rows));

        // The edit form loads the saved region and name. Only the detailed address changes, so the
        // count stays 3.
        row(rows, 2).findViewById(R.id.tv_edit).performClick();
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        assertEquals("浙江省宁波市海曙区", text(edit, R.id.tv_positiong_address));
        assertEquals("李雷", text(edit, R.id.tv_name));
        ((EditText) edit.findViewById(R.id.tv_detailed_address)).setText("中山东路2号");
        click(edit, R.id.tv_save);
        returned(list, edit);
        waitFor("edited address listed", () -> rowText(rows, 2, R.id.tv_num).equals("收货地址：中山东路2号"));
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void vouchers_tabsByStatus_pagedByTen_emptyTabShowsEmptyView() {
        // Nine more cash vouchers on top of the shop's three make the wallet read 12.
        backend.grant(OWNER_PHONE, 3, 9);
        LaunchActivity main = main();
        View mine = mineTab(main);
        assertEquals("12", texts(mine, R.id.ll_mine_money, R.id.tv_item_top).get(1));
        row(mine, R.id.ll_mine_money, 1).performClick();
        VouchersActivity cash = next(main, VouchersActivity.class);
        assertEquals("我的代金券", text(cash, R.id.tv_title));
        // Tab 0's first page holds 10 vouchers.
        View page = voucherTab(cash, 0, 10);
        RecyclerView toUse = page.findViewById(R.id.rv_list);
        TwinklingRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Paging adds the other 2, and a refresh goes back to 10. Paging again must give 12, not
        // 14.
        refresh.startLoadMore();
        waitFor("second page", () -> toUse.getAdapter().getItemCount() == 12);
        refresh.startRefresh();
        waitFor("first page again", () -> toUse.getAdapter().getItemCount() == 10);
        refresh.startLoadMore();
        waitFor("second page again", () -> toUse.getAdapter().getItemCount() == 12);
        // The last row is usable and worth 50.0.
        assertEquals("50.0", rowText(toUse, 11, R.id.tv_coupon_price));
        assertEquals("可使用", rowText(toUse, 11, R.id.use_type));
        // Tabs 1 and 2 hold one used and one expired voucher, each with its own status text.
        RecyclerView used = voucherTab(cash, 1, 1).findViewById(R.id.rv_list);
        assertEquals("30元代金券", rowText(used, 0, R.id.tv_type));
        assertEquals("已使用", rowText(used, 0, R.id.use_type));
        assertEquals("已失效", rowText(voucherTab(cash, 2, 1).findViewById(R.id.rv_list), 0, R.id.use_type));

        row(mine, R.id.ll_mine_money, 2).performClick();
        VouchersActivity gifts = next(main, VouchersActivity.class);
        // There are 2 usable gift coupons and no expired ones, so the expired tab shows its empty
        // view.
        View giftPage = voucherTab(gifts, 0, 2);
        assertEquals("轮胎赠券", rowText(giftPage.findViewById(R.id.rv_list), 0, R.id.tv_type));
        View expired = voucherTab(gifts, 2, 0);
        waitFor("empty view", () -> expired.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        // A row view reused for another coupon shows that coupon's own lines.
        backend.grant(OWNER_PHONE, 2, 1);
        ((TwinklingRefreshLayout) giftPage.findViewById(R.id.refreshLayout)).startRefresh();
        // After one more gift coupon and a refresh, the list holds 3 rows.
        RecyclerView giftRows = giftPage.findViewById(R.id.rv_list);
        waitFor("granted gift coupon", () -> giftRows.getAdapter().getItemCount() == 3);
        VouchersAdapter giftAdapter = (VouchersAdapter) giftRows.getAdapter();
        // One holder is bound to position 0 and then to 1, as scrolling would reuse it. Row 1's
        // order line must be visible with its own order number.
        RecyclerView.ViewHolder reused = giftAdapter.createViewHolder(giftRows, 0);
        giftAdapter.bindViewHolder(reused, 0);
        giftAdapter.bindViewHolder(reused, 1);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.tv_busi_id).getVisibility());
        assertEquals("送券订单：O20230188", text(reused.itemView, R.id.tv_busi_id));
        // After the holder has shown a bean with used_status -1, rebinding row 1 must show its
        // detail, time, number and line views again.
        CouponInfoResultBean.DataBean inactive = new CouponInfoResultBean.DataBean();
        inactive.setUsed_status(-1);
        giftAdapter.onBind(reused, 0, inactive);
        giftAdapter.bindViewHolder(reused, 1);
        for (int id : new int[]{R.id.tv_detail, R.id.tv_time, R.id.tv_coupon_sn, R.id.img_line}) {
            assertEquals(View.VISIBLE, reused.itemView.findViewById(id).getVisibility());
        }

        // Rebuilt by the system (a rotation), the used tab still lists used cash vouchers.
        ActivityController<VouchersActivity> again = Robolectric.buildActivity(VouchersActivity.class, cash.getIntent()).setup();
        ((ViewPager) again.get().findViewById(R.id.vp)).setCurrentItem(1);
        // The pager is moved to the used tab, and the loading dialogs must be gone before
        // recreate() rebuilds the screen.
        waitFor("tabs loaded", () -> again.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
        again.recreate();
        idle();
        ViewPager pager = again.get().findViewById(R.id.vp);
        // instantiateItem hands back the fragment that the rebuilt pager holds at position 1.
        RecyclerView restored = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.rv_list);
        waitFor("restored used vouchers", () -> restored.getAdapter().getItemCount() == 1);
        assertEquals("30元代金券", rowText(restored, 0, R.id.tv_type));
    }

    @Test
    public void shopWithoutBillsOrAddresses_showsEmptyLists() {
        // main() runs with this phone set, reaching a shop with no bills or addresses, so all four
        // wallet counts read 0.
        System.setProperty("jverify.phone", "13900139000");
        try {
            LaunchActivity main = main();
            View mine = mineTab(main);
            assertEquals(Arrays.asList("0", "0", "0", "0"), texts(mine, R.id.ll_mine_money, R.id.tv_item_top));
            // The points page shows its empty view over an empty list, and the address list opens
            // with 0 rows.
            row(mine, R.id.ll_mine_money, 3).performClick();
            IntegralActivity points = next(main, IntegralActivity.class);
            waitFor("empty view", () -> points.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
            assertEquals(0, ((RecyclerView) points.findViewById(R.id.rv_list)).getAdapter().getItemCount());
            addresses(main, mine, 0);
        } finally {
            System.clearProperty("jverify.phone");
        }
    }

    @Test
    public void pointsAndRebateBills_ofTheTitlesType_pagedByTen() {
        // Nine more points bills give 10 on the first page and 11 in all, the last a 200-point
        // reward.
        backend.grant(OWNER_PHONE, 5, 9);
        LaunchActivity main = main();
        View mine = mineTab(main);
        row(mine, R.id.ll_mine_money, 3).performClick();
        IntegralActivity points = next(main, IntegralActivity.class);
        assertEquals("门店积分", text(points, R.id.tv_title));
        RecyclerView bills = points.findViewById(R.id.rv_list);
        waitFor("first page", () -> bills.getAdapter().getItemCount() == 10);
        ((TwinklingRefreshLayout) points.findViewById(R.id.refreshLayout)).startLoadMore();
        waitFor("second page", () -> bills.getAdapter().getItemCount() == 11);
        assertEquals("活动奖励积分", rowText(bills, 10, R.id.tv_title));
        assertEquals("+200.0", rowText(bills, 10, R.id.tv_money));

        // The rebate row opens the same activity, which lists only the 2 rebate bills.
        row(mine, R.id.ll_mine_money, 0).performClick();
        IntegralActivity rebate = next(main, IntegralActivity.class);
        RecyclerView rebates = rebate.findViewById(R.id.rv_list);
        waitFor("rebate bills", () -> rebates.getAdapter().getItemCount() == 2);
        assertEquals("上月返利发放", rowText(rebates, 0, R.id.tv_title));
        assertEquals("+120.0", rowText(rebates, 1, R.id.tv_money));

        // Rebuilt by the system (a rotation), the screen keeps one list, of rebate bills.
        ActivityController<IntegralActivity> again = Robolectric.buildActivity(IntegralActivity.class, rebate.getIntent()).setup();
        // recreate() rebuilds the screen from saved state.
        again.recreate();
        RecyclerView restored = again.get().findViewById(R.id.rv_list);
        waitFor("restored rebate bills", () -> restored.getAdapter().getItemCount() == 2);
        assertEquals("上月返利发放", rowText(restored, 0, R.id.tv_title));
        // A second list fragment added over the restored one would make this count 2.
        long lists = again.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof IntegralFragment).count();
        assertEquals(1, lists);
    }

    @Test
    public void helpOpensTheFaqPage_feedbackSubmits() {
        LaunchActivity main = main();
        ((ViewGroup) mineTab(main).findViewById(R.id.ll_item_data)).getChildAt(0).performClick();
        HelpActivity help = next(main, HelpActivity.class);
        assertEquals("帮助反馈", text(help, R.id.tv_title));
        ViewGroup items = help.findViewById(R.id.ll_list);
        // Item 0 opens the FAQ web page, and item 1 opens feedback.
        items.getChildAt(0).performClick();
        HelpWebActivity faq = next(help, HelpWebActivity.class);
        assertEquals("常见问题", text(faq, R.id.tv_title));
        assertEquals(WebViewSettingUtil.question, shadowOf((WebView) faq.findViewById(R.id.web_help)).getLastLoadedUrl());
        items.getChildAt(1).performClick();
        FeedbackActivity feedback = next(help, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("扫码入库很方便");
        // Submitting shows the success toast and closes the screen at once.
        click(feedback, R.id.tv_push);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void invoiceForm_opensFromTheListsInvoiceMode() {
        main();
        // Nothing in the app opens the list without TYPE 1 (invoice mode), so the test does.
        InvoiceInfoActivity invoices = Robolectric.buildActivity(InvoiceInfoActivity.class,
                new Intent(app, InvoiceInfoActivity.class).putExtra(StatusUtil.TITLE, "发票管理")).setup().get();
        // Without the TYPE extra, the add button carries the invoice label.
        assertEquals("新增发票", text(invoices, R.id.tv_add_address));
        click(invoices, R.id.tv_add_address);
        EditInvoiceActivity form = next(invoices, EditInvoiceActivity.class);
        assertEquals("新增发票", text(form, R.id.tv_title));
        ImageView icon = form.findViewById(R.id.img_default);
        // Each tap on rl_default toggles the icon between the default mark and the plain circle.
        click(form, R.id.rl_default);
        assertEquals(R.mipmap.icon_faillette_default, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(form, R.id.rl_default);
        assertEquals(R.mipmap.icon_circle_default, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void libraryPartsWorkWhenHosted() {
        // Glide fetches the feed's pictures from a fixed address in the code: the proxy setting
        // sends those requests to this machine.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(URI.create(backend.url()).getPort()));
        // Glide and the proxy properties are reset in finally, so a failure leaves neither behind
        // for later tests.
        try {
            hostLibraryParts();
        } finally {
            Glide.tearDown(); // ends Glide's loads
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    private void hostLibraryParts() {
        // A bare FragmentActivity hosts the feed fragment and the image viewer, apart from the
        // app's own screens.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageWatcher watcher = new ImageWatcher(host);
        CirclePageFragment circle = new CirclePageFragment();
        // The watcher is given to the fragment before it is attached, then added over the content
        // at full size (-1 is MATCH_PARENT).
        circle.setImageWatcher(watcher);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commitNow();
        host.addContentView(watcher, new ViewGroup.LayoutParams(-1, -1));
        View feed = circle.getView();
        assertEquals("发现", text(feed, R.id.tv_title));
        RecyclerView posts = feed.findViewById(R.id.rv_list);
        // The feed holds 5 posts, the last with 5 pictures, and tapping one of them makes the
        // watcher visible.
        assertEquals(5, posts.getAdapter().getItemCount());
        NineGridView grid = row(posts, 4).findViewById(R.id.nine_grid_view);
        assertEquals(5, grid.getChildCount());
        grid.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, watcher.getVisibility());
        // Tapping praise on post 0 raises its count to 1.
        row(posts, 0).findViewById(R.id.img_click_praise_or_comment).performClick();
        assertEquals("1", rowText(posts, 0, R.id.tv_num));
        // tv_time opens the publish screen, and tapping cell 0 there leaves 2 cells.
        feed.findViewById(R.id.tv_time).performClick();
        PublishedActivity publish = next(host, PublishedActivity.class);
        RecyclerView cells = publish.findViewById(R.id.rv_list);
        row(cells, 0).performClick();
        assertEquals(2, cells.getAdapter().getItemCount());
        // Its view built again (back navigation), the feed still holds five posts, the last with five pictures.
        host.getSupportFragmentManager().beginTransaction().detach(circle).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(circle).commitNow();
        RecyclerView postsAgain = circle.getView().findViewById(R.id.rv_list);
        assertEquals(5, postsAgain.getAdapter().getItemCount());
        assertEquals(5, ((NineGridView) row(postsAgain, 4).findViewById(R.id.nine_grid_view)).getChildCount());

        // Row 2, a picture row, hides its content text.
        MineDataAdapter data = new MineDataAdapter();
        data.setTitle(new String[]{"门店资料", "门店名称"});
        RecyclerView dataRows = hosted(host, data, "门店资料", "门店名称", "门店照片", "营业执照");
        assertEquals("门店照片", rowText(dataRows, 2, R.id.tv_title));
        assertEquals(View.GONE, row(dataRows, 2).findViewById(R.id.tv_content).getVisibility());
        // A row view reused for another kind of row shows that row's own look.
        RecyclerView.ViewHolder reused = data.createViewHolder(dataRows, 0);
        // Bound to 0, then 1, then 3: row 1 shows content, hides the divider and has a plain
        // title, and row 3 shows the picture.
        data.bindViewHolder(reused, 0);
        data.bindViewHolder(reused, 1);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.tv_content).getVisibility());
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.view_line).getVisibility());
        assertFalse(((TextView) reused.itemView.findViewById(R.id.tv_title)).getTypeface().isBold());
        data.bindViewHolder(reused, 3);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.img_picture).getVisibility());
        // A protection row with no phone on its bean shows a placeholder. The child counts match
        // because row() laid out every row.
        RecyclerView protection = hosted(host, new KirinProtectionAdapter(), "甲", "乙");
        assertEquals(2, protection.getChildCount());
        assertEquals("联系电话：暂无", rowText(protection, 1, R.id.tv_phone_num));
        RecyclerView quest = hosted(host, new QuestAdapter(), "甲", "乙", "丙");
        assertEquals(3, quest.getChildCount());
    }

    // ---- helpers ----

    /** Taps the fourth tab of the main screen and waits for the mine tab's shop data. */
    private static View mineTab(LaunchActivity main) {
        // Tab 3 is the mine tab. The wait ends once either the shop name or the uncertified phone
        // line has text.
        tab(main, 3);
        View mine = fragment(main, MinePageFragment.class).getView();
        waitFor("mine tab data", () -> text(mine, R.id.tv_shop_name).length() > 0 || text(mine, R.id.tv_not_name).length() > 0);
        return mine;
    }

    /** Taps the mine tab again (it refreshes) and waits for the certification button's text. */
    private static View mineTab(LaunchActivity main, String state) {
        View mine = mineTab(main);
        waitFor(state, () -> state.equals(text(mine, R.id.tv_authentication)));
        return mine;
    }

    /**
     * TYPE defaults to -1, so a missing extra fails even the check for 0.
     */
    private static void assertAudit(LaunchActivity main, View mine, String title, int type) {
        mine.findViewById(R.id.tv_authentication).performClick();
        Intent intent = next(main, StoreAuditActivity.class).getIntent();
        assertEquals(title, intent.getStringExtra(StatusUtil.TITLE));
        assertEquals(type, intent.getIntExtra(StatusUtil.TYPE, -1));
    }

    /** The view of the dialog shown last. */
    private static View dialog(AppCompatActivity activity) {
        // idle() lets the dialog be added first. The newest fragment is taken as the dialog, and
        // the cast fails if it is not one.
        idle();
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        DialogFragment dialog = (DialogFragment) all.get(all.size() - 1);
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring
     * case.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Opens 地址管理 from the mine tab and waits for its rows. */
    private static InvoiceInfoActivity addresses(LaunchActivity main, View mine, int count) {
        row(mine, R.id.ll_mine_other, 3).performClick();
        InvoiceInfoActivity list = next(main, InvoiceInfoActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The wait is for the exact count, so a list that is still filling does not pass early.
        waitFor(count + " addresses", () -> rows.getAdapter().getItemCount() == count);
        return list;
    }

    private static List<Boolean> defaults(RecyclerView rows) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            ImageView icon = row(rows, i).findViewById(R.id.img_default);
            // A row counts as default when its icon was made from icon_faillette_default.
            out.add(shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_faillette_default);
        }
        return out;
    }

    private static String rowText(RecyclerView list, int i, int id) {
        return text(row(list, i), id);
    }

    /** Taps a tab of the coupon screen and waits for that tab's first page. */
    private static View voucherTab(VouchersActivity vouchers, int tab, int count) {
        SlidingTabLayout tabs = vouchers.findViewById(R.id.tl_2);
        ((View) tabs.getTitleView(tab).getParent()).performClick();
        // The click goes to the title's parent, the tab's clickable view, and idle() lets the
        // pager switch.
        idle();
        ViewPager pager = vouchers.findViewById(R.id.vp);
        // The page's fragment is taken from the pager's adapter at the tab's position.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView rows = page.findViewById(R.id.rv_list);
        waitFor(count + " coupons", () -> rows.getAdapter().getItemCount() == count);
        return page;
    }

    /** Shows the adapter's rows (one per name) in a list on the host screen. */
    private static RecyclerView hosted(FragmentActivity host, BaseRecyclerAdapter<UserInfoBean> adapter, String... names) {
        // The list replaces the host's content, and row(list, 0) forces a tall layout so every row
        // is bound before the caller counts children.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        List<UserInfoBean> beans = new ArrayList<>();
        for (String name : names) {
            UserInfoBean bean = new UserInfoBean();
            bean.setName(name);
            beans.add(bean);
        }
        adapter.setmDatas(beans);
        host.setContentView(list);
        row(list, 0);
        return list;
    }

    private static View row(View mine, int section, int i) {
        // Row i is child i of the section's ll_item_click container.
        return ((ViewGroup) mine.findViewById(section).findViewById(R.id.ll_item_click)).getChildAt(i);
    }

    /** Taps row i of a mine tab section and returns the intent it started. */
    private static Intent tap(LaunchActivity main, View mine, int section, int i) {
        row(mine, section, i).performClick();
        idle();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
        // only what this tap started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("row " + i + " started nothing", intent);
        return intent;
    }

    private static List<String> texts(View root, int section, int id) {
        ViewGroup rows = root.findViewById(section).findViewById(R.id.ll_item_click);
        List<String> out = new ArrayList<>();
        // Reads the given text view of every row in the section, in child order.
        for (int i = 0; i < rows.getChildCount(); i++) out.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

}
