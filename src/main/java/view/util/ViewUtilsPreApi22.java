package view.util;

/**
 * ViewUtils below API 22: transition alpha from ViewUtilsApi19, the rest from ViewUtilsBase.
 */
class ViewUtilsPreApi22 extends ViewUtilsApi19 {
}
