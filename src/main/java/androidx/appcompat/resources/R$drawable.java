package androidx.appcompat.resources;

public final class R$drawable
{
  public static int abc_vector_test;

  static
  {
    abc_vector_test = 2131230867;
  }

  /**
   * Private constructor prevents instantiation; class holds only static resource IDs.
   */
  private R$drawable() {}
}
