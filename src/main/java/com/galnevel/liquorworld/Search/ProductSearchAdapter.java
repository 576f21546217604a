package com.galnevel.liquorworld.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.liquorworld.R;

import java.util.List;

/**
 * Drop-down of the predictive search's product hits for a search field. The server has already
 * matched the typed text, so the filter passes every hit through; choosing one puts its product
 * name in the field.
 */
public class ProductSearchAdapter extends BaseAdapter implements Filterable {

    Context context;
    List<Hit> hits;

    public ProductSearchAdapter(Context context, List<Hit> hits) {
        this.context = context;
        this.hits = hits;
    }

    @Override
    public int getCount() {
        return hits == null ? 0 : hits.size();
    }

    @Override
    public Hit getItem(int position) {
        return hits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The product name of a hit, or "" when the hit has none.
     */
    public static String getName(Hit hit) {
        if (hit == null || hit.getFields() == null || hit.getFields().getProductName() == null)
            return "";
        return hit.getFields().getProductName();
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
                results.values = hits;
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return getName((Hit) resultValue);
            }
        };
    }
}
