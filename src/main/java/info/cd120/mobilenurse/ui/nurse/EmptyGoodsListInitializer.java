/*
 * A Kotlin zero-arity lambda (super(0) sets the arity) that returns a new empty mutable goods list
 * on each invoke; the shared GOODS_LIST_FACTORY instance holds no state.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.data.model.Goods;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyGoodsListInitializer extends Lambda<List<Goods>>
    implements Function0<List<Goods>> {
  public static final EmptyGoodsListInitializer GOODS_LIST_FACTORY = new EmptyGoodsListInitializer();

  EmptyGoodsListInitializer() {
    super(0);
  }

  @Override
  public final List<Goods> invoke() {
    return new ArrayList<>();
  }
}
