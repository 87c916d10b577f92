package com.galrotia.nlmessenger.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are made and bound by a SimpleViewHolder.
 */
public abstract class SimpleAdapter<T> extends BaseAdapter {

    protected LayoutInflater mInflater;
    private final Context mContext;
    private List<T> mCollection = new ArrayList<>();

    public SimpleAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return mContext;
    }

    public void setCollection(List<T> collection) {
        mCollection = new ArrayList<>(collection);
        notifyDataSetChanged();
    }

    protected abstract SimpleViewHolder<T> createViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getCount() {
        return mCollection.size();
    }

    @Override
    public T getItem(int position) {
        return mCollection.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleViewHolder<T> holder;
        if (convertView == null) {
            holder = createViewHolder(parent, getItemViewType(position));
            holder.rootView.setTag(holder);
        } else {
            holder = (SimpleViewHolder<T>) convertView.getTag();
        }
        holder.bind(getItem(position));
        return holder.rootView;
    }
}
