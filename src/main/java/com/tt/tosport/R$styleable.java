package com.tt.tosport;

public final class R$styleable {
  /**
   * Each index constant is a position in the int array of the same prefix below.
   * LottieSwipeRefreshLayout_lottie_rawRes = 0 reads element 0 of LottieSwipeRefreshLayout.
   */
  public static int LottieSwipeRefreshLayout_lottie_rawRes = 0;

  public static int MaxHeightNestedScrollView_maxHeight = 0;

  /**
   * These indexes from 0 to 10 must stay in step with the 11 elements of ShapeBlurView. For
   * example, blur_radius = 10 reads the last element, 0x7f04008d.
   */
  public static int ShapeBlurView_blur_border_color = 0;

  public static int ShapeBlurView_blur_border_width = 1;

  public static int ShapeBlurView_blur_corner_radius = 2;

  public static int ShapeBlurView_blur_corner_radius_bottom_left = 3;

  public static int ShapeBlurView_blur_corner_radius_bottom_right = 4;

  public static int ShapeBlurView_blur_corner_radius_top_left = 5;

  public static int ShapeBlurView_blur_corner_radius_top_right = 6;

  public static int ShapeBlurView_blur_down_sample = 7;

  public static int ShapeBlurView_blur_mode = 8;

  public static int ShapeBlurView_blur_overlay_color = 9;

  public static int ShapeBlurView_blur_radius = 10;

  /**
   * The indexes 0 to 2 match the three elements of SimpleSwipeRefreshLayout. An index past the end
   * of the array would be out of bounds.
   */
  public static int SimpleSwipeRefreshLayout_indicator_overlay = 0;

  public static int SimpleSwipeRefreshLayout_max_offset_top = 1;

  public static int SimpleSwipeRefreshLayout_trigger_offset_top = 2;

  public static int[] LottieSwipeRefreshLayout = new int[] {
    0x7f04032b
  };

  public static int[] MaxHeightNestedScrollView = new int[] {
    0x7f040368
  };

  /**
   * Attrs for ShapeBlurView.
   */
  public static int[] ShapeBlurView = new int[] {
    0x7f040083, 0x7f040084, 0x7f040085, 0x7f040086, 0x7f040087,
    0x7f040088, 0x7f040089, 0x7f04008a, 0x7f04008b, 0x7f04008c,
    0x7f04008d
  };

  public static int[] SimpleSwipeRefreshLayout = new int[] {
    0x7f04027e, 0x7f04036f, 0x7f04058d
  };

  private R$styleable() {
  }
}
