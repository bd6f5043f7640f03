/*
 * ORMLite entity for the widget table, pairing a caller-supplied integer key with a resi string.
 * It can be built from a Widget5temp, whose resi column is an int.
 */
package com.ralviza.jne.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "widget")
public class Widget{

	/**
	 * Primary key supplied by the caller (id = true), not generated, so it must be set before
	 * storing.
	 */
	@DatabaseField(id = true)
	private int widget;
	
	@DatabaseField
	private String resi;

	public Widget(){

	}

	/**
	 * The int resi becomes its decimal text through String.valueOf, so 12345 becomes "12345"; the
	 * key is copied unchanged.
	 */
	public Widget(Widget5temp temp){
		this.widget=temp.getWidget();
		this.resi=String.valueOf(temp.getResi());
	}

	public Widget(int widget, String resi) {
		this.widget=widget;
		this.resi=resi;
	}

	public String getResi() {
		return resi;
	}
	public int getWidget() {
		return widget;
	}
	public void setResi(String resi) {
		this.resi = resi;
	}
	public void setWidget(int widget) {
		this.widget = widget;
	}
}
