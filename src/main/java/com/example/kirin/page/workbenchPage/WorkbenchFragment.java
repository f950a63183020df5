/*
 * Drives the workbench tab: init builds the shortcut rows, fires four independent network requests
 * and starts a four-image banner. Each request callback fills fields and views on its own. Monthly
 * figures go through settingText, which shows them or a mask depending on eyesClose. Article names
 * feed the text switcher and are matched by title on switcher clicks. Certification images,
 * permission and text list are cached, and imgAuthentication redraws the badge. Shortcut and scan
 * clicks work only when the stored shop status is approved. Scans pass a camera check that may
 * finish in onRequestPermissionsResult, which reads the scanType set beforehand.
 */
package com.example.kirin.page.workbenchPage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.bean.ArticleResultBean;
import com.example.kirin.bean.UncertifiedOfferResultBean;
import com.example.kirin.bean.WorkBenchInfoResultBean;
import com.example.kirin.dialog.PermissionDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.interfac.setOnSwitchClickListener;
import com.example.kirin.page.assistantPage.TextSwitchView;
import com.example.kirin.page.customerPage.CustomerActivity;
import com.example.kirin.page.dataPage.OperationDataActivity;
import com.example.kirin.page.historyPage.InOutHistoryActivity;
import com.example.kirin.page.homePage.GlideImageLoader;
import com.example.kirin.page.messagePage.MessageActivity;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.page.scanPage.ScanOneActivity;
import com.example.kirin.page.shoppingPage.TireActivity;
import com.example.kirin.page.storeAuditPage.StoreAuditActivity;
import com.example.kirin.page.storeAuditPage.StoreInfoActivity;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.kirin.util.UpdataAPKUtil;
import com.example.kirin.util.UserTypeUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import update.UpdateAppUtils;

