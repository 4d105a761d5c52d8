/*
 * Integer ids for named variables, numbered from 0 in alphabetical name order with no gaps; _all
 * takes 0 and the rest run from 1 to 26.
 */
package com.lanbero.base;

@SuppressWarnings("unused")
public class BR {
  /**
   * These are compile-time constants, so code that reads them keeps the value it was built with
   * until that code is rebuilt.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int app_adapter = 2;

  public static final int as_elec_fence = 3;

  public static final int basemap_adapter = 4;

  public static final int bitmap = 5;

  public static final int coordinates = 6;

  public static final int emptyVisible = 7;

  public static final int event_list_adapter = 8;

  public static final int event_type_adapter = 9;

  public static final int fence_ability_name = 10;

  public static final int group_adapter = 11;

  public static final int handler = 12;

  public static final int layer_adapter = 13;

  public static final int log = 14;

  public static final int member_adapter = 15;

  public static final int module_adapter = 16;

  public static final int more_adapter = 17;

  public static final int my_title = 18;

  public static final int sceneVo = 19;

  public static final int sendOrReceive = 20;

  public static final int system_adapter = 21;

  public static final int thematic_adapter = 22;

  public static final int tips = 23;

  public static final int type_name = 24;

  public static final int viewmodel = 25;

  public static final int vo = 26;
}
