/*
 * Adapter positions run over an optional header and then mDatas: with a header, position 0 is the
 * header and position p shows mDatas.get(p - 1). getItemCount, getItemViewType, onBindViewHolder
 * and the grid span lookup all apply that same one-row shift. Click listeners receive the mDatas
 * index.
 */
package com.example.kirin.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mDatas with an optional header row. Subclasses create rows in onCreate and
 * fill them in onBind, which gets the position in mDatas (header not counted).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 stays apart from the 0 this class gives data rows, so onCreate is reached only for
     * non-header types.
     */
    public static final int TYPE_HEADER = -1;
    private List<T> mDatas = new ArrayList<>();
    private View mHeaderView;
    private OnItemClickListener mListener;

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);

    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Meant for a non-null view: the count grows by one and every data row moves down one
        // position.
        notifyItemInserted(0);
    }

    /**
     * Keeps the given list itself, so a caller that changes it and sets it again sees the change.
     */
    public void setmDatas(List<T> datas) {
        // A null argument becomes an empty list, so later calls never see null.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void addmDatas(List<T> datas) {
        if (datas != null) {
            // This appends to the current list, which may be the caller's own list from setmDatas,
            // so that list grows too. An unmodifiable list throws UnsupportedOperationException
            // here.
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it show only after a notify call.
     */
    public List<T> getmDatas() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        return mHeaderView != null && position == 0 ? TYPE_HEADER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // With a header, position 3 gives pos 2, the third item. Without a header, pos equals
        // position.
        final int pos = mHeaderView == null ? position : position - 1;
        final T data = mDatas.get(pos);
        onBind(viewHolder, pos, data);
        // pos and data are captured at bind time, so a listener set later applies only to rows
        // bound after it.
        if (mListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Five items plus a header give a count of 6.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    /**
     * In a grid the header row takes the whole width.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is set only if the grid layout manager is already on the RecyclerView when
        // the adapter attaches. With 3 spans, the header takes 3 and each data row takes 1.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