public class WorkbenchFragment extends BaseFragment implements View.OnClickListener, setOnSwitchClickListener {
    /**
     * itemTitle and itemImg are parallel arrays: entry i of each fills the i-th inflated shortcut,
     * and that index is the case number onClick switches on, so reordering one array without the
     * other or the switch mismatches icon, label and target screen.
     */
    private String[] itemTitle = {"出入库查询", "客户回访", "运营数据"};
    private int[] itemImg = {R.mipmap.home_icon_for_the, R.mipmap.home_icon_customer, R.mipmap.home_icon_data};
    private int[] itemBanner = {R.mipmap.activity_entrance,R.mipmap.banner_one, R.mipmap.banner_two,R.mipmap.banner_three};
    @BindView(R.id.ll_item_click)
    LinearLayout llItemClick;
    @BindView(R.id.tsv_title)
    TextSwitchView tsvTitle;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.img_eyes)
    ImageView imgEyes;
    /**
     * True means the real figures are shown (see settingText), not masked; settingEyes flips it
     * and swaps the icon, so the two must always be called together to keep icon and text in step.
     */
    private boolean eyesClose = true;
    @BindView(R.id.tv_month_rebate)
    TextView tvMonthRebate;
    @BindView(R.id.tv_month_integral)
    TextView tvMonthIntegral;
    @BindView(R.id.tv_month_stock_num)
    TextView tvMonthStockNum;
    @BindView(R.id.tv_month_task_ratio)
    TextView tvMonthTaskRatio;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.img_authentication_show)
    ImageView imgAuthenticationShow;
    @BindView(R.id.banner)
    Banner banner;
    private int scanType; //0:入库  1:出库
    /**
     * Last figures received from workBenchInfo, kept so that toggling the eye can redraw them
     * without a new request; they stay 0 until the first successful response.
     */
    private int month_rebate;
    private int month_integral;
    private int month_stock_num;
    private double month_task_ratio;
    PermissUtil permissUtil;
    private String img2;
    private String img3;
    /**
     * Set by the article callback and read by onClick(String) to find the article whose name
     * matches the switcher text.
     */
    List<ArticleResultBean.DataBean> articleList;
    private Object dailog;
    private List<Integer> images = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.fragment_workbench;
    }

    @Override
    protected void init() {
        super.init();
        settingItem();
        getdata();
        settingBanner();
    }

    /**
     * Copies every drawable id into images, so the banner shows all four pictures in itemBanner
     * order; any banner position, whatever picture it shows, leads to TireActivity when
     * UserTypeUtil allows it.
     */
    private void settingBanner() {
        for(int i = 0;i< itemBanner.length;i++){
            images.add(itemBanner[i]);
        }
        GlideImageLoader imageLoader = new GlideImageLoader(10);
        imageLoader.setGetResouce(true);
        banner.setImages(images).setImageLoader(imageLoader);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if(UserTypeUtil.getUserType(getFragmentManager(),getActivity())){  //如果身份符合的话
                    startActivity(new Intent(getActivity(), TireActivity.class));
                }
            }
        });
        banner.start();
    }

    /**
     * The four calls do not wait for each other, so their callbacks may arrive in any order and
     * each one only touches its own fields and views.
     */
    private void getdata() {
        workBenchInfo();
        checkVersion();
        article();
        uncertifiedOffer();
    }

    /**
     * The badge uses img2 only when the stored status equals StatusUtil.APPROVED and img3 for
     * every other status; both strings stay null until uncertifiedOffer has delivered its data.
     */
    private void imgAuthentication() {  //3 认证通过   0 未申请   1 审核中  2 驳回
        if(SharedPreferencesUtil.getShopCheckStatus(getContext()) == StatusUtil.APPROVED){
            BindImageUtils.displayImage(imgAuthenticationShow,img2);
        }else{
            BindImageUtils.displayImage(imgAuthenticationShow,img3);
        }

    }

    /**
     * Reloads only the monthly figures; articles, banner and certification images are left as they
     * are.
     */
    public void refresh(){
        workBenchInfo();
    }

    /**
     * A null bean leaves the previous figures on screen; a successful response overwrites all four
     * fields and then redraws them in whatever show or mask state the eye is currently in.
     */
    private void workBenchInfo() {
        new RetrofitUtil().workBenchInfo(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                WorkBenchInfoResultBean bean = (WorkBenchInfoResultBean) o;
                if(bean == null)return;
                WorkBenchInfoResultBean.DataBean dataBean = bean.getData();
                // The flag is forced true and then toggled, so it ends false with the closed icon,
                // and settingText masks the figures to match.
                if(dataBean == null){
                    eyesClose = true;
                    settingEyes();
                    settingText();
                    return;
                }
                month_rebate = dataBean.getMonth_rebate();   //返利
                month_integral = dataBean.getMonth_integral();   //积分
                month_stock_num = dataBean.getMonth_stock_num();   //出入库
                month_task_ratio = dataBean.getMonth_task_ratio();  //完成率
                settingText();      //将各项数据赋值
            }
        });
    }

    /**
     * A null response or an empty list hides the whole article row; otherwise the row is shown and
     * each article name is added, in list order, to articleString before the switcher is
     * configured.
     */
    private void article() {
        new RetrofitUtil().article(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ArticleResultBean bean = (ArticleResultBean) o;
                if (bean == null) {
                    llArticle.setVisibility(View.GONE);
                    return;
                }
                articleList = bean.getData();
                if (articleList == null || articleList.size() == 0){
                    llArticle.setVisibility(View.GONE);
                    return;
                }else{
                    llArticle.setVisibility(View.VISIBLE);
                }
                for (ArticleResultBean.DataBean dataBean : articleList) {
                    articleString.add(dataBean.getArticle_name());
                }
                settingSwitvh();
            }
        });
    }

    /**
     * On a response with data, caches img2 and img3 and redraws the badge at once. It then stores
     * img4, the scan permission and the text list through SharedPreferencesUtil. It also posts an
     * EventBus message with the string "img2" so other pages showing the certification image can
     * refresh.
     */
    private void uncertifiedOffer() {
        new RetrofitUtil().uncertifiedOffer(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                UncertifiedOfferResultBean bean = (UncertifiedOfferResultBean) o;
                if(bean == null)return;
                UncertifiedOfferResultBean.DataBean data = bean.getData();   //得到所有的数据
                if(data == null){
                    return;
                }
                img3 = data.getImg3();
                img2 = data.getImg2();
                imgAuthentication();  //刷新首页图片显示
                String img4 = data.getImg4();   //存储在本地
                SharedPreferencesUtil.putImageString(getContext(),img4);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setString("img2");  //同步认证记录页面的图片显示
                EventBus.getDefault().post(messageEvent);
                SharedPreferencesUtil.putPermission(getContext(),data.getPermission()); //入库和出库权限的保存
                List<String> text = data.getText();
                SharedPreferencesUtil.putListString(getContext(),text);
            }
        });
    }

    /**
     * The fragment itself is the listener for both the scan buttons and every child of
     * llItemClick; onClick tells them apart by child index in each container.
     */
    private void settingItem() {
        for (int i = 0; i < llScan.getChildCount(); i++) {
            llScan.getChildAt(i).setOnClickListener(this);
        }
        for (int i = 0; i < itemTitle.length; i++) { //实例化布局并设置相应的点击
            // Inflated with attachToRoot false and then added by hand, so the returned view is the
            // item itself and can be filled by setString.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_click, llItemClick, false);
            llItemClick.addView(view);
            setString(view, i);
        }
        for (int i = 0; i < llItemClick.getChildCount(); i++) {
            llItemClick.getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * i must be a valid index into both itemImg and itemTitle, which holds because the caller
     * loops over itemTitle.length and both arrays have three entries.
     */
    private void setString(View view, int i) {
        ImageView imgItemClick = view.findViewById(R.id.img_item_click);
        TextView tvItemClick = view.findViewById(R.id.tv_item_click);
        imgItemClick.setImageDrawable(getResources().getDrawable(itemImg[i]));
        tvItemClick.setText(itemTitle[i]);
    }

    List<String> articleString = new ArrayList<>();

    /**
     * Gives the switcher a snapshot array of the names gathered so far and registers this
     * fragment, so a tap on the rotating text comes back to onClick(String).
     */
    private void settingSwitvh() {
        String[] strings = articleString.toArray(new String[articleString.size()]);
        tsvTitle.setResources(strings);
        tsvTitle.setTextStillTime(3000);
        tsvTitle.setOnSwitchClickListener(this);
    }

    /**
     * Clicks are handled only when the stored status is approved; otherwise a toast is shown and
     * nothing opens.
     */
    @Override
    public void onClick(View view) {
        if(SharedPreferencesUtil.getShopCheckStatus(getContext()) == StatusUtil.APPROVED){  //认证通过的时候才能使用这个功能
            // A scan button is not a child of llItemClick, so indexOfChild returns -1 here and no
            // case runs; likewise a shortcut returns -1 from llScan below, so each click triggers
            // only one of the two switches.
            int indexOfChild = llItemClick.indexOfChild(view);
            switch (indexOfChild) {
                case 0:
                    startActivity(new Intent(getActivity(), InOutHistoryActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(),CustomerActivity.class).
                            putExtra("title","回访客户").putExtra(StatusUtil.TYPE,2));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), OperationDataActivity.class));
                    break;
            }
            // scanType must be set before getPermiss, because both getPermiss and the later
            // permission callback decide between stock-in and stock-out from it.
            int childIndex = llScan.indexOfChild(view);
            switch (childIndex) {
                case 0:
                    scanType = 0;
                    getPermiss();
                    break;
                case 1:
                    scanType = 1;
                    getPermiss();
                    break;
            }
        }else{
            ToastUtil.toast("门店认证通过后才能使用该功能");
            return;
        }

    }

    @OnClick({R.id.img_eyes, R.id.img_authentication_show,R.id.img_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_eyes:   //实现小眼睛的切换功能
                settingEyes();
                settingText();
                break;
            case R.id.img_authentication_show:   //实现获取认证状态跳转页面的功能
                startStore();
                break;
            case R.id.img_message:
                startActivity(new Intent(getActivity(),MessageActivity.class));
                break;
        }
    }

    /**
     * Status NOTCERTIFIED opens the application form with type 0 and request code 0, and
     * REVIEWREJECTED reopens it with type 2 and request code 2. UNDERREVIEW opens the read-only
     * info page. An approved or any other status opens nothing.
     */
    private void startStore(){
        int shopCheckStatus = SharedPreferencesUtil.getShopCheckStatus(getContext());
        if(shopCheckStatus == StatusUtil.NOTCERTIFIED){   //进入门店认证申请页面
            startActivityForResult(new Intent(getActivity(),StoreAuditActivity.class).putExtra(StatusUtil.TITLE,"门店认证申请").putExtra(StatusUtil.TYPE,0),0);
        }else if(shopCheckStatus == StatusUtil.UNDERREVIEW){   //门店信息页面:审核中
            startActivity(new Intent(getActivity(),StoreInfoActivity.class).putExtra(StatusUtil.TITLE,"门店认证审核中"));
        }else if(shopCheckStatus == StatusUtil.REVIEWREJECTED){  //门店认证页面：驳回
            startActivityForResult(new Intent(getActivity(),StoreAuditActivity.class).putExtra(StatusUtil.TITLE,"门店认证驳回").putExtra(StatusUtil.TYPE,2),2);
        }
    }

    /**
     * Starting from true the flag becomes false with the closed icon; pressing again brings it
     * back to true with the open icon.
     */
    private void settingEyes() {
        if (eyesClose) {
            eyesClose = false;
            imgEyes.setImageResource(R.mipmap.workbench_close);
        } else {
            eyesClose = true;
            imgEyes.setImageResource(R.mipmap.workbench_eyes);
        }
    }

    /**
     * Shows the four figures when eyesClose is true and the eyesClose string resource in all four
     * views otherwise.
     */
    private void settingText() {
        if (eyesClose) {
            tvMonthRebate.setText(String.valueOf(month_rebate));
            tvMonthIntegral.setText(String.valueOf(month_integral));
            tvMonthStockNum.setText(String.valueOf(month_stock_num));
            // The ratio is a double concatenated with "%", so a value of 87.5 shows as "87.5%" and
            // a whole value of 80 shows as "80.0%".
            tvMonthTaskRatio.setText(month_task_ratio+"%");
        } else {
            tvMonthRebate.setText(getResources().getText(R.string.eyesClose));
            tvMonthIntegral.setText(getResources().getText(R.string.eyesClose));
            tvMonthStockNum.setText(getResources().getText(R.string.eyesClose));
            tvMonthTaskRatio.setText(getResources().getText(R.string.eyesClose));
        }
    }

    /**
     * Opens HelpWebActivity with the article content as its url for each article whose name equals
     * the tapped title; a title with no match opens nothing.
     */
    @Override
    public void onClick(String title) {
        if (articleList != null && articleList.size() != 0) {  //判断文章的数据是否为空，不能空跳转下一页，不然空指针
            for (ArticleResultBean.DataBean dataBean : articleList) {
                if (dataBean.getArticle_name().equals(title)) {
                    startActivity(new Intent(getActivity(), HelpWebActivity.class).putExtra(StatusUtil.TITLE, "新闻资讯").putExtra("url", dataBean.getContent()));
                }
            }
        }
    }

    /**
     * Runs the version check with false as its second argument and, right after, asks
     * UpdateAppUtils to delete an already installed package file.
     */
    private void checkVersion() {
        UpdataAPKUtil updataAPKUtil = new UpdataAPKUtil();
        updataAPKUtil.getVerson(getActivity(), false);
        UpdateAppUtils.getInstance().deleteInstalledApk();
    }

    /**
     * Only the message "门店认证状态" is acted on, by redrawing the certification badge from the
     * currently stored status; other messages are left to the base class.
     */
    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        String string = messageEvent.getString();
        switch (string){
            case "门店认证状态":
                imgAuthentication();
                break;
        }
    }

    /*
     * 扫码入库和出库需要的判断是否有相机权限
     * */

    private void getPermiss() {  //判断是否有扫描权限
        // The PermissUtil is created lazily on the first scan click and reused, and
        // onRequestPermissionsResult relies on it having been created here.
        if (permissUtil == null)
            permissUtil = new PermissUtil(getActivity());
        // When getEstimate returns true the scan page opens right away. Otherwise nothing opens
        // here, and the page is opened only from onRequestPermissionsResult. Title and type extras
        // tell ScanOneActivity whether it is stock-in (MDRK) or stock-out (MDCK).
        final boolean permiss = permissUtil.getEstimate(StatusUtil.CAMERA);
        if (permiss && scanType == 0) {   //  判断权限和扫码类型是否符合
            startActivity(new Intent(getActivity(), ScanOneActivity.class).putExtra(StatusUtil.TITLE, "扫码入库").    //这里是类型来判断是入库还是出库  3:入库  4：出库
                    putExtra(StatusUtil.TYPE, StatusUtil.MDRK));
        } else if (permiss && scanType == 1) {
            startActivity(new Intent(getActivity(), ScanOneActivity.class).putExtra(StatusUtil.TITLE, "扫码出库").
                    putExtra(StatusUtil.TYPE, StatusUtil.MDCK));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {  //实现权限确认后的跳转页面

        /*
        * 调用父类
        * */
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The result is passed to PermissUtil first, and the scan page opens only for request code
        // StatusUtil.PERMISS when it reports the permission granted, using the scanType stored by
        // the click that started the check.
        boolean granted = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == StatusUtil.PERMISS && granted) {

            /*
            * 跳转到扫码入库或出库页面
            * */

            if (scanType == 0) {
                startActivity(new Intent(getActivity(), ScanOneActivity.class).putExtra(StatusUtil.TITLE, "扫码入库").    //这里是类型来判断是入库还是出库  3:入库  4：出库
                        putExtra(StatusUtil.TYPE, StatusUtil.MDRK));
            } else if (scanType == 1) {
                startActivity(new Intent(getActivity(), ScanOneActivity.class).putExtra(StatusUtil.TITLE, "扫码出库").
                        putExtra(StatusUtil.TYPE, StatusUtil.MDCK));
            }
        }
    }

    /**
     * Shows a PermissionDialog with the given flag; choosing item position 1 runs startStore, so
     * the chosen page depends on the stored certification status at that moment, and other
     * positions do nothing here.
     */
    public void getDailog(boolean issues){
        PermissionDialog permissionDialog = new PermissionDialog();
        permissionDialog.getDialog(getFragmentManager(), getActivity(), issues, new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                switch (position){
                    case 1:
                        startStore();
                        break;
                }
            }
        });
    }
}
