/*
 * Serializable holder for one rule type, made of a numeric type id, the rule text and two name
 * strings. Every field can be set through the constructor or replaced through its setter.
 */
package com.belvazo.hyh.entity;

import java.io.Serializable;

public class RuleItem implements Serializable,Cloneable{
	private static final long serialVersionUID = 1L;
	private long typeid;
	private String typerule;
	private String typecnname;
	private String typeenname;
	
	public long getTypeid() {
		return typeid;
	}
	public void setTypeid(long typeid) {
		this.typeid = typeid;
	}
	public String getTyperule() {
		return typerule;
	}
	public void setTyperule(String typerule) {
		this.typerule = typerule;
	}
	public String getTypecnname() {
		return typecnname;
	}
	public void setTypecnname(String typecnname) {
		this.typecnname = typecnname;
	}
	public String getTypeenname() {
		return typeenname;
	}
	public void setTypeenname(String typeenname) {
		this.typeenname = typeenname;
	}
	
	/**
	 * Stores the arguments as given, without checks. There is no no-argument constructor, so
	 * instances are built only through this one.
	 */
	public RuleItem(long typeid, String typerule, String typecnname, String typeenname) {
		super();
		this.typeid = typeid;
		this.typerule = typerule;
		this.typecnname = typecnname;
		this.typeenname = typeenname;
	}
}
