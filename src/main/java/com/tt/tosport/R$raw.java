package com.tt.tosport;

public final class R$raw {
  /**
   * Raw IDs use type byte 0x11. Entries 3 and 4 are skipped, so entry numbers are not always
   * consecutive.
   */
  public static int basketstart = 0x7f110000;

  public static int chat_lottie_loading = 0x7f110001;

  public static int end = 0x7f110002;

  public static int goal = 0x7f110005;

  public static int loading = 0x7f110006;

  public static int pull_down_refresh_loading = 0x7f110007;

  public static int regular = 0x7f110008;

  public static int soccerp = 0x7f110009;

  public static int trumpet = 0x7f11000a;

  public static int whistle = 0x7f11000b;

  public static int yellowandred = 0x7f11000c;

  private R$raw() {
  }
}
