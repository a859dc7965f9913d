package dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import app.images.DependentListItems.TextListItem;

/**
 * A dialog that lists text options, one row each. Each row view carries its TextListItem as its
 * tag, so the click listener can tell which option was picked.
 */
public class OptionDialog extends AlertDialog {

    public OptionDialog(Context context, List<TextListItem> items, AdapterView.OnItemClickListener listener) {
        super(context);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<TextListItem>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                TextListItem item = getItem(position);
                row.setText(item.getText());
                row.setTag(item);
                return row;
            }
        });
        list.setOnItemClickListener(listener);
        setView(list);
    }
}
