package com.tt.tosport;

public final class R$xml {
  /**
   * XML resources use type byte 0x15. Entries 0 and 3 are skipped in this class.
   */
  public static int data_extraction_rules = 0x7f150001;

  public static int file_paths = 0x7f150002;

  public static int network_security_config = 0x7f150004;

  private R$xml() {
  }
}
