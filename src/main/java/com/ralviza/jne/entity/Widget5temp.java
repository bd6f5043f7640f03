/*
 * ORMLite mapping of the same widget table as Widget, but with resi held as an int, which the
 * Widget copy constructor turns into text.
 */
package com.ralviza.jne.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "widget")
public class Widget5temp {
	/**
	 * Caller-assigned primary key, carried unchanged into Widget.
	 */
	@DatabaseField(id = true)
	private int widget;
	/**
	 * Integer form of the column that Widget stores as a string.
	 */
	@DatabaseField
	private int resi;

	public Widget5temp(){

	}

	public Widget5temp(int widget, int resi) {
		this.widget=widget;
		this.resi=resi;
	}

	public int getResi() {
		return resi;
	}
	public int getWidget() {
		return widget;
	}
	public void setResi(int resi) {
		this.resi = resi;
	}
	public void setWidget(int widget) {
		this.widget = widget;
	}
}
