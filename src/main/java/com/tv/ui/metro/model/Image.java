/*
 * Image only nests Size; both are Serializable with a fixed serialVersionUID.
 */
package com.tv.ui.metro.model;

import java.io.Serializable;

public class Image implements Serializable {
    private static final long serialVersionUID = 1L;

    /** A size in grid cells. */
    public static class Size implements Serializable {
        private static final long serialVersionUID = 1L;

        public int w;
        public int h;
    }
}
