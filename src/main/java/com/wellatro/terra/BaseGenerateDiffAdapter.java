/*
 * Turns a list of items into RecyclerView rows by handing holder creation and view-type lookup to
 * a pluggable helper, then forwarding the bind, attach, detach and recycle callbacks to the
 * holder. Callers must set dataList and viewHolderGenerateHelper before RecyclerView starts
 * querying the adapter. The single extraData value is passed to every bind.
 */
package com.wellatro.terra;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 使用RecyclerView.ViewHolder的方式实现的通用的bean生成ViewHolder的Adapter
 * 相对于支持refresh版本的 {@link BaseGenerateRefreshDiffAdapter} and {@link RefreshDiffRecyclerViewAdapter}, 本类在使用者内部直接使用RecyclerView.Adapter
 */
public abstract class BaseGenerateDiffAdapter<Item, ExtraData> extends RecyclerView.Adapter<BaseViewHolderWithExtraData> {

  public List<Item> dataList;
  public ExtraData extraData;
  public IViewHolderGenerateHelper viewHolderGenerateHelper;

  @Override
  public BaseViewHolderWithExtraData onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewHolderGenerateHelper.createViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(BaseViewHolderWithExtraData holder, int position) {
    // position indexes dataList directly, so the list must not change between a notify call and
    // the binds that follow it.
    holder.onBindViewHolder(dataList.get(position), extraData);
  }

  @Override
  public int getItemViewType(int position) {
    // The helper maps each item to an int, and RecyclerView passes that int back as viewType to
    // onCreateViewHolder, so the helper's two methods must agree on every type.
    return viewHolderGenerateHelper.getItemType(dataList.get(position));
  }

  @Override
  public void onViewAttachedToWindow(BaseViewHolderWithExtraData holder) {
    holder.onAttach();
  }

  @Override
  public void onViewDetachedFromWindow(BaseViewHolderWithExtraData holder) {
    holder.onDetach();
  }

  @Override
  public void onViewRecycled(BaseViewHolderWithExtraData holder) {
    holder.onRecycled();
  }
}
