package com.galrotia.nlmessenger.ui.adapters;

import android.view.View;

public abstract class SimpleViewHolder<T> {

    public final View rootView;

    protected SimpleViewHolder(View view) {
        rootView = view;
        create(view);
    }

    protected abstract void create(View view);

    public abstract void bind(T entity);
}
