/*
 * Groups attribute IDs into arrays for reading custom view attributes; each index constant below
 * selects one slot of its array.
 */
package de.lanrovo.ui;

public final class R$styleable {
  public static final int[] DataTitleDetailView = {
    2130968847, 2130969462
  };

  /**
   * Index 0 picks the first ID in DataTitleDetailView, so detailText is read from slot 0.
   */
  public static final int DataTitleDetailView_detailText = 0;

  public static final int DataTitleDetailView_titleText = 1;

  public static final int[] InformationView = {
    2130968846, 2130968986, 2130969462
  };

  /**
   * InformationView has three slots, so valid indexes here run from 0 to 2.
   */
  public static final int InformationView_descriptionText = 0;

  public static final int InformationView_icon = 1;

  public static final int InformationView_titleText = 2;

  public static final int[] InformativeTagView = {
    2130968777
  };

  public static final int InformativeTagView_colorStyle = 0;
}
