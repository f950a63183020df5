/*
 * Tests the mall screens reached from the main screen. These are the brand's goods grid with its
 * banner and refresh, goods search with paging and filter drop-downs, the goods detail with its
 * coupons and quantity sheet, and the cart's check, quantity, delete and settle steps. MallBase
 * gives the shared steps: row() forces a tall layout so every list row is bound, and count() reads
 * the adapter's size. mall(), goods(), sheet() and addToCart() chain into the path from the grid
 * to the cart. Totals are read from the shown texts after a wait, since each change is answered by
 * the backend.
 */
package com.example.kirin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.R.id;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.commodityInfoPage.CommodityInfoActivity;
import com.example.kirin.page.homePage.HomePageFragment;
import com.example.kirin.page.orderPage.BuyOrderDetalActivity;
import com.example.kirin.page.shoppingCartPage.ShoppingCartFragment;
import com.example.kirin.page.shoppingCartPage.ShoppingCartTwoActivity;
import com.example.kirin.page.shoppingPage.TireActivity;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Mall home, goods search, goods detail and cart, reached from the login as the app joins them. */
public class MallTest extends MallBase {

    @Test
    public void mallHomeShowsBannerPanicBuyAndBrandGoods() {
        // Row 0 of the grid is the header, so row 1 is the first goods.
        LaunchActivity launch = main();
        View home = mall(launch);
        View grid = home.findViewById(R.id.rv_list);
        assertEquals("麒麟 静音舒适 KR-C1", text(row(grid, 1), R.id.tv_title));
        assertEquals("399.0", text(row(grid, 1), R.id.tv_money));
        // The banner holds one child per focus picture; image() reads what Glide was asked to
        // load.
        ViewGroup banner = home.findViewById(R.id.banner);
        assertEquals(2, banner.getChildCount());
        assertTrue(image(banner.getChildAt(0)).contains("focus-1.png"));
        assertTrue(image(home.findViewById(R.id.img_panic_buying)).contains("panic-buy.png"));

        // Child 1 of the refresh layout is taken as the loading indicator. It is visible right
        // after startRefresh and gone once the reload ends.
        TwinklingRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        refresh.startRefresh();
        View spinner = refresh.getChildAt(1);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor("refreshed", () -> spinner.getVisibility() == View.GONE);
        // A refresh replaces the rows rather than adding to them, so the header and 12 goods still
        // make 13.
        assertEquals(13, count(grid));

        // Row 2 is the second goods, id 102, which reaches the detail screen as the GOODSID extra.
        row(grid, 2).performClick();
        assertEquals(102, next(launch, CommodityInfoActivity.class).getIntent().getIntExtra(StatusUtil.GOODSID, 0));
        tap(home, R.id.et_search);
        next(launch, TireActivity.class);
    }

