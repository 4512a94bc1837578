/*
 * Bindable ids: 0 signals that all properties changed, 1 the controller variable.
 */
package org.telmerel.gdt4;

/**
 * Ids of the bindable variables, as the data binding compiler would generate them.
 */
public class BR {
  public static final int _all = 0;

  public static final int controller = 1;
}
