/*
 * Shows each element of a list in a wheel as text: CharSequence items unchanged, others through
 * toString.
 */
package com.lc.card.view.wheel;

import android.content.Context;

import java.util.List;

/**
 * The simple Array wheel adapter
 * 
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	
	// items
	private List<T> items;

	/**
	 * Constructor
	 * 
	 * @param context the current context
	 */
	public ArrayWheelAdapter(Context context, List<T> list) {
		super(context);
		this.items=list;

	}
	
	
	@Override
	public CharSequence getItemText(int index) {
		// An index outside 0 to size-1 yields null; for example, with three items, index 3 returns
		// null.
		if (index >= 0 && index < items.size()) {
			T item = items.get(index);
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return item.toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}
}
