package view.util;

/**
 * ViewUtils on API 22.
 */
class ViewUtilsApi22 extends ViewUtilsPreApi22 {
}
