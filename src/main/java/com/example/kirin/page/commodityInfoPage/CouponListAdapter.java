/*
 * Binds the coupon entries of a goods SKU detail response into list rows, one row per entry. The
 * base adapter calls onCreate to inflate a row and wrap it in MyHolder, which looks up its three
 * views once. It then calls onBind with that row's entry to fill in the amount, the title and a
 * background chosen by issue type.
 */
package com.example.kirin.page.commodityInfoPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.GoodsSkuDetailResultBean;
import com.example.kirin.util.StatusUtil;

public class CouponListAdapter extends BaseRecyclerAdapter<GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean couponIssueVolistBean) {
        // Only MyHolder rows are filled; any other holder type is left untouched.
        if (holder instanceof MyHolder) {
            MyHolder h = (MyHolder) holder;
            // The raw amount is written first with a yen sign. The integral branch below
            // overwrites it, while the coupon and rebate types keep it.
            h.tv_issue_amount.setText("¥" + couponIssueVolistBean.getIssue_amount());
            if (couponIssueVolistBean.getIssue_type() == StatusUtil.ISSUE_COUPON) {
                h.ll_issue_back.setBackgroundResource(R.mipmap.vouchers_vouchers);
            } else if (couponIssueVolistBean.getIssue_type() == StatusUtil.ISSUE_INTEGRAL) {
                h.ll_issue_back.setBackgroundResource(R.mipmap.vouchers_integral);
                double issue_amount = couponIssueVolistBean.getIssue_amount();
                // Integral entries show the amount multiplied by 0.08. The result is a double
                // joined into a string, so the text uses Java's default double formatting.
                h.tv_issue_amount.setText("¥" + issue_amount * 0.08);
            } else if (couponIssueVolistBean.getIssue_type() == StatusUtil.ISSUE_REBATE) {
                h.ll_issue_back.setBackgroundResource(R.mipmap.vouchers_rectangular);
            }
            h.tv_issue_title.setText(couponIssueVolistBean.getIssue_title());
        }
    }

    /**
     * Row holder that finds the background layout and both text views by id once, at creation, so
     * binding does no lookups.
     */
    class MyHolder extends Holder {
        TextView tv_issue_amount, tv_issue_title;
        LinearLayout ll_issue_back;

        public MyHolder(View itemView) {
            super(itemView);
            ll_issue_back = itemView.findViewById(R.id.ll_issue_back);
            tv_issue_amount = itemView.findViewById(R.id.tv_issue_amount);
            tv_issue_title = itemView.findViewById(R.id.tv_issue_title);
        }
    }
}
