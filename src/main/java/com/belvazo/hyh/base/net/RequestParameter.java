/*
 * Mutable, serializable name/value string pair that sorts by name, then by value, and is equal to
 * another pair with the same two strings.
 */
package com.belvazo.hyh.base.net;

import java.io.Serializable;

public class RequestParameter implements Serializable, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private String name;

	private String value;

	public RequestParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	//先比较key再比较value
	@Override
	public int compareTo(Object another) {
		// Any argument that is not a RequestParameter throws ClassCastException.
		RequestParameter another_param = (RequestParameter)another;
		int value = this.name.compareTo(another_param.name);
		if (value == 0) {
			// Values compare as strings, so for ("a","2") against ("a","10") the result is
			// positive, because '2' sorts after '1'.
			value = this.value.compareTo(another_param.value);
		}
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null) {
			if (obj == this) {
				return true;
			} else if (obj instanceof RequestParameter) {
				RequestParameter p = (RequestParameter) obj;
				// Null fields make this throw NullPointerException, the same way compareTo does.
				return name.equals(p.name) && value.equals(p.value);
			}
		}

		return false;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
