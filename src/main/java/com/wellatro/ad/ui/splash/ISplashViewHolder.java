/*
 * Base RecyclerView holder for splash items; subclasses must implement hooks for attaching,
 * becoming visible, becoming invisible and detaching.
 */
package com.wellatro.ad.ui.splash;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ISplashViewHolder extends RecyclerView.ViewHolder {

    public ISplashViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    abstract public void onAttach();


    abstract public void onVisibleToUser();

    abstract public void onInVisibleToUser();


    abstract public void onDetach();
}
