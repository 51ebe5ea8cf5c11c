/*
 * Serializable item a loader is built from; its nested Json holds the FILTER a tile asks with,
 * which is itself Serializable.
 */
package com.tv.ui.metro.model;

import com.braneza.ecmobile.protocol.FILTER;

import java.io.Serializable;

public class DisplayItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** What a tile asks the goods grid for. */
    public static class Json implements Serializable {
        private static final long serialVersionUID = 1L;

        public FILTER filter;
    }
}
