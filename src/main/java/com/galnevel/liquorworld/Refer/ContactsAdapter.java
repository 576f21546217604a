/*
 * Shows phone contacts as selectable rows and tracks which phone numbers are selected. A tap on a
 * row flips the selected flag on its Contacts object, toggles the check image, and adds or removes
 * that row's number text in selectedlist, which the sending screen reads. filter narrows cont
 * using arraylist, a copy of the full list taken at construction. Selection lives on the shared
 * Contacts objects, so a row keeps its check mark when filtering hides it and shows it again.
 * Filtering leaves selectedlist unchanged.
 */
package com.galnevel.liquorworld.Refer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevel.liquorworld.Models.Contacts;
import com.galnevel.liquorworld.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
	Context context;
	private LayoutInflater layoutInflater;
	/**
	 * This is the list the caller passed in, not a copy, so when filter clears and refills it the
	 * caller's list changes too.
	 */
	public List<Contacts> cont;
	Contacts contact;
	/**
	 * Holds the full list, copied once in the constructor; every filter call rebuilds cont from
	 * it.
	 */
	private ArrayList<Contacts> arraylist;
	/**
	 * Phone number text of the selected rows, one entry per selected row. A tap adds the number when
	 * it selects the row and removes it when it clears the row.
	 */
	public ArrayList<String> selectedlist = new ArrayList<>();

	public ContactsAdapter(Context context, LayoutInflater layoutInflater, List<Contacts> cont) {
		this.context = context;
		this.layoutInflater = layoutInflater;
		this.cont = cont;
		arraylist = new ArrayList<>();
		arraylist.addAll(this.cont);

	}

	@Override
	public ContactsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = layoutInflater.inflate(R.layout.invite_msg_row, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ContactsAdapter.ViewHolder holder, final int position) {
		contact = cont.get(position);
		String name = contact.getName();
		holder.title.setText(name);
		holder.phone.setText(contact.getPhone());
		holder.imgUserIcon.setColorFilter(holder.imgUserIcon.getContext().getResources().getColor(R.color.striked_price), PorterDuff.Mode.SRC_ATOP);
		if (cont.get(position).isSelected()) {
			holder.imgSelected.setVisibility(View.VISIBLE);
		} else
			holder.imgSelected.setVisibility(View.GONE);

		holder.parentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (cont.get(position).isSelected()) {
					cont.get(position).setSelected(false);
					holder.imgSelected.setVisibility(View.GONE);
				} else {
					cont.get(position).setSelected(true);
					Log.d("ContName", position + "");
					holder.imgSelected.setVisibility(View.VISIBLE);
				}

				// The row's number follows its selection, also when two rows share a number
				if (!cont.get(position).isSelected()) {
					// ArrayList.remove drops only the first equal entry. If two selected rows
					// share 555, the list holds 555 twice, and clearing one row leaves one entry.
					selectedlist.remove(holder.phone.getText().toString());
				} else {
					selectedlist.add(holder.phone.getText().toString());
				}
				Log.d("SizeList", selectedlist.size() + "");
			}
		});

	}

	@Override
	public int getItemCount() {
		return cont.size();
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Each position gets its own view type, so holders are never shared between positions;
		// together with setIsRecyclable(false), each row gets a freshly inflated view.
		return position;
	}


	class ViewHolder extends RecyclerView.ViewHolder {
		public TextView title, phone;
		ImageView imgSelected, imgUserIcon;
		View parentView;


		public ViewHolder(View view) {
			super(view);
			setIsRecyclable(false);
			parentView = view;
			title = view.findViewById(R.id.tv_cont_name);
			phone = view.findViewById(R.id.tv_cont_num);
			imgSelected = view.findViewById(R.id.img_selected);
			imgUserIcon = view.findViewById(R.id.img_user_icon);


		}

	}

	// Filters the shown contacts by name
	public void filter(String charText) {
		// Both the query and the names are lower-cased with the default locale, so the match
		// ignores case: "an" matches "Andrew" and "Joanna". An empty query restores the full list.
		charText = charText.toLowerCase(Locale.getDefault());
		cont.clear();
		if (charText.length() == 0) {
			cont.addAll(arraylist);
		} else {
			for (Contacts s : arraylist) {
				if (s.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
					cont.add(s);
				}
			}
		}
		notifyDataSetChanged();
	}

}
