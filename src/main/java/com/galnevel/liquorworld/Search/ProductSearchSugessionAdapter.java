package com.galnevel.liquorworld.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.liquorworld.R;

import java.util.List;

/**
 * Drop-down of the predictive search's fuzzy suggestions, shown when there are no exact hits. The
 * server has already matched the typed text, so the filter passes every suggestion through;
 * choosing one puts its product name in the field.
 */
public class ProductSearchSugessionAdapter extends BaseAdapter implements Filterable {

    Context context;
    List<Option> options;

    public ProductSearchSugessionAdapter(Context context, List<Option> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public Option getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The product name of a suggestion, or "" when it has none.
     */
    public static String getName(Option option) {
        if (option == null || option.getFields() == null || option.getFields().getProductName() == null)
            return "";
        return option.getFields().getProductName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.product_search_row, parent, false);
        ((TextView) convertView.findViewById(R.id.tv_search_name)).setText(getName(getItem(position)));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = options;
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return getName((Option) resultValue);
            }
        };
    }
}
