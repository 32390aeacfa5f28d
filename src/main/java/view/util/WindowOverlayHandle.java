package view.util;

/**
 * The window a view is attached to, as ViewUtils.getWindowOverlay hands it out.
 */
interface WindowOverlayHandle {
}
