/*
 * Turns coupon records into list rows. onCreate inflates item_vouchers_adapter and wraps it in a
 * MyHolder, which finds each child view once. onBind then writes the price, title, dates and
 * codes, picks backgrounds and a status label from used_status, wires the detail toggle and sets
 * the selection icon. When form equals "OrderDetalActivity", rows switch to a pick-list look: the
 * detail toggle is hidden and the selection icon is shown.
 */
package com.example.kirin.page.vouchersPage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.util.StatusUtil;

public class VouchersAdapter extends BaseRecyclerAdapter<CouponInfoResultBean.DataBean> {

    /**
     * Null by default, which gives the plain list look.
     */
    private String form;
    private Context context;

    /**
     * MyHolder's constructor and each bind read this, so it must be set before the first holder
     * is created.
     */
    public void setForm(String form) {
        this.form = form;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vouchers_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, int i, CouponInfoResultBean.DataBean dataBean) {
        // Only MyHolder rows are filled. Any other holder is left as it is.
        if (viewHolder instanceof MyHolder){
            final MyHolder holder = (MyHolder) viewHolder;
            // String.valueOf turns the price into text. Passing a plain int to setText would make
            // it be read as a string resource id.
            holder.tv_coupon_price.setText(String.valueOf(dataBean.getCoupon_price()));
            holder.tv_type.setText(dataBean.getTitle());

            // TextUtils.isEmpty treats null and "" alike, so either one shows "暂无" in place of a
            // date. The same fallback applies to the code, dates and order number below.
            holder.tv_time.setText("有效期至 "+(TextUtils.isEmpty(dataBean.getEnd_time_str()) ? "暂无":dataBean.getEnd_time_str()));
            holder.tv_coupon_sn.setText("券码  " + (TextUtils.isEmpty(dataBean.getCoupon_sn()) ? "暂无":dataBean.getCoupon_sn()));
            // Both branches set visibility because rows are reused. A row that hid this line for a
            // coupon without busi_sn must show it again for a coupon that has one.
            if (TextUtils.isEmpty(dataBean.getBusi_sn())){
                holder.tv_busi_id.setVisibility(View.GONE);
            }else {
                holder.tv_busi_id.setVisibility(View.VISIBLE);
                holder.tv_busi_id.setText("送券订单："+dataBean.getBusi_sn());
            }
            holder.tv_create_time_str.setText("发放时间：" + (TextUtils.isEmpty(dataBean.getCreate_time_str()) ? "暂无":dataBean.getCreate_time_str()));
            holder.tv_create_time.setText("激活时间：" + (TextUtils.isEmpty(dataBean.getCreate_time_str()) ? "暂无":dataBean.getCreate_time_str()));
            holder.tv_used_time_str.setText("使用时间：" + (TextUtils.isEmpty(dataBean.getUsed_time_str()) ? "暂无":dataBean.getUsed_time_str()));
            holder.tv_order_id.setText("使用订单："+(TextUtils.isEmpty(dataBean.getSn()) ? "暂无":dataBean.getSn()));

            // 0 is usable, 1 used and 2 expired. Both -1 and 4 show "未激活" with the usable look.
            // Any other value sets no background or label. Only -1 hides the detail toggle, time,
            // code and divider, so a reused row shows them again first.
            holder.tv_detail.setVisibility(form != null && form.equals("OrderDetalActivity") ? View.GONE : View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_coupon_sn.setVisibility(View.VISIBLE);
            holder.img_line.setVisibility(View.VISIBLE);
            // A status that matches no branch keeps whatever backgrounds and label the reused row
            // last had.
            int used_status = dataBean.getUsed_status();
            // Compares against the same StatusUtil constants that VouchersActivity gives each tab
            // as its used_status.
            if (used_status == StatusUtil.CANUSE ){         //可用
                holder.ll_left.setBackgroundResource(R.drawable.vouchers_canuse_bg);
                holder.rl_right.setBackgroundResource(R.drawable.vouchers_canuse_right_bg);
                holder.use_type.setText("可使用");
                holder.use_type.setBackgroundResource(R.drawable.type_can_use_bg);
            }else if (used_status == StatusUtil.USED ){   //已使用

                holder.ll_left.setBackgroundResource(R.drawable.vouchers_used_bg);
                holder.rl_right.setBackgroundResource(R.drawable.vouchers_used_right_bg);
                holder.use_type.setText("已使用");
                holder.use_type.setBackgroundResource(R.drawable.type_used_bg);
            }else if (used_status == StatusUtil.EXPIRED){    //过期
                holder.ll_left.setBackgroundResource(R.drawable.vouchers_used_bg);
                holder.rl_right.setBackgroundResource(R.drawable.vouchers_used_right_bg);
                holder.use_type.setText("已失效");
                holder.use_type.setBackgroundResource(R.drawable.type_used_bg);
            }else if (used_status == -1){
                holder.ll_left.setBackgroundResource(R.drawable.vouchers_canuse_bg);
                holder.rl_right.setBackgroundResource(R.drawable.vouchers_canuse_right_bg);
                holder.use_type.setText("未激活");
                holder.use_type.setBackgroundResource(R.drawable.type_can_use_bg);
                holder.tv_detail.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);
                holder.tv_coupon_sn.setVisibility(View.GONE);
                holder.img_line.setVisibility(View.GONE);
            }else if (used_status == StatusUtil.DJQUNACTIVATED){
                holder.ll_left.setBackgroundResource(R.drawable.vouchers_canuse_bg);
                holder.rl_right.setBackgroundResource(R.drawable.vouchers_canuse_right_bg);
                holder.use_type.setText("未激活");
                holder.use_type.setBackgroundResource(R.drawable.type_can_use_bg);
            }

            // A new listener is set on every bind and replaces the one from the row's earlier
            // record. Each tap flips ll_voucher_detail between visible and gone.
            holder.tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.ll_voucher_detail.getVisibility() == View.VISIBLE){
                        holder.ll_voucher_detail.setVisibility(View.GONE);
                    }else {
                        holder.ll_voucher_detail.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Both branches set an image, so a reused row never keeps the previous record's icon.
            if (dataBean.isSelected()){
                holder.img_select.setImageResource(R.mipmap.shopping_trolley_select);
            }else {
                holder.img_select.setImageResource(R.mipmap.shopping_trolley_unselected);
            }
        }
    }

