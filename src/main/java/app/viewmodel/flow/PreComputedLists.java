/*
 * Immutable holder for four lists with value-based equality, hashing and a readable string form;
 * the lists themselves are not copied.
 */
package app.viewmodel.flow;

import java.util.ArrayList;

public final class PreComputedLists {

  public final ArrayList dList;

  public final ArrayList flatHot;

  public final ArrayList flatRec;

  public final ArrayList uList;

  /**
   * No null checks are made; a null list makes equals, hashCode or toString throw
   * NullPointerException.
   */
  public PreComputedLists(ArrayList uList, ArrayList dList, ArrayList flatRec, ArrayList flatHot) {
    this.uList = uList;
    this.dList = dList;
    this.flatRec = flatRec;
    this.flatHot = flatHot;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PreComputedLists)) {
      return false;
    }
    PreComputedLists preComputedLists = (PreComputedLists) obj;
    // ArrayList.equals compares element by element in order, so equal contents in a different
    // order are unequal.
    return this.uList.equals(preComputedLists.uList) && this.dList.equals(preComputedLists.dList) && this.flatRec.equals(preComputedLists.flatRec) && this.flatHot.equals(preComputedLists.flatHot);
  }

  @Override
  public final int hashCode() {
    // Computes ((u*31+d)*31+r)*31+h with int overflow wrapping; list hashes 1, 2, 3 and 4 give 33,
    // 1026, then 31810.
    return this.flatHot.hashCode() + ((this.flatRec.hashCode() + ((this.dList.hashCode() + (this.uList.hashCode() * 31)) * 31)) * 31);
  }

  @Override
  public final String toString() {
    // The printed prefix is "PreComputed", followed by each list's own toString.
    return "PreComputed(uList=" + this.uList + ", dList=" + this.dList + ", flatRec=" + this.flatRec + ", flatHot=" + this.flatHot + ")";
  }
}
