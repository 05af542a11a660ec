/*
 * A debug entry that opens a list dialog of five skin names and passes the chosen name to the skin
 * loader manager to switch the current skin by hand.
 */
package com.wellatro.news.test.module.others;

import android.view.View;

import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.ui.skin.SkinLoaderManager;
import com.wellatro.news.ui.widgets.dialog.SimpleListDialog;

public class ChangeSkinTest extends ClickableTest {
    private static final long serialVersionUID = -8123910757932081699L;

    @Override
    public String id() {
        return "changeSkin";
    }

    @Override
    public String name() {
        return "Change Skin";
    }

    @Override
    public void onClick(final View v) {
        // The displayed strings double as the values handed to the skin manager, so the label a
        // tester sees is exactly the skin type requested.
        String[] res = new String[]{"blue", "red", "green", "orange", "deepBlue"};
        SimpleListDialog dialog = new SimpleListDialog(v.getContext(), res);
        dialog.setOnDialogItemClickListener(new SimpleListDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int position, String content) {
                // The row's text, not its position, selects the skin; for example, tapping the
                // third row passes "green".
                SkinLoaderManager.getInstance().ManualChangeCurrentSkinType(content);
            }
        });

        dialog.show();
    }
}