    /**
     * Holds the row's child views, looked up once when the row is created and reused on every
     * bind.
     */
    class MyHolder extends BaseRecyclerAdapter<CouponInfoResultBean.DataBean>.Holder {
        TextView tv_detail;
        LinearLayout ll_voucher_detail;

        ImageView img_select;

        ImageView img_line;
        TextView tv_coupon_price;
        TextView tv_type;
        TextView tv_time;
        TextView tv_coupon_sn;
        TextView use_type;
        LinearLayout ll_left;
        RelativeLayout rl_right;
        TextView tv_busi_id;
        TextView tv_look_busi;
        TextView tv_create_time_str;
        TextView tv_create_time;
        TextView tv_used_time_str;
        TextView tv_order_id;
        TextView tv_look_order;

        public MyHolder(View itemView) {
            super(itemView);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            ll_voucher_detail = itemView.findViewById(R.id.ll_voucher_detail);

            img_select = itemView.findViewById(R.id.img_select);

            img_line = itemView.findViewById(R.id.img_line);
            tv_coupon_price = itemView.findViewById(R.id.tv_coupon_price);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_coupon_sn = itemView.findViewById(R.id.tv_coupon_sn);
            use_type = itemView.findViewById(R.id.use_type);
            ll_left = itemView.findViewById(R.id.ll_left);
            rl_right = itemView.findViewById(R.id.rl_right);
            tv_busi_id = itemView.findViewById(R.id.tv_busi_id);
            tv_look_busi = itemView.findViewById(R.id.tv_look_busi);
            tv_create_time_str = itemView.findViewById(R.id.tv_create_time_str);
            tv_create_time = itemView.findViewById(R.id.tv_create_time);
            tv_used_time_str = itemView.findViewById(R.id.tv_used_time_str);
            tv_order_id = itemView.findViewById(R.id.tv_order_id);
            tv_look_order = itemView.findViewById(R.id.tv_look_order);

            // img_select is made visible only here, and onBind never sets its visibility. Its
            // state therefore follows the form value in effect when the holder was built, while
            // tv_detail is set again on each bind.
            if (form != null && form.equals("OrderDetalActivity")){
                tv_detail.setVisibility(View.GONE);
                img_select.setVisibility(View.VISIBLE);
            }
        }
    }
}
