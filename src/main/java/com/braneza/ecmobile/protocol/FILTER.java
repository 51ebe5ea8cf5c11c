/*
 * Search options that fetchPreSearch sends as Gson JSON; Gson leaves out fields that are still
 * null.
 */
package com.braneza.ecmobile.protocol;

import java.io.Serializable;

public class FILTER implements Serializable {
    private static final long serialVersionUID = 1L;

    public String brand_id;
    public String category_id;
    public String keywords;
    public String sort_by;
}
