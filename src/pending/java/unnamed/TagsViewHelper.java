/*
 * Fills a TagsFlowLayout with one checkable text view per Tag for two screens: editing
 * (TagsEditFragment.mTags) and adding (AddTagsFragment.tags). Each view keeps its Tag under
 * R.id.tag_cache, and a click flips that Tag's mSelected, so the fragment's own Tag objects carry
 * the selection. Text colour follows selection and night mode: selected tags use
 * game_channel_header_bg, unselected tags use white by day and white_opacity_30 at night. The
 * constructor keeps only the presenter and ignores the host.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.perspectives.addTagsInContent.AddTagsFragment;
import com.wellatro.news.favorite.perspectives.tagsEdit.TagsEditFragment;
import com.wellatro.news.favorite.utils.TagsFlowLayout;
import com.wellatro.nightmode.widget.YdCheckedTextView;

public class TagsViewHelper {
    public final FavoriteTagsView tagsPresenter;

    public TagsViewHelper(TagsViewHost host, FavoriteTagsView presenter) {
        tagsPresenter = presenter;
    }

    /**
     * Thin wrapper that forwards to populateEditTags, as showAddTags does to populateAddTags.
     */
    public static void showEditTags(TagsFlowLayout tagsFlow, TagsEditFragment fragment) {
        populateEditTags(tagsFlow, fragment);
    }

    public static void showAddTags(TagsFlowLayout tagsFlow, TagClickListener listener, AddTagsFragment fragment) {
        populateAddTags(tagsFlow, listener, fragment);
    }

    /**
     * Removes the old views first so repeated calls do not stack duplicates. With no tags, the
     * layout is left empty.
     */
    public static void populateEditTags(TagsFlowLayout tagsFlow, TagsEditFragment fragment) {
        tagsFlow.removeAllViews();
        if (fragment.mTags == null || fragment.mTags.isEmpty()) return;

        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        // Night mode and the colours are read once per call, so a mode change while the tags are
        // shown recolours nothing until they are populated again.
        final boolean nightMode = NightModeConfig.getInstance().getNightMode();
        final int tagClickableColor =
                fragment.getResources().getColor(R.color.game_channel_header_bg);
        final int tagUnClickableColor = fragment.getResources().getColor(R.color.white);
        final int tagNightOpacityColor = fragment.getResources().getColor(R.color.white_opacity_30);

        for (int i = 0; i < fragment.mTags.size(); ++i) {
            TagsFlowLayout.LayoutParams layoutParams = new TagsFlowLayout.LayoutParams(33, 33, true);
            // Inflated without a parent; its layout params come from the addView call below.
            final YdCheckedTextView checkedView =
                    (YdCheckedTextView) inflater.inflate(R.layout.favorite_tag_item, null);
            final Tag tag = fragment.mTags.get(i);
            checkedView.setText(tag.mTitle);
            checkedView.setTag(R.id.tag_cache, tag);

            // A tag whose mID equals any selected tag's mID, ignoring letter case, is marked
            // selected. This only sets mSelected and never clears a flag that is already true.
            if (fragment.mCurrentSelectedTagsList != null) {
                for (Tag item : fragment.mCurrentSelectedTagsList) {
                    if (item.mID.equalsIgnoreCase(tag.mID)) {
                        tag.mSelected = true;
                    }
                }
            }
            checkedView.setChecked(tag.mSelected);
            if (!tag.mSelected) {
                if (nightMode) {
                    checkedView.setTextColor(tagNightOpacityColor);
                } else {
                    checkedView.setTextColor(tagUnClickableColor);
                }
            } else {
                checkedView.setTextColor(tagClickableColor);
            }
            checkedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Tag is read back from the view. The colour rule repeats the one used at
                    // build time, so changing it means changing both copies.
                    Tag tag = (Tag) v.getTag(R.id.tag_cache);
                    if (tag != null) {
                        tag.mSelected = !tag.mSelected;
                        checkedView.setChecked(tag.mSelected);
                        if (!tag.mSelected) {
                            if (nightMode) {
                                checkedView.setTextColor(tagNightOpacityColor);
                            } else {
                                checkedView.setTextColor(tagUnClickableColor);
                            }
                        } else {
                            checkedView.setTextColor(tagClickableColor);
                        }
                    }
                }
            });
            tagsFlow.addView(checkedView, layoutParams);
        }
        // Clearing the list after the first pass means later calls rely on the mSelected flags
        // already set on the Tags instead of matching ids again.
        if (fragment.mCurrentSelectedTagsList != null) {
            fragment.mCurrentSelectedTagsList.clear();
        }
    }

    /**
     * Works like populateEditTags, but resources come from the fragment's Activity, there is no
     * preselection list, and each click also reports the new state to the listener.
     */
    public static void populateAddTags(TagsFlowLayout mTagFlow, TagClickListener listener, AddTagsFragment fragment) {
        mTagFlow.removeAllViews();
        if (fragment.tags == null || fragment.tags.isEmpty()) return;
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        final boolean nightMode = NightModeConfig.getInstance().getNightMode();
        final int tagClickableColor =
                fragment.getActivity().getResources().getColor(R.color.game_channel_header_bg);
        final int tagUnClickableColor = fragment.getActivity().getResources().getColor(R.color.white);
        final int tagNightOpacityColor = fragment.getActivity().getResources().getColor(R.color.white_opacity_30);

        for (int i = 0; i < fragment.tags.size(); ++i) {
            TagsFlowLayout.LayoutParams layoutParams = new TagsFlowLayout.LayoutParams(33, 33, true);
            final YdCheckedTextView checkedView =
                    (YdCheckedTextView) inflater.inflate(R.layout.favorite_tag_item, null);
            final Tag tag = fragment.tags.get(i);
            checkedView.setText(tag.mTitle);
            checkedView.setTag(R.id.tag_cache, tag);
            checkedView.setChecked(tag.mSelected);
            if (!tag.mSelected) {
                if (nightMode) {
                    checkedView.setTextColor(tagNightOpacityColor);
                } else {
                    checkedView.setTextColor(tagUnClickableColor);
                }
            } else {
                checkedView.setTextColor(tagClickableColor);
            }
            checkedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tag tag = (Tag) v.getTag(R.id.tag_cache);
                    if (tag != null) {
                        tag.mSelected = !tag.mSelected;
                        checkedView.setChecked(tag.mSelected);
                        // The listener hears the new state before the text colour changes.
                        listener.onTagSelected(tag.mSelected);
                        if (!tag.mSelected) {
                            if (nightMode) {
                                checkedView.setTextColor(tagNightOpacityColor);
                            } else {
                                checkedView.setTextColor(tagUnClickableColor);
                            }
                        } else {
                            checkedView.setTextColor(tagClickableColor);
                        }
                    }
                }
            });
            mTagFlow.addView(checkedView, layoutParams);
        }
    }

    /**
     * Renders the count over a fixed 15 with no range check. For example, 3 gives "3/15" and 20
     * gives "20/15".
     */
    public static String formatTagCount(int count) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(count));
        builder.append("/15");
        return builder.toString();
    }


}
