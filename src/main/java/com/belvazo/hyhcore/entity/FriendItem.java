/*
 * Serializable entry for a friend with an id, a name and a list of phone numbers. compareTo is a
 * true/false equality test, not an ordering: it is true only when name and id are equal and both
 * number lists hold equal strings in the same order.
 */
package com.belvazo.hyhcore.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 好友对象实体类
 */

public class FriendItem
        implements Serializable, Cloneable
{
    private static final long serialVersionUID = 1L ;
    private String id ;
    private String name ;
    private ArrayList<String> telnum ;

    public FriendItem(ArrayList<String> telnum,String name,String id)
    {
        this.telnum = telnum ;
        this.name = name ;
        this.id = id ;
    }

    public boolean compareTo(FriendItem other)
    {
        // This item's name, id and telnum must be non-null, or these calls throw
        // NullPointerException.
        if (!this.name.equals(other.getName())
                || !this.id.equals(other.getId())
                || this.telnum.size() != other.getTelnum().size())
        {
            return false ;
        }
        // Order matters: the same numbers in a different order, e.g. [a, b] against [b, a],
        // compare as different.
        for (int i = 0; i < this.telnum.size(); i++)
        {
            if (!this.telnum.get(i).equals(other.getTelnum().get(i)))
            {
                return false ;
            }
        }
        return true ;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getTelnum() {
        return telnum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelnum(ArrayList<String> telnum) {
        this.telnum = telnum;
    }
}