    @Test
    public void goodsSearchFiltersPagesAndOpensDetail() {
        LaunchActivity launch = main();
        tap(mall(launch), R.id.et_search);
        TireActivity search = next(launch, TireActivity.class);
        View results = search.findViewById(R.id.rv_list);
        // The first page holds 10 goods, and loading more adds the remaining 2.
        waitFor("first page", () -> count(results) == 10);
        ViewGroup tabs = search.findViewById(R.id.ll_item_click);
        assertEquals(3, tabs.getChildCount());
        assertEquals("规格", text(tabs.getChildAt(0), R.id.tv_title));
        assertEquals("活动类型", text(tabs.getChildAt(2), R.id.tv_title));

        TwinklingRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        refresh.startLoadMore();
        waitFor("next page", () -> count(results) == 12);

        // The activity drop-down opened with the page; a filter or a reset starts again at page 1.
        View pop = popup();
        View options = pop.findViewById(R.id.rv_pop_list);
        // Option 1 of the activity list, once confirmed, narrows the results to the 2 goods of
        // that activity. Each shows the activity tag as the first child of fl_type.
        row(options, 1).performClick();
        tap(pop, R.id.tv_sure);
        waitFor("新品特惠 goods", () -> count(results) == 2);
        assertEquals("新品特惠", ((TextView) ((ViewGroup) row(results, 0).findViewById(R.id.fl_type)).getChildAt(0)).getText().toString());
        // Reset drops the filter and reloads page 1, and paging must work again from there.
        tap(pop, R.id.tv_reset);
        waitFor("first page again", () -> count(results) == 10);
        refresh.startLoadMore();
        waitFor("pages again", () -> count(results) == 12);

        ((EditText) search.findViewById(R.id.et_search)).setText("KR-S");
        // tv_time serves as the search button; the keyword KR-S matches 2 goods.
        click(search, R.id.tv_time);
        waitFor("keyword hits", () -> count(results) == 2);

        // Tab 2 lists activity types. Picking the first narrows the keyword hits to 1, and the tab
        // title takes the chosen option's text.
        tabs.getChildAt(2).performClick();
        assertEquals("限时抢购", text(row(options, 0), R.id.tv_item_pop));
        row(options, 0).performClick();
        tap(pop, R.id.tv_sure);
        waitFor("activity filter", () -> count(results) == 1);
        assertEquals("限时抢购", text(tabs.getChildAt(2), R.id.tv_title));
        assertEquals("麒麟 高性能 KR-S2", text(row(results, 0), R.id.tv_title));

        // A spec on top of the keyword and the activity leaves no goods, so the empty view shows.
        tabs.getChildAt(0).performClick();
        assertEquals("215/60R17", text(row(options, 1), R.id.tv_item_pop));
        row(options, 1).performClick();
        tap(pop, R.id.tv_sure);
        waitFor("no goods", () -> count(results) == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_empty).getVisibility());

        // Reset clears both filters but keeps the keyword, so the 2 keyword hits return and the
        // tab title goes back to its name.
        tap(pop, R.id.tv_reset);
        waitFor("filters reset", () -> count(results) == 2);
        assertEquals("活动类型", text(tabs.getChildAt(2), R.id.tv_title));

