// Stand-in for the maker's base framework (com.viterbi.common), written from this app's callers.
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int layoutId;
    private OnItemClickLitener<T> mOnItemClickLitener;

    /** datas may be null: the adapter then shows nothing until addAllAndClear. */
    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    /** Replaces the items with a copy of list and refreshes. */
    public void addAllAndClear(List<T> list) {
        mDatas = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> l) {
        mOnItemClickLitener = l;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T data = mDatas.get(position);
        onBindItem(holder, position, data);
        holder.itemView.setOnClickListener(v -> onItemClicked(v, position, data));
    }

    protected abstract void onBindItem(ViewHolder holder, int position, T data);

    /** Item tap; subclasses may override (and call super) to act before the listener. */
    protected void onItemClicked(View v, int position, T data) {
        if (mOnItemClickLitener != null) mOnItemClickLitener.onItemClick(v, position, data);
    }

    public interface OnItemClickLitener<T> {
        void onItemClick(View view, int position, T data);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }
    }
}
