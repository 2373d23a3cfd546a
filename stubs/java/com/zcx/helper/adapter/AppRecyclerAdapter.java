// Stand-in for the com.zcx.helper app framework: AppRecyclerAdapter is a RecyclerView adapter over a
// list of items, where each item class is drawn by the ViewHolder class registered for it. A holder
// names its layout in resourceId() (scaled to the screen, @BoundView fields filled) and fills it in
// load().
package com.zcx.helper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zcx.helper.bound.BoundViewInjector;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppRecyclerAdapter extends RecyclerView.Adapter<AppRecyclerAdapter.ViewHolder> {

    protected Context context;

    private List list = new ArrayList();
    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<Class<? extends ViewHolder>> holderClasses = new ArrayList<>();
    private final Map<Class<?>, Integer> layouts = new HashMap<>();

    public AppRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void addItemHolder(Class<?> itemClass, Class<? extends ViewHolder> holderClass) {
        itemClasses.add(itemClass);
        holderClasses.add(holderClass);
    }

    /**
     * Keeps the given list itself (not a copy) and redraws.
     */
    public void setList(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = list.get(position);
        for (int i = 0; i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("no holder for " + (item == null ? "null" : item.getClass().getName()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends ViewHolder> holderClass = holderClasses.get(viewType);
        Integer layout = layouts.get(holderClass);
        if (layout == null) {
            layout = newHolder(holderClass, new View(context)).resourceId();
            layouts.put(holderClass, layout);
        }
        View itemView = LayoutInflater.from(context).inflate(layout, parent, false);
        if (itemView instanceof ViewGroup) {
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) itemView);
        }
        ViewHolder holder = newHolder(holderClass, itemView);
        BoundViewInjector.inject(holder, itemView);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.load(position, list.get(position));
    }

    private ViewHolder newHolder(Class<? extends ViewHolder> holderClass, View itemView) {
        try {
            Constructor<? extends ViewHolder> constructor =
                    holderClass.getDeclaredConstructor(AppRecyclerAdapter.class, Context.class, View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(this, context, itemView);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {

        protected Context context;

        public ViewHolder(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(itemView);
            this.context = context;
        }

        /**
         * The layout of this holder's row.
         */
        public abstract int resourceId();

        public abstract void load(int position, T t);
    }
}
