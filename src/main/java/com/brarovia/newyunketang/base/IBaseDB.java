/*
 * Defines insert, bulk insert, update, delete and read-all operations for stored items of type T.
 */
package com.brarovia.newyunketang.base;

import java.util.Collection;
import java.util.List;

public interface IBaseDB<T> {
    void insert(T t);

    void insertAll(Collection<T> ts);

    void update(T t);

    void delete(T t);

    List<T> findAll();
}
