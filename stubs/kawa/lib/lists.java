/* Stand-in for Kawa 1.x's kawa.lib.lists: the list procedures that the screens use. */
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  /** Takes the car of a pair after `cdrs` cdrs. */
  private static Procedure nth(int cdrs, boolean car) {
    return new Procedure() {
      @Override
      public Object apply1(Object list) {
        for (int i = 0; i < cdrs; i++) {
          list = ((Pair) list).getCdr();
        }
        return car ? ((Pair) list).getCar() : list;
      }
    };
  }

  public static final Procedure car = nth(0, true);
  public static final Procedure cdr = nth(1, false);
  public static final Procedure cadr = nth(1, true);
  public static final Procedure caddr = nth(2, true);
  public static final Procedure cadddr = nth(3, true);

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  /** A new list with the elements of `list` in the other order; `list` is left as it was. */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      reversed = Pair.make(((Pair) rest).getCar(), reversed);
    }
    return reversed;
  }
}
