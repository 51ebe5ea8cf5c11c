/*
 * Serializable holder of a list of T; items stays null until it is set.
 */
package com.tv.ui.metro.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GenericAlbum<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<T> items;
}
