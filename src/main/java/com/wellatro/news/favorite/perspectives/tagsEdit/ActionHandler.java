/*
 * Builds the clickable tag buttons for two screens: the tag editing fragment and the add-tags
 * popup fragment. Each rebuild method clears the flow layout and inflates one checkable text view
 * per Tag. It stores the Tag on the view under R.id.tag_title and colours the view by selection
 * state and night mode. Clicks flip the Tag's own mSelected flag, so the fragments' tag lists
 * carry the selection back to whoever reads them. The edit-screen version also marks tags that are
 * in the fragment's current-selection list and then empties that list, while the popup version
 * reports each toggle to a TagsListVM.
 */
package com.wellatro.news.favorite.perspectives.tagsEdit;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.perspectives.addTagsInContent.AddTagsFragment;
import com.wellatro.news.favorite.utils.TagsFlowLayout;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdCheckedTextView;

import java.util.List;

public class ActionHandler {
    public final TagsEditContract.View mView;

    public ActionHandler(final TagsEditContract.Presenter presenter, TagsEditContract.View view) {
        mView = view;
    }

    /**
     * Plain entry point for the edit screen; all the work happens in rebuildExistedTags.
     */
    public static void showAllTags(TagsFlowLayout flowLayout, TagsEditFragment tagsEditFragment) {
        rebuildExistedTags(flowLayout, tagsEditFragment);
    }

    public static void rebuildExistedTags(final TagsFlowLayout flowLayout, final TagsEditFragment tagsEditFragment) {
        // The old buttons are cleared first, so calling this again replaces the buttons rather
        // than duplicating them.
        flowLayout.removeAllViews();
        List<Tag> tagsList = tagsEditFragment.mTags;
        // A null or empty tag list leaves the layout empty and leaves mCurrentSelectedTagsList
        // untouched.
        if (tagsList != null && !tagsList.isEmpty()) {
            final LayoutInflater inflater = LayoutInflater.from(tagsEditFragment.getContext());

            // Night mode and the three colours are read once per rebuild, and the click listeners
            // capture them, so a mode change shows only after the next rebuild.
            final boolean isNightMode = NightModeConfig.getInstance().getNightMode();
            final int color_selected = tagsEditFragment.getResources().getColor(2131101401);
            final int color_not_selected = tagsEditFragment.getResources().getColor(2131100352);
            final int color_not_selected_nt = tagsEditFragment.getResources().getColor(2131100353);

            for (int i = 0;i < tagsEditFragment.mTags.size();i++) {
                final TagsFlowLayout.LayoutParams lp = new TagsFlowLayout.LayoutParams(33, 33, true);
                final YdCheckedTextView oneTagBtn = (YdCheckedTextView) inflater.inflate(2131559671, null);
                final Tag tag = tagsEditFragment.mTags.get(i);
                oneTagBtn.setText(tag.mTitle);
                // The Tag object itself is stored on the view, so the click handler toggles that
                // same object in mTags rather than looking it up by position.
                oneTagBtn.setTag(R.id.tag_title, tag);

                // The selection list can only set mSelected to true, never clear it, and ids match
                // case-insensitively. A tag that was already selected stays selected even if it is
                // missing from the list.
                List<Tag> currentSelectedTags = tagsEditFragment.mCurrentSelectedTagsList;
                if (currentSelectedTags != null) {
                    for (Tag currentSelectedTag : currentSelectedTags) {
                        if (currentSelectedTag.mID.equalsIgnoreCase(tag.mID)) {
                            tag.mSelected = true;
                        }
                    }
                }

                oneTagBtn.setChecked(tag.mSelected);

                // Selected buttons use one colour in both modes, while unselected buttons switch
                // between a day colour and a night colour.
                if (!tag.mSelected) {
                    if (isNightMode) {
                        oneTagBtn.setTextColor(color_not_selected_nt);
                    } else {
                        oneTagBtn.setTextColor(color_not_selected);
                    }
                } else {
                    oneTagBtn.setTextColor(color_selected);
                }

                oneTagBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tag taginView = (Tag) v.getTag(R.id.tag_title);
                        // A view without a stored Tag ignores the click.
                        if (taginView != null) {
                            taginView.mSelected = !taginView.mSelected;
                            oneTagBtn.setChecked(taginView.mSelected);
                            if (!taginView.mSelected) {
                                if (isNightMode) {
                                    oneTagBtn.setTextColor(color_not_selected_nt);
                                } else {
                                    oneTagBtn.setTextColor(color_not_selected);
                                }
                            } else {
                                oneTagBtn.setTextColor(color_selected);
                            }
                        }
                    }
                });

