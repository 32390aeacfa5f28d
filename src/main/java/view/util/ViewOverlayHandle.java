package view.util;

/**
 * A view's overlay, as ViewUtils.getOverlay hands it out.
 */
interface ViewOverlayHandle {
}
