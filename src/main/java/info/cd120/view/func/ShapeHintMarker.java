package info.cd120.view.func;

/**
 * 基于形状Drawable实现标记接口
 */

public interface ShapeHintMarker {
}