        row(results, 0).performClick();
        assertEquals(102, next(search, CommodityInfoActivity.class).getIntent().getIntExtra(StatusUtil.GOODSID, 0));
    }

    @Test
    public void goodsDetailShowsPriceBuyersCouponsAndAddsToCartOrBuysNow() {
        LaunchActivity launch = main();
        // Offline, the goods' specs and the cart never come: the sheet and the checkout wait for them.
        View grid = mall(launch).findViewById(R.id.rv_list);
        // Port 1 on the loopback address refuses connections, so every request fails until the
        // property points back at the test backend.
        System.setProperty("kirin.backend.url", "http://127.0.0.1:1/");
        row(grid, 1).performClick();
        CommodityInfoActivity offline = next(launch, CommodityInfoActivity.class);
        waitFor("no answer", () -> "网络连接失败，请检查网络".equals(toast()));
        // With no specs loaded, the quantity sheet is not shown.
        click(offline, R.id.add_shopping_cart);
        assertNull(shadowOf(app).getLatestPopupWindow());
        click(offline, R.id.tv_shopping_cart);
        ShoppingCartTwoActivity offlineCart = next(offline, ShoppingCartTwoActivity.class);
        // The cart never loaded, so settling starts nothing.
        tap(fragment(offlineCart, ShoppingCartFragment.class).getView(), R.id.tv_settlement);
        assertNull(shadowOf(offlineCart).getNextStartedActivity());
        System.setProperty("kirin.backend.url", backend.url());

        CommodityInfoActivity detail = goods(launch, 1);
        waitFor("detail", () -> text(detail, R.id.tv_goods_name).equals("麒麟 静音舒适 KR-C1"));
        // The price keeps one decimal, while the lowest price below is shown with two.
        assertEquals("399.0", text(detail, R.id.tv_money));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.banner)).getChildCount());
        waitFor("buyers", () -> text(detail, R.id.tv_enable_quantity).equals("销量10"));
        // The ticker's current child shows a buyer line once the buyer list arrives.
        TextView buyer = (TextView) ((android.widget.TextSwitcher) detail.findViewById(R.id.tsv_title)).getCurrentView();
        waitFor("buyer ticker", () -> buyer.getText().toString().contains("抢购"));
        // 20 cash voucher, 8% of 40 points and 15 rebate for this shop type: 399 - 38.2.
        assertEquals(3, count(detail.findViewById(R.id.rl_coupon_list)));
        assertEquals("360.80", text(detail, R.id.tv_order_minimum_money));

        click(detail, R.id.add_shopping_cart);
        View sheet = popup();
        // The sheet shows the price with the yuan sign and the SKU number, and img_add raises the
        // quantity from 1 to 2.
        assertEquals("¥399.0", text(sheet, R.id.tv_money));
        assertEquals("编号：SKU1011", text(sheet, R.id.tv_num));
        tap(sheet, R.id.img_add);
        assertEquals("2", text(sheet, R.id.tv_num_change));
        // Confirming adds two pieces. The main screen's cart fragment reloads and totals 2 × 399 =
        // 798.0.
        tap(sheet, R.id.tv_sure);
        View cart = fragment(launch, ShoppingCartFragment.class).getView();
        waitFor("the cart reloads", () -> text(cart, R.id.tv_all_money).equals("798.0"));
        assertEquals("加入购物车成功", toast());

        // The standalone cart screen shows the same cart, with the cart's own title bar hidden.
        click(detail, R.id.tv_shopping_cart);
        ShoppingCartTwoActivity cartScreen = next(detail, ShoppingCartTwoActivity.class);
        View cart2 = fragment(cartScreen, ShoppingCartFragment.class).getView();
        waitFor("cart screen", () -> text(cart2, R.id.tv_all_money).equals("798.0"));
        assertEquals(View.GONE, cart2.findViewById(R.id.rl_title).getVisibility());

        // Buy now with quantity 2 goes to checkout marked BUY_NOW, with the same 798.0 line.
        sheet(detail, R.id.add_order, 2);
        BuyOrderDetalActivity checkout = next(detail, BuyOrderDetalActivity.class);
        assertEquals(StatusUtil.BUY_NOW, checkout.getIntent().getStringExtra(StatusUtil.WAY));
        waitFor("buy-now line", () -> text(checkout, R.id.tv_project_money).equals("798.0"));
    }

    @Test
    public void cartChecksChangesDeletesAndSettles() {
        LaunchActivity launch = main();
        // Grid rows 1 and 2 cost 399 and 599; one of each gives 998.0 when both lines are checked.
        addToCart(launch, 1, 1);
        addToCart(launch, 2, 1);
        // Tab 2 of the main screen is the cart.
        tab(launch, 2);
        View cart = fragment(launch, ShoppingCartFragment.class).getView();
        View lines = cart.findViewById(R.id.rv_list);
        waitFor("two lines", () -> text(cart, R.id.tv_all_money).equals("998.0"));
        // Row 0 is the seller group, and its nested list holds the goods lines.
        View seller = row(lines, 0);
        assertEquals("华东麒麟经销中心", text(seller, R.id.tv_shop_name));
        View skus = seller.findViewById(R.id.rv_list);

        row(skus, 1).performClick();
        waitFor("line unchecked", () -> text(cart, R.id.tv_all_money).equals("399.0"));
        tap(row(skus, 0), R.id.img_add);
        waitFor("quantity 2", () -> text(cart, R.id.tv_all_money).equals("798.0"));
        assertEquals("2", text(row(row(lines, 0).findViewById(R.id.rv_list), 0), R.id.tv_num_change));
        // Checking the seller checks both of its lines: 798 + 599 = 1397.
        tap(row(lines, 0), R.id.ll_select_store);
        waitFor("seller checked", () -> text(cart, R.id.tv_all_money).equals("1397.0"));
        // With everything checked, select all unchecks everything, and settling with nothing
        // checked is refused with a toast.
        tap(cart, R.id.ll_select_all);
        waitFor("all unchecked", () -> text(cart, R.id.tv_all_money).equals("0.0"));
        tap(cart, R.id.tv_settlement);
        assertEquals("没有可结算的商品", toast());

        // The nested list is looked up again at each step rather than held, so each tap goes to
        // the rows bound now.
        row(row(lines, 0).findViewById(R.id.rv_list), 1).performClick();
        waitFor("second line checked", () -> text(cart, R.id.tv_all_money).equals("599.0"));
        // tv_time switches the cart to editing. The settle button then turns into delete and asks
        // for confirmation.
        tap(cart, R.id.tv_time);
        assertEquals("删除", text(cart, R.id.tv_settlement));
        tap(cart, R.id.tv_settlement);
        confirmDialog();
        // Only the checked 599 line is removed, so the seller group keeps one line.
        waitFor("checked line deleted", () -> count(row(lines, 0).findViewById(R.id.rv_list)) == 1);
        // After leaving edit mode, the remaining line (quantity 2) is checked and settled.
        // Checkout is marked CART with 798.0.
        tap(cart, R.id.tv_time);
        row(row(lines, 0).findViewById(R.id.rv_list), 0).performClick();
        waitFor("left line checked", () -> text(cart, R.id.tv_all_money).equals("798.0"));
        tap(cart, R.id.tv_settlement);
        BuyOrderDetalActivity checkout = next(launch, BuyOrderDetalActivity.class);
        assertEquals(StatusUtil.CART, checkout.getIntent().getStringExtra(StatusUtil.WAY));
        waitFor("checkout line", () -> text(checkout, R.id.tv_project_money).equals("798.0"));
    }
}

