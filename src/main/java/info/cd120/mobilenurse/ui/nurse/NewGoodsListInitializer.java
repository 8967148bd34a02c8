/*
 * Behaves like EmptyGoodsListInitializer: each invoke returns a new empty ArrayList of goods, so
 * lists from separate calls never share storage. EMPTY_LIST_FACTORY is its shared instance.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.data.model.Goods;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewGoodsListInitializer extends Lambda<List<Goods>>
    implements Function0<List<Goods>> {
  public static final NewGoodsListInitializer EMPTY_LIST_FACTORY = new NewGoodsListInitializer();

  NewGoodsListInitializer() {
    super(0);
  }

  @Override
  public final List<Goods> invoke() {
    return new ArrayList<>();
  }
}
