/*
 * Does the same item-to-holder delegation as the plain adapter, but on a refresh-capable base
 * adapter. That base adapter routes user rows to onCreateUserViewHolder, onBindUserViewHolder and
 * getUserItemViewType. The helper and extraData are set once in the constructor, while dataList
 * comes from the base class. The base adapter works with plain RecyclerView.ViewHolder, so bind
 * and lifecycle calls reach a holder only when it is a BaseViewHolderWithExtraData.
 */
package com.wellatro.terra;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;

/**
 * 使用RecyclerView.ViewHolder的方式实现的通用的bean生成ViewHolder的Adapter，支持刷新
 */
public abstract class BaseGenerateRefreshDiffAdapter<Item, ExtraData> extends RefreshDiffRecyclerViewAdapter<Item> {

  public ExtraData extraData;
  public IViewHolderGenerateHelper viewHolderGenerateHelper;

  public BaseGenerateRefreshDiffAdapter(IViewHolderGenerateHelper viewHolderGenerateHelper, ExtraData extraData) {
    this.viewHolderGenerateHelper = viewHolderGenerateHelper;
    this.extraData = extraData;
  }

  @Override
  public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup viewGroup, int viewType) {
    return viewHolderGenerateHelper.createViewHolder(viewGroup, viewType);
  }

  @Override
  public void onBindUserViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // A holder of any other type is left unbound, and the instanceof check keeps it from causing a
    // ClassCastException.
    if (viewHolder instanceof BaseViewHolderWithExtraData) {
      ((BaseViewHolderWithExtraData) viewHolder).onBindViewHolder(dataList.get(position), extraData);
    }
  }

  @Override
  public int getUserItemViewType(int position) {
    return viewHolderGenerateHelper.getItemType(dataList.get(position));
  }

  /**
   * Attach, detach and recycle arrive for every holder the RecyclerView handles, and each override
   * ignores holders that are not BaseViewHolderWithExtraData.
   */
  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    if (holder instanceof BaseViewHolderWithExtraData) {
      ((BaseViewHolderWithExtraData) holder).onAttach();
    }
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    if (holder instanceof BaseViewHolderWithExtraData) {
      ((BaseViewHolderWithExtraData) holder).onDetach();
    }
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    if (holder instanceof BaseViewHolderWithExtraData) {
      ((BaseViewHolderWithExtraData) holder).onRecycled();
    }

  }
}
