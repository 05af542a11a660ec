/*
 * Placeholder holder that inflates the dummy_view_holder layout and ignores whatever data it is
 * bound with.
 */
package com.wellatro.terra;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;

public class DummyViewHolder extends BaseViewHolder<Object> {
  public DummyViewHolder(ViewGroup parent) {
    super(parent, R.layout.dummy_view_holder);
  }

  @Override
  public void onBindViewHolder(Object data) {
    // do nothing
  }
}
