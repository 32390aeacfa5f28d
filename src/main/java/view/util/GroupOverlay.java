package view.util;

/**
 * A view group's overlay, as ViewGroupUtils.createOverlay hands it out.
 */
interface GroupOverlay {
}
