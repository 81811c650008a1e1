package com.joe.joy.livekeydemo;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter for the group name spinners: one text row per group name.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

	/**
	 * Each row of objects becomes one spinner row, in list order, drawn with the resource layout.
	 */
	public SpinnerAdapter(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
	}
}
