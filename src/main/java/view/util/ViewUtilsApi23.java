package view.util;

/**
 * ViewUtils on API 23 to 28.
 */
class ViewUtilsApi23 extends ViewUtilsApi22 {
}
