/*
 * Edit text that hides Copy and Cut from the text-selection action menu. The constructor installs
 * a selection callback whose prepare step calls prepareActionMenu, which collects matching menu
 * item ids and then removes them, so each time the menu is prepared the two items are dropped
 * again.
 */
package com.elrifen.ezreceipts.ui.view;

import app.format.UiHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

public class NoCopyEditText extends AppCompatEditText {

    public NoCopyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupActionModeCallback();
    }

    private void setupActionModeCallback() {
        try {
            UiHelper.cycleImeAction(this);
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning true lets the selection action mode start.
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    try {
                        prepareActionMenu(NoCopyEditText.this, menu);
                        return true;
                    } catch (NoCopyEditTextFault noCopyEditTextFault) {
                    }
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    // False leaves clicks to the default handling for the remaining items.
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }

            });
        } catch (NoCopyEditTextFault e) {
        }
    }

    static void prepareActionMenu(NoCopyEditText noCopyEditText, Menu menu) {
        noCopyEditText.removeCopyAndCutItems(menu);
    }

    private void removeCopyAndCutItems(Menu menu) {
        // Ids are gathered first and removed afterwards, since removing inside the index loop
        // would shift later items and skip one.
        List<Integer> itemsToRemove = new ArrayList<>();
        String copyId = "0";

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // copyId parses to 0, so the condition is false and the item's own id is always used.
            int itemId = Integer.parseInt(copyId) != 0 ? 1 : item.getItemId();
            if (itemId == android.R.id.copy || itemId == android.R.id.cut)
                itemsToRemove.add(itemId);
        }

        for (Integer itemId : itemsToRemove)
            menu.removeItem(Integer.parseInt(copyId) != 0 ? 1 : itemId);
    }
}
