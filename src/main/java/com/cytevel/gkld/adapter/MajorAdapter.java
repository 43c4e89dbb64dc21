/*
 * Feeds a list of majors filtered by typed text. The Filter collects the entries of allMajors
 * whose names contain the text, and publishResults swaps that subset in as filteredMajors.
 * filteredMajors then drives the count, the items and the row views. getItem returns the major's
 * name string rather than the bean. Taps report a position within the filtered list, and
 * getFilteredMajors lets that position be resolved to a bean.
 */
package com.cytevel.gkld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.bean.MajorBean;

import java.util.ArrayList;
import java.util.List;

public class MajorAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private RecyclerItemClickListener listener;
    /**
     * The source list that every filter pass scans. It is never shown directly.
     */
    private List<MajorBean> allMajors = new ArrayList<>();
    /**
     * The currently visible subset, replaced wholesale on each filter pass. It starts empty, so
     * nothing is listed until a filter runs.
     */
    private List<MajorBean> filteredMajors = new ArrayList<>();


    public MajorAdapter(Context context, RecyclerItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return filteredMajors.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredMajors.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across filter passes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row view is built once and then recycled. Its text and listener are rebound on
            // every call.
            final TextView textView = (TextView) LayoutInflater.from(context).inflate(android.R.layout.browser_link_context_header, null);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.colorTitleColor));
            // setPadding takes pixels, so this padding does not scale with screen density.
            textView.setPadding(10, 10, 10, 10);
            convertView = textView;
        }
        ((TextView) convertView).setText(filteredMajors.get(position).getName());
        // The listener is replaced on every call so a recycled view reports its current position,
        // not the one it was built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread. This side only reads allMajors and builds a fresh list; the swap happens
                // in publishResults.
                FilterResults filterResults = new FilterResults();
                ArrayList<MajorBean> resultList = new ArrayList<>();
                // A null constraint yields an empty result rather than the full list. An empty
                // string matches every major, since every name contains "".
                if (constraint != null) {
                    for (MajorBean major : allMajors) {
                        // The match is a substring test, so "工程" matches "土木工程".
                        if (major.getName().contains(constraint)) {
                            resultList.add(major);
                        }
                    }
                }
                filterResults.values = resultList;
                filterResults.count = resultList.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredMajors = (ArrayList<MajorBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public List<MajorBean> getFilteredMajors() {
        return filteredMajors;
    }
}
