/*
 * Renders address beans as rows on top of BaseRecyclerAdapter's onCreate and onBind hooks. Each
 * row shows name and mobile, the address, a default-marker icon, and edit and delete buttons.
 * Every click is forwarded with the row's RealPosition to a listener set by the owner: row taps go
 * to setOnItemClickListener, while edit (+1) and delete (-1) go to setOnNumChangeListener. If a
 * listener is never set, its clicks do nothing.
 */
package com.example.kirin.page.invoicePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.interfac.setOnNumChangeListener;

public class InvoiceInfoAdapter extends BaseRecyclerAdapter<AddressesResultBean.DataBean> {

    private setOnItemClickListener mListener;
    private setOnNumChangeListener numChangeListener;
    /**
     * Captured in onCreate and used by onBind to load drawables, so a holder must be created
     * before any bind.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        context=viewGroup.getContext();
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invoice_info_adapter,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, AddressesResultBean.DataBean data) {
        // Holders of any other type are left untouched.
        if(viewHolder instanceof MyHolder){
            MyHolder holder=(MyHolder)viewHolder;
            holder.tv_title.setText("收货人："+data.getName()+"    "+data.getMobile());
            holder.tv_num.setText("收货地址："+data.getAddr());
            // A def_addr of 1 shows the filled icon, and any other value shows the empty circle.
            if(data.getDef_addr()==1){
                holder.img_default.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_faillette_default));
            }else{
                holder.img_default.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_circle_default));
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.OnItemClickListener(RealPosition);
                    }
                }
            });

            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(numChangeListener!=null){
                        // The owner treats any num that is not positive as a delete request.
                        numChangeListener.OnNumChangeListener(-1,RealPosition);
                    }
                }
            });

            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(numChangeListener!=null){
                        numChangeListener.OnNumChangeListener(1,RealPosition);
                    }
                }
            });


        }

    }

    /**
     * Looks up each row's views once, when the row is inflated, so that onBind only sets their
     * content.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {


        private TextView tv_edit, tv_delete,tv_title,tv_num;
        private ImageView img_default;
        public MyHolder(View itemview) {
            super(itemview);
            tv_edit = (TextView) itemview.findViewById(R.id.tv_edit);
            tv_delete = (TextView) itemview.findViewById(R.id.tv_delete);
            img_default = (ImageView) itemview.findViewById(R.id.img_default);
            tv_title = (TextView) itemview.findViewById(R.id.tv_title);
            tv_num = (TextView) itemview.findViewById(R.id.tv_num);
        }
    }

    public void setmListener(setOnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void setNumberListener(setOnNumChangeListener numberListener) {
        this.numChangeListener = numberListener;
    }

}
