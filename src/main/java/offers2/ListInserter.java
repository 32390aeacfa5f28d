/*
 * Declares one operation that stores a whole list of items of type T.
 */
package offers2;

import java.util.List;

public interface ListInserter<T> {

    void insert(List<? extends T> list);


}
