/*
 * Generic contract for turning one response object into a list of K.
 */
package com.zentetor.keyboard.domain.repository.api.mapper;

import java.util.List;

public interface ResponseMapper<T, K> {

    public List<K> mapResponse(T obj);

}
