/*
 * Single getter through which an implementing type supplies its text label.
 */
package app.labels;

public interface LabelProvider {
    String getLabel();
}
