/*
 * Walks the shop certification form in two cases: a new shop that fills every field and photo, and
 * a rejected shop that resubmits with one new photo. Both end in underReview. It taps the mine tab
 * until the stored review status becomes 1, then checks that the workbench certification picture
 * opens the under-review info screen with the submitted shop name. photo fakes the image picker by
 * copying a resource PNG to a temporary file and returning it as a compressed pick. It then waits
 * for the ImageView's drawable to change.
 */
package com.example.kirin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.page.storeAuditPage.MapLocationActivity;
import com.example.kirin.page.storeAuditPage.StoreAuditActivity;
import com.example.kirin.page.storeAuditPage.StoreInfoActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;

import cn.qqtheme.framework.picker.LinkagePicker;

/** Issue 10, job 11: store certification, new and rejected, then the shop under review. */
public class StoreAuditTest extends ShopTestBase {

    @Test
    public void newShop_applicationGoesUnderReview() throws Exception {
        // Placed away from the test shop's coordinates; the first submit still fails on the store
        // address, which has not been picked on the map yet.
        at(30.2, 120.2);
        // The phone property is set only while the main screen starts and is cleared in finally,
        // so later tests do not inherit it. The form later shows this number as the keeper's
        // phone.
        System.setProperty("jverify.phone", "13900139000");
        LaunchActivity main;
        try {
            main = main();
        } finally {
            System.clearProperty("jverify.phone");
        }
        wb(main, R.id.img_authentication_show).performClick();
        StoreAuditActivity audit = next(main, StoreAuditActivity.class);
        assertEquals("门店认证申请", text(audit, R.id.tv_title));
        waitFor("shop details", () -> "13900139000".equals(text(audit, R.id.et_shop_keeper_phone)));
        // The form offers 3 store types and 4 services, loaded with the shop details.
        assertEquals(3, ((ViewGroup) audit.findViewById(R.id.fl_store_type)).getChildCount());
        assertEquals(4, ((ViewGroup) audit.findViewById(R.id.fl_store_service)).getChildCount());
        // With the form empty, submit is refused first on the store address check.
        click(audit, R.id.ll_push);
        assertEquals("门店地址定位出错，请重新选择", ShadowToast.getTextOfLatestToast());

        String[] pages = {"门店注册协议", "麒麟云店平台服务协议", "隐私协议"};
        int[] links = {R.id.tv_one, R.id.tv_two, R.id.tv_three};
        // Each agreement link starts the help web screen with its own title, in the order of the
        // pages array.
        for (int i = 0; i < 3; i++) {
            click(audit, links[i]);
            assertEquals(pages[i], started(HelpWebActivity.class).getStringExtra(StatusUtil.TITLE));
        }

        ((ViewGroup) audit.findViewById(R.id.fl_store_type)).getChildAt(1).performClick();
        // Choosing store type 1 sets the monthly task shown on the form to 150.
        assertEquals("150", text(audit, R.id.tv_shop_task_m));
        ((ViewGroup) audit.findViewById(R.id.fl_store_service)).getChildAt(0).performClick();
        // The region picker may not open on the first tap, so the tap and the selection are
        // retried inside waitFor until select reports success.
        waitFor("region picker", () -> {
            click(audit, R.id.tv_dealer_address);
            return OptionsPickerView.select(1, 0, 1);
        });
        assertEquals("浙江省杭州市滨江区", text(audit, R.id.tv_dealer_address));
        click(audit, R.id.tv_start_time);
        // One pick on the time picker fills both the start and the end time.
        assertTrue(LinkagePicker.pick(7, 9, 0));
        assertEquals("08:00", text(audit, R.id.tv_start_time));
        assertEquals("18:00", text(audit, R.id.tv_end_time));

        click(audit, R.id.tv_store_add);
        MapLocationActivity map = next(audit, MapLocationActivity.class);
        ((EditText) map.findViewById(R.id.et_address)).setText("杭州市滨江区江南大道1号");
        click(map, R.id.tv_confirm);
        // As with the customer picker, the map screen's result is delivered to the form by hand.
        shadowOf(audit).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("杭州市滨江区江南大道1号", text(audit, R.id.tv_store_add));

        type(audit, R.id.et_shop_name, "滨江轮胎服务店");
        type(audit, R.id.et_legal_name, "李强");
        type(audit, R.id.et_shop_keeper, "李强");
        type(audit, R.id.et_shop_rescue_radius, "5");
        // Each of the five photos goes through the picker in turn.
        for (int id : new int[]{R.id.img_license, R.id.img_keeper_img_bak, R.id.img_shop, R.id.img_shop_rescue, R.id.img_keeper_img}) photo(audit, id);
        // The ID card's picture is not read here: its number and birthday are typed.
        type(audit, R.id.tv_keeper_id_number, "330106199002031234");
        type(audit, R.id.tv_keeper_birthday, "1990-02-03");

        click(audit, R.id.ll_push);
        // A successful submit finishes the form, which happens only after the asynchronous upload
        // and request.
        waitFor("submitted", audit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        underReview(main, "滨江轮胎服务店");
    }

    @Test
    public void rejectedShop_resubmitGoesUnderReview() throws Exception {
        // Status 2 marks the shop as rejected, so the form opens prefilled with a rejection title
        // and message.
        backend.setShopStatus(OWNER_PHONE, 2);
        LaunchActivity main = main();
        wb(main, R.id.img_authentication_show).performClick();
        StoreAuditActivity audit = next(main, StoreAuditActivity.class);
        assertEquals("门店认证驳回", text(audit, R.id.tv_title));
        waitFor("rejection", () -> "营业执照照片不清晰，请重新上传".equals(text(audit, R.id.tv_rec_msg)));
        assertEquals("浦东麒麟轮胎服务中心", text(audit, R.id.et_shop_name));
        assertEquals("上海市上海市浦东新区", text(audit, R.id.tv_dealer_address));
        // Only the licence photo is replaced before resubmitting; every other field keeps its
        // prefilled value.
        photo(audit, R.id.img_license);
        click(audit, R.id.ll_push);
        waitFor("submitted", audit::isFinishing);
        underReview(main, "浦东麒麟轮胎服务中心");
    }

    /** The mine tab picks up the new status; the certification picture then shows the shop under review. */
    private void underReview(LaunchActivity main, String shopName) {
        // Tapping the mine tab reloads the shop status until the stored value becomes 1.
        tab(main, 3);
        waitFor("status under review", () -> SharedPreferencesUtil.getShopCheckStatus(app) == 1);
        tab(main, 0);
        wb(main, R.id.img_authentication_show).performClick();
        StoreInfoActivity info = next(main, StoreInfoActivity.class);
        assertEquals("门店认证审核中", text(info, R.id.tv_title));
        waitFor("shop details", () -> shopName.equals(text(info, R.id.tv_shop_name)));
    }

    /** Taps a photo and answers the picker as PictureSelector does, with a compressed PNG picture. */
    private static void photo(Activity audit, int id) throws Exception {
        ImageView image = audit.findViewById(id);
        Drawable before = image.getDrawable();
        // A one-element array lets the lambda below hand the started intent back out.
        Intent[] pick = new Intent[1];
        // PictureSelector drops a pick within 800 ms of the last one: tap again until it opens.
        waitFor("picker", () -> {
            click(audit, id);
            return (pick[0] = shadowOf(audit).getNextStartedActivity()) != null;
        });
        // createTempFile already creates the file, so the copy needs REPLACE_EXISTING, or
        // Files.copy would fail because the target exists.
        File file = File.createTempFile("photo", ".png");
        Files.copy(Paths.get("src/main/res/mipmap-xxhdpi/banner_one.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        // putIntentResult builds the same result intent the screen reads after a real pick.
        shadowOf(audit).receiveResult(pick[0], Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Compared by identity: any new drawable object counts, so the wait ends once the picked
        // picture is set.
        waitFor("uploaded", () -> image.getDrawable() != before);
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
