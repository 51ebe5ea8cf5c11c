/*
 * Serializable holder of five public strings; serialVersionUID stays fixed at 1.
 */
package Galrinex;

import java.io.Serializable;

public class datas implements  Serializable{
	private static final long serialVersionUID = 1L;
	public String username;
    public String text;
    public String type;
    public String download;
    public String userheader;
}
