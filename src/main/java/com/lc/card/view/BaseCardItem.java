/*
 * Abstract card base that keeps the Context and public per-card settings (a fast-dismiss flag and
 * the values 15, 15 and 8); subclasses build the card's view in getView.
 */
package com.lc.card.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The base class holding card information.
 */
public abstract class BaseCardItem{

    public boolean fastDismissAllowed = true;
    public int swipeDir = 15;
    public int dismissDir = 15;
    public int maxRotation = 8;
    public Context mContext;



    public BaseCardItem(Context context) {
        mContext= context;

    }

    public abstract View getView(View convertView, ViewGroup parent);


}
