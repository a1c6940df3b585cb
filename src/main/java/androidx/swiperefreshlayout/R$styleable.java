/*
 * Holds the SwipeRefreshLayout attribute array; its only attribute is read at index 0.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
  public static final int[] SwipeRefreshLayout;
  
  public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
  
  static {
    SwipeRefreshLayout = new int[] { 2130969371 };
  }
}
