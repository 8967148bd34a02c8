package info.cd120.utils;

/**
 * 占位类
 */
class UtilsPlaceholder { }