                flowLayout.addView(oneTagBtn, lp);
            }

            // The selection list is emptied after the first full build, so it sets the initial
            // selection only once. Later rebuilds then rely on each Tag's mSelected flag, so the
            // user's toggles survive.
            List<Tag> currentSelectedTagsList = tagsEditFragment.mCurrentSelectedTagsList;
            if (currentSelectedTagsList != null)
                currentSelectedTagsList.clear();
        }
    }

    /**
     * Shows the count against a fixed limit of 15, for example 3 gives "3/15".
     */
    public static String getCountInfo(int numOfTags) {
        return String.valueOf(numOfTags) + "/15";
    }

    public static void showAllTagsInPopupWindow(TagsFlowLayout flowLayout, TagsListVM tagsListVM, AddTagsFragment popupWindowView) {
        rebuildExistedTags2(flowLayout, tagsListVM, popupWindowView);
    }

    /**
     * Works like rebuildExistedTags, but reads the tags from the popup fragment and resources
     * through its activity, and takes each tag's mSelected as it is without seeding it from a
     * selection list.
     */
    public static void rebuildExistedTags2(final TagsFlowLayout flowLayout,
                                           final TagsListVM tagsListVM,
                                           final AddTagsFragment popupWindowView) {
        flowLayout.removeAllViews();
        List<Tag> tagsList = popupWindowView.tags;
        // With no tags the popup shows an empty layout, because it was cleared above.
        if (tagsList != null && !tagsList.isEmpty()) {
            final LayoutInflater inflater = LayoutInflater.from(popupWindowView.getActivity());

            final boolean isNightMode = NightModeConfig.getInstance().getNightMode();
            final int color_selected = popupWindowView.getActivity().getResources().getColor(2131101401);
            final int color_not_selected = popupWindowView.getActivity().getResources().getColor(2131100352);
            final int color_not_selected_nt = popupWindowView.getActivity().getResources().getColor(2131100353);
            for (int i = 0;i < popupWindowView.tags.size();i++) {
                final TagsFlowLayout.LayoutParams lp = new TagsFlowLayout.LayoutParams(33, 33, true);
                final YdCheckedTextView oneTagBtn = (YdCheckedTextView) inflater.inflate(2131559671, null);
                final Tag tag = popupWindowView.tags.get(i);
                oneTagBtn.setText(tag.mTitle);
                oneTagBtn.setTag(R.id.tag_title, tag);
                oneTagBtn.setChecked(tag.mSelected);

                if (!tag.mSelected) {
                    if (isNightMode) {
                        oneTagBtn.setTextColor(color_not_selected_nt);
                    } else {
                        oneTagBtn.setTextColor(color_not_selected);
                    }
                } else {
                    oneTagBtn.setTextColor(color_selected);
                }

                oneTagBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tag taginView = (Tag) v.getTag(R.id.tag_title);
                        if (taginView != null) {
                            taginView.mSelected = !taginView.mSelected;
                            oneTagBtn.setChecked(taginView.mSelected);
                            // The view model hears the new state right after the flag flips, on
                            // every click, before the colour is updated.
                            tagsListVM.selectedTagChanged(taginView.mSelected);
                            if (!taginView.mSelected) {
                                if (isNightMode) {
                                    oneTagBtn.setTextColor(color_not_selected_nt);
                                } else {
                                    oneTagBtn.setTextColor(color_not_selected);
                                }
                            } else {
                                oneTagBtn.setTextColor(color_selected);
                            }
                        }
                    }
                });

                flowLayout.addView(oneTagBtn, lp);
            }
        }
    }
}