/** What the mall and order tests share. */
abstract class MallBase extends AppTestBase {

    /** Lays the view out on a tall screen, so that a list binds all its rows; returns row i. */
    static View row(View list, int i) {
        // EXACTLY specs of 1080 by 20000 pixels give the list room for every row, so a
        // RecyclerView binds them all. Child i then matches adapter position i while the list is
        // not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return ((ViewGroup) list).getChildAt(i);
    }

    static int count(View list) {
        // The adapter's size counts rows whether they are laid out or not.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    static void tap(View root, int viewId) {
        // idle() lets the click's posted work run before the caller looks at the result.
        root.findViewById(viewId).performClick();
        idle();
    }

    /** The content of the drop-down or sheet shown last. */
    static View popup() {
        // getLatestPopupWindow is null when no popup was shown, which ends in a
        // NullPointerException here.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void confirmDialog() {
        // Taps tv_confirm in the dialog shown last.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The picture an image view loads. */
    static String image(View view) {
        // String.valueOf gives the text "null" when Glide set no target tag on the view.
        return String.valueOf(view.getTag(id.glide_custom_view_target_tag));
    }

    static View mall(LaunchActivity launch) {
        // Tab 1 of the main screen is the mall.
        tab(launch, 1);
        View home = fragment(launch, HomePageFragment.class).getView();
        // The header and the 12 goods of the shop's brand (not the 14 of all brands).
        waitFor("the brand's goods", () -> count(home.findViewById(R.id.rv_list)) == 13);
        return home;
    }

    /** Opens the goods in row i of the mall's grid and waits for its quantity sheet data. */
    static CommodityInfoActivity goods(LaunchActivity launch, int i) {
        row(mall(launch).findViewById(R.id.rv_list), i).performClick();
        CommodityInfoActivity detail = next(launch, CommodityInfoActivity.class);
        // tv_select stays empty until the specs arrive, and the sheet needs them.
        waitFor("specs", () -> !text(detail, R.id.tv_select).isEmpty());
        return detail;
    }

    /** Chooses the quantity in the detail's sheet (opened by the given button) and confirms. */
    static void sheet(CommodityInfoActivity detail, int button, int num) {
        click(detail, button);
        // The shown quantity is raised one tap at a time until it reaches num; a num at or below
        // the start taps nothing.
        View sheet = popup();
        while (Integer.parseInt(text(sheet, R.id.tv_num_change)) < num) tap(sheet, R.id.img_add);
        tap(sheet, R.id.tv_sure);
    }

    static void addToCart(LaunchActivity launch, int row, int num) {
        CommodityInfoActivity detail = goods(launch, row);
        sheet(detail, R.id.add_shopping_cart, num);
        // The toast is reset after the wait so that the next addToCart cannot pass on this same
        // toast.
        waitFor("added", () -> "加入购物车成功".equals(toast()));
        ShadowToast.reset();
    }
}
