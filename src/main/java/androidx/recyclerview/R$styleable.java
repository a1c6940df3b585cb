/*
 * Holds the attribute identifiers that RecyclerView reads from XML styles, plus constants that
 * give each attribute's position in that array.
 */
package androidx.recyclerview;

public final class R$styleable {
  public static final int[] RecyclerView;
  
  public static final int RecyclerView_android_clipToPadding = 1;
  
  public static final int RecyclerView_android_descendantFocusability = 2;
  
  public static final int RecyclerView_android_orientation = 0;
  
  public static final int RecyclerView_fastScrollEnabled = 3;
  
  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
  
  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
  
  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
  
  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
  
  /**
   * Each index constant is a position in the RecyclerView array; for example,
   * RecyclerView_layoutManager = 8 selects its ninth entry.
   */
  public static final int RecyclerView_layoutManager = 8;
  
  public static final int RecyclerView_reverseLayout = 9;
  
  public static final int RecyclerView_spanCount = 10;
  
  public static final int RecyclerView_stackFromEnd = 11;
  
  static {
    // The array is filled once, when the class is initialized, and its order must match the index
    // constants above.
    RecyclerView = new int[] { 
        16842948, 16842987, 16842993, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130969054, 2130969292, 
        2130969333, 2130969339 };
  }
}
